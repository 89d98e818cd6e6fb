/*
 * Abstract trySpawn strategy with two nested implementations: BlockSpawning hands the location and
 * its stored id, metadata and flags to the world's f method, and EntitySpawning positions a stored
 * nn object and hands it to the world's d method, each returning that call's boolean.
 */
package zalrano.util;

import java.util.Random;

import unnamed.nn;

public abstract class Spawning {
	public abstract boolean trySpawn(WorldlyLocation place);
	public static class BlockSpawning extends Spawning{
		int blockID;
		int metadata;
		int flags;
		public BlockSpawning(int id, int meta, int flags) {
			blockID = id;
			metadata = meta;
			this.flags = flags;
		}

		@Override
		public boolean trySpawn(WorldlyLocation place) {
			// Coordinates are floored to the block that holds the position.
			return place.world.f((int)Math.floor(place.fx), (int)Math.floor(place.fy), (int)Math.floor(place.fz), blockID, metadata, flags);
		}
	}
	public static class EntitySpawning extends Spawning{
		nn spawn;
		boolean centerspawn;
		public EntitySpawning(nn entity, boolean center) {
			spawn = entity;
			centerspawn = center;
		}

		@Override
		public boolean trySpawn(WorldlyLocation place) {
			// The same nn instance is overwritten on every call; without centering, u and w get
			// offsets in [0,1) from the world's s while v stays exact.
			Random rand = place.world.s;
			spawn.u = place.fx;
			spawn.v = place.fy;
			spawn.w = place.fz;
			spawn.q = place.world;
			if (centerspawn){
				spawn.u += .5;
				spawn.w += .5;
			} else {
				spawn.u += rand.nextDouble();
				spawn.w += rand.nextDouble();
			}
			return place.world.d(spawn);
		}
		
	}
}
