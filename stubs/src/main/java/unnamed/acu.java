// Stand-in for Minecraft 1.6.4's BiomeDecorator (obfuscated acu): the decorating state of a biome.
package unnamed;

import java.util.Random;

public class acu {
	public abw a;
	public Random b;
	public int c, d;
	/** Trees and flowers per chunk. */
	public int z, A = 2;
}
