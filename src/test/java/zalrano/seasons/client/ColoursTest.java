package zalrano.seasons.client;

import static org.junit.Assert.*;

import argo.jdom.JsonNode;

import java.lang.reflect.Field;

import org.junit.Test;

import unnamed.aqz;
import unnamed.atv;
import unnamed.bil;
import unnamed.bjm;
import zalrano.Host;
import zalrano.seasons.CommonProxy;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.alternatetexturing.ColoringMaintainer;

/** Colorizers load and reload, leaves and the watch follow the season, one renderer reload. */
public class ColoursTest {
	@Test
	public void coloursAndIconFollowSeason() throws Exception {
		atv client = Host.client();
		client.tick();
		assertEquals(0, client.g.reloads); // the join's refresh is skipped
		// Day 4 is set before the switch to autumn; the watch frame below is taken from it.
		CommonProxy.worldData.findSettings(client.server.b[0]).seasonDay = 4;
		client.server.command(client.h.server, "/seasons season autumn");
		client.tick();
		// The season change's renderer reload happens within these two ticks, once.
		client.tick();
		assertEquals(1, client.g.reloads);
		assertEquals(13395456, aqz.leaves.b(0)); // the JSON's Oak
		assertEquals(0xFF000000, ColoringMaintainer.instance.getColor("AutumnColorizerGrass", 0.5, 1)); // blank page
		JsonNode json = ColoringMaintainer.instance.getJSON("AutumnColorizerFoliage");
		((bjm) client.K()).reload();
		// A resource reload has to build a new JSON object for the colorizer.
		assertNotSame(json, ColoringMaintainer.instance.getJSON("AutumnColorizerFoliage"));
		// autumn day 4 of 7 at tick 3, days starting at 6:30: (2 + (3 + 3/24000 - 6.5/24) / 7) / 4 of 64 frames
		Field frame = bil.class.getDeclaredField("h");
		frame.setAccessible(true);
		// 64 × 0.5975 ≈ 38.2, so the frame is 38.
		assertEquals(38, frame.getInt(SeasonsMod.SeasonWatch.b_(0)));
		client.server.stop(); // leave the world and open it again: that join's refresh is skipped too
		client.start();
		client.tick();
		assertEquals(1, client.g.reloads);
	}
}
