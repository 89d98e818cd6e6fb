/*
 * Holds seasonal tuning values for crops and stems, keyed by name, and turns them into growth
 * multipliers and randomly rolled bonus counts for the current season. load fills the two caches
 * from stored data and save writes them back. getCrop and getStem fill gaps on demand from the
 * shared retriever and keep the result in the same caches. CropInfo and StemInfo hold one value
 * per season for each setting and pick among them by matching the world's current season string
 * against ClientWorld.seasons entries 0 to 3. Their integer boosts go through calculateChance,
 * which rolls the stored count one unit at a time.
 */
package zalrano.seasons;

import java.util.HashMap;
import java.util.Iterator;

import unnamed.by;
import unnamed.cg;

import zalrano.util.RandomUtility;

public class CropData {
	/**
	 * Package-private, so only code in zalrano.seasons can create instances. Both caches start
	 * empty until load or a getter fills them.
	 */
	CropData(){}
	/**
	 * Expects the tag to hold both a "crops" and a "stems" list in the shape save writes. Each
	 * element is cast and handed to the matching info constructor. The caches are not cleared
	 * first, so entries already cached under names absent from the tag survive a load.
	 */
	void load(by tag){
		cg list = tag.m("crops");
		int count = list.c();
		for(int i = 0; i < count; ++i){
			CropInfo crop = new CropInfo((by)list.b(i));
			// Keyed by the name stored inside the entry. A repeated name in the list replaces the
			// earlier entry, so the last one read wins.
			crops.put(crop.name, crop);
		}
		list = tag.m("stems");
		count = list.c();
		// Same pass as for crops, but over the "stems" list into the stem cache.
		for(int i = 0; i < count; ++i){
			StemInfo stem = new StemInfo((by)list.b(i));
			stems.put(stem.name, stem);
		}
	}
	by save(){
		by tag = new by();
		// Writes every cached entry, including ones that getCrop or getStem created on demand, so
		// a later load brings them back without asking the retriever again. Entries come out in
		// HashMap iteration order, which is not stable between runs.
		cg list = new cg();
		Iterator iter = crops.values().iterator();
		while(iter.hasNext()){
			list.a(((CropInfo)iter.next()).save());
		}
		tag.a("crops", list);
		// A fresh list is needed here; reusing the crops list would place the crop entries under
		// "stems" as well.
		list = new cg();
		iter = stems.values().iterator();
		while(iter.hasNext()){
			list.a(((StemInfo)iter.next()).save());
		}
		tag.a("stems", list);
		
		return tag;
	}
	/**
	 * Name-to-entry cache shared by load, save and getCrop. load keys entries by their stored
	 * name, while getCrop keys them by the name it was asked for.
	 */
	HashMap<String, CropInfo> crops = new HashMap<>();
	/**
	 * Returns the cached entry when there is one. On a miss it builds a CropInfo from whatever the
	 * retriever gives for this name with the Crop flag, then caches it. Later calls with the same
	 * name therefore return the same object and never consult the retriever again for it.
	 */
	public CropInfo getCrop(String name){
		CropInfo crop = crops.get(name);
		if(crop == null){
			crop = new CropInfo(retriever.get(name, ICropDataRetriever.CropStem.Crop));
			crops.put(name, crop);
		}
		return crop;
	}
	HashMap<String, StemInfo> stems = new HashMap<>();
	/**
	 * Same on-demand cache as getCrop, over the stem cache, asking the retriever with the Stem
	 * flag.
	 */
	public StemInfo getStem(String name){
		StemInfo stem = stems.get(name);
		if(stem == null){
			stem = new StemInfo(retriever.get(name, ICropDataRetriever.CropStem.Stem));
			stems.put(name, stem);
		}
		return stem;
	}
	
	/**
	 * Shared static instance used only on a cache miss. It is assigned at field initialisation, so
	 * it is set before any getter can run.
	 */
	final ICropDataRetriever retriever = CropDataSettingRetriever.instance;
	
