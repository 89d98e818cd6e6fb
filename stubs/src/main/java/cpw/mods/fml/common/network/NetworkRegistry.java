// Stand-in for FML's NetworkRegistry: channels, connection handlers and the delivery of packets
// between a server player and the client playing it.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.bdi;
import unnamed.cm;
import unnamed.ea;
import unnamed.ep;
import unnamed.ez;
import unnamed.uf;

public class NetworkRegistry {
	private static final NetworkRegistry INSTANCE = new NetworkRegistry();
	private final Map<String, List<IPacketHandler>> channels = new HashMap<String, List<IPacketHandler>>();
	private final List<IConnectionHandler> connectionHandlers = new ArrayList<IConnectionHandler>();
	private final cm manager = new cm();

	public static NetworkRegistry instance() {
		return INSTANCE;
	}

	public void registerChannel(IPacketHandler handler, String channel) {
		List<IPacketHandler> list = channels.get(channel);
		if (list == null)
			channels.put(channel, list = new ArrayList<IPacketHandler>());
		list.add(handler);
	}

	public void registerConnectionHandler(IConnectionHandler handler) {
		connectionHandlers.add(handler);
	}

	/** Host: a server player joins; its client, if any, logs in first. */
	public void playerJoined(uf player) {
		// FML also calls connectionReceived and connectionOpened; this stub never does.
		if (player.client != null) {
			Side old = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
			for (IConnectionHandler handler : connectionHandlers)
				handler.clientLoggedIn(player.client.a, manager, new ep());
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		for (IConnectionHandler handler : connectionHandlers)
			handler.playerLoggedIn(player, new ez(player), manager);
		FMLCommonHandler.instance().setEffectiveSide(old);
	}

	/** Host: a player's connection closes. */
	public void playerLeft(uf player) {
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		for (IConnectionHandler handler : connectionHandlers)
			handler.connectionClosed(manager);
		FMLCommonHandler.instance().setEffectiveSide(old);
	}

	/** Hands a packet from the server to the client of the player; a player with none keeps it. */
	public void toClient(ea packet, uf player) {
		if (player.client == null) {
			player.packets.add(packet);
			return;
		}
		deliver(packet, player.client, Side.CLIENT);
	}

	/** Hands a packet from a client to the server side of its player. */
	public void toServer(ea packet, bdi client) {
		deliver(packet, client.server, Side.SERVER);
	}

	private void deliver(ea packet, uf player, Side side) {
		List<IPacketHandler> list = channels.get(packet.a);
		if (list == null)
			return;
		Side old = FMLCommonHandler.instance().setEffectiveSide(side);
		try {
			// Handlers get the sender's packet object itself, unlike FML, which reads it off a
			// connection.
			for (IPacketHandler handler : list)
				handler.onPacketData(manager, packet, (Player) player);
		} finally {
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
	}
}
