/*
 * Holds the mod's settings as static fields and fills them from a Forge configuration file:
 * per-season toggles for autumn-style flowers, grass and leaf coloring, item IDs and a grass
 * rendering option. dealWithConfigFileSettings resolves the file path, reads each value, derives
 * the master flags from the per-season toggles through computeMasters, and saves. Field
 * initializers hold only until that method runs. The overall and per-season master flags are never
 * read from the file; they are only derived.
 */
package zalrano.seasons;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

import unnamed.ModLoader;

public class Configurables
{	

	/**
	 * On the client, the base folder is config under ModLoader.getMinecraftInstance().x; on any
	 * other side, it is a config folder relative to the working directory. Either way the result
	 * is Seasons/Settings.cfg beneath it.
	 */
	public static final File getConfigFolder_ConfigFile()
	{
		Side side=FMLCommonHandler.instance().getSide();
		File ret=null;
		if(side.isClient())
		{
			ret=new File(ModLoader.getMinecraftInstance().x, "/config");
		}else
			ret=new File("config");
		ret=new File(ret, "Seasons");
		// Needs SeasonsMod.proxy to be set, because the Seasons folder is created through it.
		SeasonsMod.proxy.ensureDirExists(ret);
		ret=new File(ret,"Settings.cfg");
		return ret;
	}
	/**
	 * These three start true, but computeMasters overwrites them each time the config is loaded.
	 */
	public static boolean MasterAutumnFoliageColoring=true;
	public static boolean MasterAutumnFlowers=true;
    public static boolean MasterAutumnGrass=true;
    
    //used for foliage coloring by season
    public static boolean Spring_AutumnFlowers=false;
    public static boolean Spring_AutumnGrass=false;
    public static boolean Spring_MasterAutumnFoliageColoring=false;
    public static boolean Spring_AutumnLeaves_Oak = false;
    public static boolean Spring_AutumnLeaves_Spruce = false;
    public static boolean Spring_AutumnLeaves_Birch = false;
    public static boolean Spring_AutumnLeaves_Jungle = false;
    public static boolean Summer_AutumnFlowers=false;
    public static boolean Summer_AutumnGrass=false;
    public static boolean Summer_MasterAutumnFoliageColoring=false;
    public static boolean Summer_AutumnLeaves_Oak = false;
    public static boolean Summer_AutumnLeaves_Spruce = false;
    public static boolean Summer_AutumnLeaves_Birch = false;
    public static boolean Summer_AutumnLeaves_Jungle = false;
    /**
     * Autumn is the only season whose toggles start enabled, apart from spruce leaves.
     */
    public static boolean Autumn_AutumnFlowers=true;
    public static boolean Autumn_AutumnGrass=true;
    public static boolean Autumn_MasterAutumnFoliageColoring=true;
    public static boolean Autumn_AutumnLeaves_Oak = true;
    public static boolean Autumn_AutumnLeaves_Spruce = false;
    public static boolean Autumn_AutumnLeaves_Birch = true;
    public static boolean Autumn_AutumnLeaves_Jungle = true;
    public static boolean Winter_AutumnFlowers=false;
    public static boolean Winter_AutumnGrass=false;
    public static boolean Winter_MasterAutumnFoliageColoring=false;
    public static boolean Winter_AutumnLeaves_Oak = false;
    public static boolean Winter_AutumnLeaves_Spruce = false;
    public static boolean Winter_AutumnLeaves_Birch = false;
    public static boolean Winter_AutumnLeaves_Jungle = false;

    public static boolean doNotAddItems=false;
    public static boolean doNotAddAchievements=false;
    
    /**
     * These defaults are also what gets written to the file when an item key is absent.
     */
    public static int SeasonWatchID=5049;
    public static int ThermometerID=5048;
    public static int AchievementItemID=5047;
    public static int PIt_mI=5046;


	public static boolean smartGrass=true;
	
