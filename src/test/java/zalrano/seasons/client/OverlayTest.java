package zalrano.seasons.client;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.atv;
import zalrano.Host;
import zalrano.seasons.CommonProxy;
import zalrano.seasons.OverlayContainer;
import zalrano.seasons.OverlayManager;
import zalrano.seasons.Seasons_WorldData.WorldSettings;

/** A transition's overlay packet sets the new season's overlay; the client counts it down. */
public class OverlayTest {
	@Test
	public void transitionOverlayCountsDown() throws Exception {
		atv client = Host.client();
		client.tick();
		WorldSettings s = CommonProxy.worldData.findSettings(client.server.b[0]);
		// Setting the day to the season's length makes the next tick move to the following season.
		s.seasonDay = s.SeasonLength();
		client.tick();
		// spring..winter are overlays 2..5; sent with 299 left, one client tick already counted
		OverlayContainer overlay = OverlayManager.getManager().overlays.get(2 + s.seasonNumber());
		assertEquals(298, overlay.timeLeft);
		// 300 ticks more than cover the 298 that are left. The count must end at 0, not below it.
		for (int i = 0; i < 300; i++)
			client.tick();
		assertEquals(0, overlay.timeLeft);
	}
}
