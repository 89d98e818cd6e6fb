// Stand-in for Minecraft 1.6.4's AchievementList (obfuscated kp).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class kp {
	public static final List e = new ArrayList();
}
