/*
 * Checks the season API against the first world of a booted server. A one-time boot turns seasons
 * on and puts a desert at column (3, 3). Each test then sets currentSeason on the shared settings
 * and reads temperatures, PixPow plant values, damage-listener sums or pony data straight back
 * without ticking. The tests share the static world and settings, so each sets the season it needs
 * before asserting. Some leave changes behind, such as listeners in the registry and the season
 * left at winter.
 */
package zalrano.seasons.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import dallelin.pixelpowers.api.PixPowPlantAPI;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.abw;
import unnamed.acq;
import unnamed.og;
import unnamed.uf;
import unnamed.ye;

import zalrano.Host;
import zalrano.seasons.ClientWorld;
import zalrano.seasons.PonyHelper2;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.Seasons_WorldData;
import zalrano.seasons.api.seasonEffects.AvoidEnums.AvoidClassification;
import zalrano.seasons.api.seasonEffects.AvoidEnums.ListenerOrder;
import zalrano.seasons.api.seasonEffects.SeasonDamageListener;
import zalrano.seasons.api.seasonEffects.SeasonEffectListenerRegistry;
import zalrano.seasons.impact.LivingSeasonalEvent;

/** The seasonal temperature, the season API, PixPow's plant API, the effect listeners, PonyHelper2. */
public class SeasonsApiTest {
	/**
	 * Set once in boot and shared by every test in the class.
	 */
	static abw world;
	/**
	 * The settings the tests edit directly; API reads pick up a changed season immediately.
	 */
	static Seasons_WorldData.WorldSettings wDat;

	@BeforeClass
	public static void boot() throws Exception {
		MinecraftServer server = Host.server();
		server.tick();
		world = server.b[0];
		wDat = SeasonsMod.proxy.worldData.getSettings(world);
		// Seasons must be on: with NoSeason true, temperatures fall back to the base value, as the
		// first test shows.
		wDat.NoSeason = false;
		// This desert gives the 2.0 base temperature read at (3, 64, 3) and, later, the timer
		// event's reading.
		world.setBiome(3, 3, acq.desert);
	}

	@Test
	public void temperatureAndSeasonFollowTheWorldsSeason() {
		BiomeHelper reader = BiomeHelper.biomeInfoReader;
		// Guards that the static reader is the seasonal one, so the asserts below test seasonal
		// scaling.
		assertEquals("SeasonsBiomeReader", reader.getClass().getSimpleName());
		wDat.currentSeason = "winter";
		// Winter scales the base temperature: desert 2.0 becomes 2.0 * 0.187 ≈ 0.374, while the
		// Default reading keeps 2.0.
		assertEquals(2.0F * 0.187F, reader.getFloatTemperature(world, 3, 64, 3), 1e-6);
		assertEquals(2.0F, reader.getFloatTemperatureDefault(world, 3, 64, 3), 0);
		assertEquals(0.8F * 0.187F, acq.plains.getFloatTemperature(world), 1e-6);
		assertEquals(0.8F, acq.plains.getFloatTemperatureDefault(), 0);
		assertSame(Season.Winter, Season.getSeason(world, 0, 64, 0));
		wDat.currentSeason = "summer";
		// Summer's factor: plains 0.8 * 1.1 = 0.88.
		assertEquals(0.8F * 1.1F, acq.plains.getFloatTemperature(world), 1e-6);
		assertSame(Season.Summer, Season.getSeason(world, 0, 64, 0));
		wDat.NoSeason = true;
		assertEquals(0.8F, acq.plains.getFloatTemperature(world), 0);
		// Restored so later reads in this class see seasons again.
		wDat.NoSeason = false;
		// a client's copy of the world follows the client's season
		SeasonsMod.clientworld = new ClientWorld(true);
		SeasonsMod.clientworld.currentSeason = "autumn";
		// This copy follows clientworld's autumn, not the server's summer: 0.8 * 0.725 = 0.58.
		assertEquals(0.8F * 0.725F, acq.plains.getFloatTemperature(new abw(world.N(), null, 0, true)), 1e-6);
		assertSame(Season.Autumn, Season.getSeason_Client(0, 64, 0));
		assertEquals(true, Season.isSeasonsInstalled());
	}

	@Test
	public void pixPowPlantValuesFollowTheSeason() {
		// Spring lifts GrassSpread 10 to 15 and FlowerMaxAttempts 4 to 6, and leaves an apple
		// SaplingDrop at 7.
		wDat.currentSeason = "spring";
		assertEquals(15, PixPowPlantAPI.getPlantEventChance(PixPowPlantAPI.PlantEvent.GrassSpread,
				PixPowPlantAPI.PlantType.Grass, world, 0, 64, 0, 10));
		assertEquals(6, PixPowPlantAPI.getPlacementValue(PixPowPlantAPI.PlacementValue.FlowerMaxAttempts, world, 0, 64, 0, 4));
		assertEquals(7, PixPowPlantAPI.getTreeEventChance(PixPowPlantAPI.TreeEvent.SaplingDrop,
				PixPowPlantAPI.TreeType.Apple, world, 0, 64, 0, 7));
		// Winter triples FruitFall, 4 to 12, and stops FlowerSpread, 10 to 0.
		wDat.currentSeason = "winter";
		assertEquals(12, PixPowPlantAPI.getTreeEventChance(PixPowPlantAPI.TreeEvent.FruitFall,
				PixPowPlantAPI.TreeType.Apple, world, 0, 64, 0, 4));
		assertEquals(0, PixPowPlantAPI.getPlantEventChance(PixPowPlantAPI.PlantEvent.FlowerSpread,
				PixPowPlantAPI.PlantType.Flower, world, 0, 64, 0, 10));
	}

