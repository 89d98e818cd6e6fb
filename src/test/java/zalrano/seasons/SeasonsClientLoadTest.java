package zalrano.seasons;

import static org.junit.Assert.*;

import cpw.mods.fml.common.Loader;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import unnamed.atv;

import zalrano.Host;
import zalrano.seasons.client.ClientProxy;
import zalrano.util.mod.ZalraNoUtilities;

public class SeasonsClientLoadTest {
	@Test
	public void bothModsLoadOnTheClient() throws Exception {
		atv client = Host.client();
		assertEquals(Arrays.asList(SeasonsMod.instance, ZalraNoUtilities.instance), Loader.instance().getMods());
		assertTrue(SeasonsMod.proxy instanceof ClientProxy);
		assertTrue(new File(client.x, "config/Seasons/Settings.cfg").length() > 0);
	}
}
