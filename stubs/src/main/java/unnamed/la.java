// Stand-in for Minecraft 1.6.4's StatList (obfuscated la): all statistics, the one-shot ones by id
// and the block mining ones by block id.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class la {
	protected static final Map a = new HashMap();
	public static final List b = new ArrayList();
	public static final kt[] C = new kt[4096];

	static {
		// Fills every id; the real array stays null for ids with no counted block.
		for (int id = 0; id < C.length; id++)
			C[id] = new kt(16777216 + id, "stat.mineBlock." + id);
	}
}
