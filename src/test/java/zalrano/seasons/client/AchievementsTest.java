/*
 * Joins as a client and checks that the installed achievement is already held, and that the
 * achievement for the client's current season arrives on the second tick.
 */
package zalrano.seasons.client;

import static org.junit.Assert.*;

import net.minecraftforge.common.AchievementPage;

import org.junit.Test;

import unnamed.atv;
import unnamed.ko;
import zalrano.Host;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.achievement.Achievements;

/** Seen seasons are given after their wait through the client tick; installed on join. */
public class AchievementsTest {
	@Test
	public void seasonSeenIsGiven() throws Exception {
		atv client = Host.client();
		assertTrue(client.y.a(Achievements.installed));
		ko[] seen = { Achievements.seeSpring, Achievements.seeSummer, Achievements.seeAutumn, Achievements.seeWinter };
		ko ach = seen[SeasonsMod.clientworld.seasonNumber()];
		// The first tick is not enough; the season's achievement arrives only after one more.
		client.tick();
		assertFalse(client.y.a(ach));
		client.tick();
		assertTrue(client.y.a(ach));
		assertTrue(AchievementPage.getAchievementPage("Seasons Mod").getAchievements().contains(ach));
	}
}
