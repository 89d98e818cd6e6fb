/*
 * Holds a 4x4 transform in a flat row-major array used with row vectors, so indices 0 to 10 carry
 * the three local axes as rows and 12 to 14 the translation. Static helpers compose matrices,
 * build rotations and invert rigid transforms; rotate, scale and translate change this matrix and
 * return it for chaining, while rotated, copy and rotationOnly return new ones.
 */
package zalrano.util.obb;

public class Matrix4x4d {

	private static final double 		DEG_TO_RAD = 0.017453292519943295;
	/**
	 * Index is row*4+col; the false constructor leaves it all zero, so callers must fill every
	 * entry they need.
	 */
	protected double [] values = new double[16];
	
	Matrix4x4d(boolean bIdentity)
	{
		if (bIdentity)
		{
			Identity();
		}
	}
	
	private void Identity()
	{
		values[0] =	1;	values[1] =	0;	values[2] =	0;	values[3] =	0;	
		values[4] =	0;	values[5] =	1;	values[6] =	0;	values[7] =	0;	
		values[8] =	0;	values[9] =	0;	values[10] =1;	values[11] =0;	
		values[12] =0;	values[13] =0;	values[14] =0;	values[15] =1;
	}

	/**
	 * Row-major product m1·m2; with row vectors the result applies m1 first, then m2.
	 */
	public static Matrix4x4d multiply(Matrix4x4d m1, Matrix4x4d m2)
	{
		Matrix4x4d result = new Matrix4x4d(false);
		
		for (int i = 0; i < 16; i+=4)
		{
			for (int j = 0; j < 4; j++)
			{
				result.values[i + j] = 	(m1.values[i + 0] * m2.values[0 + j]) +
									(m1.values[i + 1] * m2.values[4 + j]) +
									(m1.values[i + 2] * m2.values[8 + j]) +
									(m1.values[i + 3] * m2.values[12 + j]);
			}
		}
		
		return result;
	}
	
	/**
	 * Treats point as a row vector with w=1; column 3 is ignored, so no perspective divide
	 * happens.
	 */
	public static Vec3d multiply(Matrix4x4d m, Vec3d point)
	{
		double x = point.x * m.values[0] + point.y * m.values[4] + point.z * m.values[8] + m.values[12];
		double y = point.x * m.values[1] + point.y * m.values[5] + point.z * m.values[9] + m.values[13];
		double z = point.x * m.values[2] + point.y * m.values[6] + point.z * m.values[10] + m.values[14];			

		return new Vec3d(x,y,z);		
	}
	
	public Matrix4x4d copy()
	{
		Matrix4x4d copy = new Matrix4x4d(false);
		
		for(int cur = 0; cur < 16; cur++)
			copy.values[cur] = values[cur];
		
		return copy;	
	}
	
	/**
	 * The rotation is multiplied on the left, so it acts in this matrix's local frame before this
	 * transform; only flags equal to 1 select an axis.
	 */
	public Matrix4x4d rotated(double degrees, int x, int y, int z)
	{
		Matrix4x4d temp = new Matrix4x4d(true);
		
		if(x == 1)
			temp.rotX(-degrees);
		if(y == 1)
			temp.rotY(-degrees);
		if(z == 1)
			temp.rotZ(-degrees);
		return multiply(temp, this);	
	}
	
	public Matrix4x4d rotate(double degrees, int x, int y, int z)
	{
		Matrix4x4d temp = new Matrix4x4d(true);
		
		if(x == 1)
			temp.rotX(-degrees);
		if(y == 1)
			temp.rotY(-degrees);
		if(z == 1)
			temp.rotZ(-degrees);
		values = multiply(temp, this).values;
		return this;
	}

	/**
	 * Stretches the local axes by scaling rows 0 to 2; the translation row is untouched.
	 */
	public Matrix4x4d scale(double x, double y, double z)
	{
		int cur;
		for(cur = 0; cur < 4; cur++)
			values[cur] *= x;
		for(cur = 4; cur < 8; cur++)
			values[cur] *= y;
		for(cur = 8; cur < 12; cur++)
			values[cur] *= z;	
		return this;
	}
	
	/**
	 * Moves the origin by point expressed in the local axes. Example: with row 0 scaled to
	 * (2,0,0,0), point (1,0,0) adds (2,0,0) to the translation.
	 */
	public Matrix4x4d translate(Vec3d point)
	{
		for(int j = 0; j < 4; j++)
		{
			values[12 + j] +=  	(point.x * values[(0*4) + j]) +
								(point.y * values[(1*4) + j]) + 
								(point.z * values[(2*4) + j]);
		}
		return this;
	}
	
	public Vec3d getTranslate()
	{
		return new Vec3d(values[12], values[13], values[14]);
	}
	
