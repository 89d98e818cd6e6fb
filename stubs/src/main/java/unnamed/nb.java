// Stand-in for Minecraft 1.6.4's DamageSource (obfuscated nb).
package unnamed;

public class nb {
	public final String o;

	public nb(String type) {
		o = type;
	}
}
