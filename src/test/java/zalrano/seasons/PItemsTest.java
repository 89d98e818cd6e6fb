/*
 * Boots one dedicated server for the class with two joined players, a victim and a killer. The
 * tests check the item that drops when the killer kills the victim: its type by season, the deaths
 * that drop nothing, the stacks whose owner check passes, and the feather's and snowflake's
 * effects on use. drops posts a LivingDeathEvent and returns only the item entities that are new
 * in the world. snowflakes counts type-2 drops over 30 kills under a reseeded random.
 */
package zalrano.seasons;

import static org.junit.Assert.*;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.*;
import zalrano.Host;

public class PItemsTest {
	static abw world;
	static uf victim, killer;

	@BeforeClass
	public static void boot() throws Exception {
		MinecraftServer server = Host.server();
		server.tick();
		world = server.b[0];
		victim = server.join("sample_player", null);
		killer = server.join("Alice", null);
	}

	/**
	 * The snapshot of the world's entity list keeps items from earlier deaths out of the result.
	 */
	static List<ss> drops(of dying, nb source) {
		List<ss> before = new ArrayList<ss>(world.e);
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(dying, source));
		List<ss> found = new ArrayList<ss>();
		for (Object each : world.e)
			if (each instanceof ss && !before.contains(each))
				found.add((ss) each);
		return found;
	}

	/** How many of 30 drops are snowflakes. */
	static int snowflakes(String season, int day) {
		int two = 0;
		ClientWorld settings = SeasonsMod.proxy.worldData.getSettings(world);
		settings.currentSeason = season;
		settings.seasonDay = day;
		// A fixed seed makes the 30 rolls repeat, so the bounds asserted on the count stay stable
		// from run to run.
		world.s = new Random(7);
		for (int i = 0; i < 30; i++)
			two += drops(victim, new nc("player", killer)).get(0).item.q().c("pong") - 1;
		return two;
	}

	static ye made(int type) {
		return PItems.instance.makeLegitPItem(world, killer, (byte) type, victim);
	}

	static List<String> tooltip(ye stack, uf player) {
		List<String> lines = new ArrayList<String>();
		PItems.instance.a(stack, player, lines, false);
		return lines;
	}

	@Test
	public void killingTheNamedPlayerDropsAPItemTypedBySeason() {
		// In spring no drop is a snowflake. The single drop checked next lies at the victim's
		// position and is announced in the victim's chat.
		assertEquals(0, snowflakes("spring", 3));
		victim.u = 5;
		victim.v = 70;
		List<ss> drop = drops(victim, new nc("player", killer));
		assertEquals(1, drop.size());
		assertEquals(PItems.instance.cv, drop.get(0).item.d);
		assertEquals(5, drop.get(0).u, 0);
		assertEquals(70, drop.get(0).v, 0);
		assertTrue(victim.chat.get(victim.chat.size() - 1).contains("Alice killed you/me, and was awarded a \u00a7oPonyFeather"));
		assertEquals(0, snowflakes("autumn", 3));
		// Early autumn gives none, but late autumn (day 6) and winter give snowflakes, winter far
		// more often: here 1 to 9 against 15 to 23 of 30.
		int lateAutumn = snowflakes("autumn", 6), winter = snowflakes("winter", 3);
		assertTrue(lateAutumn + " " + winter, lateAutumn > 0 && lateAutumn < 10 && winter > 14 && winter < 24);
	}

	@Test
	public void nothingDropsForOtherVictimsNamesakesOrNonPlayerDeaths() {
		int chat = victim.chat.size();
		// Each death falls outside the rule: the wrong victim, a new player object that only
		// carries the victim's name, a mob killer, and a fall with no attacker.
		assertEquals(0, drops(killer, new nc("player", victim)).size());
		assertEquals(0, drops(victim, new nc("player", new uf(world, "sample_player"))).size());
		assertEquals(0, drops(victim, new nc("mob", new of(world))).size());
		assertEquals(0, drops(victim, new nb("fall")).size());
		assertEquals(chat, victim.chat.size());
	}

	@Test
	public void onlyTheUntouchedStackOfItsOwnerPasses() {
		ye feather = made(1), snowflake = made(2), edited = made(1), bare = new ye(PItems.instance);
		// Changing the type tag after making turns the stack into the work-in-progress item, like
		// a bare stack.
		edited.q().a("pong", (byte) 2);
		assertEquals("item.WIP.PonyFeather", PItems.instance.d(feather));
		assertEquals("item.WIP.Snowflake", PItems.instance.d(snowflake));
		assertEquals("item.WIP", PItems.instance.d(bare));
		assertEquals("A light blue pegasus feather", tooltip(feather, killer).get(0));
		assertEquals("A surprisingly strong snowflake", tooltip(snowflake, killer).get(0));
		assertEquals("A work in progress item.", tooltip(feather, victim).get(0));
		assertEquals("A work in progress item.", tooltip(edited, killer).get(0));
		// Another hostname makes even the owner's feather fall back; it is reset to null so the
		// later tests see the boot state.
		MinecraftServer.F().hostname = "elsewhere";
		assertEquals("A work in progress item.", tooltip(feather, killer).get(0));
		MinecraftServer.F().hostname = null;
		for (ye refused : new ye[] { edited, bare }) {
			killer.bn.a[0] = refused;
			// Refused stacks come back as the same object and stay in the slot, and neither
			// player's y leaves 0.
			assertSame(refused, PItems.instance.a(refused, world, killer));
			assertSame(refused, killer.bn.a[0]);
		}
		victim.bn.a[0] = feather;
		PItems.instance.a(feather, world, victim);
		assertSame(feather, victim.bn.a[0]);
		assertEquals(0, killer.y + victim.y, 0);
	}

	@Test
	public void featherIsSpentAndLifts() {
		uf player = new uf(world, "Alice");
		ye feather = made(1);
		player.bn.a[3] = feather;
		PItems.instance.a(feather, world, player);
		assertEquals(0, player.bn.a[3].b);
		assertEquals(1, player.bn.a[3].q().c("pong"));
		assertEquals(0.8, player.y, 1e-9);
		// From slot 3, use empties the stack but keeps its type tag at 1.
		assertEquals(0.7, player.z, 1e-6);
	}

	@Test
	public void snowflakeOnTheServerFreezesWaterInReachAndBreaksNothing() {
		uf player = new uf(world, "Alice");
		player.v = 64;
		world.c(10, 64, 0, aqz.G.cF);
		world.c(0, 60, 0, aqz.A.cF);
		world.c(0, 64, 16, aqz.F.cF);
		ye snowflake = made(2);
		player.bn.a[0] = snowflake;
		// With the effective side set to client, use does nothing: the stack stays and the water
		// is not frozen. The side is set back to server before the next use.
		FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		PItems.instance.a(snowflake, world, player);
		assertSame(snowflake, player.bn.a[0]);
		assertEquals(aqz.G.cF, world.a(10, 64, 0));
		FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		PItems.instance.a(snowflake, world, player);
		assertEquals(0, player.bn.a[0].b);
		// On the server the stack is spent and the water beside the player freezes. The block
		// placed below at 0,60,0 is not broken, and the water 16 blocks away is out of reach and
		// stays water.
		assertEquals(0.42, player.y, 1e-9);
		assertEquals(aqz.ice.cF, world.a(10, 64, 0));
		assertEquals(aqz.A.cF, world.a(0, 60, 0));
		assertEquals(aqz.F.cF, world.a(0, 64, 16));
	}
}
