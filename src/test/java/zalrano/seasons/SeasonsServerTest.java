/*
 * Runs the seasons mod on fresh dedicated servers and tests template settings for a new world,
 * saving beside other level data, the daily and seasonal advance with weather and packets, the
 * /seasons season command's branches and permission, when the day changes, and biome data round
 * trips. boot starts a server, ticks once and joins an op player. packets filters what that player
 * received by channel, so assertions count the sends per channel.
 */
package zalrano.seasons;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import org.junit.Test;

import unnamed.abw;
import unnamed.ad;
import unnamed.by;
import unnamed.ci;
import unnamed.ea;
import unnamed.kh;
import unnamed.uf;

import zalrano.Host;
import zalrano.seasons.Seasons_WorldData.WorldSettings;
import zalrano.seasons.command.NormalSeasonCommands;

public class SeasonsServerTest {
	private MinecraftServer server;
	private uf player;

	/** A fresh server, ticked once so its world is registered, with an op player in the world. */
	private WorldSettings boot() throws Exception {
		server = Host.server();
		server.tick();
		return join();
	}

	private WorldSettings join() {
		player = server.join("P", null);
		player.op = true;
		return SeasonsMod.proxy.worldData.getSettings(server.b[0]);
	}

	private void ticks(int count) {
		for (int i = 0; i < count; i++)
			server.tick();
	}

	/** The packets of a channel the player got, in order. */
	private List<ea> packets(String channel) {
		return player.packets.stream().filter(packet -> packet.a.equals(channel)).collect(Collectors.toList());
	}

