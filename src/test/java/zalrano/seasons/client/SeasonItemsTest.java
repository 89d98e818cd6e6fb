/*
 * Uses the Season Watch and Thermometer through the client, reading each reply from chat in
 * winter, in summer and with seasons off.
 */
package zalrano.seasons.client;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import unnamed.atv;
import zalrano.Host;
import zalrano.seasons.CommonProxy;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.Seasons_WorldData.WorldSettings;

/** The Season Watch and Thermometer replies reach the player's chat, translated. */
public class SeasonItemsTest {
	atv client;

	/**
	 * Only the newest chat line is returned, so each assert sees the reply to its own use.
	 */
	String use(unnamed.yc item) {
		client.use(item.cv);
		List<String> chat = client.h.chat;
		return chat.get(chat.size() - 1);
	}

	@Test
	public void repliesInChat() throws Exception {
		client = Host.client();
		client.tick();
		client.server.command(client.h.server, "/seasons season winter");
		WorldSettings s = CommonProxy.worldData.findSettings(client.server.b[0]);
		// Days left are 7 minus the current day, so winter lasts 7 days here.
		assertEquals("It is day " + s.seasonDay + " of Winter; " + (7 - s.seasonDay) + " days are left in the season.", use(SeasonsMod.SeasonWatch));
		// plains 0.8 in winter: 0.8 * 0.187
		assertEquals("The temperature is 14 (hundredths).", use(SeasonsMod.Thermometer));
		client.server.command(client.h.server, "/seasons season summer");
		// Summer gives 0.8 * 1.1 = 0.88, shown as 88; winter's 0.8 * 0.187 = 0.1496 showed as 14,
		// so hundredths are truncated, not rounded.
		assertEquals("The temperature is 88 (hundredths).", use(SeasonsMod.Thermometer));
		s.NoSeason = true;
		assertEquals("This world has no seasons.", use(SeasonsMod.SeasonWatch));
	}
}
