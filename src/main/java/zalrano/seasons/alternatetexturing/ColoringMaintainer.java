/*
 * Keeps one shared registry of AlternateColorizer objects, held both in a Hashtable for lookup by
 * name and in an ArrayList that keeps registration order for refreshing. Callers register a
 * colorizer once by name, then read colors or JSON through that name. On refresh, each colorizer
 * reloads from the given bjp, and every problem bit it reports is printed with its name.
 */
package zalrano.seasons.alternatetexturing;

import argo.jdom.JsonNode;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import unnamed.atv;
import unnamed.bjm;
import unnamed.bjp;
import unnamed.bjq;

public class ColoringMaintainer implements bjq {
	public static final ColoringMaintainer instance = new ColoringMaintainer();
	private Hashtable<String, AlternateColorizer> table;
	private ArrayList<AlternateColorizer> list;

	/**
	 * Hands itself to a() on the object from atv.w().K(), cast to bjm, so that object can later
	 * call a(bjp) on this instance.
	 */
	private ColoringMaintainer() {
		table = new Hashtable();
		list = new ArrayList();
		((bjm)atv.w().K()).a(this);
	}

	/**
	 * @return True if a colorizer with the same name was already added, false if it was correctly added
	 */
	public boolean addColorizer(String name, String locationOfPage){
		// A duplicate name leaves the existing colorizer in place, and no new colorizer is built
		// or loaded.
		if(table.containsKey(name))
			return true;
		// Building the colorizer already loads it once, because its constructor runs refresh.
		AlternateColorizer colorizer = new AlternateColorizer(name, locationOfPage);
		table.put(name, colorizer);
		list.add(colorizer);
		return false;
	}
	/**
	 * @return True if a colorizer with the same name was already added, false if it was correctly added
	 */
	public boolean addColorizer(String name, String locationOfPage, String locationOfJSON){
		if(table.containsKey(name))
			return true;
		AlternateColorizer colorizer = new AlternateColorizer(name, locationOfPage, locationOfJSON);
		table.put(name, colorizer);
		list.add(colorizer);
		return false;
	}

	public int getColor(String colorizer, double temperature, double humidity){
		return table.get(colorizer).getColor(temperature, humidity);
	}

	public JsonNode getJSON(String colorizer){
		AlternateColorizer colortable = table.get(colorizer);
		// Returns null both for an unknown name and for a colorizer whose JSON was never parsed.
		if(colortable == null)
			return null;
		return colortable.getJSON();
	}

	/**
	 * Entries line up with the refresh problem bits 1, 2, 4, 8 and 16 in that order.
	 */
	static String[] refreshErrorTypes = new String[]{"Texture Pack did not have the textures for the following: "
			,"Texture Pack did not have the correct size texture for the following: "
			,"Texture Pack had something wrong with the additional information for the following: "
			,"Texture Pack did not have the additional information for the following in valid syntax: "
			,"Texture Pack did not have the additional information for the following: "
	};
	public void refreshColorizers(bjp resourcemanager){
		System.out.println("refreshing Seasons Mod Alternate Textures");
		if(list.isEmpty())
		{
			System.out.println("No alternate textures registered...");
			return;
		}
		Iterator<AlternateColorizer> iter = list.iterator();
		AlternateColorizer next;
		while(iter.hasNext()){
			next = iter.next();
			int problems = next.refresh(resourcemanager);
			// Bit index i picks refreshErrorTypes[i], so problems = 17 (1 + 16) prints the first
			// and the last message for this colorizer.
			for(int bit = 0; bit < refreshErrorTypes.length; bit++)
				if((problems & (1 << bit)) != 0)
					System.out.println(refreshErrorTypes[bit] + next.name);
		}
	}

	/**
	 * Forwards to refreshColorizers, so a call from the registered object reloads every colorizer.
	 */
	public void a(bjp resourcemanager) {
		this.refreshColorizers(resourcemanager);
	}

	/**
	 * Its body is empty; calling it only makes the JVM initialize the class, which creates
	 * instance and registers it.
	 */
	public static void initialize(){
	}
}
