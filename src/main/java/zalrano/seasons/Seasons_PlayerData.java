package zalrano.seasons;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.ModLoader;
import unnamed.abw;
import unnamed.js;
import unnamed.uf;

/**
 * Keeps one PlayerSettings per player seen on the server.
 */
public class Seasons_PlayerData {
	/**
	 * The map is keyed on uf's equals and hashCode and is not synchronized.
	 */
	private final Map<uf, PlayerSettings> players = new HashMap<uf, PlayerSettings>();

	/**
	 * Adds the player on first sight.
	 */
	public PlayerSettings getSettings(uf player) {
		PlayerSettings settings = players.get(player);
		if (settings == null) {
			settings = new PlayerSettings();
			players.put(player, settings);
		}
		return settings;
	}

	/**
	 * Only looks up: null for a player not seen yet.
	 */
	public PlayerSettings findSettings(uf player) {
		return players.get(player);
	}

	/**
	 * Forgets the players that are in no world any more, so a returning player is sent its data
	 * again.
	 */
	public void onAbsoluteTick() {
		// A player in any loaded world is kept. The others are removed through the iterator, which
		// keeps the key set walk from throwing ConcurrentModificationException.
		js[] worlds = ModLoader.getMinecraftServerInstance().b;
		Iterator<uf> iter = players.keySet().iterator();
		while (iter.hasNext()) {
			uf player = iter.next();
			boolean found = false;
			for (abw world : worlds) {
				if (world.h.contains(player)) {
					found = true;
				}
			}
			if (!found) {
				iter.remove();
			}
		}
	}

	public static class PlayerSettings {
		/**
		 * lastknownworld starts as null.
		 */
		public abw lastknownworld;
	}
}
