// Stand-in for Minecraft 1.6.4's Vec3Pool: makes vectors for a world.
package unnamed;

public class VecPool {
	public Vector3 create(double x, double y, double z) {
		return new Vector3(x, y, z);
	}
}
