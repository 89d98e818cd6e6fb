/*
 * Models an oriented box as a matrix plus half-extents along its local axes, centred at the matrix
 * translation, and tests points, spheres, segments, boxes and planes against it. The point,
 * sphere, segment and plane tests map the query into box space with simpleInvert, which assumes
 * unscaled axes; isBoxInBox runs a separating-axis test on both boxes' axis rows. Until set is
 * called, both fields are null.
 */
package zalrano.util.obb;

public class OBB
{
	Matrix4x4d matrix; 
	Vec3d extents;

	
	public OBB ()
	{}
	public OBB( Matrix4x4d m, Vec3d extent )
	{
		set(m,extent);
	}
	public OBB( Matrix4x4d m, Vec3d bl, Vec3d bh )
	{
		set(m,bl,bh);
	}
	
	public void	set( Matrix4x4d m, Vec3d extent )
	{
		matrix = m;
		extents = extent;
	}
	/**
	 * Changes m in place. Example: bl (0,0,0) and bh (2,4,6) move the centre by (1,2,3) along m's
	 * axes and give extents (1,2,3).
	 */
	public void	set( Matrix4x4d m, Vec3d bl, Vec3d bh )
	{
		matrix = m;

		matrix.translate(Vec3d.multiply(Vec3d.add(bl, bh), 0.5));

		extents = Vec3d.divide(Vec3d.subtract(bh, bl), 2.0);

	}

	public void set(Vec3d extent)
	{
		extents = extent;	
	}

	public Vec3d getSize()
	{
		return	Vec3d.multiply(extents, 2.0);
	}

	public Vec3d getCenter()
	{

		return matrix.getTranslate();
	}

	/**
	 * Writes rows 0 to 2 of the matrix, the box axes in world space, into slots 0 to 2, so the
	 * array needs at least three.
	 */
	public void getInvRot(Vec3d[] pvRot)
	{
		pvRot[0] = new Vec3d(matrix.values[0],matrix.values[1],matrix.values[2]);
		pvRot[1] = new Vec3d(matrix.values[4],matrix.values[5],matrix.values[6]);
		pvRot[2] = new Vec3d(matrix.values[8],matrix.values[9],matrix.values[10]);
	}

	/**
	 * Strict comparison: points on a face are outside.
	 */
	public boolean isPointInBox( Vec3d point)
	{
		Vec3d p;
		p = Matrix4x4d.multiply(Matrix4x4d.simpleInvert(matrix), point);

		return (Math.abs(p.x) < extents.x &&
			Math.abs(p.y) < extents.y &&
			Math.abs(p.z) < extents.z);
	}

	public boolean isBoxInBox(OBB box2)
	{		
		Vec3d extentsA = extents.copy();
		Vec3d extentsB = box2.extents.copy();

		Vec3d [] pAxes;
		Vec3d [] pBxes;

		pAxes = new Vec3d[3];
		pBxes = new Vec3d[3];

		 this.getInvRot(pAxes);
		 box2.getInvRot(pBxes);

		double [][] R = new double[3][3], AbsR = new double[3][3];

		// Find rot matrix from B to A
		int i, k;
		for(i=0; i<3; i++)
		   for(k=0; k<3; k++)
		   {
				R[i][k] = (pAxes[i].dot(pBxes[k]));

				AbsR[i][k] = Math.abs(R[i][k]);
		   }

		// compute center offset vector from A to B
		Vec3d vSepWS = Vec3d.subtract(box2.getCenter(), getCenter());

		// project it on A axes
		Vec3d vSepA = new Vec3d(vSepWS.dot(pAxes[0]), vSepWS.dot(pAxes[1]), vSepWS.dot(pAxes[2]));

		// do 3 separating tests

		double t;

		// Each candidate axis separates the boxes when the projected centre distance t exceeds the
		// projected radii a+b; equality still counts as overlap.
		for(i=0; i<3; i++)
		{
			double a = extentsA.index(i);
			double b = extentsB.dot(new Vec3d(AbsR[i][0], AbsR[i][1], AbsR[i][2]));
			t = Math.abs( vSepA.index(i) );
			if(t > a + b)
				return false;
		}

		for(k=0; k<3; k++)
		{
			double a = extentsA.dot(new Vec3d(AbsR[0][k], AbsR[1][k], AbsR[2][k]));
			double b = extentsB.index(k);
			t = Math.abs( vSepA.dot(new Vec3d(R[0][k], R[1][k], R[2][k])) );
			if(t > a + b)
				return false;
		}

		// 9 cross products

		int i1, i2, k1, k2;
		// Axes A_i × B_k; the modulo-3 neighbour indices give each cross product's terms without
		// building it.
		for(i=0; i<3; i++)
		{
			for(k=0; k<3; k++)
			{
				 i1 = (i + 1) % 3;
				 i2 = (i + 2) % 3;
				 k1 = (k + 1) % 3;
				 k2 = (k + 2) % 3;

				 double a = extentsA.index(i1)*AbsR[i2][k] + extentsA.index(i2)*AbsR[i1][k];
				 double b = extentsB.index(k1)*AbsR[i][k2] + extentsB.index(k2)*AbsR[i][k1];

				 t = Math.abs( vSepA.index(i2) * R[i1][k] - vSepA.index(i1) * R[i2][k] );
				 if(t > a + b)
					return false;
			}
		}


		return true;
	}

