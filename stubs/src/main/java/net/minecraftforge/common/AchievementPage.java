// Stand-in for Forge's AchievementPage: a named page of achievements.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import unnamed.ko;

public class AchievementPage {
	private static final List<AchievementPage> pages = new ArrayList<AchievementPage>();
	private final String name;
	private final LinkedList<ko> achievements;

	public AchievementPage(String name, ko... achievements) {
		this.name = name;
		this.achievements = new LinkedList<ko>(Arrays.asList(achievements));
	}

	public List<ko> getAchievements() {
		return achievements;
	}

	public static void registerAchievementPage(AchievementPage page) {
		// Duplicate names are not checked here, so getAchievementPage finds only the first page
		// with a name; Forge throws on a duplicate page name.
		pages.add(page);
	}

	public static AchievementPage getAchievementPage(String name) {
		for (AchievementPage page : pages)
			if (page.name.equals(name))
				return page;
		return null;
	}
}
