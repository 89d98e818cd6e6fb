package unnamed;

import java.util.Random;

public class BlockLightSensitive
extends Block {

	protected BlockLightSensitive(int blockId) {
		super(blockId, Material.plants);
		 this.setTickRandomly(true);
	        this.setCreativeTab(CreativeTabs.tabBlock);
	}
	
	@Override
	public int idDropped(int par1, Random par2Random, int par3) {
		return Item.dropItem.itemID;
	}
	
	@Override
	public int quantityDropped(Random rand) {
		return 4;
	}
	
	@Override
    public void updateTick(World world, int x, int y, int z, Random rand)
    {
        // On a random tick, sky light above 11 (12 to 15) at the block's own position breaks it,
        // dropping four of Item.dropItem. Block light is not checked.
        if (world.getSavedLightValue(EnumSkyBlock.Sky, x, y, z) > 11)
        {
        	this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockToAir(x, y, z);
        }
    }
	
	
	
}
