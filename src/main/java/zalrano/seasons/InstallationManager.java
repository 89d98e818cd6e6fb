/*
 * Checks whether the loaded biome class provides the mod's added methods. checkInstallation picks
 * the first non-null entry of acq.a and returns quietly if calling i() on it throws. It shows a
 * crash screen if getFloatTemperatureDefault throws, then logs the partial-install messages
 * whenever logging is ready. throwException is a one-shot flag.
 */
package zalrano.seasons;

import unnamed.acq;
import unnamed.b;

public class InstallationManager {
	public static boolean notVerifiedBiome = true;
	/**
	 * True on the first call only; every later call returns false.
	 */
	public static boolean throwException(){
		if(notVerifiedBiome){
			notVerifiedBiome = false;
			return true;
		}
		return false;
	}
	public static void checkInstallation(){
		acq biome = acq.a[0];
		if(biome==null){
			search:{
				for(int i=1;i<acq.a.length;i++){
					if(acq.a[i]!=null){
						biome = acq.a[i];
						break search;
					}
				}
			}
			// Reached only when every slot of acq.a is null.
			if(biome==null){
				throw new RuntimeException("There seem to be no registered biomes...");
			}
		}
		try{
			biome.i();
		}
		catch(RuntimeException e){
			return;
		}
		try{
			biome.getFloatTemperatureDefault();
		}
		catch(RuntimeException e){
			// The crash screen is shown whether or not logging is ready.
			if(SeasonsMod.proxy.isLoggingReady()){
				SeasonsMod.proxy.logAndDisplay_severe("The Seasons Mod was *NOT* installed correctly.");
			}
			SeasonsMod.proxy.displayCrash(new b("The Seasons Mod was *NOT* installed correctly. The Seasons Mod needs to be installed either inside the minecraft.jar file or renamed to be a .jar itself. (preferably inside the minecraft.jar)", new Exception()));
		}
		if(SeasonsMod.proxy.isLoggingReady()){
			SeasonsMod.proxy.logAndDisplay_severe("The Seasons Mod was *partially* installed correctly.");
			SeasonsMod.proxy.logAndDisplay_severe("Seasons will not crash your game by itself, but it might end up crashing it due to later issues");
			SeasonsMod.proxy.logAndDisplay_severe("(for best results, install this mod inside the minecraft.jar)");
		}
	}
}
