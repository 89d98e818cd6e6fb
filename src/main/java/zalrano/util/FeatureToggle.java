/*
 * Collects true/false votes from named mods on one setting and resolves them to a single value.
 * Each toggle joins a shared static list when built. request, urge and demand record votes, then
 * factorAll runs factor on every listed toggle once, and only after that does getEndResult answer.
 */
package zalrano.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class FeatureToggle {
	private static ArrayList<FeatureToggle> all = new ArrayList<>();
	public final boolean defaultValue;
	public FeatureToggle(boolean defaultValue) {
		this.defaultValue = defaultValue;
		for (int kind = 0; kind < requests.length; kind++)
			for (int outcome = 0; outcome < requests[kind].length; outcome++)
				requests[kind][outcome] = new HashSet<>();
		all.add(this);
	}
	
	/**
	 * Indexed [kind][outcome]: kind 0 is request, 1 urge and 2 demand; outcome 0 is true and 1
	 * false. This initializer runs before the constructor body, which fills every cell.
	 */
	private HashSet<String>[][] requests = new HashSet[3][2]; //DO NOT CHANGE THE SIZE WITHOUT CHECKING 'factor()'
	
	public boolean request(String modName, boolean as) {
		int index;
		if (as)
			index = 0;
		else
			index = 1;
		return add(0, index, modName);
	}
	public boolean urge(String modName, boolean as) {
		int index;
		if (as)
			index = 0;
		else
			index = 1;
		return add(1, index, modName);
	}
	public boolean demand(String modName, boolean as) {
		int index;
		if (as)
			index = 0;
		else
			index = 1;
		return add(2, index, modName);
	}
	private boolean add(int kind, int outcome, String name) {
		if (requests[kind][outcome] == null)
			requests[kind][outcome] = new HashSet<>();
		// Returns false when the same name already voted this way, so a duplicate counts once; a
		// name may still sit in both outcome sets.
		return requests[kind][outcome].add(name);
	}
	public void factor() {
		//demand checks
		if (!requests[2][0].isEmpty()) {
			if (!requests[2][1].isEmpty())
				throw new RuntimeException("mods are demanding conflicting actions");
			factorValue = true;
			return;
		}
		if (!requests[2][1].isEmpty()) {
			factorValue = false;
			return;
		}
		//urge checks
		if (!requests[1][0].isEmpty()&&!requests[1][1].isEmpty()) {
			if (requests[1][0].size()>requests[1][1].size()) {
				factorValue = true;
				return;
			}
			if (requests[1][0].size()<requests[1][1].size()) {
				factorValue = false;
				return;
			}
		}
		//request checks
		if (!requests[0][0].isEmpty()&&!requests[0][1].isEmpty()) {
			if (requests[0][0].size()>requests[0][1].size()) {
				factorValue = true;
				return;
			}
			if (requests[0][0].size()<requests[0][1].size()) {
				factorValue = false;
				return;
			}
		}
		factorValue = defaultValue;
	}
	private boolean factorValue;
	public boolean getEndResult() {
		if (!factored)
			throw new RuntimeException();
		return factorValue;
	}
	private static boolean factored = false;
	public static void factorAll() {
		if (factored)
			return;
		factored = true;
		Iterator<FeatureToggle> iter = all.iterator();
		while (iter.hasNext())
			iter.next().factor();
	}
}
