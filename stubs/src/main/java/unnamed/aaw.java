// Stand-in for Minecraft 1.6.4's EnchantmentHelper (obfuscated aaw): the stand-in's items carry
// no enchantments, so there is no silk touch and no fortune.
package unnamed;

public class aaw {
	public static boolean e(of entity) {
		return false;
	}

	public static int f(of entity) {
		return 0;
	}
}
