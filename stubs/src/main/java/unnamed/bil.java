// Stand-in for Minecraft 1.6.4's TextureAtlasSprite (obfuscated bil): a named icon with animation
// frames; each update shows the next frame.
package unnamed;

public class bil implements ms {
	public final String name;
	/** The frame shown. */
	protected int h;
	/**
	 * Fixed here. The game takes the frame count from the image.
	 */
	protected int frames = 64;

	public bil(String name) {
		this.name = name;
	}

	public int k() {
		return frames;
	}

	/** Updates the animation. */
	public void j() {
		h = (h + 1) % k();
	}
}
