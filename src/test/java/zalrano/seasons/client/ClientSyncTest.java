/*
 * Checks that the client's ClientWorld mirrors the server: season and day on join, then lengths
 * and day after one tick, then the cold and hot biome lists. A season command's change shows
 * without any tick.
 */
package zalrano.seasons.client;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.atv;
import zalrano.Host;
import zalrano.seasons.ClientWorld;
import zalrano.seasons.CommonProxy;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.Seasons_WorldData.WorldSettings;

/** The joining client copies the server's world data and biome lists, then its updates. */
public class ClientSyncTest {
	@Test
	public void clientFollowsServer() throws Exception {
		atv client = Host.client();
		WorldSettings s = CommonProxy.worldData.findSettings(client.server.b[0]);
		ClientWorld c = SeasonsMod.clientworld;
		assertFalse(c.NoSeason);
		assertEquals(s.currentSeason + s.seasonDay, c.currentSeason + c.seasonDay);
		s.SummerLength = 11;
		s.AutumnLength = 12;
		s.WinterLength = 13;
		s.SpringLength = 14;
		s.seasonDay = 5;
		// The changed lengths and day reach the client only after this tick.
		client.tick();
		assertEquals("11 12 13 14 5", c.SummerLength + " " + c.AutumnLength + " " + c.WinterLength + " " + c.SpringLength + " " + c.seasonDay);
		assertEquals("[Taiga, Ice Plains][Desert]", "" + c.cold_biomes + c.hot_biomes);
		client.server.command(client.h.server, "/seasons season winter");
		// The command switches the season; the day set to 5 above is kept.
		assertEquals("winter5", c.currentSeason + c.seasonDay);
	}
}
