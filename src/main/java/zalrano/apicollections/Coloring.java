/*
 * Vine colour hooks reached through the shared instance; each returns one underlying call's result
 * unchanged.
 */
package zalrano.apicollections;

import unnamed.abs;
import unnamed.acf;

public class Coloring {

	public static Coloring instance = new Coloring();
	public int getBlockColor_vine(acf world, int x, int y, int z){
		return abs.c();
	}
	public int colorMultiplier_vine(acf world, int x, int y, int z){
		return world.a(x, z).l();
	}
}
