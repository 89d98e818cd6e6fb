package zalrano.seasons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.abw;
import unnamed.by;
import unnamed.cl;

/**
 * The registry of SeasonsModNBT parts. Each world keeps one compound for them in its level data
 * (Forge's additional world properties, saved in level.dat), with a sub-compound per part.
 */
public class SeasonsNBT {
	private static final String key = "SeasonsMod";
	private static final List<SeasonsModNBT> mods = new ArrayList<SeasonsModNBT>();

	public static void addModForNBT(SeasonsModNBT mod) {
		// The list order is the save and load order. Adding the same part twice runs it twice.
		mods.add(mod);
	}

	private static by getCompound(abw world) {
		cl tag = world.N().getAdditionalProperty(key);
		// A value under "SeasonsMod" that is not a compound counts as missing.
		return tag instanceof by ? (by) tag : null;
	}

	public static boolean doesWorldHaveModCompound(abw world, SeasonsModNBT mod) {
		by tag = getCompound(world);
		// Parts are keyed by class name, so two parts of the same class share one sub-compound.
		return tag != null && tag.b(mod.getClass().getName());
	}

	/**
	 * Has each part write into the world's compound, added beside the other level data entries when
	 * it has none yet.
	 */
	public static void saveModsToCompound(abw world) {
		by tag = getCompound(world);
		if (tag == null) {
			tag = new by(key);
			world.N().setAdditionalProperties(Collections.<String, cl>singletonMap(key, tag));
		}
		for (SeasonsModNBT mod : mods) {
			by part = new by();
			mod.saveModToNBT(part);
			tag.a(mod.getClass().getName(), part);
		}
	}

	/**
	 * Has each part read the world's compound.
	 */
	public static void loadModsFromCompound(abw world) {
		by tag = getCompound(world);
		if (tag == null) {
			// With no compound yet, each part reads from an empty one, and nothing is added to the
			// world here.
			tag = new by(key);
		}
		for (SeasonsModNBT mod : mods) {
			mod.readModFromNBT(tag.l(mod.getClass().getName()));
		}
	}
}