	/** Records its name and the armor it was given, and avoids by its value. */
	static class Listener implements SeasonDamageListener {
		final AvoidClassification type;
		final ListenerOrder order;
		final double value;
		/**
		 * Shared log: each getAvoid call appends its order, then info[0], so the k-th call writes
		 * indexes 2k and 2k+1.
		 */
		final List<Object> calls;

		Listener(AvoidClassification type, ListenerOrder order, double value, List<Object> calls) {
			this.type = type;
			this.order = order;
			this.value = value;
			this.calls = calls;
		}

		public AvoidClassification getClassification() {
			return type;
		}

		public ListenerOrder getListeningOrder() {
			return order;
		}

		/**
		 * Returns the fixed value, so the registry's total shows exactly which listeners were
		 * summed.
		 */
		public double getAvoid(abw world, og mobile, boolean frost, Object... info) {
			calls.add(order);
			calls.add(info[0]);
			return value;
		}
	}

	@Test
	public void protectionSumsTheListenersEarlyToLateAndSeasonalEventsCarryAvoids() {
		List<Object> calls = new ArrayList<Object>();
		SeasonEffectListenerRegistry registry = SeasonEffectListenerRegistry.instance;
		// Registered Late, Early, Medium, out of order, so the log proves the registry sorts by
		// ListenerOrder.
		registry.registerSeasonDamageListener(new Listener(AvoidClassification.armor, ListenerOrder.Late, 4, calls));
		registry.registerSeasonDamageListener(new Listener(AvoidClassification.other, ListenerOrder.Early, 1, calls));
		registry.registerSeasonDamageListener(new Listener(AvoidClassification.potion, ListenerOrder.Medium, 2, calls));
		og mob = new og(world);
		ye boots = new ye(301, 1, 0), helmet = new ye(298, 1, 0);
		mob.equipment[0] = new ye(276, 1, 0);
		mob.equipment[1] = boots;
		mob.equipment[4] = helmet;
		// Early 1 + Medium 2 + Late 4 = 7.
		assertEquals(7, registry.getProtectionValue(world, mob, true), 0);
		// Armor slots 1 to 4 become info[0] to info[3]: boots at 1 go first, helmet at 4 goes
		// last, and the held item in slot 0 is left out.
		Object[] armor = { boots, null, null, helmet };
		assertEquals(ListenerOrder.Early, calls.get(0));
		assertEquals(ListenerOrder.Medium, calls.get(2));
		assertEquals(ListenerOrder.Late, calls.get(4));
		// Index 5 is info[0] of the third call, the Late armor listener.
		assertArrayEquals(armor, (Object[]) calls.get(5));
		// After this call, registering again is expected to throw a NullPointerException.
		registry.pleaseCallThisWhenAllModsAreLoaded();
		try {
			registry.registerSeasonDamageListener(new Listener(AvoidClassification.armor, ListenerOrder.Late, 4, calls));
			fail("registered after all mods loaded");
		} catch (NullPointerException expected) {
		}

		wDat.currentSeason = "winter";
		// With these at 3.5, the timer reads the desert's winter temperature, 2.0 * 0.187.
		mob.u = mob.w = 3.5;
		LivingSeasonalEvent.LivingSeasonalHotColdEvent.LivingSeasonalHotColdTimerEvent timer =
				new LivingSeasonalEvent.LivingSeasonalHotColdEvent.LivingSeasonalHotColdTimerEvent(mob, false, new ye[4], 0.5F);
		assertEquals(2.0F * 0.187F, timer.temperatureAt, 1e-6);
		timer.setAvoid(0, 1);
		timer.setAvoid(4, 2);
		// Avoids set at indexes 0 and 4 add up: 1 + 2 = 3.
		assertEquals(3, timer.getAvoidTotal(), 0);
		LivingSeasonalEvent.SeasonalHotColdLimits limits = new LivingSeasonalEvent.SeasonalHotColdLimits(4, false);
		limits.offerAvoid(1, 0.5F);
		limits.offerAvoid(1, 0.25F);
		// offerAvoid keeps the larger of the offers for an index, so 0.5 survives the later 0.25.
		assertEquals(0.5F, limits.getAvoid(1), 0);
	}

	@Test
	public void ponyHelperWithoutThePonyModAnswersNothing() {
		// With no pony mod present, every query answers false or null, for null and for non-pony
		// data alike.
		assertFalse(PonyHelper2.MineLP_Installed());
		assertNull(PonyHelper2.getPonyData(new uf(world, "Player")));
		for (Object data : new Object[] { null, "not pony data" }) {
			assertFalse(PonyHelper2.isPony(data));
			assertFalse(PonyHelper2.isPony_Skin(data));
			assertNull(PonyHelper2.getRaceInfo(data));
			assertFalse(PonyHelper2.isPegasus(data));
			assertFalse(PonyHelper2.isMale(data));
			assertFalse(PonyHelper2.isFemale(data));
		}
	}
}
