// Stand-in for Minecraft 1.6.4's RenderGlobal (obfuscated bfl): the world renderer; the stand-in
// draws nothing and counts its reloads.
package unnamed;

public class bfl {
	public int reloads;

	/** Reloads the renderers. */
	public void a() {
		reloads++;
	}
}
