package zalrano.seasons.api.seasonEffects;

import unnamed.abw;
import unnamed.og;

/**This Listener is called when an avoid of this type is encountered.<br/>
 * Data[]:
 * [0] = Armor[] if type = armor
 * [1] = PotionEffect[] if type = potion
 * [2] = null*/
public interface SeasonDamageListener {
	/**This dictates whether this listener is armor, potion, or other*/
	AvoidEnums.AvoidClassification getClassification();
	/**
	 * Decides which ordering group this listener is called in.
	 */
	AvoidEnums.ListenerOrder getListeningOrder();

	/**
	 * The info array follows the layout given above, indexed by classification ordinal.
	 */
	double getAvoid(abw world, og mobile, boolean frost, Object... info);
}
