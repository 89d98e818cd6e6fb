// Stand-in for Minecraft 1.6.4's NetClientHandler (obfuscated bcw): sends the client's packets.
package unnamed;

import cpw.mods.fml.common.network.NetworkRegistry;

public class bcw extends ez {
	public bcw(bdi player) {
		super(player);
	}

	/** Sends a packet to the server. */
	public void c(ea packet) {
		NetworkRegistry.instance().toServer(packet, (bdi) getPlayer());
	}
}
