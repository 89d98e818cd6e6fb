/*
 * Keeps one WorldSettings per loaded world in a synchronized map, and moves those settings between
 * memory and the world's stored compound. addWorld calls loadWorld, which first writes the shared
 * template when the world has no mod compound, then reads the mod data and builds a fresh
 * WorldSettings. saveWorld and removeWorld go the other way, through
 * SeasonsMod.instance.sinfo.set_save and SeasonsNBT.saveModsToCompound. Lookups scan the map's
 * keys with equals. The nested WorldSettings holds per-world season options, converts them to and
 * from a compound with ';'-joined biome lists, and decides when a day or season should roll over.
 */
package zalrano.seasons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.abw;
import unnamed.acq;
import unnamed.ModLoader;
import unnamed.aqz;
import unnamed.by;

public class Seasons_WorldData {
    private static WorldSettings default_settings;//template settings shared by all worlds when saving a world that has no stored settings yet
	
	/**
	 * Assigns the static template on every construction, so creating a second instance replaces
	 * the template that saveWorldasDefault uses for all instances.
	 */
	public Seasons_WorldData()
	{
		super();
		default_settings = new SeasonsWorldTemplate();
	}
	
    protected Map<abw, WorldSettings> worldsettings; //stores the settings for each world that's loaded. the key is the world, and the value is the settings for that world.
	{
		// The synchronized wrapper locks each single map call; the map starts empty and fills only
		// through addWorld.
		worldsettings = Collections.synchronizedMap(new HashMap());
	}
	
	/**
	 * Loading comes before the put, so the map never holds a world without settings; a second call
	 * for an equal world replaces its earlier entry.
	 */
	public WorldSettings addWorld(abw world)
	{
		WorldSettings add = loadWorld(world);
		worldsettings.put(world, add);
		return add;
	}
	
    /**
     * Loads the NBT Compound from the World, looking specifically for the mod's own Compound within the World/Level NBT
     */
	protected WorldSettings loadWorld(abw world)
	{
		if(!SeasonsNBT.doesWorldHaveModCompound(world, SeasonsMod.instance.sinfo))
		{
			saveWorldasDefault(world);//saves a template world, so that it can get read from/worked from in the following line:
			ModLoader.getLogger().fine("Seasons: World does not have NBT storage: "+world.N().k());
		}
		// Runs for both new and existing worlds; the returned settings are a new object each call,
		// built from sinfo.componentsfornow as it stands after this load.
		SeasonsNBT.loadModsFromCompound(world);
		return new WorldSettings(SeasonsMod.instance.sinfo.componentsfornow);
	}
	
	public void saveWorld(abw world)
	{
		// The world must be registered first: for an unknown world findSettings returns null and
		// the toNBT call throws NullPointerException. set_save has to come before
		// saveModsToCompound so that the fresh compound is the one written.
		SeasonsMod.instance.sinfo.set_save(findSettings(world).toNBT());
		SeasonsNBT.saveModsToCompound(world);
	}
	
    /**
     * Essentially calls saveWorld, but on the template WorldSettings (set during the constructor),
     * then re-randomizes the template's seasonal values for the next world saved this way.
     * */
    public void saveWorldasDefault(abw world)
	{
		SeasonsMod.instance.sinfo.set_save(default_settings.toNBT());
		SeasonsNBT.saveModsToCompound(world);
		default_settings.randomizeSeasonal();
	}
	
	public void removeWorld(abw world)
	{
		// Saving has to come before removal, because saveWorld finds the settings through the map;
		// in the reverse order it would get null and fail.
		saveWorld(world);
		worldsettings.remove(world);
	}
	
	public WorldSettings findSettings(abw world)
	{
		// Walks the keys with equals rather than calling get, and returns null when no key
		// matches, which includes a null world, since equals against null is false.
		WorldSettings wDat = null;
		Iterator<abw> iter = getWorlds();
		while(iter.hasNext())
		{
			abw temp = iter.next();
			if(temp.equals(world))
			{
				wDat = worldsettings.get(temp);
				break;
			}
		}
		return wDat;
	}
	
	public WorldSettings getSettings(abw world)
	{
		WorldSettings wDat = findSettings(world);
		if(wDat==null)//if it didn't find one, load the world again
		{
			// Only the lookup result is returned here; whether the reloaded settings end up in the
			// map depends on SeasonsMod.loadWorld.
			wDat = SeasonsMod.instance.loadWorld(world);
		}
		return wDat;
	}
	
	public WorldSettings getSettings(String worldname, int dim)
	{
		Iterator<abw> iter = getWorlds();
		abw found = null;
		while(iter.hasNext())
		{
			abw temp = iter.next();
			// A world matches only when both the name and the t.i value equal the arguments, and
			// the first match wins.
			if(temp.N().k().equals(worldname) && temp.t.i==dim)
			{
				found = temp;
				break;
			}
		}
		// With no match, found stays null and findSettings(null) returns null.
		return findSettings(found);
	}
	
