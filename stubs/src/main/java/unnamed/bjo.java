// Stand-in for Minecraft 1.6.4's ResourceLocation (obfuscated bjo): "domain:path".
package unnamed;

public class bjo {
	final String domain, path;

	public bjo(String location) {
		int colon = location.indexOf(':');
		domain = colon < 0 ? "minecraft" : location.substring(0, colon);
		path = location.substring(colon + 1);
	}
}
