// Stand-in for Minecraft 1.6.4's TileEntityCommandBlock (obfuscated asp): a command block sender
// placed in a world.
package unnamed;

public class asp implements ad {
	public abw world;
	public int l, m, n;

	public abw az() {
		return world;
	}

	public boolean a(int level, String command) {
		return level <= 2;
	}

	public void a(cv message) {
	}
}