	public Iterator<abw> getWorlds()
	{
		// The iterator reads the live key set through an unmodifiable view, so calling remove on
		// it throws UnsupportedOperationException.
		return Collections.unmodifiableSet(worldsettings.keySet()).iterator();
	}
	
	public boolean hasWorld(abw world)
	{
		// Unlike findSettings, this relies on the keys' hashCode as well as equals.
		return worldsettings.containsKey(world);
	}
	
	public static class WorldSettings extends ClientWorld
	{
        private static final String splitString = ";";

        /**
         * Fills the cold and hot biome lists from biome temperatures, then seeds FlowerList with
         * 37 entries: 35 of aqz.ac followed by one each of aqz.ai and aqz.aj.
         */
        protected WorldSettings(boolean seasons)
        {
            super(seasons);
            initDefaultHotColdBiomes();
    		for(int i = 0; i < 35; i++)
    		{
    			FlowerList.add(aqz.ac);
    		}
    		FlowerList.add(aqz.ai);
    		FlowerList.add(aqz.aj);
            knownSeasons = true;
        }

        protected WorldSettings(by nbt)
        {
            // Defaults from this(false) are set first, so any field that getfromNBT does not
            // overwrite, such as the solar values when SolarAxle is absent, keeps its constructor
            // value.
            this(false);
            getfromNBT(nbt);
            knownSeasons = true;
        }

        public by toNBT()
		{
			by nbt = new by(SeasonsMod.NBTSaveTagName);
			// Every key written here is read back by getfromNBT, while SpringDefrost and the
			// flower lists are neither written nor read. Biome lists go out as ';'-joined strings,
			// and the crop and snow settings go out as nested compounds.
			nbt.a("NoSeason", NoSeason);
			nbt.a("SummerDesert", SummerDesert);
			nbt.a("SummerDesertDamage", SummerDesertDamage);
			nbt.a("SummerDesertInterval", SummerDesertInterval);
			nbt.a("WinterFrost", WinterFrost);
			nbt.a("WinterFrostDamage", WinterFrostDamage);
			nbt.a("WinterFrostInterval", WinterFrostInterval);
			nbt.a("SummerLength", SummerLength);
			nbt.a("AutumnLength", AutumnLength);
			nbt.a("WinterLength", WinterLength);
			nbt.a("SpringLength", SpringLength);
			nbt.a("DayTransition_hour", DayTransition_hour);
			nbt.a("DayTransition_minute", DayTransition_minute);
			nbt.a("NerfSeeds", NerfSeeds);
			nbt.a("SummerRainTundra", SummerRainTundra);
			nbt.a("SummerThunder", SummerThunder);
			nbt.a("SummerRainDestroy", SummerRainDestroy);
			nbt.a("crops", crops.save());
			nbt.a("WinterSnow", WinterSnow);
			nbt.a("WinterSnowLeaves", WinterSnowLeaves);
			nbt.a("SolarLatitude", SolarLatitude);
			nbt.a("SolarAxle", SolarAxle);
			nbt.a("SpringGrow", SpringGrow);
			nbt.a("SpringGrowSapling", SpringGrowSapling);
			nbt.a("SpringDisableFlowers", SpringDisableFlowers);
			nbt.a("SpringCustomIDs", SpringCustomIDs);
			nbt.a("SpringCustomMeta", SpringCustomMeta);
			nbt.a("timetick", timetick);
			nbt.a("daytick", daytick);
			nbt.a("currentSeason", currentSeason);
			nbt.a("seasonDay", seasonDay);
			nbt.a("SeasonTransition", SeasonTransition);
			nbt.a("lastWorldTime", lastWorldTime);
			nbt.a("haslastdaypassed", haslastdaypassed);
			nbt.a("cold_biomes", CombineString(cold_biomes));
			nbt.a("hot_biomes", CombineString(hot_biomes));
			nbt.a("snowLogic", sDat.save());
			return nbt;
		}

        /**
         * Example: "plains;desert" gives a two-element list, and an empty string gives an empty
         * list.
         */
        public ArrayList<String> ArrayString(String in)
        {
            String[] back = BreakString(in);

            ArrayList<String> ret = new ArrayList<String>();

            for(String temp : back)
            {
                ret.add(temp);
            }

            return ret;
        }

        public String[] BreakString(String in)
        {
            // String.split takes a regex and drops trailing empty pieces, so "a;b;" gives
            // ["a","b"]; "" gives no entries.
            return in.isEmpty() ? new String[0] : in.split(splitString);
        }

