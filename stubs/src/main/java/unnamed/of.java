// Stand-in for Minecraft 1.6.4's EntityLivingBase (obfuscated of): a living entity with potion
// effects and worn items.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class of extends nn {
	/** Held item (0) and armor, boots (1) to helmet (4). */
	public final ye[] equipment = new ye[5];
	public final Collection potions = new ArrayList();

	public of(abw world) {
		super(world);
	}

	public Collection aL() {
		return potions;
	}

	public ye n(int slot) {
		return equipment[slot];
	}

	/** Jumps. */
	public void B() {
		y = 0.42D;
		an = false;
	}
}
