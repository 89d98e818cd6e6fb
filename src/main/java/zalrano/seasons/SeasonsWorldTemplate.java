package zalrano.seasons;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ci;

/**
 * The settings a new world starts with: the defaults (seasons on), read over from
 * config/Seasons/SeasonsDataTemplate.dat when it exists, otherwise written there. A new world
 * still gets a random season.
 */
public class SeasonsWorldTemplate extends Seasons_WorldData.WorldSettings {
	public SeasonsWorldTemplate() {
		super(true);
		File file = SeasonsMod.getSaveSeasonWorldTemplate();
		try {
			if (file.exists()) {
				getfromNBT(ci.a(new FileInputStream(file)));
				// randomizeSeasonal runs only on the path that read the file.
				randomizeSeasonal();
			} else {
				ci.a(toNBT(), new FileOutputStream(file));
			}
		} catch (IOException e) {
			// After an IOException is printed, the template keeps the values it had at that point.
			e.printStackTrace();
		}
	}
}
