// Stand-in for Minecraft 1.6.4's WorldChunkManager (obfuscated acv): the biome of each column.
package unnamed;

public class acv {
	private final abw world;

	acv(abw world) {
		this.world = world;
	}

	public acq a(int x, int z) {
		return world.a(x, z);
	}
}
