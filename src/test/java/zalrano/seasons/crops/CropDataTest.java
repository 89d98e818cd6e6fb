/*
 * Writes a plants file listing only wheat, with summer and winter buffs, then starts a server on
 * it. The test checks that the world's crop data applies those buffs per season and gives 1 to
 * crops it does not list. After a restart, the world's saved lists and the plants file both hold
 * carrot and melon as well, which were only looked up. A second test checks how calculateChance
 * rolls a count.
 */
package zalrano.seasons.crops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.TreeSet;

import net.minecraft.server.MinecraftServer;

import org.junit.Test;

import unnamed.by;
import unnamed.cg;
import unnamed.ci;

import zalrano.Host;
import zalrano.seasons.CropData;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.Seasons_WorldData;

public class CropDataTest {
	/**
	 * Read when the server starts, so it is written before Host.start.
	 */
	static final File PLANTS = new File("config/Seasons/PlantInfoSource.dat");

	static Seasons_WorldData.WorldSettings settings(MinecraftServer server) {
		return SeasonsMod.proxy.worldData.getSettings(server.b[0]);
	}

	/**
	 * Collects the name tags into a sorted set, so the asserts do not depend on list order.
	 */
	static String names(cg list) {
		TreeSet<String> names = new TreeSet<String>();
		for (int i = 0; i < list.c(); i++)
			names.add(((by) list.b(i)).i("name"));
		return names.toString();
	}

	@Test
	public void cropDataComesFromThePlantsFileRidesInTheWorldAndFollowsTheSeason() throws Exception {
		Host.clean();
		by wheat = new by();
		wheat.a("name", "wheat");
		wheat.a("SummerCropBuff", 2F);
		wheat.a("WinterCropBuff", 0.5F);
		wheat.a("SummerBonusProduceDropChance", 1F);
		wheat.a("SummerBonusProduceDropCount", 3);
		cg crops = new cg();
		crops.a(wheat);
		by plants = new by();
		plants.a("crops", crops);
		plants.a("stems", new cg());
		PLANTS.getParentFile().mkdirs();
		ci.a(plants, new FileOutputStream(PLANTS));
		MinecraftServer server = Host.start(); // the plants file is there when the server starts
		server.tick();

		Seasons_WorldData.WorldSettings wDat = settings(server);
		wDat.NoSeason = false;
		wDat.currentSeason = "summer";
		CropData.CropInfo crop = wDat.crops.getCrop("wheat");
		assertSame(crop, wDat.crops.getCrop("wheat"));
		assertEquals(2F, crop.getGrowthChanceMultiplier(wDat), 0);
		// A drop chance of 1 keeps all 3 bonus drops in summer; winter sets no bonus, giving 0.
		assertEquals(3, crop.dropBoost(wDat));
		// Carrot is not in the file, so its multiplier stays at 1.
		assertEquals(1F, wDat.crops.getCrop("carrot").getGrowthChanceMultiplier(wDat), 0);
		assertEquals(1F, wDat.crops.getStem("melon").getProduceChanceMultiplier(wDat), 0);
		wDat.currentSeason = "winter";
		assertEquals(0.5F, crop.getGrowthChanceMultiplier(wDat), 0);
		assertEquals(0, crop.dropBoost(wDat));
		wDat.NoSeason = true;
		assertEquals(1F, crop.getGrowthChanceMultiplier(wDat), 0);

		server = Host.restart(server);
		server.tick();
		by saved = settings(server).toNBT().l("crops");
		assertEquals("[carrot, wheat]", names(saved.m("crops")));
		assertEquals("[melon]", names(saved.m("stems")));
		plants = ci.a(new FileInputStream(PLANTS));
		assertEquals("[carrot, wheat]", names(plants.m("crops")));
		assertEquals("[melon]", names(plants.m("stems")));
	}

	@Test
	public void calculateChanceRollsEachUnitOfTheCountKeepingItsSign() {
		// Chance 1 keeps every unit: 5 stays 5.
		assertEquals(5, CropData.calculateChance(1F, 5));
		assertEquals(0, CropData.calculateChance(3F, 0));
		boolean[] seen = new boolean[4];
		for (int i = 0; i < 300; i++) {
			// Each of the 3 units is rolled on its own and the count's sign is kept, so results
			// run from 0 to -3; 300 tries must hit both ends.
			int result = CropData.calculateChance(2F, -3);
			assertTrue(result + "", result <= 0 && result >= -3);
			seen[-result] = true;
		}
		assertTrue(seen[0] && seen[3]);
	}
}
