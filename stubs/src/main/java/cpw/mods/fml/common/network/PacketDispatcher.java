// Stand-in for FML's PacketDispatcher: sends a custom packet to one player.
package cpw.mods.fml.common.network;

import unnamed.ea;
import unnamed.uf;

public class PacketDispatcher {
	public static void sendPacketToPlayer(ea packet, Player player) {
		NetworkRegistry.instance().toClient(packet, (uf) player);
	}
}
