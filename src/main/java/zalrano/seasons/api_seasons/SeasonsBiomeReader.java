/*
 * Replaces the default BiomeHelper as soon as it is constructed. Its world temperature methods ask
 * the biome for getFloatTemperature(world) or getFloatTemperatureDefault(). Moisture and all
 * client methods read j() or i() straight from the biome, as the base class does.
 */
package zalrano.seasons.api_seasons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.abw;
import unnamed.atv;

import zalrano.seasons.api.BiomeHelper;

public class SeasonsBiomeReader extends BiomeHelper {
	/**
	 * Protected, so SeasonsAPI_setup in this package constructs it; the constructor itself
	 * publishes the instance.
	 */
	protected SeasonsBiomeReader(){
		BiomeHelper.biomeInfoReader = this;
	}

	@Override
	public float getFloatTemperature(abw world, int x, int y, int z){
		// Passing the world lets the biome return a world-dependent temperature, while the Default
		// variant takes no world.
		return world.a(x, z).getFloatTemperature(world);
	}
	@Override
	public float getFloatTemperatureDefault(abw world, int x, int y, int z){
		return world.a(x, z).getFloatTemperatureDefault();
	}
	@Override
	@SideOnly(Side.CLIENT)
	public float getFloatTemperature_Client(int x, int y, int z){
		// Reads j() directly rather than calling getFloatTemperature, so client temperature does
		// not go through the world-aware override.
		return atv.w().f.a(x, z).j();
	}

	@Override
	public float getFloatTemperature(abw world, int x, int y, int z, float ticks){
		return world.a(x, z).getFloatTemperature(world);
	}
	@Override
	public float getFloatTemperatureDefault(abw world, int x, int y, int z, float ticks){
		return world.a(x, z).getFloatTemperatureDefault();
	}
	@Override
	@SideOnly(Side.CLIENT)
	public float getFloatTemperature_Client(int x, int y, int z, float ticks){
		return atv.w().f.a(x, z).j();
	}

	/**
	 * Moisture is not overridden in behaviour: each variant returns i() as BiomeHelper does.
	 */
	@Override
	public float getFloatMoisture(abw world, int x, int y, int z){
		return world.a(x, z).i();
	}
	@Override
	public float getFloatMoistureDefault(abw world, int x, int y, int z){
		return world.a(x, z).i();
	}
	@Override
	@SideOnly(Side.CLIENT)
	public float getFloatMoisture_Client(int x, int y, int z){
		return atv.w().f.a(x, z).i();
	}

	@Override
	public float getFloatMoisture(abw world, int x, int y, int z, float ticks){
		return world.a(x, z).i();
	}
	@Override
	public float getFloatMoistureDefault(abw world, int x, int y, int z, float ticks){
		return world.a(x, z).i();
	}
	@Override
	@SideOnly(Side.CLIENT)
	public float getFloatMoisture_Client(int x, int y, int z, float ticks){
		return atv.w().f.a(x, z).i();
	}
}
