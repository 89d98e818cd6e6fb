// Stand-in for Minecraft 1.6.4's ColorizerFoliage (obfuscated abs): foliage colours, by
// temperature and humidity from a colour page, and the fixed ones of spruce, birch and the rest.
package unnamed;

public class abs {
	static int[] page = abv.gradient();

	public static int getColor(double temperature, double humidity) {
		return abv.lookup(page, temperature, humidity);
	}

	public static int getPineColor() {
		return 0x619961;
	}

	public static int getBirchColor() {
		return 0x80A755;
	}

	public static int c() {
		return 0x48B518;
	}
}
