/*
 * Detects the MineLP library through reflection and reads per-player data from it without a
 * compile-time dependency. A one-time initialize step runs from getPonyData and MineLP_Installed.
 * It caches the library's race enum constants and player registry map in static fields. Callers
 * get an opaque data object from getPonyData and pass it to the query methods. Each query
 * reflectively invokes a method on that object and falls back to false or null when the object is
 * null or the call fails.
 */
package zalrano.seasons;

import java.util.Map;

import unnamed.uf;

public class PonyHelper2 {
	private static boolean isMineLPInstalled;
	private static boolean hasNotTestedMineLP = true;
	private static Object PonyRaceEnum_Earth;
	private static Object PonyRaceEnum_Pegasus;
	private static Object PonyRaceEnum_Unicorn;
	private static Object PonyRaceEnum_Alicorn;
	private static Object PonyRaceEnum_Changeling;
	private static Object PonyRaceEnum_Zebra;
	private static Map<Integer, Object> PonyRegistry;
	private static void initialize(){
		if (hasNotTestedMineLP) {
			// The flag is cleared before any check, so a failed detection is never retried on
			// later calls.
			hasNotTestedMineLP = false;

			Class Pony = null;
			try {
				Pony = Class.forName("com.minelittlepony.minelp.Pony");
			} catch (ClassNotFoundException e) {
				isMineLPInstalled = false;
				return;
			}
			// The race enum is expected to be the only nested class of Pony; on either early
			// return below, isMineLPInstalled keeps its default false.
			Class[] subPony = Pony.getDeclaredClasses();
			if (subPony.length != 1) {
				return;// unexpected class layout, MineLP stays marked as not installed
			}
			Class PonyEnum = subPony[0];
			if (!PonyEnum.isEnum()) {
				return;// the race holder has to be an enum
			}
			PonyRaceEnum_Earth = Enum.valueOf(PonyEnum, "EARTH");
			PonyRaceEnum_Pegasus = Enum.valueOf(PonyEnum, "PEGASUS");
			PonyRaceEnum_Unicorn = Enum.valueOf(PonyEnum, "UNICORN");
			PonyRaceEnum_Alicorn = Enum.valueOf(PonyEnum, "ALICORN");
			PonyRaceEnum_Changeling = Enum.valueOf(PonyEnum, "CHANGELING");
			PonyRaceEnum_Zebra = Enum.valueOf(PonyEnum, "ZEBRA");
			
			// Any reflection failure here leaves PonyRegistry null, which the null check below
			// turns into not installed.
			try{
				Pony.getMethod("init", (Class[])null).invoke(null);
				PonyRegistry = (Map<Integer, Object>)Pony.getDeclaredField("ponyRegistry").get(null);
			}
			catch (Exception e){
			}
			
			if (areAnyNull(PonyRaceEnum_Earth, PonyRaceEnum_Pegasus, PonyRaceEnum_Unicorn, PonyRaceEnum_Alicorn, PonyRaceEnum_Changeling, PonyRaceEnum_Zebra, PonyRegistry)) {
				isMineLPInstalled = false;
			} else {
				isMineLPInstalled = true;
			}
		}
	}
	private static boolean areAnyNull(Object...objects){
		for(Object each : objects){
			if(each == null)
				return true;
		}
		return false;
	}
	public static Object getPonyData(uf player){
		initialize();
		if(isMineLPInstalled){
			// The registry is keyed by the player's k value; a player with no entry yields null.
			return PonyRegistry.get(player.k);
		}
		return null;
	}
	public static boolean isPony(Object ponyData){
		if(ponyData == null)
			return false;
		try{
			return (Boolean)ponyData.getClass().getMethod("isPony", (Class[])null).invoke(ponyData, (Object[])null);
		}
		catch (Exception e){
			return false;
		}
	}
	public static boolean isPony_Skin(Object ponyData){
		if(ponyData != null){
			try{
				return (Boolean)ponyData.getClass().getMethod("isPonySkin", (Class[])null).invoke(ponyData, (Object[])null);
			}
			catch (Exception e){
				return false;
			}
		}
		return false;
	}
	public static Object getRaceInfo(Object ponyData){
		if(ponyData != null){
			try{
				return ponyData.getClass().getMethod("getRace", (Class[])null).invoke(ponyData, (Object[])null);
			}
			catch (Exception e){
				return null;
			}
		}
		return null;
	}
	public static boolean isPegasus(Object ponyRaceInfo){
		if(ponyRaceInfo == null)
			return false;
		// This does not call initialize, so before detection has run the cached constant is null
		// and the result is false.
		return ponyRaceInfo.equals(PonyRaceEnum_Pegasus);
	}
	public static boolean MineLP_Installed() {
		initialize();
		return isMineLPInstalled;
	}
	public static boolean isMale(Object ponyData) {
		if(ponyData == null)
			return false;
		try{
			// getDeclaredMethod only finds an isMale declared on the data object's own class, not
			// an inherited one.
			return (Boolean)ponyData.getClass().getDeclaredMethod("isMale", (Class[])null).invoke(ponyData, (Object[])null);
		}
		catch (Exception e){
			return false;
		}
	}
	public static boolean isFemale(Object ponyData) {
		if(ponyData == null)
			return false;
		try{
			// Null data or a failed call also returns false here, so isMale and isFemale can both
			// be false for the same object.
			return !(Boolean)ponyData.getClass().getDeclaredMethod("isMale", (Class[])null).invoke(ponyData, (Object[])null);
		}
		catch (Exception e){
			return false;
		}
	}
}
