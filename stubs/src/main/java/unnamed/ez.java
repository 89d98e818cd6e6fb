// Stand-in for Minecraft 1.6.4's NetHandler (obfuscated ez): a connection's player.
package unnamed;

public class ez {
	private final uf player;

	public ez(uf player) {
		this.player = player;
	}

	public uf getPlayer() {
		return player;
	}
}
