// Stand-in for Minecraft 1.6.4's EntityItem (obfuscated ss): a stack lying in the world.
package unnamed;

public class ss extends nn {
	public final ye item;
	/** Ticks before it can be picked up. */
	public int b;

	public ss(abw world, double x, double y, double z, ye item) {
		super(world);
		u = x;
		v = y;
		w = z;
		this.item = item;
	}
}
