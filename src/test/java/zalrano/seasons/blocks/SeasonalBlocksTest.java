package zalrano.seasons.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Random;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.IShearable;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.abw;
import unnamed.acq;
import unnamed.aqz;
import unnamed.ss;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

import zalrano.Host;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.Seasons_WorldData;

/** The edited grass, ice, tall grass and leaves, ticked and broken on the server's world. */
public class SeasonalBlocksTest {
	/**
	 * world and wDat are shared by every test in this class, so a season or switch one test leaves
	 * set is what the next test starts from.
	 */
	static abw world;
	static Seasons_WorldData.WorldSettings wDat;

	@BeforeClass
	public static void boot() throws Exception {
		MinecraftServer server = Host.server();
		server.tick();
		world = server.b[0];
		wDat = SeasonsMod.proxy.worldData.getSettings(world);
		// Seasons are switched on once for the whole class; setting NoSeason here would change
		// every later test.
		wDat.NoSeason = false;
	}

	/** A random whose nextInt(n) answers 1 for the bounds given and 0 for every other bound. */
	static Random ints(final int... ones) {
		// Only nextInt(int) is replaced, so other calls keep real randomness. For example, with
		// ints(200, 2), nextInt(200) and nextInt(2) answer 1 and nextInt(100) answers 0.
		return new Random() {
			public int nextInt(int n) {
				for (int one : ones)
					if (one == n)
						return 1;
				return 0;
			}
		};
	}

	/** A grass block at (x, 64, 0) in the biome, ticked once: the block above it as {id, meta}. */
	static int[] grassTick(int x, acq biome, Random random) {
		// The biome is set for the column at z 0. Each case takes its own x so that its grass and
		// the block above it are not shared with another case.
		world.setBiome(x, 0, biome);
		world.c(x, 64, 0, aqz.z.cF);
		aqz.z.a(world, x, 64, 0, random);
		return new int[] { world.a(x, 65, 0), world.h(x, 65, 0) };
	}

	static void assertBlock(int id, int meta, int[] block) {
		assertEquals(id + ":" + meta, block[0] + ":" + block[1]);
	}

	@Test
	public void grassGrowsInSpringLosesFlowersToSummerRainSpreadsAndDecays() {
		wDat.currentSeason = "spring";
		// tall grass: plain in plains, fern in a forest; none on a failed 1-in-100 roll
		assertBlock(31, 1, grassTick(0, acq.plains, ints(200, 2)));
		assertBlock(31, 2, grassTick(1, acq.forest, ints(200, 2)));
		assertBlock(0, 0, grassTick(2, acq.plains, ints(100)));
		// saplings (mode 2): birch on the 1-in-15 roll, spruce in a cold biome
		assertBlock(6, 2, grassTick(3, acq.plains, ints()));
		assertBlock(6, 1, grassTick(4, acq.taiga, ints()));
		// Mode 1 gives meta 0 in plains and meta 2 in a forest. Mode 2 is set back afterwards so
		// that the flower case below runs under it.
		wDat.SpringGrowSapling = 1;
		assertBlock(6, 0, grassTick(5, acq.plains, ints()));
		assertBlock(6, 2, grassTick(6, acq.forest, ints()));
		wDat.SpringGrowSapling = 2;
		// With nextInt(4) answering 1, the listed flower 40 comes up with meta 1, not the listed
		// 3. Both lists are cleared so that later ticks see no custom flower.
		wDat.FlowerCustom.add(40);
		wDat.FlowerMeta.add(3);
		assertBlock(40, 1, grassTick(7, acq.plains, ints(200, 4)));
		wDat.FlowerCustom.clear();
		wDat.FlowerMeta.clear();
		// With SpringGrow off, nothing grows even when every roll answers 0.
		wDat.SpringGrow = false;
		assertBlock(0, 0, grassTick(8, acq.plains, ints()));
		wDat.SpringGrow = true;

		wDat.currentSeason = "summer";
		// This flag is on for the summer rain cases and off again before x 15, where the plant
		// survives without it.
		world.N().b(true);
		// Only the first row loses its plant. The same plant in biome index 4 stays, and so does a
		// different plant in biome index 1.
		int[][] cases = { { 10, 37, 1, 0 }, { 11, 37, 4, 37 }, { 12, 6, 1, 6 } };
		for (int[] c : cases) { // x, plant, biome, expected plant after the rain
			world.c(c[0], 65, 0, c[1]);
			assertBlock(c[3], 0, grassTick(c[0], acq.a[c[2]], ints()));
		}
		world.c(14, 65, 0, 37);
		world.c(14, 67, 0, 1); // a roof: no sky
		// With no sky above it, the plant stays even with the flag on.
		assertBlock(37, 0, grassTick(14, acq.plains, ints()));
		world.N().b(false);
		world.c(15, 65, 0, 37);
		assertBlock(37, 0, grassTick(15, acq.plains, ints()));

		wDat.currentSeason = "autumn";
		// The ticked grass is at x 20; the dirt sits beside it at x 19 and x 21.
		world.c(21, 64, 0, aqz.A.cF); // dirt in the light
		world.c(19, 64, 0, aqz.A.cF); // dirt under a block
		world.c(19, 65, 0, aqz.A.cF);
		// The seeded random gives the 300 ticks the same rolls on every run, so the spread to x 21
		// is repeatable.
		Random random = new Random(1);
		for (int i = 0; i < 300; i++)
			grassTick(20, acq.plains, random);
		assertEquals(aqz.z.cF, world.a(21, 64, 0));
		// Dirt with a block on top never turns to grass.
		assertEquals(aqz.A.cF, world.a(19, 64, 0));
		// under a solid block it decays to dirt, under glass in the dark it stays
		world.c(30, 65, 0, aqz.A.cF);
		// x 30 has dirt directly on top. x 31 has glass with dirt above the glass, so it is dark
		// but not covered by a solid block.
		world.c(31, 65, 0, aqz.glass.cF);
		world.c(31, 66, 0, aqz.A.cF);
		grassTick(30, acq.plains, random);
		grassTick(31, acq.plains, random);
		assertEquals(aqz.A.cF, world.a(30, 64, 0));
		assertEquals(aqz.z.cF, world.a(31, 64, 0));
	}

