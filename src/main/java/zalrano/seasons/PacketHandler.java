/*
 * Receives mod packets and, on the client side only, routes them by the channel name in packet.a,
 * with the payload in packet.c. World, upkeep and biome payloads go to SeasonsMod.clientworld,
 * affliction payloads go to the overlay manager, and item-use payloads go to ItemsSeason. World
 * and biome changes raise a refresh flag on the tick handler. Static helpers build packets from a
 * channel and a byte array and send them to the server, to one player or to every entry of a
 * world's player list.
 */
package zalrano.seasons;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.abw;
import unnamed.atv;
import unnamed.bdi;
import unnamed.cm;
import unnamed.ea;

public class PacketHandler implements IPacketHandler
{
	public static PacketHandler instance;
	
	public static final byte FireVignette = 0;
	public static final byte FrostVignette = 1;
	public static final byte SpringOverlay = 2;
	public static final byte SummerOverlay = 3;
	public static final byte AutumnOverlay = 4;
	public static final byte WinterOverlay = 5;
	
	public PacketHandler()
	{
		instance = this;
	}
    
    public void onPacketData(cm manager, ea packet, Player player)
    {
    	handlePacket(packet, player);
    }
    public void handlePacket(ea packet, Player player)
    {
    	Side side = FMLCommonHandler.instance().getEffectiveSide();
		// Only the client side processes packets, and anything arriving on the server side is
		// dropped.
		if(side==Side.CLIENT)
			handlePacket(packet);
		else if(side == Side.SERVER)
		{
			//empty for now
		}
    }
    public void handlePacket(ea packet)
    {
		if(packet.a.equals(SeasonsMod.SeasonWorldData))
		{
			
			byte[] packetdata = packet.c;
			// set, update and sethotcoldbiomes return true on failure, so the true branch only
			// logs.
			if(SeasonsMod.clientworld.set(packetdata))
			{
				System.out.println("Seasons: WorldData packet failed check");
			}
			else
			{
				refreshtextures();
			}
		}
		else if(packet.a.equals(SeasonsMod.SeasonAfflictionData))
		{
			byte[] packetdata = packet.c;
			try
			{
				displayoverlay(packetdata);
			}
			catch(Exception e)
			{
				System.out.println("Seasons: error in packet, affliction");
			}
		}
		else if(packet.a.equals(SeasonsMod.SeasonUpkeepData))
		{
			
			byte[] packetdata = packet.c;
			System.out.println("Seasons: got upkeep data");
			if(SeasonsMod.clientworld.update(packetdata))
			{
				System.out.println("Seasons: WorldData upkeep packet failed check");
			}
		}
		else if(packet.a.equals(SeasonsMod.SeasonBiomeData))
		{
			byte[] packetdata = packet.c;
			if(SeasonsMod.clientworld.sethotcoldbiomes(packetdata))
			{
				System.out.println("Seasons: BiomeData packet failed check");
			}
			// The refresh is requested whether or not the biome check passed.
			refreshtextures();
		}
		else if(packet.a.equals(SeasonsMod.SeasonItemUsedData))
		{
			
			byte[] packetdata = packet.c;
			if(!FMLCommonHandler.instance().getEffectiveSide().isServer())
			{
				try
				{
					ItemsSeason.displayitemclick(packetdata);
				}
				catch(IOException e)
				{
					System.out.println("Seasons: Item Use packet failed check");
				}
			}
		}
    }
    
    /**
     * Only raises needsRefresh; no refresh happens inside this call.
     */
    static void refreshtextures()
    {
    	CommonTickHandler ticker = SeasonsMod.proxy.getAbsoluteTickHandler();
    	ticker.needsRefresh = true;
    }
	
    /**
     * Reads exactly what sendAfflictionPacket writes: one byte for the type, then one int for the
     * time, in that order. A shorter payload throws an IOException, which the caller catches and
     * logs.
     */
    public void displayoverlay(byte[] bytes) throws IOException
    {
		DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(bytes));
		int type = inputStream.readByte();
		int time = inputStream.readInt();
		
		OverlayManager.getManager().setOverlayTime(type, time);
    }
    
	@SideOnly(Side.CLIENT)
    public static void sendPacket(String channel, byte[] data)
    {
    	ea packet = new ea();
    	packet.a = channel;
    	packet.c = data;
    	// b carries the payload length and must match c.
    	packet.b = data.length;
		bdi player = atv.w().h;
		player.a.c(packet);//sends the packet to the server
    }
    public static void sendPacket(String channel, byte[] data, Player player)
    {
    	ea packet = new ea();
    	packet.a = channel;
    	packet.c = data;
    	packet.b = data.length;
		PacketDispatcher.sendPacketToPlayer(packet, player);
    }
    
    public static void sendAfflictionPacket(byte type, int time, Player player) throws IOException
    {
    	ByteArrayOutputStream bos = new ByteArrayOutputStream();
    	DataOutputStream outputStream = new DataOutputStream(bos);
    	
    	outputStream.writeByte(type);
    	outputStream.writeInt(time);
    	
    	sendPacket(SeasonsMod.SeasonAfflictionData, bos.toByteArray(), player);
    	return;
    }
	
    public static void sendPackettoDimension(String channel, byte[] data, abw world)
    {
    	ea packet = new ea();
    	packet.a = channel;
    	packet.c = data;
    	packet.b = data.length;
    	// The same packet object goes to every entry of world.h, and each entry must be a Player
    	// or the cast throws.
    	for(Object sendtoPlayer : world.h)
		{
			PacketDispatcher.sendPacketToPlayer(packet, (Player) sendtoPlayer);
		}
    }
}
