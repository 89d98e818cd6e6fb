package zalrano.seasons.client;

import unnamed.atv;
import unnamed.bil;

import zalrano.seasons.SeasonsMod;

/**
 * The Season Watch's animated icon: like the clock's for the time of day, each update shows the
 * frame for the client's progress through the year.
 */
public class TextureSeasonsWatch extends bil
{
	public TextureSeasonsWatch(String name)
	{
		super(name);
	}

	@Override
	public void j()
	{
		atv mc = atv.w();
		if (SeasonsMod.clientworld == null || mc.f == null)
			return;
		// Progress runs from 0 to 4 over the four seasons.
		double year = SeasonsMod.clientworld.getSeasonalProgress(mc.f.J(), 0F, 0D) / 4D;
		// Keeps only the fraction. A progress of 5 gives 1.25 and then 0.25, and a negative value
		// such as -0.25 wraps to 0.75.
		year -= Math.floor(year);
		// The modulo keeps the frame below k() even if rounding leaves year at 1.0.
		this.h = (int) (year * this.k()) % this.k();
	}
}
