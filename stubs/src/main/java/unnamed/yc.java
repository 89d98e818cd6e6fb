// Stand-in for Minecraft 1.6.4's Item (obfuscated yc): the item registry (id + 256) and an item's
// names, icons, stack size and right-click use.
package unnamed;

import java.util.List;

public class yc {
	public static final yc[] g = new yc[32000];
	public static final yc q = new yc(9).b("ingotIron");
	public static final yc r = new yc(10).b("ingotGold");
	public static final yc stick = new yc(24).b("stick");
	public static final yc seeds = new yc(39).b("seeds");
	public static final yc X = new yc(42).b("helmetCloth");
	public static final yc Y = new yc(43).b("chestplateCloth");
	public static final yc Z = new yc(44).b("leggingsCloth");
	public static final yc aa = new yc(45).b("bootsCloth");
	public static final yc aE = new yc(75).b("redstone");
	public static final yc dropItem = new yc(96).b("dropItem");

	public final int cv;
	protected int maxStackSize = 64;
	protected int maxDamage;
	protected boolean hasSubtypes;
	private String unlocalizedName;
	private String textureName;
	protected ms icon;
	private ww tab;

	public yc(int id) {
		cv = 256 + id;
		// This stub overwrites a taken slot silently; the game's Item constructor also overwrites
		// it but first prints a conflict line.
		g[cv] = this;
	}

	public yc d(int size) {
		maxStackSize = size;
		return this;
	}

	public yc e(int damage) {
		maxDamage = damage;
		return this;
	}

	public yc a(boolean subtypes) {
		hasSubtypes = subtypes;
		return this;
	}

	public yc a(ww tab) {
		this.tab = tab;
		return this;
	}

	public yc d(String texture) {
		textureName = texture;
		return this;
	}

	public yc b(String name) {
		unlocalizedName = "item." + name;
		return this;
	}

	public String a() {
		return unlocalizedName;
	}

	public String d(ye stack) {
		return a();
	}

	public boolean n() {
		return hasSubtypes;
	}

	public void a(mt register) {
		icon = register.a(textureName);
	}

	public ms b_(int damage) {
		return icon;
	}

	public ms h(ye stack) {
		return b_(stack.k());
	}

	/** Right-click use; returns the stack held afterwards. */
	public ye a(ye stack, abw world, uf player) {
		return stack;
	}

	public void a(ye stack, uf player, List lines, boolean advanced) {
	}

	public boolean e(ye stack) {
		return stack.y();
	}

	public yq f(ye stack) {
		return yq.a;
	}

	public void onUsingItemTick(ye stack, uf player, int count) {
	}
}
