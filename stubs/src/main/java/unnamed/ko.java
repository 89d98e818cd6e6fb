// Stand-in for Minecraft 1.6.4's Achievement (obfuscated ko): a statistic with a parent and an
// icon at a place of its page.
package unnamed;

public class ko extends kt {
	public final int a, b;
	public final ko c;
	public final ye d;
	public boolean special;

	public ko(int id, String name, int column, int row, yc icon, ko parent) {
		this(id, name, column, row, new ye(icon), parent);
	}

	public ko(int id, String name, int column, int row, ye icon, ko parent) {
		super(5242880 + id, "achievement." + name);
		a = column;
		b = row;
		c = parent;
		d = icon;
	}

	public ko b() {
		special = true;
		return this;
	}

	/** Registers the achievement in the stat list, once. */
	public ko h() {
		if (!la.b.contains(this))
			la.b.add(this);
		return this;
	}
}
