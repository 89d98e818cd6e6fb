/*
 * Lets other code register plant controls and scales tree and plant event chances and placement
 * values through them. Each lookup starts from the caller's base number and multiplies it by every
 * registered control's factor, in registration order. It then rounds to the nearest whole number,
 * so with no controls registered the base comes back unchanged. The enums name the events, plant
 * kinds and values that controls are asked about.
 */
package dallelin.pixelpowers.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.abw;

public class PixPowPlantAPI
{
	/**
	 * Synchronized because controls may be registered from any thread; lookups iterate over a
	 * snapshot, so registration during a lookup is safe.
	 */
	private static List<IPlantControl> plantControlers = Collections.synchronizedList(new ArrayList<IPlantControl>());

	/**
	 * Registers a new Control
	 */
	public static void registerPlantController(IPlantControl control)
	{
		// There is no duplicate check, so a control registered twice applies its factor twice.
		plantControlers.add(control);
	}

	public static int getTreeEventChance(TreeEvent event, TreeType plant, abw world, int x, int y, int z, int chance)
	{
		float newchance = chance;
		for (IPlantControl control : plantControlers.toArray(new IPlantControl[0]))
		{
			newchance *= control.getChanceMuliplier(event, plant, world, x, y, z);
		}
		int realChance = (int)newchance;
		// Rounds half up from the truncated value. Base 10 with factors 1.5 and 0.9 gives 13.5,
		// which truncates to 13 and is raised to 14.
		if (newchance - realChance >= 0.5f) realChance += 1;
		return realChance;
	}

	/**
	 * Works like getTreeEventChance but asks each control about a plant event.
	 */
	public static int getPlantEventChance(PlantEvent event, PlantType plant, abw world, int x, int y, int z, int chance)
	{
		float newchance = chance;
		for (IPlantControl control : plantControlers.toArray(new IPlantControl[0]))
		{
			newchance *= control.getChanceMuliplier(event, plant, world, x, y, z);
		}
		int realChance = (int)newchance;
		if (newchance - realChance >= 0.5f) realChance += 1;
		return realChance;
	}

	public static byte getPlacementValue(PlacementValue event, abw world, int x, int y, int z, int value)
	{
		float newvalue = value;
		for (IPlantControl control : plantControlers.toArray(new IPlantControl[0]))
		{
			newvalue *= control.getValueMuliplier(event, world, x, y, z);
		}
		// Rounds like the chance methods, but the truncation is a cast to byte, so the result lies
		// in the byte range.
		byte realValue = (byte)newvalue;
		if (newvalue - realValue >= 0.5f) realValue += 1;
		return realValue;
	}

	// ####################################################################################################
	//                                                                                       Enumerations
	// ----------------------------------------------------------------------------------------------------
	public enum TreeType
	{
		Apple(0), Cherry(1), Orange(2), Coconut(3), Banana(4);

		public final byte id;

		TreeType(int id) { this.id = (byte)id; }

		/**
		 * Lists the constants in id order, so tree[t.id] is t for each type.
		 */
		public static final TreeType[] tree = new TreeType[] {Apple, Cherry, Orange, Coconut, Banana};
	}

	public enum PlantType
	{
		Flower(0), Grass(1), Pineapple(2), Cactus(3), Grapevine(4);

		public final byte id;

		PlantType(int id) { this.id = (byte)id; }

		public static final PlantType[] plant = new PlantType[] {Flower, Grass, Pineapple, Cactus, Grapevine};
	}

	public enum TreeEvent { FruitGrow, FruitFall, SaplingGrow, SaplingDrop }

	public enum PlantEvent { FlowerGrow, FlowerSpread, GrassSpread }

	public enum PlacementValue { FlowerSpreadRadius, FlowerMaxAttempts, GrassSpreadRadius, GrassMaxAttempts }
}
