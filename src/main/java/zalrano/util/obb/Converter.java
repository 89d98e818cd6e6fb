/*
 * Translates between the package's Vec3d and the library's Vector3: outgoing vectors are built by
 * a VecPool's create, reached directly, through an abw's getVecPool or through a PoolHolder's
 * vecPool field, and incoming Vector3 values are copied field by field into a new Vec3d.
 */
package zalrano.util.obb;

import unnamed.PoolHolder;
import unnamed.VecPool;
import unnamed.Vector3;
import unnamed.abw;
import unnamed.WorldBase;

public class Converter
{
	public static final Converter instance = new Converter();
	public Object convertVec(Vec3d vec, Object world)
	{
		if(world instanceof VecPool)//direct VecPool
			return convertVec(vec, (VecPool)world);
		if(world instanceof abw)//unnamed library's type of World
			return convertVec(vec, (abw)world);
		if(world instanceof PoolHolder)//holder of world
			return convertVec(vec,((PoolHolder)world).vecPool);
		// Any other type ends in an unchecked exception, and so does null, since instanceof is
		// false for it.
		throw new RuntimeException();
	}
	public Vec3d convertVec(Object vec3)
	{
		if(vec3 instanceof Vector3)
			return convertVec((Vector3)vec3);
		throw new RuntimeException();
	}
	/**Treats any WorldBase as a World.*/
	public Vector3 convertVec(Vec3d vec, WorldBase world)
	{
		return convertVec(vec,(abw)world);
	}
	public Vector3 convertVec(Vec3d vec, abw world)
	{
		return convertVec(vec,world.getVecPool());
	}
	public Vector3 convertVec(Vec3d vec, VecPool pool)
	{
		return pool.create(vec.getX(),vec.getY(),vec.getZ());
	}
	public Vec3d convertVec(Vector3 vec3)
	{
		return new Vec3d(vec3.x,vec3.y,vec3.z);
	}
}