	public Matrix4x4d rotationOnly()
	{
		Matrix4x4d temp = copy();
		temp.values[12] = 0;
		temp.values[13] = 0;
		temp.values[14] = 0;
		
		return temp;
	}
	
	/**
	 * Axis-angle rotation from integer components that are not normalized, so it is a pure
	 * rotation only for a unit axis. Example: 90 degrees about (0,0,1) gives values[1]=-1 and
	 * values[4]=1, the same matrix rotated builds with rotZ(-90).
	 */
	public static Matrix4x4d rotateMatrix(double degrees, int x, int y, int z)
	{
		Matrix4x4d ret = new Matrix4x4d(true);
		
		double cosA = Math.cos(degrees*DEG_TO_RAD);
		double sinA = Math.sin(degrees*DEG_TO_RAD);
		double m = 1-cosA;

		ret.values[0] = cosA + m * x*x;
		ret.values[5] = cosA + m * y*y;
		ret.values[10] = cosA + m * z*z;
		
		double temp1 = m*x*y;
		double temp2 = z*sinA;
		ret.values[4] = temp1+temp2;
		ret.values[1] = temp1-temp2;
		
		temp1 = m*x*z;
		temp2 = y*sinA;
		
		ret.values[8] = temp1-temp2;
		ret.values[2] = temp1+temp2;
		
		temp1 = m*y*z;
		temp2 = x*sinA;
		
		ret.values[9] = temp1+temp2;
		ret.values[6] = temp1-temp2;
		
		return ret;
	}
	
	/**
	 * Transposes the 3x3 part and negates the old translation projected on each old axis, which
	 * inverts the matrix only when rows 0 to 2 are orthonormal, with no scale. Example: identity
	 * axes with translation (3,4,5) give (-3,-4,-5).
	 */
	public static Matrix4x4d simpleInvert(Matrix4x4d m)
	{
	    Matrix4x4d ret = new Matrix4x4d(false);

	    ret.values[0] = m.values[0];
	    ret.values[1] = m.values[4];
	    ret.values[2] = m.values[8];
	    ret.values[3] = 0.0;
	    ret.values[4] = m.values[1];
	    ret.values[5] = m.values[5];
	    ret.values[6] = m.values[9];
	    ret.values[7] = 0.0;
	    ret.values[8] = m.values[2];
	    ret.values[9] = m.values[6];
	    ret.values[10] = m.values[10];
	    ret.values[11] = 0.0;
	    ret.values[12] = -(m.values[12] * m.values[0]) - m.values[13] * m.values[1] - m.values[14] * m.values[2];
	    ret.values[13] = -(m.values[12] * m.values[4]) - m.values[13] * m.values[5] - m.values[14] * m.values[6];
	    ret.values[14] = -(m.values[12] * m.values[8]) - m.values[13] * m.values[9] - m.values[14] * m.values[10];
	    
	    ret.values[15] = 1.0;

	    return ret;
	}
	
	/**
	 * Transposes the rotation part and drops the translation.
	 * */
	public static Matrix4x4d invertRotation(Matrix4x4d m)
	{
		Matrix4x4d ret = new Matrix4x4d(false);

		ret.values[0] = m.values[0];
		ret.values[1] = m.values[4];
		ret.values[2] = m.values[8];
		ret.values[3] = 0.0;
		ret.values[4] = m.values[1];
		ret.values[5] = m.values[5];
		ret.values[6] = m.values[9];
		ret.values[7] = 0.0;
		ret.values[8] = m.values[2];
		ret.values[9] = m.values[6];
		ret.values[10] = m.values[10];
		ret.values[11] = 0.0;
		ret.values[12] = 0.0;
		ret.values[13] = 0.0;
		ret.values[14] = 0.0;
		ret.values[15] = 1.0;
		
		return ret;
	}
	
	private void rotX(double a)
	{
		values[5]	=	Math.cos(DEG_TO_RAD*(a));
		values[6] 	=	Math.sin(DEG_TO_RAD*(a));
		values[9] 	=	-Math.sin(DEG_TO_RAD*(a));
		values[10] 	=	Math.cos(DEG_TO_RAD*(a));		
	}
	
	private void rotY(double a)
	{
		values[0] 	=	Math.cos(DEG_TO_RAD*(a));
		values[2] 	=	-Math.sin(DEG_TO_RAD*(a));
		values[8] 	=	Math.sin(DEG_TO_RAD*(a));
		values[10] 	=	Math.cos(DEG_TO_RAD*(a));
	}
	
	private void rotZ(double a)
	{
		values[0] 	=	Math.cos(DEG_TO_RAD*(a));
		values[1] 	=	Math.sin(DEG_TO_RAD*(a));
		values[4] 	=	-Math.sin(DEG_TO_RAD*(a));
		values[5] 	=	Math.cos(DEG_TO_RAD*(a));
	}
}
