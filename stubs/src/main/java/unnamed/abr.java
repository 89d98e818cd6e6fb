// Stand-in for Minecraft 1.6.4's Explosion (obfuscated abr): finds the blocks in its sphere, then
// breaks them when it is one that breaks blocks. No physics, no particles.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class abr {
	public final abw world;
	public final nn f;
	/** Centre. */
	public final double c, d, e;
	public final float g;
	/** Breaks blocks. */
	public boolean b = true;
	/** Affected block positions. */
	public final List<int[]> h = new ArrayList<int[]>();

	public abr(abw world, nn exploder, double x, double y, double z, float size) {
		this.world = world;
		f = exploder;
		c = x;
		d = y;
		e = z;
		g = size;
	}

	/** Finds the non-air blocks in the sphere. */
	public void a() {
		int r = (int) Math.ceil(g);
		for (int x = -r; x <= r; x++)
			for (int y = -r; y <= r; y++)
				for (int z = -r; z <= r; z++) {
					int bx = (int) Math.floor(c) + x, by = (int) Math.floor(d) + y, bz = (int) Math.floor(e) + z;
					// Ignores block resistance, unlike Minecraft, whose explosion rays weaken
					// through blocks.
					if (x * x + y * y + z * z <= g * g && world.a(bx, by, bz) != 0)
						h.add(new int[] { bx, by, bz });
				}
	}

	/** Breaks the affected blocks if this explosion breaks blocks. */
	public void a(boolean particles) {
		if (b)
			for (int[] pos : h)
				world.i(pos[0], pos[1], pos[2]);
	}
}