	public static boolean onlySnowInSSP=false;

	
    /**
     * Every per-season toggle, smartGrass and the item IDs are overwritten here, so code reading
     * them should run after this method. Keys fall into the Season_Spring/Summer/Autumn/Winter,
     * General Client Rendering and item categories.
     */
    public static void dealWithConfigFileSettings()
    {		
            Configuration config=new Configuration(getConfigFolder_ConfigFile());
            // load must come before the gets so that values already in the file win over the
            // defaults passed to get.
            config.load();
            Property current;
            // get returns the stored property and adds the key with the given default if it is
            // absent; getBoolean then falls back to its argument if the stored text isn't a
            // boolean.
            current=config.get("Season_Spring", "Spring_AutumnFlowers", false);
            Spring_AutumnFlowers=current.getBoolean(false);
            current=config.get("Season_Spring", "Spring_AutumnGrass", false);
            Spring_AutumnGrass=current.getBoolean(false);
            current=config.get("Season_Spring", "Spring_AutumnLeaves_Oak", false);
            Spring_AutumnLeaves_Oak=current.getBoolean(false);
            current=config.get("Season_Spring", "Spring_AutumnLeaves_Spruce", false);
            Spring_AutumnLeaves_Spruce=current.getBoolean(false);
            current=config.get("Season_Spring", "Spring_AutumnLeaves_Birch", false);
            Spring_AutumnLeaves_Birch=current.getBoolean(false);
            current=config.get("Season_Spring", "Spring_AutumnLeaves_Jungle", false);
            Spring_AutumnLeaves_Jungle=current.getBoolean(false);
            
            current=config.get("Season_Summer", "Summer_AutumnFlowers", false);
            Summer_AutumnFlowers=current.getBoolean(false);
            current=config.get("Season_Summer", "Summer_AutumnGrass", false);
            Summer_AutumnGrass=current.getBoolean(false);
            current=config.get("Season_Summer", "Summer_AutumnLeaves_Oak", false);
            Summer_AutumnLeaves_Oak=current.getBoolean(false);
            current=config.get("Season_Summer", "Summer_AutumnLeaves_Spruce", false);
            Summer_AutumnLeaves_Spruce=current.getBoolean(false);
            current=config.get("Season_Summer", "Summer_AutumnLeaves_Birch", false);
            Summer_AutumnLeaves_Birch=current.getBoolean(false);
            current=config.get("Season_Summer", "Summer_AutumnLeaves_Jungle", false);
            Summer_AutumnLeaves_Jungle=current.getBoolean(false);
            
            current=config.get("Season_Autumn", "Autumn_AutumnFlowers", true);
            Autumn_AutumnFlowers=current.getBoolean(true);
            current=config.get("Season_Autumn", "Autumn_AutumnGrass", true);
            Autumn_AutumnGrass=current.getBoolean(true);
            current=config.get("Season_Autumn", "Autumn_AutumnLeaves_Oak", true);
            Autumn_AutumnLeaves_Oak=current.getBoolean(true);
            // Spruce stays false for autumn by default, but Autumn_MasterAutumnFoliageColoring
            // still comes out true through oak and birch.
            current=config.get("Season_Autumn", "Autumn_AutumnLeaves_Spruce", false);
            Autumn_AutumnLeaves_Spruce=current.getBoolean(false);
            current=config.get("Season_Autumn", "Autumn_AutumnLeaves_Birch", true);
            Autumn_AutumnLeaves_Birch=current.getBoolean(true);
            current=config.get("Season_Autumn", "Autumn_AutumnLeaves_Jungle", false);
            Autumn_AutumnLeaves_Jungle=current.getBoolean(false);
            
            current=config.get("Season_Winter", "Winter_AutumnFlowers", false);
            Winter_AutumnFlowers=current.getBoolean(false);
            current=config.get("Season_Winter", "Winter_AutumnGrass", false);
            Winter_AutumnGrass=current.getBoolean(false);
            current=config.get("Season_Winter", "Winter_AutumnLeaves_Oak", false);
            Winter_AutumnLeaves_Oak=current.getBoolean(false);
            current=config.get("Season_Winter", "Winter_AutumnLeaves_Spruce", false);
            Winter_AutumnLeaves_Spruce=current.getBoolean(false);
            current=config.get("Season_Winter", "Winter_AutumnLeaves_Birch", false);
            Winter_AutumnLeaves_Birch=current.getBoolean(false);
            current=config.get("Season_Winter", "Winter_AutumnLeaves_Jungle", false);
            Winter_AutumnLeaves_Jungle=current.getBoolean(false);
            
            // Unlike the season keys, the default here is the field's current value, so a fresh
            // file gets whatever smartGrass held before loading.
            current=config.get("General Client Rendering","smartGrass",smartGrass, "Should the sides of grass use fancy-mode rendering code when in fast mode (takes more cpu but looks better). %nThis only has an effect if fast rendering is used. Some rendering mods also offer this option as \"fancyGrass\"");
            smartGrass=current.getBoolean(smartGrass);
            
            current=config.get("item","doNotAddItems",false, "equivalent to setting Season Watch and Thermometer item ID numbers to 0");
            doNotAddItems=current.getBoolean(false);
            // The key is named "Season Watch" while the field is SeasonWatchID; renaming the key
            // would lose values already saved under it.
            current=config.get("item","Season Watch",SeasonWatchID);
            // The comment is set after get, so it is attached whether the key was just created or
            // already existed.
            current.comment="set to 0 to disable item. +256 if giving the item via command";
            SeasonWatchID=current.getInt(SeasonWatchID);
            current=config.get("item","ThermometerID",ThermometerID);
            current.comment="set to 0 to disable item. +256 if giving the item via command";
            ThermometerID=current.getInt(ThermometerID);
            
            current=config.get("item","AchievementItemID",AchievementItemID);
            current.comment="only used on the client. Value is overwritten if 0";
            int storedID=current.getInt(AchievementItemID);
            // A stored 0 makes the field's current value get written back to the file, and the
            // field keeps it; any other stored value replaces the field. For example, a stored 0
            // gives 5047 in both places, while a stored 6000 sets the field to 6000.
            if(storedID==0)
            	current.set(AchievementItemID);
            else
            	AchievementItemID=storedID;
            
            // getItem supplies the default itself, so the no-argument getInt is used to read the
            // result.
            current=config.getItem("item", "PIt_mI", PIt_mI);
            PIt_mI=current.getInt();
            // computeMasters must follow all the per-season reads because it combines them. save
            // comes last so that new keys, comments and the AchievementItemID write-back all reach
            // the file.
            computeMasters();
            config.save();
	}
    
