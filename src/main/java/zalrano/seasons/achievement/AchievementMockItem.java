/*
 * Hands out consecutive indices for names given to addIconName_Next. When a(mt) runs, it freezes
 * the name list and stores iconRegister.a of each name in the same order, so b_(i) returns the
 * result for the name that got index i. The constructor records the newest instance for
 * getInstance.
 */
package zalrano.seasons.achievement;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.ms;
import unnamed.mt;
import unnamed.yc;

public class AchievementMockItem extends yc{
	private static AchievementMockItem instance;
	public static AchievementMockItem getInstance(){
		return instance;
	}
	public AchievementMockItem(int itemId) {
		super(itemId);
		instance = this;
		iconNames = new ArrayList<String>();
	}
	@Override
	public boolean n() {
		return true;
	}
	
	boolean convertednamesToIcons = false;
	private List<String> iconNames;
	public int addIconName_Next(String fullName){
		// Once a(mt) has run, a new name would have no stored result, so adding one throws.
		if(convertednamesToIcons)throw new IllegalArgumentException();
		iconNames.add(fullName);
		return iconNames.size()-1;
	}
	private ArrayList<ms> icons;
	@SideOnly(Side.CLIENT)
	@Override
	public void a(mt iconRegister) {
		if(!convertednamesToIcons){
			convertednamesToIcons = true;
			iconNames = Collections.unmodifiableList(iconNames);
		}
		// The list is rebuilt on every call from the frozen names, so the indices already handed
		// out keep their meaning.
		icons = new ArrayList<ms>();
		Iterator<String> iter = iconNames.iterator();
		while(iter.hasNext()){
			icons.add(iconRegister.a(iter.next()));
		}
	}
	@Override
	public ms b_(int i) {
		return icons.get(i);
	}
}
