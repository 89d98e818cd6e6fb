/*
 * Stands in for the default season reader as soon as it is constructed. It turns a lowercase
 * season string into a Season, taken from per-world settings on the server side or from client
 * world data. Coordinates are ignored.
 */
package zalrano.seasons.api_seasons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.abw;

import zalrano.seasons.CommonProxy;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.api.Season;

public class SeasonsSeasonReader extends Season.defaultSeasonReader {
	protected SeasonsSeasonReader() {
		Season.seasonReader = this;
	}

	@Override
	protected Season getSeason(abw world, int x, int y, int z){
		// Matching is exact and lowercase; any other string gives NoSeason. The string must not be
		// null, since equals is called on it.
		String season = CommonProxy.worldData.getSettings(world).currentSeason;
		if(season.equals("spring"))
			return Season.Spring;
		if(season.equals("summer"))
			return Season.Summer;
		if(season.equals("winter"))
			return Season.Winter;
		if(season.equals("autumn"))
			return Season.Autumn;
		return Season.NoSeason;
	}
	@Override
	@SideOnly(Side.CLIENT)
	protected Season getSeason_Client(int x, int y, int z){
		// Reads one value from SeasonsMod.clientworld, so every position gets the same season.
		String season = SeasonsMod.clientworld.currentSeason;
		if(season.equals("spring"))
			return Season.Spring;
		if(season.equals("summer"))
			return Season.Summer;
		if(season.equals("winter"))
			return Season.Winter;
		if(season.equals("autumn"))
			return Season.Autumn;
		return Season.NoSeason;
	}

	@Override
	protected boolean isSeasonsInstalled(){
		// Returns true so that Season.isSeasonsInstalled reports true once this reader is
		// installed.
		return true;
	}
}