	/**
	 * Per-crop settings with one value per season for the growth buff, bonemeal chance and count,
	 * and bonus produce chance and count. The private fields are assigned only in the constructor,
	 * so an entry never changes once built.
	 */
	public static final class CropInfo{
		public final String name;
		private float SpringCropBuff;
		private float SummerCropBuff;
		private float AutumnCropBuff;
		private float WinterCropBuff;
		private float SpringBonemealBuffChance;
		private float SummerBonemealBuffChance;
		private float AutumnBonemealBuffChance;
		private float WinterBonemealBuffChance;
		private int SpringBonemealBuffCount;
		private int SummerBonemealBuffCount;
		private int AutumnBonemealBuffCount;
		private int WinterBonemealBuffCount;
		private float SpringBonusProduceDropChance;
		private float SummerBonusProduceDropChance;
		private float AutumnBonusProduceDropChance;
		private float WinterBonusProduceDropChance;
		private int SpringBonusProduceDropCount;
		private int SummerBonusProduceDropCount;
		private int AutumnBonusProduceDropCount;
		private int WinterBonusProduceDropCount;
		/**
		 * Reads every field under a key spelled exactly like the field. The keys must stay
		 * identical to those in save, or values would not survive a save and load round trip.
		 */
		CropInfo(by tag){
			name = tag.i("name");
			SpringCropBuff = tag.g("SpringCropBuff");
			SummerCropBuff = tag.g("SummerCropBuff");
			AutumnCropBuff = tag.g("AutumnCropBuff");
			WinterCropBuff = tag.g("WinterCropBuff");
			SpringBonemealBuffChance = tag.g("SpringBonemealBuffChance");
			SummerBonemealBuffChance = tag.g("SummerBonemealBuffChance");
			AutumnBonemealBuffChance = tag.g("AutumnBonemealBuffChance");
			WinterBonemealBuffChance = tag.g("WinterBonemealBuffChance");
			SpringBonemealBuffCount = tag.e("SpringBonemealBuffCount");
			SummerBonemealBuffCount = tag.e("SummerBonemealBuffCount");
			AutumnBonemealBuffCount = tag.e("AutumnBonemealBuffCount");
			WinterBonemealBuffCount = tag.e("WinterBonemealBuffCount");
			SpringBonusProduceDropChance = tag.g("SpringBonusProduceDropChance");
			SummerBonusProduceDropChance = tag.g("SummerBonusProduceDropChance");
			AutumnBonusProduceDropChance = tag.g("AutumnBonusProduceDropChance");
			WinterBonusProduceDropChance = tag.g("WinterBonusProduceDropChance");
			SpringBonusProduceDropCount = tag.e("SpringBonusProduceDropCount");
			SummerBonusProduceDropCount = tag.e("SummerBonusProduceDropCount");
			AutumnBonusProduceDropCount = tag.e("AutumnBonusProduceDropCount");
			WinterBonusProduceDropCount = tag.e("WinterBonusProduceDropCount");
		}
		/**
		 * Mirror of the constructor: same keys, same fields. Adding a setting means changing both
		 * places.
		 */
		protected by save() {
			by tag = new by();
			tag.a("name", name);
			tag.a("SpringCropBuff", SpringCropBuff);
			tag.a("SummerCropBuff", SummerCropBuff);
			tag.a("AutumnCropBuff", AutumnCropBuff);
			tag.a("WinterCropBuff", WinterCropBuff);
			tag.a("SpringBonemealBuffChance", SpringBonemealBuffChance);
			tag.a("SummerBonemealBuffChance", SummerBonemealBuffChance);
			tag.a("AutumnBonemealBuffChance", AutumnBonemealBuffChance);
			tag.a("WinterBonemealBuffChance", WinterBonemealBuffChance);
			tag.a("SpringBonemealBuffCount", SpringBonemealBuffCount);
			tag.a("SummerBonemealBuffCount", SummerBonemealBuffCount);
			tag.a("AutumnBonemealBuffCount", AutumnBonemealBuffCount);
			tag.a("WinterBonemealBuffCount", WinterBonemealBuffCount);
			tag.a("SpringBonusProduceDropChance", SpringBonusProduceDropChance);
			tag.a("SummerBonusProduceDropChance", SummerBonusProduceDropChance);
			tag.a("AutumnBonusProduceDropChance", AutumnBonusProduceDropChance);
			tag.a("WinterBonusProduceDropChance", WinterBonusProduceDropChance);
			tag.a("SpringBonusProduceDropCount", SpringBonusProduceDropCount);
			tag.a("SummerBonusProduceDropCount", SummerBonusProduceDropCount);
			tag.a("AutumnBonusProduceDropCount", AutumnBonusProduceDropCount);
			tag.a("WinterBonusProduceDropCount", WinterBonusProduceDropCount);
			return tag;
		}
		public float getSpringCropBuff(){
			return SpringCropBuff;
		}
		public float getSummerCropBuff(){
			return SummerCropBuff;
		}
		public float getAutumnCropBuff(){
			return AutumnCropBuff;
		}
		public float getWinterCropBuff(){
			return WinterCropBuff;
		}
		public float getSpringBonemealBuffChance(){
			return SpringBonemealBuffChance;
		}
		public float getSummerBonemealBuffChance(){
			return SummerBonemealBuffChance;
		}
		public float getAutumnBonemealBuffChance(){
			return AutumnBonemealBuffChance;
		}
		public float getWinterBonemealBuffChance(){
			return WinterBonemealBuffChance;
		}
		public int getSpringBonemealBuffCount(){
			return SpringBonemealBuffCount;
		}
		public int getSummerBonemealBuffCount(){
			return SummerBonemealBuffCount;
		}
		public int getAutumnBonemealBuffCount(){
			return AutumnBonemealBuffCount;
		}
		public int getWinterBonemealBuffCount(){
			return WinterBonemealBuffCount;
		}
		public float getSpringBonusProduceDropChance(){
			return SpringBonusProduceDropChance;
		}
		public float getSummerBonusProduceDropChance(){
			return SummerBonusProduceDropChance;
		}
		public float getAutumnBonusProduceDropChance(){
			return AutumnBonusProduceDropChance;
		}
		public float getWinterBonusProduceDropChance(){
			return WinterBonusProduceDropChance;
		}
		public int getSpringBonusProduceDropCount(){
			return SpringBonusProduceDropCount;
		}
		public int getSummerBonusProduceDropCount(){
			return SummerBonusProduceDropCount;
		}
		public int getAutumnBonusProduceDropCount(){
			return AutumnBonusProduceDropCount;
		}
		public int getWinterBonusProduceDropCount(){
			return WinterBonusProduceDropCount;
		}
		/**
		 * Returns 1.0, a neutral multiplier, when there is no settings object or seasons are
		 * switched off. Otherwise it returns the buff for the first of the four season slots that
		 * equals currentSeason. A season string that matches none of the four slots also gets 1.0.
		 */
		public float getGrowthChanceMultiplier(Seasons_WorldData.WorldSettings wDat){
			if(wDat == null || wDat.NoSeason) return 1.0f;
			String season = wDat.currentSeason;
			if(ClientWorld.seasons[0].equals(season)) return getSpringCropBuff();
			if(ClientWorld.seasons[1].equals(season)) return getSummerCropBuff();
			if(ClientWorld.seasons[2].equals(season)) return getAutumnCropBuff();
			if(ClientWorld.seasons[3].equals(season)) return getWinterCropBuff();
			return 1.0f;
		}
		/**
		 * Same season dispatch as the growth multiplier, but the fallback is 0 extra drops. Each
		 * call rolls afresh, so two calls in the same season can give different results.
		 */
		public int dropBoost(Seasons_WorldData.WorldSettings wDat){
			if(wDat == null || wDat.NoSeason) return 0;
			String season = wDat.currentSeason;
			if(ClientWorld.seasons[0].equals(season)) return springDropBoost();
			if(ClientWorld.seasons[1].equals(season)) return summerDropBoost();
			if(ClientWorld.seasons[2].equals(season)) return autumnDropBoost();
			if(ClientWorld.seasons[3].equals(season)) return winterDropBoost();
			return 0;
		}
		/**
		 * Public so callers can roll a given season directly without a settings object. It skips
		 * the null and NoSeason checks that dropBoost makes.
		 */
		public int springDropBoost() {
			return calculateChance(getSpringBonusProduceDropChance(),getSpringBonusProduceDropCount());
		}
		public int summerDropBoost() {
			return calculateChance(getSummerBonusProduceDropChance(),getSummerBonusProduceDropCount());
		}
		public int autumnDropBoost() {
			return calculateChance(getAutumnBonusProduceDropChance(),getAutumnBonusProduceDropCount());
		}
		public int winterDropBoost() {
			return calculateChance(getWinterBonusProduceDropChance(),getWinterBonusProduceDropCount());
		}
		/**
		 * Season dispatch over the bonemeal chance and count. The result is a rolled number, 0
		 * when seasons are off or unmatched.
		 */
		public int bonemealBoost(Seasons_WorldData.WorldSettings wDat){
			if(wDat == null || wDat.NoSeason) return 0;
			String season = wDat.currentSeason;
			if(ClientWorld.seasons[0].equals(season)) return springBonemeal();
			if(ClientWorld.seasons[1].equals(season)) return summerBonemeal();
			if(ClientWorld.seasons[2].equals(season)) return autumnBonemeal();
			if(ClientWorld.seasons[3].equals(season)) return winterBonemeal();
			return 0;
		}
		/**
		 * Like the per-season drop rolls, these bypass the NoSeason check and roll on every call.
		 */
		public int springBonemeal() {
			return calculateChance(getSpringBonemealBuffChance(),getSpringBonemealBuffCount());
		}
		public int summerBonemeal() {
			return calculateChance(getSummerBonemealBuffChance(),getSummerBonemealBuffCount());
		}
		public int autumnBonemeal() {
			return calculateChance(getAutumnBonemealBuffChance(),getAutumnBonemealBuffCount());
		}
		public int winterBonemeal() {
			return calculateChance(getWinterBonemealBuffChance(),getWinterBonemealBuffCount());
		}
	}
	/**
	 * Stem counterpart of CropInfo. It swaps the bonus-produce chance and count for a per-season
	 * produce chance multiplier, and its bonemeal settings serve two rolled outputs.
	 */
	public static final class StemInfo{
		public final String name;
		private float SpringCropBuff;
		private float SummerCropBuff;
		private float AutumnCropBuff;
		private float WinterCropBuff;
		private float SpringBonemealBuffChance;
		private float SummerBonemealBuffChance;
		private float AutumnBonemealBuffChance;
		private float WinterBonemealBuffChance;
		private int SpringBonemealBuffCount;
		private int SummerBonemealBuffCount;
		private int AutumnBonemealBuffCount;
		private int WinterBonemealBuffCount;
		/**
		 * Read back through getProduceChanceMultiplier, which returns the current season's value
		 * or a neutral 1.0.
		 */
		private float SpringProduceChanceMultiplier;
		private float SummerProduceChanceMultiplier;
		private float AutumnProduceChanceMultiplier;
		private float WinterProduceChanceMultiplier;
		/**
		 * Public, unlike the CropInfo constructor. Keys again mirror save exactly.
		 */
		public StemInfo(by tag){
			name = tag.i("name");
			SpringCropBuff = tag.g("SpringCropBuff");
			SummerCropBuff = tag.g("SummerCropBuff");
			AutumnCropBuff = tag.g("AutumnCropBuff");
			WinterCropBuff = tag.g("WinterCropBuff");
			SpringBonemealBuffChance = tag.g("SpringBonemealBuffChance");
			SummerBonemealBuffChance = tag.g("SummerBonemealBuffChance");
			AutumnBonemealBuffChance = tag.g("AutumnBonemealBuffChance");
			WinterBonemealBuffChance = tag.g("WinterBonemealBuffChance");
			SpringBonemealBuffCount = tag.e("SpringBonemealBuffCount");
			SummerBonemealBuffCount = tag.e("SummerBonemealBuffCount");
			AutumnBonemealBuffCount = tag.e("AutumnBonemealBuffCount");
			WinterBonemealBuffCount = tag.e("WinterBonemealBuffCount");
			SpringProduceChanceMultiplier = tag.g("SpringProduceChanceMultiplier");
			SummerProduceChanceMultiplier = tag.g("SummerProduceChanceMultiplier");
			AutumnProduceChanceMultiplier = tag.g("AutumnProduceChanceMultiplier");
			WinterProduceChanceMultiplier = tag.g("WinterProduceChanceMultiplier");
		}
		protected by save() {
			by tag = new by();
			tag.a("name", name);
			tag.a("SpringCropBuff", SpringCropBuff);
			tag.a("SummerCropBuff", SummerCropBuff);
			tag.a("AutumnCropBuff", AutumnCropBuff);
			tag.a("WinterCropBuff", WinterCropBuff);
			tag.a("SpringBonemealBuffChance", SpringBonemealBuffChance);
			tag.a("SummerBonemealBuffChance", SummerBonemealBuffChance);
			tag.a("AutumnBonemealBuffChance", AutumnBonemealBuffChance);
			tag.a("WinterBonemealBuffChance", WinterBonemealBuffChance);
			tag.a("SpringBonemealBuffCount", SpringBonemealBuffCount);
			tag.a("SummerBonemealBuffCount", SummerBonemealBuffCount);
			tag.a("AutumnBonemealBuffCount", AutumnBonemealBuffCount);
			tag.a("WinterBonemealBuffCount", WinterBonemealBuffCount);
			tag.a("SpringProduceChanceMultiplier", SpringProduceChanceMultiplier);
			tag.a("SummerProduceChanceMultiplier", SummerProduceChanceMultiplier);
			tag.a("AutumnProduceChanceMultiplier", AutumnProduceChanceMultiplier);
			tag.a("WinterProduceChanceMultiplier", WinterProduceChanceMultiplier);
			return tag;
		}
		public float getSpringCropBuff() {
			return SpringCropBuff;
		}
		public float getSummerCropBuff() {
			return SummerCropBuff;
		}
		public float getAutumnCropBuff() {
			return AutumnCropBuff;
		}
		public float getWinterCropBuff() {
			return WinterCropBuff;
		}
		public float getSpringBonemealBuffChance() {
			return SpringBonemealBuffChance;
		}
		public float getSummerBonemealBuffChance() {
			return SummerBonemealBuffChance;
		}
		public float getAutumnBonemealBuffChance() {
			return AutumnBonemealBuffChance;
		}
		public float getWinterBonemealBuffChance() {
			return WinterBonemealBuffChance;
		}
		public int getSpringBonemealBuffCount() {
			return SpringBonemealBuffCount;
		}
		public int getSummerBonemealBuffCount() {
			return SummerBonemealBuffCount;
		}
		public int getAutumnBonemealBuffCount() {
			return AutumnBonemealBuffCount;
		}
		public int getWinterBonemealBuffCount() {
			return WinterBonemealBuffCount;
		}
		public float getSpringProduceChanceMultiplier() {
			return SpringProduceChanceMultiplier;
		}
		public float getSummerProduceChanceMultiplier() {
			return SummerProduceChanceMultiplier;
		}
		public float getAutumnProduceChanceMultiplier() {
			return AutumnProduceChanceMultiplier;
		}
		public float getWinterProduceChanceMultiplier() {
			return WinterProduceChanceMultiplier;
		}
		/**
		 * Identical in shape to CropInfo's version: 1.0 for a null settings object, seasons
		 * switched off or an unmatched season.
		 */
		public float getGrowthChanceMultiplier(Seasons_WorldData.WorldSettings wDat){
			if(wDat == null || wDat.NoSeason) return 1.0f;
			String season = wDat.currentSeason;
			if(ClientWorld.seasons[0].equals(season)) return getSpringCropBuff();
			if(ClientWorld.seasons[1].equals(season)) return getSummerCropBuff();
			if(ClientWorld.seasons[2].equals(season)) return getAutumnCropBuff();
			if(ClientWorld.seasons[3].equals(season)) return getWinterCropBuff();
			return 1.0f;
		}
		/**
		 * Returns the multiplier unrolled, unlike the integer boosts. The same neutral 1.0
		 * fallback applies in each case where no season value is chosen.
		 */
		public float getProduceChanceMultiplier(Seasons_WorldData.WorldSettings wDat){
			if(wDat == null || wDat.NoSeason) return 1.0f;
			String season = wDat.currentSeason;
			if(ClientWorld.seasons[0].equals(season)) return getSpringProduceChanceMultiplier();
			if(ClientWorld.seasons[1].equals(season)) return getSummerProduceChanceMultiplier();
			if(ClientWorld.seasons[2].equals(season)) return getAutumnProduceChanceMultiplier();
			if(ClientWorld.seasons[3].equals(season)) return getWinterProduceChanceMultiplier();
			return 1.0f;
		}
		/**
		 * Draws on the same bonemeal chance and count as bonemealBoost. Because each call rolls
		 * separately, the two can give different numbers in the same season.
		 */
		public int bonusCrop(Seasons_WorldData.WorldSettings wDat){
			if(wDat == null || wDat.NoSeason) return 0;
			String season = wDat.currentSeason;
			if(ClientWorld.seasons[0].equals(season)) return springBonusCrop();
			if(ClientWorld.seasons[1].equals(season)) return summerBonusCrop();
			if(ClientWorld.seasons[2].equals(season)) return autumnBonusCrop();
			if(ClientWorld.seasons[3].equals(season)) return winterBonusCrop();
			return 0;
		}
		public int springBonusCrop() {
			return calculateChance(getSpringBonemealBuffChance(),getSpringBonemealBuffCount());
		}
		public int summerBonusCrop() {
			return calculateChance(getSummerBonemealBuffChance(),getSummerBonemealBuffCount());
		}
		public int autumnBonusCrop() {
			return calculateChance(getAutumnBonemealBuffChance(),getAutumnBonemealBuffCount());
		}
		public int winterBonusCrop() {
			return calculateChance(getWinterBonemealBuffChance(),getWinterBonemealBuffCount());
		}
		/**
		 * Same dispatch as bonusCrop, with 0 when seasons are off or unmatched.
		 */
		public int bonemealBoost(Seasons_WorldData.WorldSettings wDat){
			if(wDat == null || wDat.NoSeason) return 0;
			String season = wDat.currentSeason;
			if(ClientWorld.seasons[0].equals(season)) return springBonemeal();
			if(ClientWorld.seasons[1].equals(season)) return summerBonemeal();
			if(ClientWorld.seasons[2].equals(season)) return autumnBonemeal();
			if(ClientWorld.seasons[3].equals(season)) return winterBonemeal();
			return 0;
		}
		public int springBonemeal() {
			return calculateChance(getSpringBonemealBuffChance(),getSpringBonemealBuffCount());
		}
		public int summerBonemeal() {
			return calculateChance(getSummerBonemealBuffChance(),getSummerBonemealBuffCount());
		}
		public int autumnBonemeal() {
			return calculateChance(getAutumnBonemealBuffChance(),getAutumnBonemealBuffCount());
		}
		public int winterBonemeal() {
			return calculateChance(getWinterBonemealBuffChance(),getWinterBonemealBuffCount());
		}
	}
	/**
	 * Returns count unchanged when it is 0 or when chance is at most 1.0. Otherwise it makes one
	 * randomSuccess(chance, 1.0f) call per unit of count and counts the successes. For example,
	 * chance 0.8 and count 4 returns 4 with no roll. Chance 1.5 and count 3 makes three calls and
	 * returns 2 if two succeed. Chance 1.5 and count -2 can return 0, -1 or -2.
	 */
	public static int calculateChance(float chance, int count){
		if(count == 0 || chance <= 1.0f) return count;
		//roll once per unit of count, keeping the sign of count
		int mag = Math.abs(count);
		// Integer division gives 1 for a positive count and -1 for a negative one. A count of 3
		// gives 3/3 = 1, and -3 gives 3/-3 = -1.
		int direction = mag/count;
		int val = 0;
		for(int x = 0; x < mag; ++x){
			if(RandomUtility.randomSuccess(chance, 1.0f)) ++val;
		}
		// Restores the sign, so the result always lies between 0 and count inclusive.
		return val*direction;
	}
}
