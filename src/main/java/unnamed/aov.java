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
    public aov(int i)
    {
        super(i, "ice", akc.w, false);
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
    public boolean a(acf par1ILightBoxBlockAccess, int par2, int par3, int par4, int par5)
    {
        // The side index is mirrored before being passed on, so side 0 is checked as 1 and side 1
        // as 0.
        return super.a(par1ILightBoxBlockAccess, par2, par3, par4, 1 - par5);
    }

    /**
     * Called when a player harvests the block: silk touch drops the ice itself, otherwise it drops normally and
     * turns into water above solid or liquid material.
     */
    public void a(abw par1World, uf par2EntityPlayer, int par3, int par4, int par5, int par6)
    {
        par2EntityPlayer.a(la.C[this.cF], 1);
        par2EntityPlayer.a(0.025F);

        if (this.r_() && aaw.e(par2EntityPlayer))
        {
            ye itemstack = this.d_(par6);

            if (itemstack != null)
            {
                this.b(par1World, par3, par4, par5, itemstack);
            }
        }
        else
        {
            // If the world provider's f flag is set, the block is removed outright with no drops
            // or water.
            if (par1World.t.f)
            {
                par1World.i(par3, par4, par5);
                return;
            }

            int j1 = aaw.f(par2EntityPlayer);
            this.c(par1World, par3, par4, par5, par6, j1);
            akc material = par1World.g(par3, par4 - 1, par5);

            // Water only replaces the ice when the material below satisfies c() or d(). Otherwise
            // the block is left as the normal harvest handling leaves it.
            if (material.c() || material.d())
            {
                par1World.c(par3, par4, par5, aqz.F.cF);
            }
        }
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    public int a(Random par1Random)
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
    public void a(abw par1World, int par2, int par3, int par4, Random par5Random)
    {
        // The light threshold drops as aqz.u for this block rises. For example, u = 0 means
        // melting needs block light above 11.
        if (par1World.b(ach.b, par2, par3, par4) > 11 - aqz.u[this.cF])
        {
            if (par1World.t.f)
            {
                par1World.i(par2, par3, par4);
                return;
            }

            int l = par1World.h(par2, par3, par4);
            this.c(par1World, par2, par3, par4, l, 0);
            // Melting from light turns the ice into the block aqz.G. The seasonal check still runs
            // afterwards.
            par1World.c(par2, par3, par4, aqz.G.cF);
        }
        // The seasonal defrost check runs on every tick, whether or not the light check melted the
        // block.
        updateTick_Seasons(par1World,par2,par3,par4,par5Random);
    }

    @AddMethod
    @InsertCall(at = "updateTick", params = "Lnet/minecraft/world/World;IIILjava/util/Random;", name = "updateTick_Seasons", where = InsertCall.Place.End)
    public void updateTick_Seasons(abw par1World, int par2, int par3, int par4, Random par5Random)
    {
    	try
		{
			Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(par1World);
	    	if ((wDat.currentSeason.equals("spring")
	                || wDat.currentSeason.equals("summer"))
	                && wDat.SpringDefrost
		    	 && !wDat.NoSeason)
	        {
	    		acq b = par1World.t.getBiomeGenForCoords(par2,par4);
	        	String n = b.y;
	        	// Ice in biomes listed in cold_biomes never defrosts seasonally. Elsewhere it
	        	// needs light of at least 14 above and a view of the sky.
	        	if (!wDat.cold_biomes.contains(n))
	        	if (par1World.n(par2, par3 + 1, par4) >= 14
	                    && SeasonsMod.canSeeTheSky(par1World, par2, par3+1, par4))
	            	par1World.c(par2, par3, par4, aqz.G.cF);
	        }
		}
		catch (Throwable e){ e.printStackTrace(); ModLoader.getLogger().warning("Seasons: BlockSeasonIce: updatetick");}
    }

}
