/*
 * Lists the season values and sends every query to the replaceable reader in seasonReader. The
 * default reader reports NotInstalled and false until a subclass is installed in its place.
 */
package zalrano.seasons.api;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.abw;

public enum Season {
	/**
	 * Only the four real seasons carry true; NotInstalled and NoSeason carry false.
	 */
	NotInstalled(false), Spring(true), Summer(true), Autumn(true), Winter(true), NoSeason(false);

	private final boolean isSeason;

	private Season(boolean actualSeason) {
		this.isSeason = actualSeason;
	}

	/**
	 * Reassigned when SeasonsSeasonReader is constructed.
	 */
	public static defaultSeasonReader seasonReader = new defaultSeasonReader();

	public static Season getSeason(abw world, int x, int y, int z){
		return seasonReader.getSeason(world, x, y, z);
	}
	@SideOnly(Side.CLIENT)
	public static Season getSeason_Client(int x, int y, int z){
		return seasonReader.getSeason_Client(x, y, z);
	}
	public static boolean isSeasonsInstalled(){
		return seasonReader.isSeasonsInstalled();
	}

	public static class defaultSeasonReader {
		protected Season getSeason(abw world, int x, int y, int z){
			return Season.NotInstalled;
		}
		@SideOnly(Side.CLIENT)
		protected Season getSeason_Client(int x, int y, int z){
			return Season.NotInstalled;
		}
		protected boolean isSeasonsInstalled(){
			return false;
		}
	}
}
