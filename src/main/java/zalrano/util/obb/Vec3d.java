package zalrano.util.obb;

/**
 * An immutable x, y, z vector; every operation returns a new vector.
 */
public class Vec3d
{
	final double x, y, z;

	public Vec3d(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	public double getZ()
	{
		return z;
	}

	public Vec3d copy()
	{
		return new Vec3d(x, y, z);
	}

	/**
	 * 0 is x, 1 is y, 2 is z.
	 */
	public double index(int i)
	{
		// Any i other than 0 or 1, negative or past 2 included, returns z rather than throwing.
		return i == 0 ? x : i == 1 ? y : z;
	}

	public double dot(Vec3d v)
	{
		return x * v.x + y * v.y + z * v.z;
	}

	public Vec3d subtract(Vec3d v)
	{
		return subtract(this, v);
	}

	/**
	 * Turns the vector by the matrix's rotation only; its translation is ignored.
	 */
	public Vec3d rotatedByMatrix(Matrix4x4d m)
	{
		return Matrix4x4d.multiply(m.rotationOnly(), this);
	}

	public static Vec3d add(Vec3d a, Vec3d b)
	{
		return new Vec3d(a.x + b.x, a.y + b.y, a.z + b.z);
	}

	public static Vec3d subtract(Vec3d a, Vec3d b)
	{
		return new Vec3d(a.x - b.x, a.y - b.y, a.z - b.z);
	}

	public static Vec3d multiply(Vec3d v, double factor)
	{
		return new Vec3d(v.x * factor, v.y * factor, v.z * factor);
	}

	public static Vec3d divide(Vec3d v, double divisor)
	{
		// A divisor of 0 gives infinite or NaN components, as double division does, never an
		// exception.
		return new Vec3d(v.x / divisor, v.y / divisor, v.z / divisor);
	}
}
