// Stand-in for Minecraft 1.6.4's WorldInfo (obfuscated als): name, time, weather and Forge's
// additional properties, saved as level.dat.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class als {
	private String name;
	long time, totalTime;
	private boolean raining, thundering;
	private Map<String, cl> additional = new HashMap<String, cl>();

	public als(String name) {
		this.name = name;
	}

	/**
	 * Only the name, both times, the weather and the Forge tag are read here and written by a();
	 * the game's WorldInfo also keeps the seed, spawn, game type and more.
	 */
	public als(by tag) {
		name = tag.i("LevelName");
		time = tag.f("DayTime");
		totalTime = tag.f("Time");
		raining = tag.getBoolean("raining");
		thundering = tag.getBoolean("thundering");
		by forge = tag.l("Forge");
		for (String key : forge.keys())
			additional.put(key, forge.a(key));
	}

	public by a() {
		by tag = new by();
		tag.a("LevelName", name);
		tag.a("DayTime", time);
		tag.a("Time", totalTime);
		tag.a("raining", raining);
		tag.a("thundering", thundering);
		by forge = new by();
		for (Map.Entry<String, cl> entry : additional.entrySet())
			forge.a(entry.getKey(), entry.getValue());
		tag.a("Forge", forge);
		return tag;
	}

	public String k() {
		return name;
	}

	public boolean p() {
		return raining;
	}

	public void b(boolean raining) {
		this.raining = raining;
	}

	public boolean n() {
		return thundering;
	}

	public void a(boolean thundering) {
		this.thundering = thundering;
	}

	public void setAdditionalProperties(Map<String, cl> properties) {
		additional.putAll(properties);
	}

	public cl getAdditionalProperty(String key) {
		return additional.get(key);
	}
}
