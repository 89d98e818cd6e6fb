// Stand-in for Minecraft 1.6.4's Vec3: a vector of three doubles.
package unnamed;

public class Vector3 {
	public double x, y, z;

	public Vector3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
