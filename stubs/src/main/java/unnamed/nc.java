// Stand-in for Minecraft 1.6.4's EntityDamageSource (obfuscated nc): damage dealt by an entity.
package unnamed;

public class nc extends nb {
	private final nn source;

	public nc(String type, nn source) {
		super(type);
		this.source = source;
	}

	public nn i() {
		return source;
	}
}
