package zalrano.seasons.api.seasonEffects;

import unnamed.abw;
import unnamed.nn;

/**
 * A seasonal effect applied every tick to entities of one type.
 */
public interface IEntity_SeasonalEffect {
	/**A method that gets the Entity type that is using this Effect.<br/>
	 * @return the type of entity that should be using the Seasonal Effects.*/
	Class<? extends nn> getEntityType();

	/**A method that is used every tick that is in a season.
	 * @param world the world being updated - may not be necessary
	 * @param entity the entity to update.
	 * @param frost if the Frost effect needs to be run.*/
	void SeasonalEffect_everyTick(abw world, nn entity, boolean frost);
}
