// Stand-in for Minecraft 1.6.4's WorldProvider (obfuscated aei): a world's dimension.
package unnamed;

public class aei {
	public abw a;
	/** Dimension id. */
	public int i;
	/** Hell-like dimension: ice does not melt into water there. */
	public boolean f;
	/** The dimension has no sky. */
	public boolean g;

	public acq getBiomeGenForCoords(int x, int z) {
		return a.a(x, z);
	}

	public String getSaveFolder() {
		return i == 0 ? null : "DIM" + i;
	}
}
