// Stand-in for Minecraft 1.6.4's BlockLeavesBase: leaves drawn fancy or plain.
package unnamed;

public class BlockLeavesBase extends aqz {
	protected boolean fancyGraphics;

	protected BlockLeavesBase(int id, akc material, boolean fancy) {
		super(id, material);
		fancyGraphics = fancy;
	}
}
