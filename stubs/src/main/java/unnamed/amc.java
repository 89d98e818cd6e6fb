// Stand-in for Minecraft 1.6.4's SaveHandler (obfuscated amc): the folder a world is saved in.
package unnamed;

import java.io.File;

public class amc {
	private final File dir;

	public amc(File dir) {
		this.dir = dir;
	}

	public File b() {
		return dir;
	}

	/** The world's folder name. */
	public String g() {
		return dir.getName();
	}
}
