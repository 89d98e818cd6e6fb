package zalrano.seasons.api.seasonEffects;

/**contains enums that are used by the Seasons Mod that change based on
 * Damage Avoidance classes*/
public class AvoidEnums {
	/**This dictates which group of avoid the calling Seasons Mod is.*/
	public static enum AvoidClassification{
		/**
		 * Ordinal order must match the first index of the listener table in the registry.
		 */
		armor, potion, other
	}
	/**These are the places in the list where the different listeners
	 * should be placed, according to the Seasons Mod*/
	public static enum ListenerOrder{
		/**a listener in the early order is called first*/
		Early,
		/**a listener in the middle order is called after all early listeners are called, but before late listeners*/
		Medium,
		/**a listener in the late order is called after all early and medium listeners*/
		Late
	}
}
