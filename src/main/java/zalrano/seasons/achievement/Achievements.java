/*
 * Declares the mod's achievements as static fields, built in textual order when the class loads,
 * each ko taking the next id from 27120. Entries made with addAchievement go on the Seasons page
 * at once. Those made with addOtherAchievement are only reserved, and wait in
 * unObtainedHiddenAchievements until ensureAchievementIsAddedinPage moves them onto the page and
 * into kp.e. Reservation writes each ko into a Map read by reflection from la. Moved hidden
 * entries are counted, and the tenth queues tooManyHiddenAchievements through
 * DelayedAchievementGiver.
 */
package zalrano.seasons.achievement;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import net.minecraftforge.common.AchievementPage;

import unnamed.atv;
import unnamed.ko;
import unnamed.kp;
import unnamed.kt;
import unnamed.la;
import unnamed.lb;
import unnamed.ye;

import zalrano.seasons.SeasonsMod;

public class Achievements {
	private static final ArrayList<ko> allachievements = new ArrayList<ko>();
    /**
     * Visible path: reserve the id, list the ko for the page array built from allachievements,
     * register it in kp.e, then call h() on it.
     */
    private static final ko addAchievement(ko add){
    	allachievements.add(add);
    	ReserveAchievement(add);
    	MakeAchievement(add);
    	add.h();
    	return add;
    }
    private static final LinkedList<ko> unObtainedHiddenAchievements = new LinkedList<ko>();
    /**
     * Hidden path: the id is reserved and h() is called, but kp.e and the page only receive the ko
     * later, when it is found.
     */
    private static final ko addOtherAchievement(ko add){
    	ReserveAchievement(add);
    	unObtainedHiddenAchievements.add(add);
    	add.h();
		return add;
    }
    /**
     * Matches with equals against the pending hidden list; an argument not in it, or already
     * moved, does nothing. On a match the entry goes on the page and is removed from the list, so
     * a second call is a no-op. It is also counted until the reward is queued: with nine already
     * moved, the tenth brings the count to 10, queues tooManyHiddenAchievements and sets the flag
     * so the reward is queued only once.
     */
    public static void ensureAchievementIsAddedinPage(ko preadd){
		Iterator<ko> iter = unObtainedHiddenAchievements.iterator();
		while(iter.hasNext()){
			ko next = iter.next();
			if(next.equals(preadd)){
				//add it to the page
				AchievementPage page = getSeasonsAchievementPage();
				page.getAchievements().add(next);
				MakeAchievement(next);
				//stop trying to add the achievement to the page
				iter.remove();
				if(!gaveTooManyAchievementsAchievement){
					currentObtainedHiddenAchievements++;
				}
				if(currentObtainedHiddenAchievements >= 10 && !gaveTooManyAchievementsAchievement){
					DelayedAchievementGiver.instance.addAchievement(tooManyHiddenAchievements);
					gaveTooManyAchievementsAchievement = true;
				}
				return;
			}
		}
    }
    /**
     * Does the same page, kp.e and counting steps without the lookup or removal, so each call adds
     * and counts its argument again.
     */
    private static void ensureAchievementIsAddedinPage_dontRemove(ko preadd){
    	AchievementPage page = getSeasonsAchievementPage();
		page.getAchievements().add(preadd);
		MakeAchievement(preadd);
		if(!gaveTooManyAchievementsAchievement){
			currentObtainedHiddenAchievements++;
		}
		if(currentObtainedHiddenAchievements >= 10 && !gaveTooManyAchievementsAchievement){
			DelayedAchievementGiver.instance.addAchievement(tooManyHiddenAchievements);
			gaveTooManyAchievementsAchievement = true;
		}
    }
    /**
     * Queues, rather than moves, each pending entry for which atv.w().y.a is true, so this loop
     * never changes the list; the giver's onTick later calls ensureAchievementIsAddedinPage, which
     * removes it.
     */
    public static void giveAlreadyRecievedHiddenAchievements(){
    	Iterator<ko> iter = unObtainedHiddenAchievements.iterator();
    	while(iter.hasNext()){
    		ko ach = iter.next();
    		if(atv.w().y.a(ach)){
    			DelayedAchievementGiver.instance.addAchievement(ach);
    		}
    	}
    }
	private static int currentObtainedHiddenAchievements = 0;
    private static boolean gaveTooManyAchievementsAchievement = false;
    /**
     * Each field below takes this value and then increments it, so heardOf is 27120, installed
     * 27121 and tooManyHiddenAchievements 27122.
     */
    static int achievementindex = 27120;
    /**
     * Read once at class load, so the AchievementMockItem must be constructed before this class is
     * first used, or the icon calls below run on null.
     */
    static AchievementMockItem achievementItem = AchievementMockItem.getInstance();
    
