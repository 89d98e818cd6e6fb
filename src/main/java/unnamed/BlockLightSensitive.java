/*
 * Block whose tick method, given a value above 11 from world.b(ach.a, x, y, z), calls c with the
 * current meta and then world.i on its position. It reports yc.dropItem.cv as its drop, always
 * four.
 */
package unnamed;

import java.util.Random;

public class BlockLightSensitive
extends aqz {

	protected BlockLightSensitive(int blockId) {
		super(blockId, akc.plants);
		 this.b(true);
	        this.a(ww.b);
	}
	
	@Override
	public int a(int meta, Random rand, int fortune) {
		return yc.dropItem.cv;
	}
	
	@Override
	public int a(Random rand) {
		return 4;
	}
	
	@Override
    public void a(abw world, int x, int y, int z, Random rand)
    {
        if (world.b(ach.a, x, y, z) > 11)
        {
        	this.c(world, x, y, z, world.h(x, y, z), 0);
            world.i(x, y, z);
        }
    }
	
	
	
}
