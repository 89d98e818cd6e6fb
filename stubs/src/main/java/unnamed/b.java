// Stand-in for Minecraft 1.6.4's CrashReport (obfuscated b): a description and its cause.
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public class b {
	private final String description;
	private final Throwable cause;

	public b(String description, Throwable cause) {
		this.description = description;
		this.cause = cause;
	}

	public String e() {
		StringWriter trace = new StringWriter();
		cause.printStackTrace(new PrintWriter(trace));
		return "---- Minecraft Crash Report ----\nDescription: " + description + "\n\n" + trace;
	}
}
