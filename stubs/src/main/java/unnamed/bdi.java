// Stand-in for Minecraft 1.6.4's EntityClientPlayerMP (obfuscated bdi): the client's own player;
// its chat is printed, its net handler sends packets to its server player.
package unnamed;

public class bdi extends uf {
	public final bcw a;
	public uf server;

	public bdi(abw world, String name, lz stats) {
		super(world, name);
		this.stats = stats;
		a = new bcw(this);
	}

	public void a(String text) {
		super.a(text);
		System.out.println("[chat] " + text);
	}
}