	/** Ice at (x, 64, 0) in the biome, ticked once: the block left there. */
	static int iceTick(int x, acq biome) {
		world.setBiome(x, 0, biome);
		world.c(x, 64, 0, aqz.ice.cF);
		aqz.ice.a(world, x, 64, 0, new Random(0));
		return world.a(x, 64, 0);
	}

	@Test
	public void iceDefrostsInSpringAndSummerMeltsByLightAndHarvestsToWater() {
		int water = aqz.G.cF, ice = aqz.ice.cF;
		wDat.currentSeason = "spring";
		// In spring, ice in plains becomes water. Ice in a cold biome stays, and so does ice under
		// a block.
		assertEquals(water, iceTick(40, acq.plains));
		assertEquals(ice, iceTick(41, acq.icePlains));
		world.c(42, 65, 0, aqz.A.cF);
		assertEquals(ice, iceTick(42, acq.plains));
		wDat.SpringDefrost = false;
		assertEquals(ice, iceTick(43, acq.plains));
		wDat.SpringDefrost = true;
		wDat.currentSeason = "summer";
		assertEquals(water, iceTick(44, acq.plains));
		wDat.currentSeason = "winter";
		assertEquals(ice, iceTick(45, acq.plains));
		// In winter only block light of 9 or more melts the ice; 8 leaves it.
		world.setBlockLight(46, 64, 0, 8);
		assertEquals(ice, iceTick(46, acq.plains));
		world.setBlockLight(47, 64, 0, 9);
		assertEquals(water, iceTick(47, acq.plains));

		uf player = new uf(world, "Player");
		// When broken by the player, ice over dirt or water leaves F's block, and ice over id 0
		// stays ice.
		int[] below = { aqz.A.cF, aqz.G.cF, 0 };
		int[] left = { aqz.F.cF, aqz.F.cF, ice };
		for (int i = 0; i < 3; i++) {
			world.c(50 + i, 63, 0, below[i]);
			world.c(50 + i, 64, 0, ice);
			aqz.ice.a(world, player, 50 + i, 64, 0, 0);
			assertEquals(left[i], world.a(50 + i, 64, 0));
		}
		// where ice never turns to water (world provider f), light and harvest remove it
		world.t.f = true;
		// x 47 still has block light 9, so with f set it becomes id 0 instead of water.
		assertEquals(0, iceTick(47, acq.plains));
		world.c(50, 64, 0, ice);
		aqz.ice.a(world, player, 50, 64, 0, 0);
		assertEquals(0, world.a(50, 64, 0));
		// Reset so that other tests see ice turn to water again.
		world.t.f = false;
	}

	@Test
	public void tallGrassSeedsAreThinnedByNerfSeedsAndShearingKeepsTheKind() {
		int[] seeds = new int[2];
		// Seeding world.s makes the seed counts below the same on every run.
		world.s = new Random(3);
		for (int run = 0; run < 2; run++) {
			// Over 4000 drops the expected seed count is 500 at NerfSeeds 1.0 and 300 at 2.5.
			wDat.NerfSeeds = run == 0 ? 1.0 : 2.5;
			for (int i = 0; i < 4000; i++)
				for (ye stack : aqz.ac.getBlockDropped(world, 0, 70, 50, 1, 0)) {
					assertEquals(yc.seeds.cv, stack.d);
					seeds[run] += stack.b;
				}
		}
		assertTrue(seeds[0] + "", seeds[0] > 420 && seeds[0] < 580); // 1 in 8
		assertTrue(seeds[1] + "", seeds[1] > 240 && seeds[1] < 360); // 1 in 8, 60% kept

		// Meta 2 is placed here so the sheared stack can be checked for it rather than 0.
		world.f(0, 70, 50, aqz.ac.cF, 2, 3);
		List<ye> sheared = ((IShearable) aqz.ac).onSheared(null, world, 0, 70, 50, 0);
		assertEquals(1, sheared.size());
		assertEquals(aqz.ac.cF + ":2", sheared.get(0).d + ":" + sheared.get(0).k());
	}