	@Test
	public void newWorldTakesTheTemplateAndKeepsItsSeasonOverARestart() throws Exception {
		server = Host.server();
		File file = SeasonsMod.getSaveSeasonWorldTemplate();
		by template = ci.a(new FileInputStream(file));
		// The edited template only reaches a world created after it, so the server is stopped and
		// level.dat deleted before the next start.
		template.a("AutumnLength", 9);
		ci.a(template, new FileOutputStream(file));
		server.stop();
		new File("world/level.dat").delete();
		server = new MinecraftServer(new File("world"));
		server.start();
		server.tick();
		WorldSettings data = join();
		assertEquals(1, packets("SeasonModChan1").size()); // sent at login, before a tick
		assertEquals(9, data.AutumnLength);
		assertTrue(data.seasonNumber() >= 0);

		// From day 0 of autumn, one full day of 24000 ticks gives day 1, and that day, the season
		// and the template's length must all survive the restart.
		data.seasonDay = 0;
		server.command(player, "/seasons season autumn");
		ticks(24000);
		server = Host.restart(server);
		server.tick();
		data = SeasonsMod.proxy.worldData.getSettings(server.b[0]);
		assertEquals("autumn", data.currentSeason);
		assertEquals(1, data.seasonDay);
		assertEquals(9, data.AutumnLength);
		// Unloading the world removes it from worldData.
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(server.b[0]));
		assertFalse(SeasonsMod.proxy.worldData.hasWorld(server.b[0]));
	}

	@Test
	public void savingKeepsTheOtherLevelDataEntries() throws Exception {
		server = Host.server();
		server.stop();
		by level = ci.a(new FileInputStream("world/level.dat"));
		// A foreign entry under Data/Forge must survive a start and stop that saves the mod's
		// compound beside it.
		level.l("Data").l("Forge").a("OtherMod", 7);
		ci.a(level, new FileOutputStream("world/level.dat"));
		server = new MinecraftServer(new File("world"));
		server.start();
		server.tick();
		server.stop();
		by forge = ci.a(new FileInputStream("world/level.dat")).l("Data").l("Forge");
		assertEquals(7, forge.e("OtherMod"));
		assertTrue(forge.b("SeasonsMod"));
	}

	@Test
	public void daysAndSeasonsAdvanceWithWeatherAndPackets() throws Exception {
		WorldSettings data = boot();
		abw world = server.b[0];
		data.currentSeason = "summer";
		data.seasonDay = 0;
		data.SummerLength = 2;
		// Lengths are in days: summer 2, the others 1. After 499 ticks the first day change gives
		// summer1. Each further 24000 ticks is one day, and every one-day season lasts a single
		// day, so the seasons run through autumn, winter and spring and back to summer; the R and
		// T marks record the p and n flags.
		data.AutumnLength = data.WinterLength = data.SpringLength = 1;
		data.WinterSnow = true;
		ticks(498);
		assertEquals(0, data.seasonDay);
		String seen = "";
		for (int day = 0; day < 5; day++) {
			ticks(day == 0 ? 1 : 24000);
			seen += data.currentSeason + data.seasonDay + (world.N().p() ? "R" : "") + (world.N().n() ? "T" : "") + " ";
		}
		assertEquals("summer1 autumn0 winter0R spring0R summer0RT ", seen);
		// Five Chan3 packets match the five day changes, and four Chan2 packets match the four
		// season changes.
		assertEquals(5, packets("SeasonModChan3").size());
		assertEquals(4, packets("SeasonModChan2").size());
		// the overlay for summer (3), with its time left
		assertArrayEquals(new byte[] { 3, 0, 0, 1, 43 }, packets("SeasonModChan2").get(3).c);
	}

	@Test
	public void seasonsCommandSetsTheSeasonCompletesAndChecksPermission() throws Exception {
		WorldSettings data = boot();
		// The server as sender must name the world and the dimension; the change sends one Chan3
		// packet.
		server.command(server, "/seasons season world 0 winter");
		assertEquals("winter", data.currentSeason);
		assertEquals(1, packets("SeasonModChan3").size());
		server.command(player, "/seasons version");
		assertEquals("[This part of the command is not currently implemented. Sorry. ;(]", player.chat.toString());
		// For an op, completing an empty first word lists every sub-command, the alias v included.
		// Without op, season drops out of that list and its own completion returns null.
		assertEquals(Arrays.asList("Version", "season", "v"), NormalSeasonCommands.SeasonsCommand.a(player, new String[] { "" }));
		assertEquals(Arrays.asList("Winter", "world"), NormalSeasonCommands.SeasonsCommand.a(player, new String[] { "season", "w" }));
		assertEquals(Arrays.asList("Winter"), NormalSeasonCommands.SeasonsCommand.a(player, new String[] { "season", "world", "w" }));

		player.op = false;
		player.chat.clear();
		server.command(player, "/seasons season spring");
		assertEquals("[You do not have permission to use this command.]", player.chat.toString());
		assertEquals("winter", data.currentSeason);
		assertNull(NormalSeasonCommands.SeasonsCommand.a(player, new String[] { "season", "w" }));
		assertEquals(Arrays.asList("Version", "v"), NormalSeasonCommands.SeasonsCommand.a(player, new String[] { "" }));
	}

	/** Runs "/seasons season args" and checks the first reply line and the season after it. */
	private void check(ad sender, String args, String reply, String season) {
		player.chat.clear();
		server.command(sender, ("/seasons season " + args).trim());
		// A player's reply is read from its chat, and the console's from the first line of its
		// log.
		String said = sender == player ? player.chat.get(0) : ((kh) sender).log.toString().split("\n")[0];
		assertEquals(args, reply, said);
		// The season is read from world 0 after each call, so a rejected command must leave the
		// earlier season.
		assertEquals(args, season, SeasonsMod.proxy.worldData.getSettings(server.b[0]).currentSeason);
	}

	@Test
	public void setSeasonBranches() throws Exception {
		boot().currentSeason = "summer";
		String usage = "seasons season [World] [dim] <Season>", none = "no given World with that dimension";
		// Traced branches: help gives the usage and four words are too many. fall is no season,
		// and names match regardless of case. A leading number is a dimension of the sender's
		// world, a leading word is a world name, and a non-number after the name is an invalid
		// dimension. Dimension 1 and an unknown world both report no such world.
		check(player, "help", usage, "summer");
		check(player, "world 0 winter x", "too many arguments", "summer");
		check(player, "fall", "bad season input", "summer");
		check(player, "WINTER", "changed the season in world 'world', dim 0, to winter", "winter");
		check(player, "0 spring", "changed the season in world 'world', dim 0, to spring", "spring");
		check(player, "1 summer", none, "spring");
		check(player, "world autumn", "changed the season in world 'world', dim 0, to autumn", "autumn");
		check(player, "other summer", none, "autumn");
		check(player, "world x summer", "invalid dimension", "autumn");
		check(player, "world 1 summer", none, "autumn");
		// The console has no world, so both the bare form and the dimension-only form fail.
		for (String args : new String[] { "summer", "0 summer" }) {
			kh console = new kh();
			check(console, args, "you must specify a world, as you are not in one", "autumn");
		}
	}

	@Test
	public void dayChangesAtTheTransitionTimeOrCatchesUpAtSix() throws Exception {
		abw world = Host.server().b[0];
		WorldSettings data = SeasonsMod.proxy.worldData.getSettings(world);
		String fired = "";
		// With time 0 at 6:00, the default change fires at 500. The transition is then moved to
		// 2:00, giving 20000 and 44000. Checks stop after 60000, so the 2:00 at 68000 is missed,
		// and the change catches up at 72000, 6:00.
		while (world.J() < 72000) {
			world.tick();
			if (world.J() == 1000) { // to 2:00 at night
				data.DayTransition_hour = 2;
				data.DayTransition_minute = 0;
			}
			if (world.J() <= 60000 || world.J() == 72000) // asleep from 18:00 past 2:00 to 6:00
				if (data.timeToChangeDay(world))
					fired += world.J() + " ";
		}
		assertEquals("500 20000 44000 72000 ", fired);
	}

	@Test
	public void biomeDataSavesWhatItLoadsAndSolarInclineIsInDegrees() {
		by values = new by();
		by season = new by();
		season.a("Winter", 0.25F);
		values.a("temperature", season);
		values.a("rainfall", season);
		ClientBiomeData biome = new ClientBiomeData(null);
		biome.loadNBT(values);
		biome.loadNBT(biome.saveNBT());
		// The saved rainfall, loaded back and saved again, keeps its winter value of 0.25.
		assertEquals(0.25F, biome.saveNBT().l("rainfall").g("Winter"), 0);

		ClientWorld client = new ClientWorld(true);
		client.currentSeason = "summer";
		client.seasonDay = 1;
		assertEquals(23.5, client.calculateSolarInclineDegrees(6500, 0), 1e-3); // the start of summer
	}
}
