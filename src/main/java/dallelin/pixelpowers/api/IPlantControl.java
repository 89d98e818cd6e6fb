package dallelin.pixelpowers.api;

import unnamed.abw;

/**
 * Implementations are called for every chance and placement value computed by PixPowPlantAPI, and
 * all registered controls' results are multiplied together.
 */
public interface IPlantControl
{
	/**
	 * Returns a multiplier applied to the chance of the given tree event.
	 */
	public float getChanceMuliplier(PixPowPlantAPI.TreeEvent event, PixPowPlantAPI.TreeType plant, abw world, int x, int y, int z);

	/**
	 * Returns a multiplier applied to the chance of the given plant event.
	 */
	public float getChanceMuliplier(PixPowPlantAPI.PlantEvent event, PixPowPlantAPI.PlantType plant, abw world, int x, int y, int z);

	/**
	 * Returns a multiplier applied to the given placement value.
	 */
	public float getValueMuliplier(PixPowPlantAPI.PlacementValue event, abw world, int x, int y, int z);


}
