// Stand-in for Minecraft 1.6.4's Entity (obfuscated nn): a thing in a world with a position and
// motion. No physics: motion is only stored.
package unnamed;

public class nn {
	private static int nextId;
	/** Entity id. */
	public int k = nextId++;
	public abw q;
	/** Position. */
	public double u, v, w;
	/** Motion. */
	public double x, y, z;
	/** Yaw and pitch. */
	public float A, B;
	/** Fall distance. */
	public float T;
	/** On the ground. */
	public boolean an = true;
	public boolean M;
	public boolean invulnerable;

	public nn(abw world) {
		q = world;
	}

	public boolean ar() {
		return invulnerable;
	}
}