        /**
         * Puts ';' only between elements: ["a","b","c"] gives "a;b;c", a single element gives
         * itself, and an empty array gives "". An element that itself holds ';' splits into extra
         * entries when ArrayString reads it back.
         */
        public String CombineString(String[] in)
        {
            String ret = "";

            int size = in.length;
            for(int cur = 0; cur < size; cur++)
            {
                String comp = in[cur];
                ret += comp;
                if(cur < size - 1)
                {
                    ret += splitString;
                }
            }

            return ret;
        }

        /**
         * The raw list is read through a String iterator, so a non-String element throws
         * ClassCastException; the list's order is kept.
         */
        public String CombineString(List in)
        {
            int size = in.size();
            String[] temp = new String[size];
            Iterator<String> iter = in.iterator();

            int cur = 0;
            while(iter.hasNext())
            {
                temp[cur] = iter.next();
                cur++;
            }

            return CombineString(temp);
        }

		public void getfromNBT(by nbt)
		{
			NoSeason = nbt.getBoolean("NoSeason");
			SummerDesert = nbt.getBoolean("SummerDesert");
			SummerDesertDamage = nbt.e("SummerDesertDamage");
			SummerDesertInterval = nbt.e("SummerDesertInterval");
			WinterFrost = nbt.getBoolean("WinterFrost");
			WinterFrostDamage = nbt.e("WinterFrostDamage");
			WinterFrostInterval = nbt.e("WinterFrostInterval");
			SummerLength = nbt.e("SummerLength");
			AutumnLength = nbt.e("AutumnLength");
			WinterLength = nbt.e("WinterLength");
			SpringLength = nbt.e("SpringLength");
			DayTransition_hour = nbt.e("DayTransition_hour");
			DayTransition_minute = nbt.e("DayTransition_minute");
			NerfSeeds = nbt.h("NerfSeeds");
			SummerRainTundra = nbt.getBoolean("SummerRainTundra");
			SummerThunder = nbt.getBoolean("SummerThunder");
			SummerRainDestroy = nbt.getBoolean("SummerRainDestroy");
			crops.load(nbt.l("crops"));
			WinterSnow = nbt.getBoolean("WinterSnow");
			WinterSnowLeaves = nbt.getBoolean("WinterSnowLeaves");
			SpringGrow = nbt.getBoolean("SpringGrow");
			SpringGrowSapling = nbt.e("SpringGrowSapling");
			SpringDisableFlowers = nbt.getBoolean("SpringDisableFlowers");
			SpringCustomIDs = nbt.i("SpringCustomIDs");
			SpringCustomMeta = nbt.i("SpringCustomMeta");
			timetick = nbt.e("timetick");
			daytick = nbt.e("daytick");
			currentSeason = nbt.i("currentSeason");
			seasonDay = nbt.e("seasonDay");
			SeasonTransition = nbt.getBoolean("SeasonTransition");
			if(nbt.b("lastWorldTime"))
			{
				lastWorldTime = nbt.f("lastWorldTime");
			}else
			{
				lastWorldTime = 0;
				daytick--;//no saved time, so compensate for the day transition that will be counted without a full day having passed
			}
			
			// A compound without this key counts as a day that has already passed.
			if(nbt.b("haslastdaypassed"))
			{
				haslastdaypassed = nbt.getBoolean("haslastdaypassed");
			}else
			{
				haslastdaypassed = true;
			}
			
			// Both solar values are read only when nbt.b is true for SolarAxle; otherwise they
			// keep whatever they held before this call.
			if(nbt.b("SolarAxle"))
			{
				SolarLatitude = nbt.h("SolarLatitude");
				SolarAxle = nbt.h("SolarAxle");
			}
			
			// Rebuilds the biome lists from the joined strings; an empty string yields an empty
			// list.
			cold_biomes = ArrayString(nbt.i("cold_biomes"));
			hot_biomes =  ArrayString(nbt.i("hot_biomes"));
			
			// Replaces the snow settings wholesale, so any option missing from the stored compound
			// falls back to SnowData's defaults.
			sDat = new SnowData(nbt.l("snowLogic"));
			
		}

		public boolean SummerDesert = true;
		public int SummerDesertDamage = 5;
		public int SummerDesertInterval = 600;
		
		public boolean WinterFrost = true;
		public int WinterFrostDamage = 10;
		public int WinterFrostInterval = 350;
		
		public double NerfSeeds = 2.5;
		
		public boolean SummerThunder = true;
		public boolean SummerRainDestroy = true;
		public CropData crops = new CropData();
		
		public boolean WinterSnow = false;
		public boolean WinterSnowLeaves = true;
		
		public boolean SpringDefrost = true;
		public boolean SpringGrow = true;
		public int SpringGrowSapling = 2;
		public boolean SpringDisableFlowers = false;
		public String SpringCustomIDs = "";
		public String SpringCustomMeta = "";
		public int timetick;
		public int daytick;

