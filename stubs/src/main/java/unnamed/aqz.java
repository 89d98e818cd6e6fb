// Stand-in for Minecraft 1.6.4's Block (obfuscated aqz): the block registry, holding the
// project's edited grass (aon), ice (aov), leaves (BlockLeaves) and tall grass (SeasonalTallGrass),
// and a block's ticks, drops, icons and colours. No rendering, no physics.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class aqz {
	public static final aqz[] s = new aqz[4096];
	/** Light opacity by block id. */
	public static final int[] u = new int[4096];
	public static final aon z = (aon) new aon(2).c("grass");
	public static final aqz A = new aqz(3, akc.b).c("dirt");
	public static final aqz sapling = new aqz(6, akc.plants).c("sapling");
	public static final aqz F = new aqz(8, akc.h).c("water_flow");
	public static final aqz G = new aqz(9, akc.h).c("water_still");
	public static final aqz log = new aqz(17, akc.b) {
		public boolean canSustainLeaves(abw world, int x, int y, int z) {
			return true;
		}

		/** Broken: flags the leaves within 4 blocks for decay. */
		public void a(abw world, int x, int y, int z, int id, int meta) {
			for (int dx = -4; dx <= 4; dx++)
				for (int dy = -4; dy <= 4; dy++)
					for (int dz = -4; dz <= 4; dz++) {
						aqz block = s[world.a(x + dx, y + dy, z + dz)];
						if (block != null && block.isLeaves(world, x + dx, y + dy, z + dz))
							block.beginLeavesDecay(world, x + dx, y + dy, z + dz);
					}
		}
	}.c("log");
	public static final aqz leaves = new BlockLeaves(18).c("leaves");
	public static final aqz glass = new aqz(20, akc.y).c("glass");
	public static final aqz ac = new SeasonalTallGrass(31).c("tallgrass");
	public static final aqz ai = new ane(37, akc.plants).c("flower_dandelion");
	public static final aqz aj = new ane(38, akc.plants).c("flower_rose");
	public static final aqz ice = new aov(79).c("ice");

	public final int cF;
	public final akc cU;
	public float cV = 0.6F;
	protected ms cW;
	public boolean ticksRandomly;
	private String textureName;
	private ww tab;

	public aqz(int id, akc material) {
		cF = id;
		cU = material;
		// A second block with the same id silently replaces the first here. The game's Block
		// constructor throws for an occupied slot.
		s[id] = this;
		u[id] = material.c() ? 255 : 0;
	}

	static {
		u[leaves.cF] = 1;
		u[glass.cF] = 0;
		u[F.cF] = u[G.cF] = u[ice.cF] = 3;
	}

	/** Sets whether the block ticks randomly. */
	protected aqz b(boolean random) {
		ticksRandomly = random;
		return this;
	}

	public aqz a(ww tab) {
		this.tab = tab;
		return this;
	}

	public aqz c(String name) {
		textureName = name;
		return this;
	}

	protected String E() {
		return textureName;
	}

	public void a(float x1, float y1, float z1, float x2, float y2, float z2) {
	}

	public void a(mt register) {
		cW = register.a(E());
	}

	public ms a(int side, int meta) {
		return cW;
	}

	public ms m(int side) {
		return a(side, 0);
	}

	public ms b_(acf world, int x, int y, int z, int side) {
		return a(side, world.h(x, y, z));
	}

	public boolean a(acf world, int x, int y, int z, int side) {
		return world.a(x, y, z) == 0;
	}

	public int n() {
		return 0;
	}

	public boolean isOpaqueCube() {
		return cU.c();
	}

	/** The block colour. */
	public int o() {
		return 0xFFFFFF;
	}

	/** The colour of an item of this metadata. */
	public int b(int meta) {
		return 0xFFFFFF;
	}

	/** The colour at a position. */
	public int c(acf world, int x, int y, int z) {
		return 0xFFFFFF;
	}

	/** Random or scheduled tick. */
	public void a(abw world, int x, int y, int z, Random random) {
	}

	public void randomDisplayTick(abw world, int x, int y, int z, Random random) {
	}

	public int a(int meta, Random random, int fortune) {
		return cF;
	}

	public int a(Random random) {
		return 1;
	}

	public int a(int fortune, Random random) {
		return a(random);
	}

	public ArrayList<ye> getBlockDropped(abw world, int x, int y, int z, int meta, int fortune) {
		ArrayList<ye> ret = new ArrayList<ye>();
		int count = a(fortune, world.s);
		for (int i = 0; i < count; i++) {
			int id = a(meta, world.s, fortune);
			if (id > 0)
				ret.add(new ye(id, 1, 0));
		}
		return ret;
	}

	/** Drops the block's items at the position. */
	public void c(abw world, int x, int y, int z, int meta, int fortune) {
		dropRareItems(world, x, y, z, meta, 1.0F, fortune);
	}

	/** Drops the block's items (the game's drop-with-chance; the project only passes 1.0F). */
	public void dropRareItems(abw world, int x, int y, int z, int meta, float chance, int fortune) {
		// The chance is ignored and every stack drops. The game keeps each stack only with that
		// probability.
		if (world.I)
			return;
		for (ye stack : getBlockDropped(world, x, y, z, meta, fortune))
			b(world, x, y, z, stack);
	}

	/** Drops one stack as an item entity. */
	protected void b(abw world, int x, int y, int z, ye stack) {
		if (!world.I)
			world.d(new ss(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
	}

	/** A player harvests the block. */
	public void a(abw world, uf player, int x, int y, int z, int meta) {
		player.a(la.C[cF], 1);
		player.a(0.025F);
		// There is no silk touch here. The game drops the block itself when the tool has silk
		// touch and the block allows it.
		c(world, x, y, z, meta, aaw.f(player));
	}

	public void onBlockHarvested(abw world, uf player, int x, int y, int z, int meta) {
	}

	protected boolean r_() {
		return cU.c();
	}

	protected ye d_(int meta) {
		return new ye(cF, 1, 0);
	}

	public int h() {
		return 10;
	}

	public void a(int id, ww tab, List list) {
		list.add(new ye(id, 1, 0));
	}

	/** breakBlock: the block at the position was removed or replaced. */
	public void a(abw world, int x, int y, int z, int id, int meta) {
	}

	public void beginLeavesDecay(abw world, int x, int y, int z) {
	}

	public boolean canSustainLeaves(abw world, int x, int y, int z) {
		return false;
	}

	public boolean isLeaves(abw world, int x, int y, int z) {
		return false;
	}
}
