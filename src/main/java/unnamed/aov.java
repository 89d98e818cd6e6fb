package unnamed;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import zalrano.launch.annotations.actions.AddMethod;
import zalrano.launch.annotations.actions.InsertCall;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.Seasons_WorldData;

public class aov extends aoq
{
    public aov(int blockId)
    {
        super(blockId, "ice", akc.w, false);
        // 0.98 is the ice slipperiness value assigned to cV.
        this.cV = 0.98F;
        this.b(true);
        this.a(ww.b);
    }

    @SideOnly(Side.CLIENT)

    /**
     * Returns which pass should this block be rendered on. 0 for solids and 1 for alpha
     */
    public int n()
    {
        return 1;
    }

    /**
     * Defers to the parent's side check with the side index mirrored as 1 - side.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public boolean a(acf blockAccess, int x, int y, int z, int side)
    {
        // The side index is mirrored before being passed on, so side 0 is checked as 1 and side 1
        // as 0.
        return super.a(blockAccess, x, y, z, 1 - side);
    }

    /**
     * Called when a player harvests the block: silk touch drops the ice itself, otherwise it drops normally and
     * turns into water above solid or liquid material.
     */
    public void a(abw world, uf player, int x, int y, int z, int meta)
    {
        player.a(la.C[this.cF], 1);
        player.a(0.025F);

        if (this.r_() && aaw.e(player))
        {
            ye itemstack = this.d_(meta);

            if (itemstack != null)
            {
                this.b(world, x, y, z, itemstack);
            }
        }
        else
        {
            // If the world provider's f flag is set, the block is removed outright with no drops
            // or water.
            if (world.t.f)
            {
                world.i(x, y, z);
                return;
            }

            int fortune = aaw.f(player);
            this.c(world, x, y, z, meta, fortune);
            akc material = world.g(x, y - 1, z);

            // Water only replaces the ice when the material below satisfies c() or d(). Otherwise
            // the block is left as the normal harvest handling leaves it.
            if (material.c() || material.d())
            {
                world.c(x, y, z, aqz.F.cF);
            }
        }
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    public int a(Random rand)
    {
        return 0;
    }

    /**
     * How many world ticks before ticking
     */
    public int h()
    {
        return 0;
    }

    /**
     * Ticks the block if it's been scheduled
     */
    public void a(abw world, int x, int y, int z, Random rand)
    {
        // The light threshold drops as aqz.u for this block rises. For example, u = 0 means
        // melting needs block light above 11.
        if (world.b(ach.b, x, y, z) > 11 - aqz.u[this.cF])
        {
            if (world.t.f)
            {
                world.i(x, y, z);
                return;
            }

            int meta = world.h(x, y, z);
            this.c(world, x, y, z, meta, 0);
            // Melting from light turns the ice into the block aqz.G. The seasonal check still runs
            // afterwards.
            world.c(x, y, z, aqz.G.cF);
        }
        // The seasonal defrost check runs on every tick, whether or not the light check melted the
        // block.
        updateTick_Seasons(world,x,y,z,rand);
    }

    @AddMethod
    @InsertCall(at = "updateTick", params = "Lnet/minecraft/world/World;IIILjava/util/Random;", name = "updateTick_Seasons", where = InsertCall.Place.End)
    public void updateTick_Seasons(abw world, int x, int y, int z, Random rand)
    {
    	try
		{
			Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);
	    	if ((wDat.currentSeason.equals("spring")
	                || wDat.currentSeason.equals("summer"))
	                && wDat.SpringDefrost
		    	 && !wDat.NoSeason)
	        {
	        	String biomeName = world.t.getBiomeGenForCoords(x,z).y;
	        	// Ice in biomes listed in cold_biomes never defrosts seasonally. Elsewhere it
	        	// needs light of at least 14 above and a view of the sky.
	        	if (!wDat.cold_biomes.contains(biomeName))
	        	if (world.n(x, y + 1, z) >= 14
	                    && SeasonsMod.canSeeTheSky(world, x, y+1, z))
	            	world.c(x, y, z, aqz.G.cF);
	        }
		}
		catch (Throwable e){ e.printStackTrace(); ModLoader.getLogger().warning("Seasons: BlockSeasonIce: updatetick");}
    }

}
