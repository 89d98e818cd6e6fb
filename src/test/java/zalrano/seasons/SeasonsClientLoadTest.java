/*
 * Starts a single-player client in a cleaned directory and checks that the mod's achievement page
 * has six entries and that a non-empty Settings.cfg was written under the client's directory.
 */
package zalrano.seasons;

import static org.junit.Assert.*;

import java.io.File;

import net.minecraftforge.common.AchievementPage;

import org.junit.Test;

import unnamed.atv;

import zalrano.Host;

public class SeasonsClientLoadTest {
	@Test
	public void bothModsLoadOnTheClient() throws Exception {
		atv client = Host.client();
		assertEquals(6, AchievementPage.getAchievementPage("Seasons Mod").getAchievements().size());
		assertTrue(new File(client.x, "config/Seasons/Settings.cfg").length() > 0);
	}
}