	@Test
	public void leavesDecayBeyondFourStepsFromALogAndDrop() {
		// The leaves run from x 101 to x 105. x 105 is five steps from the log and decays. x 104
		// is four steps away and stays, losing bit 8 (meta 8 becomes 0).
		world.c(100, 80, 0, aqz.log.cF);
		for (int x = 101; x <= 105; x++)
			world.f(x, 80, 0, aqz.leaves.cF, 8, 3);
		aqz.leaves.a(world, 105, 80, 0, new Random(0));
		aqz.leaves.a(world, 104, 80, 0, new Random(0));
		assertEquals(0, world.a(105, 80, 0));
		assertEquals(aqz.leaves.cF + ":0", world.a(104, 80, 0) + ":" + world.h(104, 80, 0));
		// no leaf path to the log; a placed leaf (bit 4); a leaf not flagged for decay
		world.c(110, 80, 0, aqz.log.cF);
		// Bit 8 flags a leaf for decay, so 4 | 8 is 12. The log at x 110 has no leaf at x 111, so
		// a leaf at x 112 has no path to it.
		int[] metas = { 8, 4 | 8, 0 };
		int[] left = { 0, aqz.leaves.cF, aqz.leaves.cF };
		for (int i = 0; i < 3; i++) {
			world.f(112, 80, i, aqz.leaves.cF, metas[i], 3);
			aqz.leaves.a(world, 112, 80, i, new Random(0));
			assertEquals(left[i], world.a(112, 80, i));
		}
		world.f(112, 80, 5, aqz.leaves.cF, 2, 3);
		// Meta 2 with bit 8 set gives 10.
		aqz.leaves.beginLeavesDecay(world, 112, 80, 5);
		assertEquals(10, world.h(112, 80, 5));
		List<ye> sheared = ((IShearable) aqz.leaves).onSheared(null, world, 112, 80, 5, 0);
		assertEquals(aqz.leaves.cF + ":2", sheared.get(0).d + ":" + sheared.get(0).k());

		// 2000 oak then 2000 jungle leaves decaying: {saplings, saplings of the wood, sticks}
		world.s = new Random(5);
		// Each pass places a fresh leaf and ticks it with the seeded world.s, so the counts repeat
		// from run to run.
		for (int wood = 0; wood <= 3; wood += 3) {
			// Clearing the list means each wood counts only its own drops; every entity in it is
			// taken as a dropped item.
			world.e.clear();
			for (int i = 0; i < 2000; i++) {
				world.f(200, 80, 0, aqz.leaves.cF, wood | 8, 3);
				aqz.leaves.a(world, 200, 80, 0, world.s);
			}
			int[] drops = new int[3];
			for (Object entity : world.e) {
				ye item = ((ss) entity).item;
				assertTrue(item.d == aqz.sapling.cF || item.d == yc.stick.cv);
				// The index is 2 for a stick, 1 for a sapling of this wood, and 0 for any other
				// sapling.
				drops[item.d == yc.stick.cv ? 2 : item.k() == wood ? 1 : 0]++;
			}
			assertEquals(0, drops[0]);
			if (wood == 0) {
				// The expected counts are 2000 / 20 = 100 saplings and 2000 / 200 = 10 sticks. For
				// jungle, 2000 / 40 = 50 saplings.
				assertTrue(drops[1] + "", drops[1] > 60 && drops[1] < 140); // 1 in 20
				assertTrue(drops[2] + "", drops[2] > 0 && drops[2] < 30); // 1 in 200
			} else {
				assertTrue(drops[1] + "", drops[1] > 25 && drops[1] < 80); // 1 in 40
				assertEquals(0, drops[2]);
			}
		}

		// a cut log: along x log, 9 leaves, log; random ticks decay the 5 out of the other's reach
		world.c(300, 80, 0, aqz.log.cF);
		world.c(310, 80, 0, aqz.log.cF);
		for (int x = 301; x <= 309; x++)
			world.c(x, 80, 0, aqz.leaves.cF);
		// Once the log at x 300 is cut, x 310 is the only log. x 301 to 305 are 5 to 9 steps from
		// it and x 306 to 309 are within four.
		world.i(300, 80, 0);
		// With seed 7, 30000 ticks are enough to decay all five out of reach.
		world.s = new Random(7);
		for (int i = 0; i < 30000; i++)
			world.tick();
		for (int x = 301; x <= 309; x++)
			assertEquals(x + "", x <= 305 ? 0 : aqz.leaves.cF, world.a(x, 80, 0));
	}
}