	/**
	 * Adds squared gaps only on axes where the local centre lies past a face. Example: extents
	 * (1,1,1), local centre (3,0,0) and radius 2 give distSq 4, so true.
	 */
	public boolean isSphereInBox(Vec3d center, double radius)
	{
		double distSq = 0;
		Vec3d p = Matrix4x4d.multiply(Matrix4x4d.simpleInvert(matrix), center);
		for(int i=0 ; i<3 ; i++)
		{
			double tem = Math.abs(p.index(i));
			if(tem > extents.index(i))
			{
				double dist = tem - extents.index(i);
				distSq += dist*dist;
			}
		}

		return distSq <= radius*radius;
	}
	

	public boolean	isLineInBox( Vec3d l1,  Vec3d l2 )
	{

		// does the line intersect the box?
		Vec3d	lb1,lb2;
		Vec3d	lmid,l;
		Vec3d	lext;
		
		Matrix4x4d minv = Matrix4x4d.simpleInvert(matrix);
		lb1= Matrix4x4d.multiply(minv, l1);
		lb2 = Matrix4x4d.multiply(minv, l2);
		
		// Midpoint and half-vector in box space; three box-axis tests, then three with the segment
		// direction crossed with each axis.
		lmid = Vec3d.multiply(Vec3d.add(lb1, lb2), 0.5);
		l =Vec3d.subtract(lb1, lmid);
		lext =new Vec3d(Math.abs(l.x),Math.abs( l.y), Math.abs( l.z));
		if(Math.abs(lmid.x) > extents.x + lext.x)	return	false;
		if(Math.abs(lmid.y) > extents.y + lext.y)	return	false;
		if(Math.abs(lmid.z) > extents.z + lext.z)	return	false;
		if(Math.abs(lmid.y*l.z - lmid.z*l.y) >	(extents.y*lext.z + extents.z*lext.y))	return	false;
		if(Math.abs(lmid.x*l.z - lmid.z*l.x) >	(extents.x*lext.z + extents.z*lext.x))	return	false;
		if(Math.abs(lmid.x*l.y - lmid.y*l.x) >	(extents.x*lext.y + extents.y*lext.x))	return	false;
		return true;
	}
	public boolean boxOutsidePlane(Vec3d norm, Vec3d pt )
	{
	     // get the box extent in the plane norm direction
	    Vec3d boxNorm = norm.rotatedByMatrix(Matrix4x4d.simpleInvert(matrix));
	    boxNorm = new Vec3d(Math.abs(boxNorm.x),Math.abs(boxNorm.y),Math.abs(boxNorm.z));
	    
	    // Box radius along norm, the half-extents weighted by the absolute local normal
	    // components; true is returned only when the centre lies farther than this behind the
	    // plane.
	    double extent = boxNorm.dot(extents);

	    //get the center dist from plane in direction of norm

	    double distance = norm.dot(this.getCenter().subtract(pt));

	       // outside if the center lies further behind the plane than the extent

	    if ( distance < -extent )	return	true;

	    return false;
	}
}
