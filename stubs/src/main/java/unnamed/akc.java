// Stand-in for Minecraft 1.6.4's Material (obfuscated akc): whether a block is solid or liquid.
package unnamed;

public class akc {
	public static final akc a = new akc(false, false);
	public static final akc b = new akc(true, false);
	public static final akc h = new akc(false, true);
	public static final akc l = new akc(false, false);
	public static final akc w = new akc(true, false);
	public static final akc x = new akc(false, false);
	public static final akc y = new akc(true, false);
	public static final akc leaves = new akc(true, false);
	public static final akc plants = new akc(false, false);
	private final boolean solid, liquid;

	public akc(boolean solid, boolean liquid) {
		this.solid = solid;
		this.liquid = liquid;
	}

	/** Blocks movement. */
	public boolean c() {
		return solid;
	}

	/** Is a liquid. */
	public boolean d() {
		return liquid;
	}
}
