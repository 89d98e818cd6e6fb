package zalrano.seasons.api.seasonEffects;

import java.util.ArrayList;

import unnamed.abw;
import unnamed.og;

/**on load or post-load, this Registry should be grabbed if you want to add in your own custom SeasonDamageListeners.*/
public class SeasonEffectListenerRegistry {
	public static SeasonEffectListenerRegistry instance = new SeasonEffectListenerRegistry();
	/**
	 * Indexed by classification ordinal, then listening order ordinal.
	 */
	private ArrayList<SeasonDamageListener>[][] listeners;
	private int typecount = 3;
	private int placecount = 3;
	private boolean SeasonsModIsListening;
	private SeasonEffectListenerRegistry(){
		listeners = new ArrayList[typecount][placecount];
		// The inner loop bound uses typecount, which only fills every slot while typecount and
		// placecount are equal.
		for(int cur = 0; cur < typecount; cur++)
			for(int cur2 = 0; cur2 < typecount; cur2++)
				listeners[cur][cur2] = new ArrayList();

	}
	/**a method that tells the Seasons Mod that it should be the one using this api<br/>
	 * please don't call this. Only the Seasons Mod can use it (by calling this).*/
	public void _DoNotCallThis(){
		SeasonsModIsListening = true;
	}
	public void registerSeasonDamageListener(SeasonDamageListener listener){
		// Throws once the lists have been cleared, since the table is then null.
		listeners[listener.getClassification().ordinal()][listener.getListeningOrder().ordinal()].add(listener);
	}
	/**please call this when all mods are done adding. This removes the list to save space.<br/>
	 * <b>Any attempts to register a new listener after this is called will fail</b>*/
	public void pleaseCallThisWhenAllModsAreLoaded(){
		if(listeners == null)
			return;//the method has already been done
		// While the mod is listening, the lists are kept so its listeners stay registered.
		if(SeasonsModIsListening)
			return;
		for(ArrayList[] part : listeners){
			for(ArrayList part2 : part){
				part2.clear();
				part2 = null;
			}
			part = null;
		}
		listeners = null;
	}

	public double getProtectionValue(abw world, og mobile, boolean frost){
		Object[] data = new Object[typecount];
		Object[] armor = new Object[4];
		for(int cur = 0; cur < armor.length; cur++)
			armor[cur] = mobile.n(cur + 1);
		data[0] = armor;
		// The second slot matches the potion classification index.
		data[1] = mobile.aL();
		data[2] = null;
		double ret = 0d;
		for(int place = 0; place < placecount; place++)
			for(int type = 0; type < typecount; type++)
				for(SeasonDamageListener listener : listeners[type][place])
					ret += listener.getAvoid(world, mobile, frost, data);
		return ret;
	}
}
