/*
 * Defines a seasonal plant block that picks one of three textures by its value at a position,
 * drops rarely, and can be sheared. Icons are filled by a(mt) from textureNames and read by a(int,
 * int), so the two stay the same length. On the client, o() and b(int) read the current season
 * from SeasonsMod.clientworld and the Configurables flags to choose a colour or fall back to the
 * superclass. getBlockDropped rolls a one-in-eight chance for one seed from ForgeHooks, which the
 * server may then thin using the world's NerfSeeds setting.
 */
package unnamed;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.IShearable;

import zalrano.launch.annotations.actions.ReplaceMethod;
import zalrano.seasons.CommonProxy;
import zalrano.seasons.Configurables;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.Seasons_WorldData;
import zalrano.seasons.alternatetexturing.ColoringMaintainer;
import zalrano.util.RandomUtility;

public class SeasonalTallGrass extends ane implements IShearable{
    
    /**
     * Index 0 is used for value 0, index 1 for value 1 and index 2 for value 2; icons is filled in
     * the same order.
     */
    private static final String[] textureNames={"deadbush","tallgrass","fern"};
    @SideOnly(Side.CLIENT)
    private ms[] icons;
    protected SeasonalTallGrass(int id)
    {
        super(id,akc.l);
        // With f = 0.4 the arguments are 0.1, 0.0, 0.1, 0.9, 0.8, 0.9.
        float f = 0.4F;
        this.a(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.8F, 0.5F + f);
    }
    /**
     * Gets the block's texture. Args: side, meta
     */
    @SideOnly(Side.CLIENT)
    public ms a(int side, int meta)
    {
        // Any value of 3 or more falls back to the first icon, so a value of 5 draws the
        // "deadbush" texture.
        if(meta>=icons.length)
            return icons[0];
        return icons[meta];
    }

