/*
 * Supplies biome temperature and moisture at a block position. The shared object in
 * biomeInfoReader can be swapped for a subclass. In this base version every method reads the biome
 * from world.a(x, z), so y and ticks have no effect, and the Default variants give the same values
 * as the plain ones.
 */
package zalrano.seasons.api;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.abw;
import unnamed.atv;

/**This is a class that may be useful when reading information about
 * the temperature and humidity of the biome.*/
public class BiomeHelper {
	/**
	 * Public and not final, so a subclass constructor can replace it, as SeasonsBiomeReader does.
	 */
	public static BiomeHelper biomeInfoReader = new BiomeHelper();

	public float getFloatTemperature(abw world, int x, int y, int z){
		return world.a(x, z).j();
	}
	public float getFloatTemperatureDefault(abw world, int x, int y, int z){
		return world.a(x, z).j();
	}
	/**
	 * Client variants take the world from atv.w().f and go through the overridable world method,
	 * so a subclass override of that method also changes the client result.
	 */
	@SideOnly(Side.CLIENT)
	public float getFloatTemperature_Client(int x, int y, int z){
		return getFloatTemperature(atv.w().f, x, y, z);
	}

	public float getFloatTemperature(abw world, int x, int y, int z, float ticks){
		return world.a(x, z).j();
	}
	public float getFloatTemperatureDefault(abw world, int x, int y, int z, float ticks){
		return world.a(x, z).j();
	}
	@SideOnly(Side.CLIENT)
	public float getFloatTemperature_Client(int x, int y, int z, float ticks){
		return getFloatTemperature(atv.w().f, x, y, z, ticks);
	}

	public float getFloatMoisture(abw world, int x, int y, int z){
		return world.a(x, z).i();
	}
	public float getFloatMoistureDefault(abw world, int x, int y, int z){
		return world.a(x, z).i();
	}
	@SideOnly(Side.CLIENT)
	public float getFloatMoisture_Client(int x, int y, int z){
		return getFloatMoisture(atv.w().f, x, y, z);
	}

	public float getFloatMoisture(abw world, int x, int y, int z, float ticks){
		return world.a(x, z).i();
	}
	public float getFloatMoistureDefault(abw world, int x, int y, int z, float ticks){
		return world.a(x, z).i();
	}
	@SideOnly(Side.CLIENT)
	public float getFloatMoisture_Client(int x, int y, int z, float ticks){
		return getFloatMoisture(atv.w().f, x, y, z, ticks);
	}
}
