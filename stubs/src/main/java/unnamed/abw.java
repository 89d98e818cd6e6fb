// Stand-in for Minecraft 1.6.4's World (obfuscated abw): the blocks, metadata, light and biomes it
// is given, its info, provider, players and entities. No chunks, no lighting engine, no physics:
// sky light is 15 where no opaque block stands and nothing above, block light is what was set.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class abw implements acf, WorldBase {
	/** Client-side copy. */
	public boolean I;
	public Random s = new Random();
	public aei t;
	/** Players in this world. */
	public List h = new ArrayList();
	/** Every entity in this world. */
	public List e = new ArrayList();
	private final als info;
	private final amc saveHandler;
	private final VecPool pool = new VecPool();
	final Map<Long, int[]> blocks = new HashMap<Long, int[]>();
	private final Map<Long, Integer> light = new HashMap<Long, Integer>();
	private final Map<Long, acq> biomes = new HashMap<Long, acq>();
	public acq defaultBiome = acq.a[1];

	public abw(als info, amc saveHandler, int dimension, boolean remote) {
		this.info = info;
		this.saveHandler = saveHandler;
		this.I = remote;
		t = new aei();
		t.a = this;
		t.i = dimension;
	}

	static long key(int x, int y, int z) {
		return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
	}

	public int a(int x, int y, int z) {
		int[] block = blocks.get(key(x, y, z));
		return block == null ? 0 : block[0];
	}

	public int h(int x, int y, int z) {
		int[] block = blocks.get(key(x, y, z));
		return block == null ? 0 : block[1];
	}

	public akc g(int x, int y, int z) {
		aqz block = aqz.s[a(x, y, z)];
		return block == null ? akc.a : block.cU;
	}

	/** Sets a block; the block it replaces gets its breakBlock call. */
	public boolean f(int x, int y, int z, int id, int meta, int flags) {
		int[] old = blocks.get(key(x, y, z));
		if (id == 0)
			blocks.remove(key(x, y, z));
		else
			blocks.put(key(x, y, z), new int[] { id, meta });
		if (old != null && old[0] != id && aqz.s[old[0]] != null)
			aqz.s[old[0]].a(this, x, y, z, old[0], old[1]);
		return true;
	}

	public boolean c(int x, int y, int z, int id) {
		return f(x, y, z, id, 0, 3);
	}

	public boolean b(int x, int y, int z, int meta, int flags) {
		int[] block = blocks.get(key(x, y, z));
		if (block == null)
			return false;
		block[1] = meta;
		return true;
	}

	public boolean i(int x, int y, int z) {
		return c(x, y, z, 0);
	}

	/** Whether no opaque block stands at the position and nothing above it. */
	public boolean l(int x, int y, int z) {
		if (t.g || aqz.u[a(x, y, z)] == 255)
			return false;
		// Any stored block above counts, glass included. The game's height map skips blocks that
		// let all light through.
		for (long k : blocks.keySet())
			if ((k >>> 38) == (x & 0x3FFFFFF) && ((k >> 12) & 0x3FFFFFF) == (z & 0x3FFFFFF) && (k & 0xFFF) > y)
				return false;
		return true;
	}

	public int b(ach type, int x, int y, int z) {
		if (type == ach.a)
			return l(x, y, z) ? 15 : 0;
		Integer value = light.get(key(x, y, z));
		return value == null ? 0 : value;
	}

	/** The brighter of sky and block light. */
	public int n(int x, int y, int z) {
		return Math.max(b(ach.a, x, y, z), b(ach.b, x, y, z));
	}

	public void setBlockLight(int x, int y, int z, int value) {
		light.put(key(x, y, z), value);
	}

	public int getBlockLightOpacity(int x, int y, int z) {
		return aqz.u[a(x, y, z)];
	}

	public acq a(int x, int z) {
		acq biome = biomes.get(key(x, 0, z));
		return biome == null ? defaultBiome : biome;
	}

	public void setBiome(int x, int z, acq biome) {
		biomes.put(key(x, 0, z), biome);
	}

	public acv u() {
		return new acv(this);
	}

	public als N() {
		return info;
	}

	public amc M() {
		return saveHandler;
	}

	public long J() {
		return info.time;
	}

	public long I() {
		return info.totalTime;
	}

	public boolean d(nn entity) {
		entity.q = this;
		e.add(entity);
		if (entity instanceof uf && !h.contains(entity))
			h.add(entity);
		return true;
	}

	public boolean isAreaLoaded(int x1, int y1, int z1, int x2, int y2, int z2) {
		return true;
	}

	public boolean doesBlockHaveSolidTopSurface(int x, int y, int z) {
		return g(x, y, z).c();
	}

	/** Particles are the renderer's: the stand-in shows none. */
	public void spawnParticle(String name, double x, double y, double z, double vx, double vy, double vz) {
	}

	public VecPool getVecPool() {
		return pool;
	}

	/** Host: advances time and random-ticks the stored blocks that tick randomly. */
	public void tick() {
		info.time++;
		info.totalTime++;
		for (long k : new ArrayList<Long>(blocks.keySet())) {
			int[] block = blocks.get(k);
			if (block == null || aqz.s[block[0]] == null || !aqz.s[block[0]].ticksRandomly || s.nextInt(4096) >= 3)
				continue;
			int x = (int) (k >>> 38) << 6 >> 6, z = (int) ((k >> 12) & 0x3FFFFFF) << 6 >> 6, y = (int) (k & 0xFFF);
			aqz.s[block[0]].a(this, x, y, z, s);
		}
	}
}
