/*
 * Holds one world's snow options, read from a compound in the constructor and written back by
 * save; passing null gives all defaults.
 */
package zalrano.seasons;

import java.util.Random;

import unnamed.by;

public class SnowData {
	SnowData(by nbt)
	{
		if(nbt!=null)//allows for using the class with null, as default, rather than doing some sort of code to do the same.
		{
			// Each option is read only when nbt.b is true for its key, so a missing key leaves
			// that field at its initializer value.
			if(nbt.b("stack"))
				stack = nbt.getBoolean("stack");
			if(nbt.b("tileLayerM"))
				tilelayerM = nbt.e("tileLayerM");
			if(nbt.b("onLeaves"))
				onLeaves = nbt.getBoolean("onLeaves");
			if(nbt.b("compress"))
				compress = nbt.getBoolean("compress");
			if(nbt.b("crushPlantsWhenFull"))
				crushPlantsWhenFull = nbt.getBoolean("crushPlantsWhenFull");
			if(nbt.b("onPlants"))
				onPlants = nbt.getBoolean("onPlants");
			if(nbt.b("onHalfSlabs"))
				onHalfSlabs = nbt.getBoolean("onHalfSlabs");
		}
	}
	by save()
	{
		by ret = new by();
		// logic is written here, but the constructor never reads it back, so a reloaded object has
		// logic 3.
		ret.a("logic", logic);
		ret.a("stack", stack);
		// Stored under tileLayerM, the same key the constructor reads into tilelayerM.
		ret.a("tileLayerM", tilelayerM);
		ret.a("onLeaves", onLeaves);
		ret.a("compress", compress);
		ret.a("crushPlantsWhenFull", crushPlantsWhenFull);
		ret.a("onPlants", onPlants);
		ret.a("onHalfSlabs", onHalfSlabs);
		return ret;
	}
	private byte logic = 3;
	/**
	 * Widens the stored byte to int.
	 */
	public int getLogic(){return this.logic;}
	private boolean stack = true;
	public boolean getStack(){return this.stack;}
	private int tilelayerM = 28;
	public int getMaxTileHeight(){return tilelayerM;}
	private boolean onLeaves = true;
	public boolean getOnLeaves(){return onLeaves;}
	private boolean compress = true;
	public boolean getCompress(){return compress;}
	private boolean crushPlantsWhenFull = true;
	public boolean getCrushPlantsWhenFull(){return crushPlantsWhenFull;}
	private boolean onPlants = true;
	public boolean getOnPlants(){return onPlants;}
	private boolean onHalfSlabs = true;
	public boolean getOnHalfSlabs(){return onHalfSlabs;}
	public boolean passesStackChance(Random rand)
	{
		return true;
	}
}
