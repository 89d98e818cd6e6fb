// Stand-in for Minecraft 1.6.4's InventoryPlayer (obfuscated ud): main slots and armor.
package unnamed;

public class ud {
	public ye[] a = new ye[36];
	/** Boots (0) to helmet (3). */
	public ye[] b = new ye[4];
}
