// Stand-in for Forge's ForgeHooks: the seed that broken grass gives.
package net.minecraftforge.common;

import unnamed.abw;
import unnamed.yc;
import unnamed.ye;

public class ForgeHooks {
	public static ye getGrassSeed(abw world) {
		// Always plain seeds, unlike Forge, which picks from a weighted list.
		return new ye(yc.seeds);
	}
}
