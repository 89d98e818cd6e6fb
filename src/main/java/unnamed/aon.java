package unnamed;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import zalrano.launch.annotations.actions.ReplaceMethod;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.Seasons_WorldData;

public class aon extends aqz
{
    @SideOnly(Side.CLIENT)
    private ms a;
    @SideOnly(Side.CLIENT)
    private ms b;
    @SideOnly(Side.CLIENT)
    private ms c;

    protected aon(int par1)
    {
        super(par1, akc.b);
        this.b(true);
        this.a(ww.b);
    }

    /**
     * Gets the block's texture: grass top, dirt bottom, grass side elsewhere. Args: side, meta
     */
    @SideOnly(Side.CLIENT)
	public ms a(int par1, int par2)
    {
        return par1 == 1 ? this.a : (par1 == 0 ? aqz.A.m(par1) : this.cW);
    }

    /**
     * Returns the ID of the items to drop on destruction.
     */
    @Override
    public int a(int par1, Random par2Random, int par3)
    {
        return aqz.A.a(0, par2Random, par3);
    }

    /**
     * Gets the block's texture in the world; the sides turn snowy under snow. Args: world, x, y, z, side
     */
    @Override
    @SideOnly(Side.CLIENT)
    public ms b_(acf par1ILightBoxBlockAccess, int par2, int par3, int par4, int par5)
    {
        if (par5 == 1)
        {
            return this.a;
        }
        else if (par5 == 0)
        {
            return aqz.A.m(par5);
        }
        else
        {
            akc material = par1ILightBoxBlockAccess.g(par2, par3 + 1, par4);
            return material != akc.x && material != akc.y ? this.cW : this.b;
        }
    }

    /**
     * When this method is called, your block should register all the icons it needs with the given IconRegister. This
     * is the only chance you get to register icons.
     */
    @Override
    @SideOnly(Side.CLIENT)
	public void a(mt par1IconRegister)
    {
		this.cW = par1IconRegister.a(this.E()+"_side");
		this.a = par1IconRegister.a(this.E()+"_top");
		this.b = par1IconRegister.a(this.E()+"_side_snowed");
		this.c = par1IconRegister.a(this.E()+"_side_overlay");
    }

    /**
     * Returns the color this block should be rendered. Used by leaves.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public int o()
    {
        double d0 = (double)0.5F;
        double d1 = (double)1.0F;
        return abv.a(d0, d1);
    }

    /**
     * Returns a integer with hex for 0xrrggbb with this color multiplied against the blocks color. Note only called
     * when first determining what to render.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public int b(int par1)
    {
        return this.o();
    }

    /**
     * Averages the biome grass color over the surrounding 3x3 columns.
     */
    @SideOnly(Side.CLIENT)
    public int c(acf par1IBlockAccess, int par2, int par3, int par4)
    {
        int l = 0;
        int i1 = 0;
        int j1 = 0;

        for (int k1 = -1; k1 <= 1; ++k1)
        {
            for (int l1 = -1; l1 <= 1; ++l1)
            {
                int i2 = par1IBlockAccess.a(par2 + l1, par4 + k1).k();
                // Each channel is masked and shifted down to 0-255 before summing, so nine samples
                // total at most 2295 and never spill into a neighbouring channel.
                l += (i2 & 16711680) >> 16;
                i1 += (i2 & 65280) >> 8;
                j1 += i2 & 255;
            }
        }

        // The per-channel average is taken over exactly nine samples. For example, red sums of
        // 2295 give 255, and 900 gives 100.
        return ((l / 9) & 255) << 16 | ((i1 / 9) & 255) << 8 | (j1 / 9) & 255;
    }

    /**
     * Gets the side overlay icon of the grass block.
     */
    @SideOnly(Side.CLIENT)
    public static ms p()
    {
        return aqz.z.c;
    }

