// Stand-in for Minecraft 1.6.4's StatFileWriter (obfuscated lz): a player's statistics.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class lz {
	private final Map<kt, Integer> values = new HashMap<kt, Integer>();

	public void a(kt stat, int amount) {
		Integer old = values.get(stat);
		values.put(stat, (old == null ? 0 : old) + amount);
	}

	/** Whether the achievement is unlocked. */
	public boolean a(ko achievement) {
		return values.containsKey(achievement);
	}
}
