package zalrano.seasons.api.seasonEffects;

import unnamed.og;
import unnamed.yc;

/**In all cases where entities need to be protected by this, this module should be able to search for the armor.*/
public interface IEntityArmorFinder {
	/**the stuff returned is most likely shared with other classes so not to be modified*/
	yc[] getArmor(og entity);
	/**
	 * Tells whether this finder can handle the given entity class.
	 */
	boolean doesEntityApply(Class<? extends og> entityType);
}