    /**
     * Returns the ID of the items to drop on destruction.
     */
    @Override
    public int a(int meta, Random rand, int fortune)
    {
        // No id is given here; what the block yields comes from getBlockDropped and onSheared.
        return -1;
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    public int a(int fortune, Random rand) {
        // With fortune = 2 the result falls in 1 to 5, because nextInt(5) returns 0 to 4.
        return 1 + rand.nextInt(fortune * 2 + 1);
    }

    @Override
    public void a(abw world, uf player, int x, int y, int z, int meta)
    {
        // Adds nothing to the superclass behaviour.
        super.a(world, player, x, y, z, meta);
        return;
    }

    public int getMetaAt(abw world, int x, int y, int z)
    {
        return world.h(x, y, z);
    }
    @SideOnly(Side.CLIENT)
    public void a(int id, ww tab, List list){
        // Only values 1 and 2 are listed, so two entries are added and value 0 never appears.
        for (int j = 1; j < 3; ++j)
        {
            list.add(new ye(id, 1, j));
        }
    }
    /**
     * Registers one icon for each texture name.
     */

    @SideOnly(Side.CLIENT)
    @Override
    public void a(mt iconRegister)
    {
        // Sizing from textureNames keeps the icon count at three, matching the bound check in
        // a(int, int).
        icons=new ms[textureNames.length];
        for(int i=0;i<icons.length;i++)
            icons[i]=iconRegister.a(textureNames[i]);
        return;
    }
    public boolean isShearable(ye item, abw world, int x, int y, int z) {
        // Any item at any position counts as able to shear.
        return true;
    }
    public ArrayList<ye> onSheared(ye item, abw world, int x, int y, int z, int fortune) {
        ArrayList<ye> ret = new ArrayList();
        // The new entry keeps the value read at the position, so a fern (value 2) is returned as
        // value 2.
        ret.add(new ye(this, 1, world.h(x, y, z)));
        return ret;
    }
    @Override
    @ReplaceMethod
    @SideOnly(Side.CLIENT)
    /**
    * Returns a integer with hex for 0xrrggbb with this color multiplied against the blocks color. Note only called
    * when first determining what to render.
    */
    public int o()
    {
        // Each season has its own flag; when it is set, the colour comes from the autumn foliage
        // colourizer at a fixed temperature of 0.5 and rainfall of 1.0.
        if(Configurables.MasterAutumnGrass){
            double temperature = 0.5D;
            double rainfall = 1.0D;
            String season = SeasonsMod.clientworld.currentSeason;
            // A null season, NoSeason, or a season name other than the four below leads to
            // super.o().
            if(season!=null&&!SeasonsMod.clientworld.NoSeason){
                if(season.equals("spring")){
                    if(Configurables.Spring_AutumnGrass)
                        return ColoringMaintainer.instance.getColor(SeasonsMod.ClientStatics.AutumnColorizerFoliage,temperature,rainfall);
                }else if(season.equals("summer")){
                    if(Configurables.Summer_AutumnGrass)
                        return ColoringMaintainer.instance.getColor(SeasonsMod.ClientStatics.AutumnColorizerFoliage,temperature,rainfall);
                }else if(season.equals("autumn")){
                    if(Configurables.Autumn_AutumnGrass)
                        return ColoringMaintainer.instance.getColor(SeasonsMod.ClientStatics.AutumnColorizerFoliage,temperature,rainfall);
                }else if(season.equals("winter")){
                    if(Configurables.Winter_AutumnGrass)
                        return ColoringMaintainer.instance.getColor(SeasonsMod.ClientStatics.AutumnColorizerFoliage,temperature,rainfall);
                }
            }
        }
        return super.o();
    }
    @Override
    @SideOnly(Side.CLIENT)
    @ReplaceMethod
    public int b(int meta)
    {
        // Value 0 is left out and always uses super.b(meta).
        if(Configurables.MasterAutumnFoliageColoring&&meta!=0){
            String season = SeasonsMod.clientworld.currentSeason;
            if(season!=null&&!SeasonsMod.clientworld.NoSeason){
                if(season.equals("spring")){
                    // The stored "Oak" value must be decimal text, since Integer.parseInt throws
                    // NumberFormatException on anything else.
                    if(Configurables.Spring_AutumnLeaves_Oak)
                        return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
                }else if(season.equals("summer")){
                    if(Configurables.Summer_AutumnLeaves_Oak)
                        return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
                }else if(season.equals("autumn")){
                    if(Configurables.Autumn_AutumnLeaves_Oak)
                        return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
                }else if(season.equals("winter")){
                    if(Configurables.Winter_AutumnLeaves_Oak)
                        return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
                }
            }
        }
        return super.b(meta);
    }
    @ReplaceMethod
    @SideOnly(Side.CLIENT)
    /**
     * Returns the color this block should be rendered.
     */
    public int c(acf blockAccess, int x, int y, int z)
    {
        int meta = blockAccess.h(x, y, z);
        // Value 0 is given white, 0xFFFFFF; every other value uses blockAccess.a(x, z).k().
        if(meta==0){
            return 0xFFFFFF;
        }else{
        return blockAccess.a(x, z).k();
        }
    }
    @Override
    @ReplaceMethod
    public ArrayList<ye> getBlockDropped(abw world, int x, int y, int z, int meta, int fortune) {
        ArrayList<ye> ret = new ArrayList();
        // Seven rolls out of eight return an empty list; only a roll of 0 goes on.
        if (world.s.nextInt(8) != 0) {
            return ret;
        }
        // If ForgeHooks gives null, ret stays empty and the result is empty.
        ye item = ForgeHooks.getGrassSeed(world);
        if (item != null) {
            ret.add(item);
        }
        Side side = FMLCommonHandler.instance().getEffectiveSide();
        // Thinning only happens when the effective side is the server and NerfSeeds is above 1.0;
        // otherwise ret is returned unchanged.
        if (side.isServer()) {
            Seasons_WorldData.WorldSettings wDat = CommonProxy.worldData.getSettings(world);
            double nerfValue = wDat.NerfSeeds;
            if (nerfValue > 1.0D) {
                Random random = world.s;
                ArrayList<ye> changed = new ArrayList();

                for (ye item2 : ret) {
                    int numNew = 0;
                    // Each unit counted by item2.b is kept only when RandomUtility.nextDouble
                    // gives 1.0 or more.
                    for (int curNum = 0; curNum < item2.b; curNum++) {
                        if (RandomUtility.nextDouble(random, nerfValue, 0.0D) >= 1.0D) {
                            numNew++;
                        }
                    }
                    // When no unit is kept, nothing is added and the returned list is empty.
                    if (numNew != 0) {
                        // ret holds at most the single entry item, so item and item2 are the same
                        // object here.
                        item.b = numNew;
                        changed.add(item);
                    }
                }
                return changed;
            }
        }

        return ret;
    }
}
