// Stand-in for Minecraft 1.6.4's CommandBase (obfuscated z).
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public abstract class z implements ab {
	public List b() {
		return null;
	}

	public List a(ad sender, String[] args) {
		return null;
	}

	public boolean a(ad sender) {
		return sender.a(4, c());
	}

	public int compareTo(Object other) {
		return c().compareTo(((ab) other).c());
	}

	/** The options that start with the last argument. */
	public static List a(String[] args, String... options) {
		String last = args[args.length - 1];
		List<String> ret = new ArrayList<String>();
		for (String option : options)
			if (option.regionMatches(true, 0, last, 0, last.length()))
				ret.add(option);
		return ret;
	}

	/** Tells the sender and the server log what a command did. */
	public static void a(ad sender, String message) {
		sender.a(cv.d(message));
		if (!(sender instanceof MinecraftServer) && MinecraftServer.F() != null)
			MinecraftServer.F().e(message);
	}
}
