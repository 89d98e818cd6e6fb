/*
 * Leaf block whose meta keeps a wood type (0 to 3) in its low two bits, an 8 bit that marks a
 * pending decay check and a 4 bit that blocks that check. beginLeavesDecay sets the 8 bit, and
 * a(..., decay, decayLimit) does so for every leaf in the 3x3x3 cube around a position. The tick
 * method then fills the shared decayDistances grid outward from blocks that canSustainLeaves. It
 * clears the 8 bit if support lies within four face steps, and otherwise drops and removes the
 * leaf. Icons, drops, shears and the three season-aware color methods all key off meta & 3.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraftforge.common.IShearable;

import zalrano.launch.annotations.actions.ReplaceMethod;
import zalrano.seasons.Configurables;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.alternatetexturing.ColoringMaintainer;

public class BlockLeaves
extends BlockLeavesBase
implements IShearable
{
    public static final String[] woodTypes = new String[] {"oak", "spruce", "birch", "jungle"};
    /**
     * Row 0 holds the fancy texture names and row 1 the opaque ones, matching iconIndex 0 and 1.
     * Columns follow meta & 3, so column 2 serves meta 2, 6, 10 and 14.
     */
    public static final String[][] leafTextureNames = new String[][] {
            {"leaves_oak", "leaves_spruce", "leaves_birch", "leaves_jungle"},
            {"leaves_oak_opaque", "leaves_spruce_opaque", "leaves_birch_opaque", "leaves_jungle_opaque"}}; 
    /**
     * Selects the icons row. It stays 0 until setGraphicsLevel is called.
     */
    @SideOnly(Side.CLIENT)
    private int iconIndex;
    /**
     * Starts with two null rows. a(mt) fills them in the shape of leafTextureNames, and a(int,
     * int) must not run before that.
     */
    private ms[][] icons = new ms[2][];
    /**
     * Scratch grid of 32x32x32 ints, allocated on the first decay check and reused by every later
     * check on this block instance. Cells hold 0 for support, -2 for unreached leaves, -1 for
     * anything else and 1 to 4 for the steps to reach support.
     */
    int[] decayDistances;

    /**
     * Hands akc.leaves and false to the superclass and puts the block in the ww.tabDecorations
     * tab.
     */
    protected BlockLeaves(int blockId)
    {
        super(blockId, akc.leaves, false);
        this.b(true);
        this.a(ww.tabDecorations);
    }

    /**
     * Flags every leaf in the 3x3x3 cube centred on the position, including the centre itself. The
     * decay and decayLimit arguments play no part in the result.
     */
    public void a(abw world, int x, int y, int z, int decay, int decayLimit)
    {
        int radius = 1;
        int range = radius + 1;

        // The loaded check reaches ±2, one block past the ±1 cells that are visited. If any of
        // that area is unloaded, nothing is flagged.
        if (world.isAreaLoaded(x - range, y - range, z - range, x + range, y + range, z + range))
        {
        	for (int dx = -radius; dx <= radius; ++dx)
            {
                for (int dy = -radius; dy <= radius; ++dy)
                {
                    for (int dz = -radius; dz <= radius; ++dz)
                    {
                    	int blockId = world.a(x + dx, y + dy, z + dz);

                        // A blockId with no entry in aqz.s is skipped rather than called.
                        if (aqz.s[blockId] != null)
                        {
                            aqz.s[blockId].beginLeavesDecay(world, x + dx, y + dy, z + dz);
                        }
                    }
                }
            }
        }
    }

    /**
     * Ticks the block if it's been scheduled
     */
    @Override
    public void a(abw world, int x, int y, int z, Random random)
    {
        if (!world.I)
        {
        	int meta = world.h(x, y, z);

            // The check runs only with the 8 bit set and the 4 bit clear. For example, meta 9
            // (8|1) is checked, while meta 13 (8|4|1) and meta 1 are not.
            if ((meta & 8) != 0 && (meta & 4) == 0)
            {
                int radius = 4;
                int range = radius + 1;
                // With half = 16, offsets -4..4 map to indices 12..20, and the neighbour reads
                // below reach 11..21, which stays inside the 32-wide axis. The centre cell sits at
                // index 16*1024 + 16*32 + 16 = 16912.
                int size = 32;
                int sizeSq = size * size;
                int half = size / 2;

                if (this.decayDistances == null)
                {
                    // 32768 ints, created once per block instance and never resized.
                    decayDistances = new int[size * size * size];
                }

                // If this check fails, the grid is not rebuilt. The centre value read afterwards
                // is then whatever an earlier check left there, or 0 in a freshly allocated array,
                // which keeps the leaf.
                if (world.isAreaLoaded(x - range, y - range, z - range, x + range, y + range, z + range))
                {
                	int dx;
                    int step;
                	int dy;
                	int dz;

                    // Classifies every cell within ±4. canSustainLeaves is tested first, so a
                    // block that answers true to both tests counts as support (0), not as a leaf
                    // (-2).
                    for (dx = -radius; dx <= radius; ++dx)
                    {
                        for (dy = -radius; dy <= radius; ++dy)
                        {
                            for (dz = -radius; dz <= radius; ++dz)
                            {
                            	int blockId = world.a(x + dx, y + dy, z + dz);
                            	aqz block = aqz.s[blockId];

                                if (block != null && block.canSustainLeaves(world, x + dx, y + dy, z + dz))
                                {
                                    this.decayDistances[(dx + half) * sizeSq + (dy + half) * size + dz + half] = 0;
                                }
                                else if (block != null && block.isLeaves(world, x + dx, y + dy, z + dz))
                                {
                                    this.decayDistances[(dx + half) * sizeSq + (dy + half) * size + dz + half] = -2;
                                }
                                else
                                {
                                    this.decayDistances[(dx + half) * sizeSq + (dy + half) * size + dz + half] = -1;
                                }
                            }
                        }
                    }

                    // Four breadth-first passes. Pass n turns any -2 face neighbour of a cell
                    // holding n-1 into n. A cell set during a pass holds n, not n-1, so it spreads
                    // only in the next pass. For example, with a log at dx=-2 and leaves at dx=-1
                    // and dx=0, pass 1 gives dx=-1 the value 1 and pass 2 gives the centre 2.
                    for (step = 1; step <= 4; ++step)
                    {
                        for (dx = -radius; dx <= radius; ++dx)
                        {
                            for (dy = -radius; dy <= radius; ++dy)
                            {
                                for (dz = -radius; dz <= radius; ++dz)
                                {
                                    // Only cells written in the previous pass (or support cells,
                                    // on pass 1) act as sources. This limits reach to four face
                                    // steps from support.
                                    if (this.decayDistances[(dx + half) * sizeSq + (dy + half) * size + dz + half] == step - 1)
                                    {
                                        if (this.decayDistances[(dx + half - 1) * sizeSq + (dy + half) * size + dz + half] == -2)
                                        {
                                            this.decayDistances[(dx + half - 1) * sizeSq + (dy + half) * size + dz + half] = step;
                                        }

                                        if (this.decayDistances[(dx + half + 1) * sizeSq + (dy + half) * size + dz + half] == -2)
                                        {
                                            this.decayDistances[(dx + half + 1) * sizeSq + (dy + half) * size + dz + half] = step;
                                        }

                                        if (this.decayDistances[(dx + half) * sizeSq + (dy + half - 1) * size + dz + half] == -2)
                                        {
                                            this.decayDistances[(dx + half) * sizeSq + (dy + half - 1) * size + dz + half] = step;
                                        }

                                        if (this.decayDistances[(dx + half) * sizeSq + (dy + half + 1) * size + dz + half] == -2)
                                        {
                                            this.decayDistances[(dx + half) * sizeSq + (dy + half + 1) * size + dz + half] = step;
                                        }

                                        if (this.decayDistances[(dx + half) * sizeSq + (dy + half) * size + (dz + half - 1)] == -2)
                                        {
                                            this.decayDistances[(dx + half) * sizeSq + (dy + half) * size + (dz + half - 1)] = step;
                                        }

                                        if (this.decayDistances[(dx + half) * sizeSq + (dy + half) * size + dz + half + 1] == -2)
                                        {
                                            this.decayDistances[(dx + half) * sizeSq + (dy + half) * size + dz + half + 1] = step;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The centre is this leaf. It is 0 if the leaf itself can sustain leaves, 1 to 4
                // if the flood reached it, and -2 if it was not reached.
                int nearest = this.decayDistances[half * sizeSq + half * size + half];

                if (nearest >= 0)
                {
                    // meta & -9 clears only the 8 bit and keeps the wood type and the 4 bit. For
                    // example, 10 becomes 2 and 13 becomes 5.
                    world.b(x, y, z, meta & -9, 4);
                }
                else
                {
                    // No support within four steps: the leaf drops its items and is removed in one
                    // go.
                    this.dropAndRemove(world, x, y, z);
                }
            }
        }
    }

    /**
     * A randomly called display update to be able to add particles or other items for display
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void randomDisplayTick(abw world, int x, int y, int z, Random random)
    {
        // Drips need rain, open sky above, no solid top on the block below, and a 1 in 15 roll. The
        // drip starts 0.05 below the leaf at a random point in its footprint.
        if (world.N().p() && world.l(x, y + 1, z) && !world.doesBlockHaveSolidTopSurface(x, y - 1, z) && random.nextInt(15) == 1)
        {
            world.spawnParticle("dripWater", x + random.nextFloat(), y - 0.05D, z + random.nextFloat(), 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * The meta is read from the world and passed with a 0 to c, and only after that call returns
     * is world.i called. The meta therefore comes from the position as it is before world.i runs.
     */
    private void dropAndRemove(abw world, int x, int y, int z)
    {
        this.c(world, x, y, z, world.h(x, y, z), 0);
        world.i(x, y, z);
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    @Override
    public int a(Random random)
    {
        // nextInt(20) == 0 happens one time in twenty, so this returns 1 with chance 1/20 and 0
        // otherwise.
        return random.nextInt(20) == 0 ? 1 : 0;
    }

    /**
     * Returns the ID of the items to drop on destruction.
     */
    @Override
    public int a(int meta, Random random, int fortune)
    {
        // The same id is returned for every meta and fortune. The sapling's subtype is added
        // separately in dropRareItems through getWoodType.
        return aqz.sapling.cF;
    }

    /**
     * Makes two independent server-side rolls. The sapling roll uses a base of 1 in 20, or 1 in 40
     * for wood type 3. The stick roll uses 1 in 200 and applies only to wood type 0. Fortune
     * shortens both odds down to a floor.
     */
    @Override
    public void dropRareItems(abw world, int x, int y, int z, int meta, float chance, int fortune)
    {
        if (!world.I)
        {
            int dropChance = 20;

            if ((meta & 3) == 3)
            {
                dropChance = 40;
            }

            if (fortune > 0)
            {
                // Fortune 1 gives 20 - 4 = 16, fortune 2 gives 20 - 8 = 12, and fortune 3 gives 20
                // - 16 = 4, which is raised to the floor of 10. For type 3 at fortune 3 the result
                // is 40 - 16 = 24.
                dropChance -= 2 << fortune;

                if (dropChance < 10)
                {
                    dropChance = 10;
                }
            }

            if (world.s.nextInt(dropChance) == 0)
            {
                int itemId = this.a(meta, world.s, fortune);
                // The stack's damage is meta & 3, so the dropped sapling matches the leaf's wood
                // type.
                this.b(world, x, y, z, new ye(itemId, 1, this.getWoodType(meta)));
            }

            dropChance = 200;

            if (fortune > 0)
            {
                // Fortune 1 gives 200 - 20 = 180, fortune 2 gives 160 and fortune 3 gives 120. The
                // floor of 40 is reached only when fortune is 4 or more.
                dropChance -= 10 << fortune;

                if (dropChance < 40)
                {
                    dropChance = 40;
                }
            }

            // The wood-type test comes first, so for non-zero types the && short-circuits and
            // world.s is not drawn from.
            if ((meta & 3) == 0 && world.s.nextInt(dropChance) == 0)
            {
                this.b(world, x, y, z, new ye(yc.stick, 1, 0));
            }
        }
    }

    /**
     * Called when a player harvests this block. (x, y, z) are the coordinates of the
     * block and meta is the block's subtype/damage.
     */
    @Override
    public void onBlockHarvested(abw world, uf player, int x, int y, int z, int meta)
    {
        super.onBlockHarvested(world, player, x, y, z, meta);
    }

    /**
     * Strips the 8 and 4 bits. For example, meta 14 gives 2.
     */
    public int getWoodType(int meta)
    {
        return meta & 3;
    }

    /**
     * Leaves are opaque only when fancy graphics are off.
     */
    @Override
    public boolean isOpaqueCube()
    {
        // fancyGraphics is kept in step with iconIndex by setGraphicsLevel: fancy means not opaque
        // and row 0 textures, non-fancy means opaque and the "_opaque" row.
        return !this.fancyGraphics;
    }

    /**
     * side is ignored. For example, meta 11 has low bits 3 and gets column 3 of the current row.
     * This needs a(mt) to have filled icons first.
     */
    @SideOnly(Side.CLIENT)
    public ms a(int side, int meta)
    {
        // The low two bits of meta pick the column, with 0 falling to column 0. The
        // row follows the current graphics setting.
        return (meta & 3) == 1 ? this.icons[this.iconIndex][1] : ((meta & 3) == 3 ? this.icons[this.iconIndex][3] : ((meta & 3) == 2 ? this.icons[this.iconIndex][2] : this.icons[this.iconIndex][0]));
    }

    /**
     * Sets both fields together so that isOpaqueCube and the chosen textures cannot disagree.
     */
    @SideOnly(Side.CLIENT)
    public void setGraphicsLevel(boolean fancy)
    {
        this.fancyGraphics = fancy;
        this.iconIndex = fancy ? 0 : 1;
    }

    /**
     * Lists one stack per wood type, with damage 0 to 3, for every tab passed in.
     */
    @SideOnly(Side.CLIENT)
    public void a(int itemId, ww tab, List list)
    {
        list.add(new ye(itemId, 1, 0));
        list.add(new ye(itemId, 1, 1));
        list.add(new ye(itemId, 1, 2));
        list.add(new ye(itemId, 1, 3));
    }


    /**
     * Keeps only the wood type as damage. For example, meta 13 yields a stack with damage 1.
     */
    protected ye d_(int meta)
    {
        return new ye(this.cF, 1, meta & 3);
    }

    /**
     * Each icons row is sized from leafTextureNames, so a name added there gets registered. a(int,
     * int) still reads only columns 0 to 3.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void a(mt iconRegister)
    {
        for (int i = 0; i < BlockLeaves.leafTextureNames.length; ++i)
        {
            this.icons[i] = new ms[BlockLeaves.leafTextureNames[i].length];

            for (int j = 0; j < BlockLeaves.leafTextureNames[i].length; ++j)
            {
                this.icons[i][j] = iconRegister.a(BlockLeaves.leafTextureNames[i][j]);
            }
        }
    }

    /**
     * Returns true for any item at any position.
     */
    @Override
    public boolean isShearable(ye item, abw world, int x, int y, int z)
    {
        return true;
    }

    /**
     * Returns a single stack of this block with damage meta & 3. The 8 and 4 bits are not carried
     * over, and fortune is ignored.
     */
    @Override
    public ArrayList<ye> onSheared(ye item, abw world, int x, int y, int z, int fortune)
    {
        ArrayList<ye> ret = new ArrayList<ye>();
        ret.add(new ye(this, 1, world.h(x, y, z) & 3));
        return ret;
    }

	/**
	 * ORs 8 into the meta and hands it to world.b. If the 8 bit is already set, the value passed
	 * is unchanged.
	 */
	@Override
	public void beginLeavesDecay(abw world, int x, int y, int z) {
		world.b(x, y, z, world.h(x, y, z) | 8, 4);
		
	}

	/**
	 * Because this returns true, neighbouring leaves of this class count as -2 cells in the decay
	 * grid.
	 */
	@Override
	public boolean isLeaves(abw world, int x, int y, int z) {
		return true;
	}

	/**
	 * Uses a fixed temperature of 0.5 and humidity of 1.0. Unlike b and c, it checks only the
	 * global switch and the season's Oak flag, not the season's own master flag. A season string
	 * other than the four known ones falls through to abs.getColor.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	@ReplaceMethod
	public int o()
    {
		double temperature = 0.5;
        double humidity = 1.0;
        if(Configurables.MasterAutumnFoliageColoring){
        	String season = SeasonsMod.clientworld.currentSeason;
        	// The null test runs before any equals call. A null season or NoSeason goes straight
        	// to the default color.
        	if(season == null || SeasonsMod.clientworld.NoSeason){
        		//do nothing
        	}else if(season.equals("spring")){
        		if(Configurables.Spring_AutumnLeaves_Oak){
        			return ColoringMaintainer.instance.getColor(SeasonsMod.ClientStatics.AutumnColorizerFoliage, temperature, humidity);
            	}
        	}else if(season.equals("summer")){
        		if(Configurables.Summer_AutumnLeaves_Oak){
        			return ColoringMaintainer.instance.getColor(SeasonsMod.ClientStatics.AutumnColorizerFoliage, temperature, humidity);
            	}
        	}else if(season.equals("autumn")){
        		if(Configurables.Autumn_AutumnLeaves_Oak){
        			return ColoringMaintainer.instance.getColor(SeasonsMod.ClientStatics.AutumnColorizerFoliage, temperature, humidity);
            	}
        	}else if(season.equals("winter")){
        		if(Configurables.Winter_AutumnLeaves_Oak){
        			return ColoringMaintainer.instance.getColor(SeasonsMod.ClientStatics.AutumnColorizerFoliage, temperature, humidity);
            	}
        	}
        }
        // Reached when the switch is off, no season applies or the season's Oak flag is false.
        return abs.getColor(temperature, humidity);
    }

	/**
	 * A seasonal color needs the global switch, the season's master flag and the flag for meta & 3
	 * all to be true. The JSON value is parsed as a decimal int on every call, and a non-numeric
	 * string throws NumberFormatException. For example, woodID 6 gives 6 & 3 = 2 and reads
	 * "Birch".
	 */
	@Override
	@SideOnly(Side.CLIENT)
	@ReplaceMethod
	public int b(int woodID)
    {
		if(Configurables.MasterAutumnFoliageColoring){
			String season = SeasonsMod.clientworld.currentSeason;
			if(season == null || SeasonsMod.clientworld.NoSeason){
        		//do nothing
        	}else if(season.equals("spring")){
        		if(Configurables.Spring_MasterAutumnFoliageColoring){
        			// Only the low two bits choose the case, so the 8 and 4 bits never affect the
        			// color.
        			switch(woodID & 3){
        				case 0: {
        					if(Configurables.Spring_AutumnLeaves_Oak){
            					return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
                    		}
        					// break leaves the switch and drops to the per-type default at the end
        					// of the method.
        					break;
        				}
        				case 1: {
        					if(Configurables.Spring_AutumnLeaves_Spruce){
        						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Spruce"));
                    		}
        					break;
        				}
        				case 2: {
        					if(Configurables.Spring_AutumnLeaves_Birch){
        						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Birch"));
                    		}
        					break;
        				}
        				case 3: {
        					if(Configurables.Spring_AutumnLeaves_Jungle){
        						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Jungle"));
                    		}
        					break;
        				}
        			}
            	}
        	}else if(season.equals("summer")){
        		// Same shape as spring, gated by the Summer_ flags.
        		if(Configurables.Summer_MasterAutumnFoliageColoring){
        			switch(woodID & 3){
	    				case 0: {
	    					if(Configurables.Summer_AutumnLeaves_Oak){
	            				return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
	                		}
	    					break;
	    				}
	    				case 1: {
	    					if(Configurables.Summer_AutumnLeaves_Spruce){
	    						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Spruce"));
	                		}
	    					break;
	    				}
	    				case 2: {
	    					if(Configurables.Summer_AutumnLeaves_Birch){
	    						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Birch"));
	                		}
	    					break;
	    				}
	    				case 3: {
	    					if(Configurables.Summer_AutumnLeaves_Jungle){
	    						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Jungle"));
	                		}
	    					break;
	    				}
	    			}
        		}
        	}else if(season.equals("autumn")){
        		// Same shape, gated by the Autumn_ flags.
        		if(Configurables.Autumn_MasterAutumnFoliageColoring){
        			switch(woodID & 3){
	    				case 0: {
	    					if(Configurables.Autumn_AutumnLeaves_Oak){
	            				return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
	                		}
	    					break;
	    				}
	    				case 1: {
	    					if(Configurables.Autumn_AutumnLeaves_Spruce){
	    						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Spruce"));
	                		}
	    					break;
	    				}
	    				case 2: {
	    					if(Configurables.Autumn_AutumnLeaves_Birch){
	    						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Birch"));
	                		}
	    					break;
	    				}
	    				case 3: {
	    					if(Configurables.Autumn_AutumnLeaves_Jungle){
	    						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Jungle"));
	                		}
	    					break;
	    				}
	    			}
        		}
        	}else if(season.equals("winter")){
        		// Same shape, gated by the Winter_ flags.
        		if(Configurables.Winter_MasterAutumnFoliageColoring){
        			switch(woodID & 3){
	    				case 0: {
	    					if(Configurables.Winter_AutumnLeaves_Oak){
	            				return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
	                		}
	    					break;
	    				}
	    				case 1: {
	    					if(Configurables.Winter_AutumnLeaves_Spruce){
	    						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Spruce"));
	                		}
	    					break;
	    				}
	    				case 2: {
	    					if(Configurables.Winter_AutumnLeaves_Birch){
	    						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Birch"));
	                		}
	    					break;
	    				}
	    				case 3: {
	    					if(Configurables.Winter_AutumnLeaves_Jungle){
	    						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Jungle"));
	                		}
	    					break;
	    				}
	    			}
        		}
        	}
        }
        // Type 1 gives abs.getPineColor, type 2 gives abs.getBirchColor, and types 0 and 3 share
        // abs.c().
        return (woodID & 3) == 1 ? abs.getPineColor() : ((woodID & 3) == 2 ? abs.getBirchColor() : abs.c());
    }

    /**
     * Returns the foliage color at the given position as 0xRRGGBB.
     */
    @SideOnly(Side.CLIENT)
    @ReplaceMethod
    public int c(acf world, int x, int y, int z)
    {
    	// Takes the wood type from the meta at the position, not from an argument.
    	int meta = world.h(x, y, z);
    	if(Configurables.MasterAutumnFoliageColoring){
			String season = SeasonsMod.clientworld.currentSeason;
			if(season == null || SeasonsMod.clientworld.NoSeason){
        		//do nothing
        	}else if(season.equals("spring")){
        		if(Configurables.Spring_MasterAutumnFoliageColoring){
        			// Only spruce (1) and birch (2) have seasonal overrides here. Oak and jungle
        			// always use the position-based average below, whatever the flags say.
        			switch(meta & 3){
        				case 1: {
        					if(Configurables.Spring_AutumnLeaves_Spruce){
        						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Spruce"));
                    		}
        					break;
        				}
        				case 2: {
        					if(Configurables.Spring_AutumnLeaves_Birch){
        						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Birch"));
                    		}
        					break;
        				}
        			}
            	}
        	}else if(season.equals("summer")){
        		if(Configurables.Summer_MasterAutumnFoliageColoring){
        			switch(meta & 3){
	    				case 1: {
	    					if(Configurables.Summer_AutumnLeaves_Spruce){
	    						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Spruce"));
	                		}
	    					break;
	    				}
	    				case 2: {
	    					if(Configurables.Summer_AutumnLeaves_Birch){
	    						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Birch"));
	                		}
	    					break;
	    				}
	    			}
        		}
        	}else if(season.equals("autumn")){
        		if(Configurables.Autumn_MasterAutumnFoliageColoring){
        			switch(meta & 3){
	    				case 1: {
	    					if(Configurables.Autumn_AutumnLeaves_Spruce){
	    						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Spruce"));
	                		}
	    					break;
	    				}
	    				case 2: {
	    					if(Configurables.Autumn_AutumnLeaves_Birch){
	    						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Birch"));
	                		}
	    					break;
	    				}
	    			}
        		}
        	}else if(season.equals("winter")){
        		if(Configurables.Winter_MasterAutumnFoliageColoring){
        			switch(meta & 3){
	    				case 1: {
	    					if(Configurables.Winter_AutumnLeaves_Spruce){
	    						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Spruce"));
	                		}
	    					break;
	    				}
	    				case 2: {
	    					if(Configurables.Winter_AutumnLeaves_Birch){
	    						return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Birch"));
	                		}
	    					break;
	    				}
	    			}
        		}
        	}
        }
    	// Spruce and birch get a fixed color, independent of position.
    	if((meta & 3) == 1)
        {
            return abs.getPineColor();
        }
        else if ((meta & 3) == 2)
        {
            return abs.getBirchColor();
        }
        else
        {
            int r = 0;
            int g = 0;
            int b = 0;

            // average the biome foliage color over the surrounding 3x3 columns
            for (int rz = -1; rz <= 1; ++rz)
            {
                for (int rx = -1; rx <= 1; ++rx)
                {
                    int color;
                    // Type 0 samples world.a(...).l(), and type 3 samples
                    // getBiomeFoliageColor_Jungle, at each of the nine columns.
                    if ((meta & 3) == 0)
                    	color = world.a(x + rx, z + rz).l();
                    else
                    	color = world.a(x + rx, z + rz).getBiomeFoliageColor_Jungle();
                    // Splits each sample into channels. For example, 0x48B518 adds 72 to r, 181 to
                    // g and 24 to b.
                    r += (color & 0xFF0000) >> 16;
                    g += (color & 0xFF00) >> 8;
                    b += color & 255;
                }
            }

            // Each channel sum is at most 9 * 255 = 2295, so the integer division gives 0 to 255
            // and truncates. If all nine samples are equal, the result is that same color.
            return (r / 9 & 255) << 16 | (g / 9 & 255) << 8 | b / 9 & 255;
        }
    }
}
