/*
 * Round-trips the Intelligent arrays through NBT tags and a serialized stream. Checks Converter in
 * both directions for each kind of holder and its failure on wrong types. Checks Spawning at a
 * WorldlyLocation built from a block, from explicit coordinates or from a player. The static world
 * is shared, so blocks and entities placed in one test remain in it.
 */
package zalrano.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Random;

import net.minecraft.server.MinecraftServer;

import org.junit.Test;

import unnamed.*;
import zalrano.util.arrays.smart.IntelligentByteArray;
import zalrano.util.arrays.smart.IntelligentLoader;
import zalrano.util.arrays.smart.IntelligentNibbleArray;
import zalrano.util.obb.Converter;
import zalrano.util.obb.Vec3d;

public class SmallUtilitiesTest {
	/**
	 * One world serves the whole class; the spawning test reads it back through world.h and
	 * world.e, and the converter test uses it and its vec pool as holders.
	 */
	static abw world = new abw(new als("w"), null, 0, false);

	@Test
	public void intelligentArraysComeBackFromTheirNbtTags() throws Exception {
		// sameBytes is never written, so it stays uniform at 4, while bytes gets one differing
		// entry.
		IntelligentByteArray bytes = new IntelligentByteArray(3, (byte) 4), sameBytes = new IntelligentByteArray(3, (byte) 4);
		bytes.setByte(1, (byte) -9);
		IntelligentNibbleArray nibbles = new IntelligentNibbleArray(3), sameNibbles = new IntelligentNibbleArray(3, (byte) 6);
		nibbles.setNibble(2, (byte) 13);
		by tag = new by();
		tag.a("b", IntelligentLoader.saveByteArray(bytes));
		tag.a("sb", IntelligentLoader.saveByteArray(sameBytes));
		tag.a("n", IntelligentLoader.saveNibbleArray(nibbles));
		tag.a("sn", IntelligentLoader.saveNibbleArray(sameNibbles));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Writing the tag out and reading it back through ci.a sends every saved array through its
		// serialized form, not just the in-memory tag.
		ci.a(tag, out);
		tag = ci.a(new ByteArrayInputStream(out.toByteArray()));
		// Only index 1 was set, so the other two entries keep the fill value 4.
		assertArrayEquals(new byte[] { 4, -9, 4 }, IntelligentLoader.loadByteArray(3, tag.a("b")).getArrayForSaving());
		assertEquals(4, IntelligentLoader.loadByteArray(3, tag.a("sb")).getByte(2));
		IntelligentNibbleArray loaded = IntelligentLoader.loadNibbleArray(3, tag.a("n"));
		assertEquals(3, loaded.size());
		assertEquals(13, loaded.getNibble(2));
		// The untouched nibble reads 0, the default of the one-argument constructor.
		assertEquals(0, loaded.getNibble(1));
		assertEquals(6, IntelligentLoader.loadNibbleArray(3, tag.a("sn")).getNibble(1));
		// A null tag gives a null array, while the empty compound below makes loadByteArray throw.
		assertNull(IntelligentLoader.loadNibbleArray(3, (cl) null));
		try {
			IntelligentLoader.loadByteArray(3, new by());
			fail();
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void converterTurnsVectorsEitherWayForEachWorldKind() {
		// Each holder kind, the world, its vec pool and a PoolHolder, must yield a Vector3 with
		// the same coordinates, and that Vector3 must convert back.
		for (Object holder : new Object[] { world, world.getVecPool(), new PoolHolder() }) {
			Vector3 made = (Vector3) Converter.instance.convertVec(new Vec3d(1, 2, 3), holder);
			assertEquals(2, made.y, 0);
			assertEquals(3, Converter.instance.convertVec((Object) made).getZ(), 0);
		}
		// The first pair fails on the String holder; the second passes the first call and fails
		// when a String is given as the vector to turn back.
		for (Object[] bad : new Object[][] { { "pool", new Vector3(0, 0, 0) }, { world, "vector" } })
			try {
				Converter.instance.convertVec(new Vec3d(0, 0, 0), bad[0]);
				Converter.instance.convertVec(bad[1]);
				fail();
			} catch (RuntimeException expected) {
			}
	}

	@Test
	public void spawningPlacesAtTheLocationOfTheSender() {
		asp block = new asp();
		block.world = world;
		block.l = 3;
		block.m = 64;
		block.n = 2;
		WorldlyLocation at = WorldlyLocation.getWorldlyInfo(block);
		assertTrue(new Spawning.BlockSpawning(aqz.A.cF, 5, 3).trySpawn(at));
		assertEquals(5, world.h(3, 64, 2));
		// The fractional location 12.25, 70, -3.5 is expected on block (12, 70, -4), so -3.5
		// rounds down to -4, not toward zero.
		new Spawning.BlockSpawning(aqz.A.cF, 6, 3).trySpawn(new WorldlyLocation(world, 12.25, 70, -3.5));
		assertEquals(6, world.h(12, 70, -4));
		uf player = new uf(world, "P");
		player.w = 7.25;
		nn centred = new nn(null), loose = new nn(null);
		new Spawning.EntitySpawning(centred, true).trySpawn(WorldlyLocation.getWorldlyInfo(player));
		// With centring on, the player's 7.25 becomes 7.75: the whole part 7 plus 0.5.
		assertEquals(7.75, centred.w, 0);
		assertTrue(world.e.contains(centred));
		// Seeding world.s makes the uncentred placement repeatable; the check only bounds it
		// within one unit above 3 and 2 at height 64.
		world.s = new Random(3);
		new Spawning.EntitySpawning(loose, false).trySpawn(at);
		assertTrue(loose.u >= 3 && loose.u < 4 && loose.w >= 2 && loose.w < 3 && loose.v == 64);
		// For a kh and for a MinecraftServer, getWorldlyInfo returns a location whose world is
		// null rather than throwing.
		assertNull(WorldlyLocation.getWorldlyInfo(new kh()).world);
		assertNull(WorldlyLocation.getWorldlyInfo(new MinecraftServer(new File("."))).world);
	}
}
