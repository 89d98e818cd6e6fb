// Stand-in for Minecraft 1.6.4's AchievementMap (obfuscated lb): the guid of an achievement id.
package unnamed;

import java.util.UUID;

public class lb {
	public static String a(int id) {
		return UUID.nameUUIDFromBytes(Integer.toString(id).getBytes()).toString();
	}
}
