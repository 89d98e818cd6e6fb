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

    protected aon(int blockId)
    {
        super(blockId, akc.b);
        this.b(true);
        this.a(ww.b);
    }

    /**
     * Gets the block's texture: grass top, dirt bottom, grass side elsewhere. Args: side, meta
     */
    @SideOnly(Side.CLIENT)
	public ms a(int side, int meta)
    {
        return side == 1 ? this.a : (side == 0 ? aqz.A.m(side) : this.cW);
    }

    /**
     * Returns the ID of the items to drop on destruction.
     */
    @Override
    public int a(int meta, Random rand, int fortune)
    {
        return aqz.A.a(0, rand, fortune);
    }

    /**
     * Gets the block's texture in the world; the sides turn snowy under snow. Args: world, x, y, z, side
     */
    @Override
    @SideOnly(Side.CLIENT)
    public ms b_(acf blockAccess, int x, int y, int z, int side)
    {
        if (side == 1)
        {
            return this.a;
        }
        else if (side == 0)
        {
            return aqz.A.m(side);
        }
        else
        {
            akc material = blockAccess.g(x, y + 1, z);
            return material != akc.x && material != akc.y ? this.cW : this.b;
        }
    }

    /**
     * When this method is called, your block should register all the icons it needs with the given IconRegister. This
     * is the only chance you get to register icons.
     */
    @Override
    @SideOnly(Side.CLIENT)
	public void a(mt iconRegister)
    {
		this.cW = iconRegister.a(this.E()+"_side");
		this.a = iconRegister.a(this.E()+"_top");
		this.b = iconRegister.a(this.E()+"_side_snowed");
		this.c = iconRegister.a(this.E()+"_side_overlay");
    }

    /**
     * Returns the color this block should be rendered. Used by leaves.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public int o()
    {
        return abv.a(0.5D, 1.0D);
    }

    /**
     * Returns a integer with hex for 0xrrggbb with this color multiplied against the blocks color. Note only called
     * when first determining what to render.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public int b(int meta)
    {
        return this.o();
    }

    /**
     * Averages the biome grass color over the surrounding 3x3 columns.
     */
    @SideOnly(Side.CLIENT)
    public int c(acf blockAccess, int x, int y, int z)
    {
        int red = 0;
        int green = 0;
        int blue = 0;

        for (int dz = -1; dz <= 1; ++dz)
        {
            for (int dx = -1; dx <= 1; ++dx)
            {
                int color = blockAccess.a(x + dx, z + dz).k();
                // Each channel is masked and shifted down to 0-255 before summing, so nine samples
                // total at most 2295 and never spill into a neighbouring channel.
                red += (color & 0xFF0000) >> 16;
                green += (color & 0xFF00) >> 8;
                blue += color & 255;
            }
        }

        // The per-channel average is taken over exactly nine samples. For example, red sums of
        // 2295 give 255, and 900 gives 100.
        return ((red / 9) & 255) << 16 | ((green / 9) & 255) << 8 | (blue / 9) & 255;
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
	public void a(abw world, int x, int y, int z,
			Random rand)
	{
		Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);
		if (!world.I)
        {
            // Grass turns to the block aqz.A when the light above is under 4 and the block above
            // has opacity over 2.
            if (world.n(x, y + 1, z) < 4 && world.getBlockLightOpacity(x, y + 1, z) > 2)
            {
                world.c(x, y, z, aqz.A.cF);
            }
            else if (world.n(x, y + 1, z) >= 9)
            {
                // There are four attempts per tick. Each picks x and z within plus or minus 1 and
                // y from 3 below up to 1 above this block.
                for (int l = 0; l < 4; ++l)
                {
                    int targetX = x + rand.nextInt(3) - 1;
                    int targetY = y + rand.nextInt(5) - 3;
                    int targetZ = z + rand.nextInt(3) - 1;
                    world.a(targetX,targetY+1,targetZ);
                    // The target only becomes aqz.z if it is currently aqz.A and the spot above it
                    // has light of at least 4 and opacity of at most 2.
                    if (world.a(targetX,targetY,targetZ) == aqz.A.cF && world.n(targetX, targetY + 1, targetZ) >= 4 && world.getBlockLightOpacity(targetX, targetY + 1, targetZ) <= 2)
                    {
                    	world.c(targetX,targetY,targetZ, aqz.z.cF);
                    }
                }
            }
        }
		// The spread and decay above always run on the server, even when seasons are off.
		// Everything below needs seasons enabled and a server world.
		if (wDat.NoSeason) return;
		if (world.I) return;

		if (wDat.currentSeason.equals(Seasons_WorldData.WorldSettings.seasons[0])
			&& wDat.SpringGrow
		)
		{
			if (world.h(x, y + 1, z) == 0)
			{
				if (world.n(x, y + 1, z) >= 14 && world.l(x, y + 1, z) && world.a(x, y + 1, z) == 0)
				{
					// Only 1 in 100 eligible ticks places anything, which keeps spring growth
					// slow.
					if (rand.nextInt(100) != 0) return;//so this is a slow growth process
					int plantId = aqz.ac.cF;
					if (!wDat.SpringDisableFlowers)
					{
						// With flowers enabled, a custom flower is used 1 time in 45 when the
						// custom list is not empty. Otherwise the choice comes from FlowerList.
						if (rand.nextInt(45) == 0 && !wDat.FlowerCustom.isEmpty())
							plantId = (Integer) wDat.FlowerCustom.get(rand.nextInt(wDat.FlowerCustom.size()));
						else
							plantId = ((aqz) wDat.FlowerList.get(rand.nextInt(wDat.FlowerList.size()))).cF;
					}
					// A 1 in 200 roll overrides any earlier choice with block 6 whenever
					// SpringGrowSapling is not 0.
					if (
							rand.nextInt(200)==0
							&& wDat.SpringGrowSapling!=0)
						plantId = 6;

					world.f(x, y + 1, z, plantId, 0, 2);
					// Metadata 1 is set on this grass block after a plant is placed. The summer
					// and winter branches below reset it to 0.
					world.b(x, y, z, 1, 2);
					if (plantId == aqz.ac.cF)
					{
						String biomeName = world.t.getBiomeGenForCoords(x,z).y;
						// The biome name is matched by substring, so any name containing "orest"
						// counts here.
						if (biomeName.contains("orest")) world.b(x, y+1, z, rand.nextInt(2)+1, 2);
						else world.b(x, y+1, z, 1, 2);
					}
					if (plantId==6)
					{
						String biomeName = world.t.getBiomeGenForCoords(x,z).y;
						// Mode 1 only changes sapling metadata in biomes named with "orest". Mode
						// 2 applies everywhere. Cold biomes always get 1, and others get 2 with a
						// 1 in 15 chance.
						if (wDat.SpringGrowSapling == 1 && biomeName.contains("orest"))
						{
							if (!wDat.cold_biomes.contains(biomeName))
							{
								if (rand.nextInt(15)==0)
									world.b(x, y+1, z, 2, 2);
							}
							else
							{
								world.b(x, y+1, z, 1, 2);
							}
						}
						else if (wDat.SpringGrowSapling == 2)
						{
							if (!wDat.cold_biomes.contains(biomeName))
							{
								if (rand.nextInt(15)==0)
									world.b(x, y+1, z, 2, 2);
							}
							else
							{
								world.b(x, y+1, z, 1, 2);
							}
						}
					}
					if (wDat.FlowerCustom.contains(plantId))
					{
						// FlowerMeta is indexed in parallel with FlowerCustom. The stored value is
						// the highest metadata allowed, so the roll covers 0 to maxMeta inclusive.
						int maxMeta = (Integer) wDat.FlowerMeta.get(wDat.FlowerCustom.indexOf(plantId));
						world.b(x, y+1, z, rand.nextInt(maxMeta+1), 2);
					}
				}
			}
		}

		// SUMMER RAIN DESTROY FLOWERS

		if (wDat.SummerRainDestroy && wDat.currentSeason.equals("summer") && world.N().p())
		{
			String biomeName = world.t.getBiomeGenForCoords(x,z).y;
			// Only plants found in FlowerList or FlowerCustom are affected. Anything else above is
			// left alone.
			if (!wDat.FlowerList.contains(aqz.s[world.a(x, y+1, z)]) &&
			!wDat.FlowerCustom.contains(world.a(x, y+1, z))) {}
			else
			{
			// Biomes whose names contain "Rainforest", or that are named exactly "Forest", keep
			// their flowers.
			if (biomeName.contains("Rainforest") || biomeName.equals("Forest")) {}
			else
			{
				// Each qualifying tick has a 1 in 75 chance to remove the plant, and only when the
				// plant can see the sky.
				if (0 == rand.nextInt(75))
				{
					if (SeasonsMod.canSeeTheSky(world, x, y+1, z))
					{
						world.f(x, y+1, z, 0,0, 2);
						world.b(x, y, z, 0, 2);
					}
				}
			}
			}
		}

		// Both branches reset non-zero metadata on this block to 0, so the metadata set by spring
		// growth never outlasts the next tick.
		if (wDat.currentSeason.equals("winter")
				&& world.N().p())
		{
			if (world.h(x, y, z) != 0)
			{
				world.b(x, y, z, 0, 2);
			}
		}
		else
		{
			if (world.h(x, y, z) != 0)
			{
				world.b(x, y, z, 0, 2);
			}
		}
	}
}
