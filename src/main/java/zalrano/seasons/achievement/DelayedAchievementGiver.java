package zalrano.seasons.achievement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.atv;
import unnamed.bdi;
import unnamed.ko;

public class DelayedAchievementGiver {
	private DelayedAchievementGiver(){}
	public static final DelayedAchievementGiver instance = new DelayedAchievementGiver();
	
	//list of each element: achievement, # of ticks left to wait, whether to count down without waiting for the parent
	private List<Object[]> delayed = new ArrayList<Object[]>();
	
	/**
	 * Does nothing until atv.w().h is non-null. Loops over a copy so entries can be removed from
	 * delayed mid-loop.
	 */
	public void onTick(){
		bdi player = atv.w().h;
		if(player == null)return;
		final List<Object[]> temp = new ArrayList<Object[]>();
		temp.addAll(delayed);
		Iterator<Object[]> iter = temp.iterator();
		while(iter.hasNext()){
			Object[] next = iter.next();
			ko ach = (ko)next[0];
			if(atv.w().y.a(ach)){
				//player has achieved it already
				Achievements.ensureAchievementIsAddedinPage(ach);
				delayed.remove(next);
				continue;
			}
			// At zero, the entry is granted and removed only once ach.c is null or passes the
			// check. Until then it stays.
			if((Integer)next[1] == 0){
				ko par = ach.c;
				if(par == null || atv.w().y.a(par)){
					//if the parent has been achieved, succeed
					Achievements.ensureAchievementIsAddedinPage(ach);
					player.a(ach, 1);
					delayed.remove(next);
				}
				continue;
			}
			// Once set, the count drops every tick, ignoring ach.c.
			if((Boolean)next[2]){//counting down regardless of the parent
				next[1] = (Integer)next[1] - 1;
				continue;
			}
			ko par = ach.c;
			if(par != null && !atv.w().y.a(par)){
				continue;
			}
			//parent achieved, so start counting down
			next[1] = (Integer)next[1] - 1;
			next[2] = true;
		}
	}
	
	public void addAchievement(ko giveWhenCan){
		Object[] add = new Object[3];
		add[0] = giveWhenCan;
		// With wait 1: the tick ach.c passes counts down to 0, and the next tick grants.
		add[1] = new Integer(1);//one tick of waiting, counted only once the parent has been achieved
		add[2] = new Boolean(false);
		delayed.add(add);
	}
	/**
	 * If waitAtLeast_orWaitAfter is true, counting starts at once. If false, counting waits for
	 * ach.c.
	 */
	public void addAchievement(ko giveWhenCan, int wait, boolean waitAtLeast_orWaitAfter){
		Object[] add = new Object[3];
		add[0] = giveWhenCan;
		add[1] = wait;
		add[2] = waitAtLeast_orWaitAfter;
		delayed.add(add);
	}
}
