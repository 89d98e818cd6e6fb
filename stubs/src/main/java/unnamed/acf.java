// Stand-in for Minecraft 1.6.4's IBlockAccess (obfuscated acf): reading blocks and biomes.
package unnamed;

public interface acf {
	int a(int x, int y, int z);

	int h(int x, int y, int z);

	akc g(int x, int y, int z);

	acq a(int x, int z);
}
