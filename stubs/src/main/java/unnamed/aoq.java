// Stand-in for Minecraft 1.6.4's BlockBreakable (obfuscated aoq): a see-through block.
package unnamed;

public class aoq extends aqz {
	public aoq(int id, String texture, akc material, boolean renderSides) {
		super(id, material);
		c(texture);
	}
}