    public static final ko heardOf = addAchievement(new ko(achievementindex++, "heardOfSeasons", 0, -2, SeasonsMod.SeasonWatch, null));
    public static final ko installed = addAchievement(new ko(achievementindex++, "installedSeasons", 2, -2, SeasonsMod.SeasonWatch, heardOf));
    /**
     * Icon indices come from addIconName_Next in the order these initializers run: Questionmark 0,
     * Spring 1, Summer 2, Autumn 3, Winter 4, then 5, 6 and 7 for the three further names below.
     * All of them must run before AchievementMockItem.a freezes its name list, since later
     * additions throw.
     */
    private static final ye AchievementQuestionMark = new ye(achievementItem, 1, achievementItem.addIconName_Next("seasonsmod:" + "Questionmark"));
    public static final ko tooManyHiddenAchievements = addOtherAchievement(new ko(achievementindex++, "HiddenGoals", 1, 0, AchievementQuestionMark, null)).b();
    public static final ko seeSpring = addAchievement(new ko(achievementindex++, "seeSpring", -1,  0, new ye(achievementItem, 1, achievementItem.addIconName_Next("seasonsmod:" + "Spring")), null));
    public static final ko seeSummer = addAchievement(new ko(achievementindex++, "seeSummer", 0,  0, new ye(achievementItem, 1, achievementItem.addIconName_Next("seasonsmod:" + "Summer")), null));
    public static final ko seeAutumn = addAchievement(new ko(achievementindex++, "seeAutumn", 2,  0, new ye(achievementItem, 1, achievementItem.addIconName_Next("seasonsmod:" + "Autumn")), null));
    public static final ko seeWinter = addAchievement(new ko(achievementindex++, "seeWinter", 3,  0, new ye(achievementItem, 1, achievementItem.addIconName_Next("seasonsmod:" + "Winter")), null));
    private static final ye OtherPony = new ye(achievementItem, 1, achievementItem.addIconName_Next("seasonsmod:" + "oPy"));
    private static final ye ZalraNoHead = new ye(achievementItem, 1, achievementItem.addIconName_Next("seasonsmod:" + "WPf"));
    private static final ye ZalraNoCM = new ye(achievementItem, 1, achievementItem.addIconName_Next("seasonsmod:" + "Mcm"));
    public static final ko serverWithZalraNo = addOtherAchievement(new ko(achievementindex++, "WPSameServer", -2,  -1, ZalraNoHead, null));
    public static final ko serverWithZalraNo_Premium = addOtherAchievement(new ko(achievementindex++, "WPSameOnlineServer", 4,  -1, ZalraNoHead, null)).b();
    public static final ko seeZalraNo = addOtherAchievement(new ko(achievementindex++, "seeWP", -5, -2, ZalraNoHead, serverWithZalraNo));
    public static final ko seeZalraNoASPONY = addOtherAchievement(new ko(achievementindex++, "seeWPAsPony", -5, 4, ZalraNoHead, seeZalraNo));
    public static final ko seeZalraNo_Premium = addOtherAchievement(new ko(achievementindex++, "seeWPOnline", 7,  -2, ZalraNoHead, serverWithZalraNo_Premium)).b();
    public static final ko seeZalraNoASPONY_Premium = addOtherAchievement(new ko(achievementindex++, "seeWPAsPonyOnline", 7, 4, ZalraNoHead, seeZalraNo_Premium)).b();
    public static final ko IAmAPony = addOtherAchievement(new ko(achievementindex++, "BecomeAPony", 1,  2, OtherPony, null));
    public static final ko IPlayWithPonies = addOtherAchievement(new ko(achievementindex++, "PlayWithPonies", 1,  4, OtherPony, IAmAPony));
    public static final ko WP_PoniesTogether = addOtherAchievement(new ko(achievementindex++, "WPTogether", -1,  6, ZalraNoHead, IPlayWithPonies));
    public static final ko RealWP_PonyPals = addOtherAchievement(new ko(achievementindex++, "RealWPTogether", 3,  6, ZalraNoHead, IPlayWithPonies)).b();
    
