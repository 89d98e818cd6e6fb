// Stand-in for Minecraft 1.6.4's TextureMap (obfuscated bik): the icons registered by name.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bik implements mt {
	private final Map<String, bil> icons = new HashMap<String, bil>();

	public ms a(String name) {
		bil icon = icons.get(name);
		if (icon == null)
			icons.put(name, icon = new bil(name));
		return icon;
	}

	public boolean setTextureEntry(String name, bil entry) {
		if (icons.containsKey(name))
			return false;
		icons.put(name, entry);
		return true;
	}

	/** Updates every animated icon. */
	public void e() {
		for (bil icon : icons.values())
			icon.j();
	}
}
