package zalrano.seasons;

import unnamed.by;
import unnamed.cl;

/**
 * Holds the compound stored under SeasonsMod.NBTSaveTagName without interpreting it. Saving writes
 * back whatever was last read or passed to set_save.
 */
public class SeasonInfo implements SeasonsModNBT{
	private static final String breaker = " wQxz ";
	by componentsfornow;
	@Override
	public void readModFromNBT(by nbttagcompound){
		componentsfornow = nbttagcompound.l(SeasonsMod.NBTSaveTagName);
	}
	@Override
	public void saveModToNBT(by nbttagcompound){
		nbttagcompound.a(SeasonsMod.NBTSaveTagName,(cl)componentsfornow);
	}
	
	//realistically, we should not have to do anything with the NBT interaction. It just needs to "be".
	//--we need to set something TO the saveing component, and make something load FROM them
	public void set_save(by savethis){
		componentsfornow = savethis;
	}
	/*Note: Because we aren't doing anything with it,
	 * we don't have to worry about it changing how it's being phrased!...
	 * we might need a new system for known uses, but,
	 * we already have to worry about that...
	 */



	private String[] fromSingle(String in){
		return in.split(breaker);
	}
	private String toSingle(String[] in){
		String out = in[0];
		int tot = in.length;
		int cur = 1;
		while(cur < tot){
			out += breaker+in[cur];
			cur++;
		}
		return out;
	}
}
