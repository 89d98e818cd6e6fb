// Stand-in for Minecraft 1.6.4's ColorizerGrass (obfuscated abv): a grass colour by temperature
// and humidity, looked up in a 256x256 colour page (a plain gradient until the game sets one).
package unnamed;

public class abv {
	static int[] page = gradient();

	static int[] gradient() {
		int[] colors = new int[65536];
		for (int i = 0; i < colors.length; i++)
			colors[i] = (255 - (i & 255)) << 16 | (255 - (i >> 8)) << 8 | 0x30;
		return colors;
	}

	static int lookup(int[] colors, double temperature, double humidity) {
		humidity *= temperature;
		int t = (int) ((1.0D - temperature) * 255.0D), h = (int) ((1.0D - humidity) * 255.0D);
		return colors[h << 8 | t];
	}

	public static int a(double temperature, double humidity) {
		return lookup(page, temperature, humidity);
	}
}
