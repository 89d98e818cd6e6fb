/*
 * Supplies per-plant tag data, looked up by name and by kind (crop or stem). The single instance
 * fills crops and stems from the "crops" and "stems" lists of the plants data file. get then tries
 * those maps, then the run-time caches crops2 and stems2, then each registered retriever in list
 * order, and last a fallback that builds default values. Whatever a retriever or the fallback
 * returns is cached in crops2 or stems2. save rewrites the file from all four maps, so the cached
 * entries are loaded into crops and stems next time.
 */
package zalrano.seasons;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.by;
import unnamed.cg;
import unnamed.ci;

public class CropDataSettingRetriever implements ICropDataRetriever{
	/**
	 * Created during class initialization; the constructor is private, so this is the only
	 * instance and the file is read once.
	 */
	public static final CropDataSettingRetriever instance = new CropDataSettingRetriever();
	
	/**
	 * Instance field initializers run before this body, so the maps declared further down already
	 * exist when it fills them.
	 */
	private CropDataSettingRetriever(){
		File file = SeasonsMod.getPlantsData();
		// With no file the maps stay empty, and every lookup falls through to the retrievers or
		// the fallback.
		if(file.exists()){
			try{
				by tag = ci.a(new FileInputStream(file));
				cg list = tag.m("crops");
				for(int i = 0; i < list.c(); ++i){
					// Entries are keyed by their "name" string; if a list holds a name twice, the
					// later entry replaces the earlier one.
					crops.put(((by)list.b(i)).i("name"), (by)list.b(i));
				}
				list = tag.m("stems");
				for(int i = 0; i < list.c(); ++i){
					stems.put(((by)list.b(i)).i("name"), (by)list.b(i));
				}
			}catch(IOException e){
				// A read error is only printed; entries put into the maps before it stay there.
				e.printStackTrace();
			}
		}
	}
	
	private final ICropDataRetriever lastResortRetriever = new LastResortRetriever();
	/**
	 * get consults these in list order, and the first non-null answer wins.
	 */
	ArrayList<ICropDataRetriever> retrievers = new ArrayList();
	
	
	public void save(){
		try{
			ci.a(getToSave(), new FileOutputStream(SeasonsMod.getPlantsData()));
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Each list holds the file-loaded entries first, then the ones cached at run time.
	 */
	private by getToSave(){
		by save = new by();
		cg part = new cg();
		for(Iterator<by> iter=crops.values().iterator();iter.hasNext();){
			part.a(iter.next());
		}
		for(Iterator<by> iter=crops2.values().iterator();iter.hasNext();){
			part.a(iter.next());
		}
		save.a("crops", part);
		part = new cg();
		for(Iterator<by> iter=stems.values().iterator();iter.hasNext();){
			part.a(iter.next());
		}
		for(Iterator<by> iter=stems2.values().iterator();iter.hasNext();){
			part.a(iter.next());
		}
		save.a("stems", part);
		return save;
	}
	
	HashMap<String, by> crops = new HashMap<String, by>();
	HashMap<String, by> crops2 = new HashMap<String, by>();
	HashMap<String, by> stems = new HashMap<String, by>();
	HashMap<String, by> stems2 = new HashMap<String, by>();
	@Override
	public by get(String named, CropStem type){
		by ret = null;
		switch(type){
		case Crop:
			ret = crops.get(named);
			if(ret==null){
				ret = crops2.get(named);
			}
			if(ret==null){
				// Retrievers are asked only when neither map knows the name; a hit is cached so
				// that retriever is not asked again.
				for(ICropDataRetriever each:retrievers){
					ret = each.get(named, type);
					if(ret!=null){
						crops2.put(named, ret);
						break;
					}
				}
			}
			// The fallback's result is cached too, so retrievers added later are never asked for
			// this name.
			if(ret==null){
				ret = lastResortRetriever.get(named, type);
				crops2.put(named, ret);
			}
			break;
		case Stem:
			ret = stems.get(named);
			if(ret==null){
				ret = stems2.get(named);
			}
			if(ret==null){
				for(ICropDataRetriever each:retrievers){
					ret = each.get(named, type);
					if(ret!=null){
						stems2.put(named, ret);
						break;
					}
				}
			}
			if(ret==null){
				ret = lastResortRetriever.get(named, type);
				stems2.put(named, ret);
			}
			break;
		}
		if(ret==null){
			return null;
		}
		else{
			return ret;
		}
	}
	
	
	/**
	 * Holds two default templates. The crop one carries bonus produce drop keys and the stem one
	 * produce chance multiplier keys; multipliers are 1, and chances and counts are 0.
	 */
	class LastResortRetriever implements ICropDataRetriever{

		by crop;
		by stem;
		LastResortRetriever(){
			by tag = new by();
			tag.a("SpringCropBuff", 1F);
			tag.a("SummerCropBuff", 1F);
			tag.a("AutumnCropBuff", 1F);
			tag.a("WinterCropBuff", 1F);
			tag.a("SpringBonemealBuffChance", 0F);
			tag.a("SummerBonemealBuffChance", 0F);
			tag.a("AutumnBonemealBuffChance", 0F);
			tag.a("WinterBonemealBuffChance", 0F);
			tag.a("SpringBonemealBuffCount", 0);
			tag.a("SummerBonemealBuffCount", 0);
			tag.a("AutumnBonemealBuffCount", 0);
			tag.a("WinterBonemealBuffCount", 0);
			tag.a("SpringBonusProduceDropChance", 0F);
			tag.a("SummerBonusProduceDropChance", 0F);
			tag.a("AutumnBonusProduceDropChance", 0F);
			tag.a("WinterBonusProduceDropChance", 0F);
			tag.a("SpringBonusProduceDropCount", 0);
			tag.a("SummerBonusProduceDropCount", 0);
			tag.a("AutumnBonusProduceDropCount", 0);
			tag.a("WinterBonusProduceDropCount", 0);
			crop = tag;
			tag = new by();
			tag.a("SpringCropBuff", 1F);
			tag.a("SummerCropBuff", 1F);
			tag.a("AutumnCropBuff", 1F);
			tag.a("WinterCropBuff", 1F);
			tag.a("SpringBonemealBuffChance", 0F);
			tag.a("SummerBonemealBuffChance", 0F);
			tag.a("AutumnBonemealBuffChance", 0F);
			tag.a("WinterBonemealBuffChance", 0F);
			tag.a("SpringBonemealBuffCount", 0);
			tag.a("SummerBonemealBuffCount", 0);
			tag.a("AutumnBonemealBuffCount", 0);
			tag.a("WinterBonemealBuffCount", 0);
			tag.a("SpringProduceChanceMultiplier", 1F);
			tag.a("SummerProduceChanceMultiplier", 1F);
			tag.a("AutumnProduceChanceMultiplier", 1F);
			tag.a("WinterProduceChanceMultiplier", 1F);
			stem = tag;
		}
		@Override
		public by get(String named, CropStem type) {
			by ret;
			switch(type){
			case Crop:
				ret = (by) crop.b();
				break;
			case Stem:
				ret = (by) stem.b();
				break;
			default:
				return null;
			}
			// The requested name is set on the returned tag, so its saved entry is keyed by that
			// name when the file is loaded again.
			ret.a("name",named);
			return ret;
		}
		
	}
}
