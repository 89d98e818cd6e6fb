// Stand-in for Minecraft 1.6.4's CreativeTabs (obfuscated ww): the creative inventory tabs.
package unnamed;

public class ww {
	public static final ww b = new ww("buildingBlocks");
	public static final ww tabDecorations = new ww("decorations");
	public static final ww i = new ww("tools");
	public final String label;

	public ww(String label) {
		this.label = label;
	}
}
