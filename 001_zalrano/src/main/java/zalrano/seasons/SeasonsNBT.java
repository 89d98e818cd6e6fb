package zalrano.seasons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
		mods.add(mod);
	}

	private static by getCompound(abw world) {
		cl tag = world.N().getAdditionalProperty(key);
		return tag instanceof by ? (by) tag : null;
	}

	public static boolean doesWorldHaveModCompound(abw world, SeasonsModNBT mod) {
		by tag = getCompound(world);
		return tag != null && tag.b(mod.getClass().getName());
	}

	/**
	 * Has each part write into the world's compound.
	 */
	public static void saveModsToCompound(abw world) {
		by tag = new by(key);
		for (SeasonsModNBT mod : mods) {
			by part = new by();
			mod.saveModToNBT(part);
			tag.a(mod.getClass().getName(), part);
		}
		Map<String, cl> properties = new HashMap<String, cl>();
		properties.put(key, tag);
		world.N().setAdditionalProperties(properties);
	}

	/**
	 * Has each part read the world's compound.
	 */
	public static void loadModsFromCompound(abw world) {
		by tag = getCompound(world);
		if (tag == null) {
			tag = new by(key);
		}
		for (SeasonsModNBT mod : mods) {
			mod.readModFromNBT(tag.l(mod.getClass().getName()));
		}
	}
}
