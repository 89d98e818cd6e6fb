package zalrano.seasons;

import unnamed.acq;
import unnamed.by;

public class BiomeData extends ClientBiomeData {
	BiomeData(acq biome) {
		super(biome);
	}

	private by plantData;

	@Override
	by saveNBT() {
		by big = super.saveNBT();
		// plantData is only set by loadNBT, so saving before any load stores a null tag.
		big.a("plants", plantData);
		return big;
	}

	@Override
	void loadNBT(by nbt) {
		super.loadNBT(nbt);
		plantData = nbt.l("plants");
	}

	/**
	 * Returns the stored value for the given plant and value name in the current season, or the "none" entry when
	 * no season applies.
	 */
	public double getPlantDouble(String plant, String value, ClientWorld wdat) {
		by data = plantData.l(plant).l(value);

		if (!wdat.knownSeasons)
			return data.h("none");
		// A null season is replaced with "" so later lookups do not fail, and it falls through to
		// "none".
		if (wdat.currentSeason == null)
			wdat.currentSeason = "";
		else if (!wdat.currentSeason.isEmpty())
			return data.h(wdat.currentSeason);

		return data.h("none");
	}
}