        public boolean SeasonTransition = true;
		public long lastWorldTime;
		public boolean haslastdaypassed = true;
		public List FlowerList = new ArrayList();
		public List FlowerCustom = new ArrayList();
		public List FlowerMeta = new ArrayList();
		
		public SnowData sDat = new SnowData(null);

        /**
         * Appends on every call, so aqz.ai and aqz.aj are added again each time. Each custom ID is
         * paired with the meta at the same index, and both are parsed with Integer.parseInt.
         */
        public void FlowerLists()
        {
			FlowerList.add(aqz.ai);
			FlowerList.add(aqz.aj);
			String customIDs[] = SpringCustomIDs.split(";");
			String customMetas[] = SpringCustomMeta.split(";");
			for(int j = 0; j < customIDs.length; j++)
			{
				FlowerCustom.add(Integer.valueOf(Integer.parseInt(customIDs[j])));
				FlowerMeta.add(Integer.valueOf(Integer.parseInt(customMetas[j])));
			}
        }
        protected void initColdBiomes()
		{
			cold_biomes = new ArrayList<String>();
			
			for(acq each : acq.a)
			{
				if(each==null)continue;
				// The bound is strict, so a biome at exactly 0.15 is not cold; null slots in acq.a
				// are skipped.
				if(each.getFloatTemperatureDefault()<0.15)
				{
					cold_biomes.add(each.y);
				}
			}
		}

        protected void initDefaultHotColdBiomes()
        {
            initColdBiomes();
            initHotBiomes();
        }

		protected void initHotBiomes()
		{
			hot_biomes = new ArrayList<String>();
			
			for(acq each : acq.a)
			{
				if(each==null)continue;
				// Strict as well: a biome at exactly 1.75 is not hot.
				if(each.getFloatTemperatureDefault()>1.75)
				{
					hot_biomes.add(each.y);
				}
			}
		}
		/**
		 * haslastdaypassed is cleared on any day tick and set on any night tick, by the 24000-tick
		 * cycle of isTimeatNight(long). Each branch that returns true first stores the current
		 * time in lastWorldTime.
		 */
		public boolean timeToChangeDay(abw world)
		{
			long time = world.J();
			if(!isTimeatNight(time))
			{
				if(haslastdaypassed)
				{
					haslastdaypassed = false;
				}
			}
			// The 06:00 branch is taken only when the configured transition counts as night, no
			// night tick has set haslastdaypassed since the last day tick, and lastWorldTime is
			// not the previous tick.
			if(SeasonsMod.isTime(6, 0, world))
			{
				if(lastWorldTime!=time-1 && isTimeatNight(DayTransition_hour, DayTransition_minute) && !haslastdaypassed)
				{
					lastWorldTime = time;
					return true;
				}
			}
			if(isTimeatNight(time))
			{
				if(!haslastdaypassed)
				{
					haslastdaypassed = true;
				}
			}
			// The usual trigger: the configured hour and minute, whatever the flag holds.
			if(SeasonsMod.isTime(DayTransition_hour, DayTransition_minute, world))
			{
				lastWorldTime = time;
				return true;
			}
			return false;
		}
		
		protected boolean isTimeatNight(long time)
		{
            // Example: 30000 % 24000 = 6000, which is night; 18000 is day and 18001 is night, so
            // 6000 is inclusive and 18000 exclusive.
            long daytime = time%24000;
			if(daytime<=6000)
			{
				return true;
			}else
			if(daytime>18000)
			{
				return true;
			}else
			{
				return false;
			}
		}
		
		protected boolean isTimeatNight(int hour, int minute)
		{
			// Example: 5:59 and 18:00 are night, 6:00 and 18:30 are day, and 19:00 is night.
			if(hour<6)
			{
				return true;
			}else
			if(hour>18)
			{
				return true;
			}else
			if(hour==18 && minute==0)
			{
				return true;
			}else
			{
				return false;
			}
		}
		
		/**
		 * A SeasonLength() of -2 randomizes the seasonal values before the length is checked
		 * again, and -1 means the season never ends. Otherwise seasonDay 30 with a length of 30
		 * returns true.
		 */
		public boolean shouldChangeSeason()
		{
			if(NoSeason)return false;
			if(SeasonLength()==-2)
			{
				randomizeSeasonal();
			}
			if(SeasonLength()==-1)
			{
				return false;
			}
			return seasonDay >= SeasonLength();
		}
		private void executeWorldTick(long time)
		{
			
		}

    }

    /**
     * Sends settings only for worlds whose h collection is non-empty, iterating the key set
     * directly rather than through getWorlds.
     */
    public void sendAllNewAll()
    {
        Iterator<abw> iter = worldsettings.keySet().iterator();
        while(iter.hasNext()==true)
        {
            abw next = iter.next();
            if(!next.h.isEmpty())
            {
                worldsettings.get(next).sendNewAll(next);
            }
        }
    }
}
