/*
 * Lookup of a plant's tag data by name and kind, where null means unknown.
 */
package zalrano.seasons;

import unnamed.by;

public interface ICropDataRetriever {
	public enum CropStem{
		Crop,
		Stem;
	}
	public by get(String named, CropStem type);
}
