package zalrano.seasons;

import static org.junit.Assert.*;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.server.MinecraftServer;

import org.junit.Test;

import unnamed.yc;
import unnamed.ye;

import zalrano.Host;
import zalrano.seasons.command.NormalSeasonCommands;

public class SeasonsServerLoadTest {
	/** Boots over a Settings.cfg edited before the start. */
	@Test
	public void bothModsLoadAndTheEditedSettingsTakeEffect() throws Exception {
		// start() does not clean, so the directories are cleared first and the written file
		// survives into the boot.
		Host.clean();
		File cfg = new File("config/Seasons/Settings.cfg");
		cfg.getParentFile().mkdirs();
		Files.write(cfg.toPath(), ("season_autumn {\n B:Autumn_AutumnLeaves_Oak=false\n B:Autumn_AutumnLeaves_Birch=false\n}\n"
				+ "item {\n I:ThermometerID=0\n}\n").getBytes());
		MinecraftServer server = Host.start();

		assertSame(NormalSeasonCommands.SeasonsCommand, server.G().get("seasons"));
		// the masters follow the file's leaf flags; an item of ID 0 is left out
		assertFalse(Configurables.Autumn_MasterAutumnFoliageColoring);
		assertFalse(Configurables.MasterAutumnFoliageColoring);
		assertNull(SeasonsMod.Thermometer);
		assertSame(SeasonsMod.SeasonWatch, yc.g[Configurables.SeasonWatchID + 256]);
		assertEquals(1, GameRegistry.recipes.size());
		assertEquals(SeasonsMod.SeasonWatch.cv, ((ye) GameRegistry.recipes.get(0)[0]).d);
		assertEquals("Seasons Watch", LanguageRegistry.instance().getStringLocalization("item.seasonwatch.name"));
		// the file is written back with every key, the edited ones kept
		String text = new String(Files.readAllBytes(cfg.toPath()));
		// Splitting on a newline, spaces and "B:" or "I:" yields one more piece than there are
		// keys, so 30 keys are expected.
		assertEquals(30, text.split("\n *[BI]:").length - 1);
		assertTrue(text.contains("I:ThermometerID=0") && text.contains("B:Autumn_AutumnLeaves_Oak=false"));
	}
}
