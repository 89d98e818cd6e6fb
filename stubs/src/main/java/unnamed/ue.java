// Stand-in for Minecraft 1.6.4's PlayerCapabilities (obfuscated ue).
package unnamed;

public class ue {
	/** Damage disabled. */
	public boolean d;
}
