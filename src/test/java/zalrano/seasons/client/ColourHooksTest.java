package zalrano.seasons.client;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import unnamed.abs;
import unnamed.abw;
import unnamed.aqz;
import unnamed.atv;
import zalrano.Host;
import zalrano.seasons.ClientWorld;
import zalrano.seasons.Configurables;
import zalrano.seasons.SeasonsMod;

/** Leaves' and tall grass' colour hooks: the seasonal colour only where the season's switches say. */
public class ColourHooksTest {
	abw w;

	List<Integer> colours() {
		aqz l = aqz.leaves, g = aqz.ac;
		// Leaves come first, then tall grass. Each expected list below must keep this order of
		// twelve values.
		return Arrays.asList(l.b(0), l.b(1), l.b(2), l.b(3), l.c(w, 0, 0, 0), l.c(w, 1, 0, 0), l.o(), g.o(), g.b(1), g.b(0), g.c(w, 2, 0, 0), g.c(w, 3, 0, 0));
	}

	@Test
	public void hooksFollowSeasonSwitches() throws Exception {
		atv client = Host.client();
		w = client.f;
		w.f(0, 0, 0, 18, 2, 3); // birch leaves
		w.f(1, 0, 0, 18, 1, 3); // spruce leaves
		w.f(2, 0, 0, 31, 0, 3); // dead bush
		w.f(3, 0, 0, 31, 1, 3); // tall grass
		ClientWorld c = SeasonsMod.clientworld;
		int oak = 13395456, birch = 14527027, page = 0xFF000000, pine = 0x619961, plain = 0x48B518, white = 0xFFFFFF;
		int grass = w.a(3, 0).k(), foliage = abs.getColor(0.5, 1);
		// none is the list with no seasonal colour. Both summer and NoSeason must give it.
		List<Integer> none = Arrays.asList(plain, pine, 0x80A755, plain, 0x80A755, pine, foliage, white, white, white, white, grass);
		c.currentSeason = "autumn"; // oak and birch on, spruce and jungle off
		assertEquals(Arrays.asList(oak, pine, birch, plain, birch, pine, page, page, oak, white, white, grass), colours());
		// This switch is static and is not set back, so it stays off for the rest of the JVM.
		Configurables.Autumn_MasterAutumnFoliageColoring = false; // o() asks only the oak switch
		assertEquals(Arrays.asList(plain, pine, 0x80A755, plain, 0x80A755, pine, page, page, oak, white, white, grass), colours());
		c.currentSeason = "summer";
		assertEquals(none, colours());
		c.currentSeason = "autumn";
		// NoSeason outweighs the autumn season.
		c.NoSeason = true;
		assertEquals(none, colours());
	}
}