	/**
	 * Random tick: spreads or decays the grass, then applies the seasonal effects on the server.
	 */
	@Override
	@ReplaceMethod
	public void a(abw par1World, int par2, int par3, int par4,
			Random par5Random)
	{
		Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(par1World);
		if (!par1World.I)
        {
            // Grass turns to the block aqz.A when the light above is under 4 and the block above
            // has opacity over 2.
            if (par1World.n(par2, par3 + 1, par4) < 4 && par1World.getBlockLightOpacity(par2, par3 + 1, par4) > 2)
            {
                par1World.c(par2, par3, par4, aqz.A.cF);
            }
            else if (par1World.n(par2, par3 + 1, par4) >= 9)
            {
                // There are four attempts per tick. Each picks x and z within plus or minus 1 and
                // y from 3 below up to 1 above this block.
                for (int l = 0; l < 4; ++l)
                {
                    int i1 = par2 + par5Random.nextInt(3) - 1;
                    int j1 = par3 + par5Random.nextInt(5) - 3;
                    int k1 = par4 + par5Random.nextInt(3) - 1;
                    par1World.a(i1,j1+1,k1);
                    // The target only becomes aqz.z if it is currently aqz.A and the spot above it
                    // has light of at least 4 and opacity of at most 2.
                    if (par1World.a(i1,j1,k1) == aqz.A.cF && par1World.n(i1, j1 + 1, k1) >= 4 && par1World.getBlockLightOpacity(i1, j1 + 1, k1) <= 2)
                    {
                    	par1World.c(i1,j1,k1, aqz.z.cF);
                    }
                }
            }
        }
		// The spread and decay above always run on the server, even when seasons are off.
		// Everything below needs seasons enabled and a server world.
		if (wDat.NoSeason) return;
		if (par1World.I) return;

		int i1;
		int j1;
		int k1;

		if (wDat.currentSeason.equals(Seasons_WorldData.WorldSettings.seasons[0])
			&& wDat.SpringGrow
		)
		{
			i1 = par2;
			j1 = par3;
			k1 = par4;
			if (par1World.h(i1, j1 + 1, k1) == 0)
			{
				if (par1World.n(i1, j1 + 1, k1) >= 14 && par1World.l(i1, j1 + 1, k1) && par1World.a(i1, j1 + 1, k1) == 0)
				{
					// Only 1 in 100 eligible ticks places anything, which keeps spring growth
					// slow.
					if (par5Random.nextInt(100) != 0) return;//so this is a slow growth process
					int i = aqz.ac.cF;
					if (!wDat.SpringDisableFlowers)
					{
						// With flowers enabled, a custom flower is used 1 time in 45 when the
						// custom list is not empty. Otherwise the choice comes from FlowerList.
						if (par5Random.nextInt(45) == 0 && !wDat.FlowerCustom.isEmpty())
							i = (Integer) wDat.FlowerCustom.get(par5Random.nextInt(wDat.FlowerCustom.size()));
						else
							i = ((aqz) wDat.FlowerList.get(par5Random.nextInt(wDat.FlowerList.size()))).cF;
					}
					// A 1 in 200 roll overrides any earlier choice with block 6 whenever
					// SpringGrowSapling is not 0.
					if (
							par5Random.nextInt(200)==0
							&& wDat.SpringGrowSapling!=0)
						i = 6;

					par1World.f(i1, j1 + 1, k1, i, 0, 2);
					// Metadata 1 is set on this grass block after a plant is placed. The summer
					// and winter branches below reset it to 0.
					par1World.b(par2, par3, par4, 1, 2);
					if (i == aqz.ac.cF)
					{
						acq b = par1World.t.getBiomeGenForCoords(par2,par4);
						String n = b.y;
						// The biome name is matched by substring, so any name containing "orest"
						// counts here.
						if (n.contains("orest")) par1World.b(i1, j1+1, k1, par5Random.nextInt(2)+1, 2);
						else par1World.b(i1, j1+1, k1, 1, 2);
					}
					if (i==6)
					{
						acq b = par1World.t.getBiomeGenForCoords(par2,par4);
						String n = b.y;
						// Mode 1 only changes sapling metadata in biomes named with "orest". Mode
						// 2 applies everywhere. Cold biomes always get 1, and others get 2 with a
						// 1 in 15 chance.
						if (wDat.SpringGrowSapling == 1 && n.contains("orest"))
						{
							if (!wDat.cold_biomes.contains(n))
							{
								if (par5Random.nextInt(15)==0)
									par1World.b(i1, j1+1, k1, 2, 2);
							}
							else
							{
								par1World.b(i1, j1+1, k1, 1, 2);
							}
						}
						else if (wDat.SpringGrowSapling == 2)
						{
							if (!wDat.cold_biomes.contains(n))
							{
								if (par5Random.nextInt(15)==0)
									par1World.b(i1, j1+1, k1, 2, 2);
							}
							else
							{
								par1World.b(i1, j1+1, k1, 1, 2);
							}
						}
					}
					if (wDat.FlowerCustom.contains(i))
					{
						// FlowerMeta is indexed in parallel with FlowerCustom. The stored value is
						// the highest metadata allowed, so the roll covers 0 to maxMeta inclusive.
						int maxMeta = (Integer) wDat.FlowerMeta.get(wDat.FlowerCustom.indexOf(i));
						par1World.b(i1, j1+1, k1, par5Random.nextInt(maxMeta+1), 2);
					}
				}
			}
		}

		// SUMMER RAIN DESTROY FLOWERS

		if (wDat.SummerRainDestroy && wDat.currentSeason.equals("summer") && par1World.N().p())
		{
			i1 = par2;
			j1 = par3;
			k1 = par4;

			acq b = par1World.t.getBiomeGenForCoords(par2,par4);
			String n = b.y;
			// Only plants found in FlowerList or FlowerCustom are affected. Anything else above is
			// left alone.
			if (!wDat.FlowerList.contains(aqz.s[par1World.a(i1, j1+1, k1)]) &&
			!wDat.FlowerCustom.contains(par1World.a(i1, j1+1, k1))) {}
			else
			{
			// Biomes whose names contain "Rainforest", or that are named exactly "Forest", keep
			// their flowers.
			if (n.contains("Rainforest") || n.equals("Forest")) {}
			else
			{
				// Each qualifying tick has a 1 in 75 chance to remove the plant, and only when the
				// plant can see the sky.
				if (0 == par5Random.nextInt(75))
				{
					if (SeasonsMod.canSeeTheSky(par1World, i1, j1+1, k1))
					{
						par1World.f(i1, j1+1, k1, 0,0, 2);
						par1World.b(par2, par3, par4, 0, 2);
					}
				}
			}
			}
		}

		// Both branches reset non-zero metadata on this block to 0, so the metadata set by spring
		// growth never outlasts the next tick.
		if (wDat.currentSeason.equals("winter")
				&& par1World.N().p())
		{
			i1 = par2;
			j1 = par3;
			k1 = par4;
			if (par1World.h(i1, j1, k1) != 0)
			{
				par1World.b(i1, j1, k1, 0, 2);
			}
		}
		else
		{
			i1 = par2;
			j1 = par3;
			k1 = par4;
			if (par1World.h(i1, j1, k1) != 0)
			{
				par1World.b(i1, j1, k1, 0, 2);
			}
		}
	}
}