    public static final ko SeeWPwithDifferentSkin_ponyRequired = addOtherAchievement(new ko(achievementindex++, "WPOther", 1,  -3, ZalraNoCM, null)).b();
    
    public static void init(){
    	//does nothing other than provide a method to call to initialize
    }
    /**
     * Built after every field above has run, so the array holds the six addAchievement entries,
     * heardOf through seeWinter, in order; hidden ones join later through getAchievements().add.
     */
    final static AchievementPage SeasonsPage = new AchievementPage("Seasons Mod", allachievements.toArray(new ko[1]));
    public static AchievementPage getSeasonsAchievementPage(){
    	return SeasonsPage;
    }
    
    private static void MakeAchievement(ko add){
    	kp.e.add(add);
    }
    /**
     * An id already in the map is allowed only when its value's class is exactly kt; that entry is
     * removed and replaced, while a subclass of kt or any other type throws. The ko is then added
     * to la.b, stored under its id, and g is set from lb.a of the id.
     */
    private static ko ReserveAchievement(ko add){
    	Map OneShots = getOneShotStats_StatList();
    	Integer statID = add.e;
    	if(OneShots.containsKey(statID)){
    		Object inAlready = OneShots.get(statID);
    		if(inAlready.getClass().equals(kt.class)){
    			OneShots.remove(statID);
    		}else{
				throw new RuntimeException("<Seasons> Duplicate stat id when adding an achievement to ID " + add.e + " (type of exsisting is" + inAlready.getClass()+" )");
    		}
    	}
    	la.b.add(add);
		OneShots.put(statID, add);
		add.g = lb.a(add.e);
		return add;
    }
    private static boolean triedToGetStats = false;
    private static Map oneshotstats_copy = null;
    /**
     * Looked up only once: after the first call, whether it succeeded or failed, the cached map is
     * returned without retrying, even if it is null.
     */
    private static Map getOneShotStats_StatList() {
    	if (triedToGetStats) {return oneshotstats_copy;}
    	triedToGetStats = true;
		Class statbase = la.class;
		Field oneShot = null;
		try{
			oneShot = statbase.getDeclaredField("oneShotStats");
		}catch(Throwable e){
			//oops, couldn't get it the easy way
			boolean found = false;
			// Fallback when no field has that name: the one declared field whose type is a Map is
			// taken. A second such field throws at once, and finding none throws with every
			// field's name and type listed.
			Field[] allstatfields = statbase.getDeclaredFields();
			StringBuilder problem = new StringBuilder();
			problem.append("Please give the following to Sample_Dev:\nStatList field problem details:");
			for(Field nextf : allstatfields){//figure out which one is the field we're looking for
				Class nextFc;
				try {
					nextFc = nextf.getType();
				} catch (Exception e1) {
					throw new RuntimeException(e1);
				}
				if(Map.class.isAssignableFrom(nextFc)){
					if(found){
						throw new IllegalArgumentException("Tell Sample_Dev of this error immediately: Double StatList Map Field Problem");
					}
					found = true;
					oneShot = nextf;
					
				}
				problem.append("\n").append(nextf.getName()).append(" ( ").append(nextFc.getName()).append(" )");
			}
			if(!found){
				throw new IllegalArgumentException(problem.toString());					
			}
		}
		oneShot.setAccessible(true);
		try {
			// get(null) reads the field as a static; if it throws, the trace is printed and the
			// cache stays null.
			oneshotstats_copy = (Map) oneShot.get(null);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return oneshotstats_copy;
    }
}