    //derives the master flags from the per-season settings
    private static void computeMasters()
    {
        // Each season's master is true if any of its four leaf toggles is; e.g. autumn's config
        // defaults (oak true, spruce false, birch true, jungle false) give true, and all-false
        // spring gives false.
        Spring_MasterAutumnFoliageColoring=Spring_AutumnLeaves_Oak||Spring_AutumnLeaves_Spruce||Spring_AutumnLeaves_Birch||Spring_AutumnLeaves_Jungle;
        Summer_MasterAutumnFoliageColoring=Summer_AutumnLeaves_Oak||Summer_AutumnLeaves_Spruce||Summer_AutumnLeaves_Birch||Summer_AutumnLeaves_Jungle;
        Autumn_MasterAutumnFoliageColoring=Autumn_AutumnLeaves_Oak||Autumn_AutumnLeaves_Spruce||Autumn_AutumnLeaves_Birch||Autumn_AutumnLeaves_Jungle;
        Winter_MasterAutumnFoliageColoring=Winter_AutumnLeaves_Oak||Winter_AutumnLeaves_Spruce||Winter_AutumnLeaves_Birch||Winter_AutumnLeaves_Jungle;
         
        // The flower and grass masters are true if the toggle is on in any season; with the
        // defaults, only autumn's is, so both come out true.
        MasterAutumnFlowers=Spring_AutumnFlowers||Summer_AutumnFlowers||Autumn_AutumnFlowers||Winter_AutumnFlowers;
    	MasterAutumnGrass=Spring_AutumnGrass||Summer_AutumnGrass||Autumn_AutumnGrass||Winter_AutumnGrass;
    	
    	// Must come after the four per-season masters above, because it ORs their freshly computed
    	// values.
    	MasterAutumnFoliageColoring=Spring_MasterAutumnFoliageColoring||Summer_MasterAutumnFoliageColoring||Autumn_MasterAutumnFoliageColoring||Winter_MasterAutumnFoliageColoring;	
    }
}
