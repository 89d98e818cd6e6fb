/*
 * Supplies season-based multipliers to the PixPow plant API for tree fruit events, plant events
 * and spread placement values. Each method reads the world's settings through
 * SeasonsMod.proxy.worldData.getSettings and compares currentSeason with the lowercase names
 * "spring", "summer", "autumn" and "winter". Any other season string gives 1. Enum values this
 * class does not handle go through error(), which logs a single severe message per instance and
 * also returns 1.
 */
package zalrano.seasons.pixelpowers;

import dallelin.pixelpowers.api.IPlantControl;
import dallelin.pixelpowers.api.PixPowPlantAPI;

import unnamed.abw;

import zalrano.seasons.SeasonsMod;
import zalrano.seasons.Seasons_WorldData;

public class SeasonsPlantControl_PixPow implements IPlantControl {

	/**
	 * Building an instance is enough to hook it into PixPow, because the constructor registers it
	 * as a plant controller.
	 */
	public SeasonsPlantControl_PixPow() {
		PixPowPlantAPI.registerPlantController(this);
	}
	
	/**
	 * errored makes error() report only on its first call; later unhandled enum values return 1
	 * without logging again.
	 */
	private boolean errored = false;
	private void error(){
		if(this.errored)return;//only display it once
		this.errored = true;
		SeasonsMod.proxy.logAndDisplay_severe("Seasons: If you see this, tell Sample_Author that the PixPow plant API changed");
	}

	@Override
	public float getChanceMuliplier(PixPowPlantAPI.TreeEvent event, PixPowPlantAPI.TreeType type, abw world, int x, int y, int z) {
		// SaplingDrop returns 1 for every tree type and season before any settings are read.
		if(event==PixPowPlantAPI.TreeEvent.SaplingDrop)
			return 1;
		Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);
		switch(type){
			// For apples, growth slows through the year, from 0.95 in spring to 0 in winter.
			// Falling rises from 0.25 in spring to 3 in winter, so winter gives growth 0 and
			// falling 3.
			case Apple: switch(event){
				case FruitGrow:
					if(wDat.currentSeason.equals("spring"))return 0.95F;
					else if(wDat.currentSeason.equals("summer"))return 0.75F;
					else if(wDat.currentSeason.equals("autumn"))return 0.333333333F;
					else if(wDat.currentSeason.equals("winter"))return 0;
					else return 1;
				case FruitFall:
					if(wDat.currentSeason.equals("spring"))return 0.25F;
					else if(wDat.currentSeason.equals("summer"))return 0.5F;
					else if(wDat.currentSeason.equals("autumn"))return 0.8F;
					else if(wDat.currentSeason.equals("winter"))return 3;
					else return 1;
				case SaplingDrop:
					return 1;
				default:this.error();return 1;
			}
			// For cherries, growth peaks in spring at 1.1 and is 0 in autumn, while falling peaks
			// in autumn at 3 and is 0 in winter.
			case Cherry:switch(event){
			case FruitGrow:
				if(wDat.currentSeason.equals("spring"))return 1.1F;
				else if(wDat.currentSeason.equals("summer"))return 0.45F;
				else if(wDat.currentSeason.equals("autumn"))return 0;
				else if(wDat.currentSeason.equals("winter"))return 0.1F;
				else return 1;
			case FruitFall:
				if(wDat.currentSeason.equals("spring"))return 0.5F;
				else if(wDat.currentSeason.equals("summer"))return 1.2F;
				else if(wDat.currentSeason.equals("autumn"))return 3;
				else if(wDat.currentSeason.equals("winter"))return 0;
				else return 1;
			case SaplingDrop:
				return 1;
			default:this.error();return 1;
		}
		// Tree types other than Apple and Cherry fall through to here and report through error().
		default:this.error();return 1;
		}
	}

	@Override
	public float getValueMuliplier(PixPowPlantAPI.PlacementValue placement, abw world, int x, int y, int z) {
		Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);
		// Placement values scale down through the year. For example, flower attempts go 1.5, 1,
		// 0.5 and then 0 in winter, and winter gives 0 for every placement handled here.
		switch(placement){
			case FlowerMaxAttempts:
				if(wDat.currentSeason.equals("spring"))return 1.5F;
				else if(wDat.currentSeason.equals("summer"))return 1;
				else if(wDat.currentSeason.equals("autumn"))return 0.5F;
				else if(wDat.currentSeason.equals("winter"))return 0;
				else return 1;
			case FlowerSpreadRadius:
				if(wDat.currentSeason.equals("spring"))return 1.25F;
				else if(wDat.currentSeason.equals("summer"))return 1;
				else if(wDat.currentSeason.equals("autumn"))return 0.75F;
				else if(wDat.currentSeason.equals("winter"))return 0;
				else return 1;
			case GrassMaxAttempts:
				if(wDat.currentSeason.equals("spring"))return 1.5F;
				else if(wDat.currentSeason.equals("summer"))return 1;
				else if(wDat.currentSeason.equals("autumn"))return 0.5F;
				else if(wDat.currentSeason.equals("winter"))return 0;
				else return 1;
			// Grass spread radius is the only placement value that does not rise above 1 in
			// spring.
			case GrassSpreadRadius:
				if(wDat.currentSeason.equals("spring"))return 1F;
				else if(wDat.currentSeason.equals("summer"))return 0.5F;
				else if(wDat.currentSeason.equals("autumn"))return 0.25F;
				else if(wDat.currentSeason.equals("winter"))return 0;
				else return 1;
			default:this.error();return 1;
		}
	}

	@Override
	public float getChanceMuliplier(PixPowPlantAPI.PlantEvent event, PixPowPlantAPI.PlantType type, abw world, int x, int y, int z) {
		Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);
		// The PlantType argument is not read; only the event and the season choose the multiplier,
		// so every plant type gets the same value.
		switch(event){
			// Unlike spreading, flower growth peaks in autumn at 1.5 and is lowest in spring at
			// 0.5, apart from 0 in winter.
			case FlowerGrow:
				if(wDat.currentSeason.equals("spring"))return 0.5F;
				else if(wDat.currentSeason.equals("summer"))return 0.75F;
				else if(wDat.currentSeason.equals("autumn"))return 1.5F;
				else if(wDat.currentSeason.equals("winter"))return 0;
				else return 1;
			case FlowerSpread:
				if(wDat.currentSeason.equals("spring"))return 1.25F;
				else if(wDat.currentSeason.equals("summer"))return 1;
				else if(wDat.currentSeason.equals("autumn"))return 0.25F;
				else if(wDat.currentSeason.equals("winter"))return 0;
				else return 1;
			case GrassSpread:
				if(wDat.currentSeason.equals("spring"))return 1.5F;
				else if(wDat.currentSeason.equals("summer"))return 0.75F;
				else if(wDat.currentSeason.equals("autumn"))return 0.25F;
				else if(wDat.currentSeason.equals("winter"))return 0;
				else return 1;
			default:this.error();return 1;
		}
	}

}
