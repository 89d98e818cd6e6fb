// Stand-in for Minecraft 1.6.4's StatBase (obfuscated kt): a statistic by id.
package unnamed;

public class kt {
	public final int e;
	public final String name;
	public String g;

	public kt(int id, String name) {
		e = id;
		this.name = name;
	}
}
