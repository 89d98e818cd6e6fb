// Stand-in for Minecraft 1.6.4's MathHelper (obfuscated ls): sine and cosine.
package unnamed;

/**
 * Exact Math.sin and Math.cos, unlike the real class, which reads a lookup table.
 */
public class ls {
	public static float a(float angle) {
		return (float) Math.sin(angle);
	}

	public static float b(float angle) {
		return (float) Math.cos(angle);
	}
}
