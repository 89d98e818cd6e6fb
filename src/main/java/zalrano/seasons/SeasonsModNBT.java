package zalrano.seasons;

import unnamed.by;

/**
 * Registered through SeasonsNBT.addModForNBT, as SeasonInfo is. Each implementation reads and
 * writes its own data in the compound passed in.
 */
public interface SeasonsModNBT{

	void readModFromNBT(by nbttagcompound);

	void saveModToNBT(by nbttagcompound);
	/*
	 * should there be a try{catch} to prevent 1 mod from failing all NBT data?
	 * Nah, you should know what's up! I don't need to "try{catch}" the
	 * security! In theory... if the Mod is saving a 5G text for I don't kno
	 * what, using it this way could be messy.. but eh, it's for later down in
	 * the development process.
	 */
}
