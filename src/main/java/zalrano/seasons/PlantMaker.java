/*
 * Hands the acu object in biome.I a new Random, the world and the chunk coordinates, then clears
 * its world and Random fields again.
 */
package zalrano.seasons;

import java.util.Random;

import unnamed.abw;
import unnamed.acq;
import unnamed.acu;

public class PlantMaker
{
	static String Forge_pleaseChange = "this will require a massive change in Forge for this to work";
	public static void gen(acq biome, abw world, int chunkX, int chunkZ)
	{
		Random rand = new Random();
		acu decor = biome.I;
		decor.a = world;
		decor.b = rand;
		decor.c = chunkX;
		decor.d = chunkZ;
		
		decor.a = null;
		decor.b = null;
	}
}
