// Stand-in for Minecraft 1.6.4's ItemStack (obfuscated ye): an item id, count, damage and tag.
package unnamed;

public class ye {
	/** Stack size. */
	public int b;
	/** Item id. */
	public int d;
	private int damage;
	private by tag;

	public ye(int id, int size, int damage) {
		this.d = id;
		this.b = size;
		this.damage = damage;
	}

	public ye(yc item) {
		this(item.cv, 1, 0);
	}

	public ye(yc item, int size, int damage) {
		this(item.cv, size, damage);
	}

	public ye(aqz block, int size, int damage) {
		this(block.cF, size, damage);
	}

	public int k() {
		return damage;
	}

	public void b(int damage) {
		this.damage = damage;
	}

	public boolean p() {
		return tag != null;
	}

	public by q() {
		return tag;
	}

	public void d(by tag) {
		this.tag = tag;
	}

	/** Whether the stack is enchanted. */
	public boolean y() {
		return tag != null && tag.b("ench");
	}

	/** A copy with a copy of the tag. */
	public ye m() {
		ye copy = new ye(d, b, damage);
		if (tag != null)
			copy.tag = (by) tag.b();
		return copy;
	}
}
