/*
 * Routes synced data between server and client by name. registerData wraps each data object in a
 * NetworkDataListener stored under its name, and the lifecycle and tick calls fan out to every
 * listener in unspecified HashMap order. sendData frames a payload with that name so listenToData
 * can pick the listener that reads the rest.
 */
package zalrano.util.network;

import com.google.common.base.Throwables;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.ea;

public final class NetworkDataManager
{
    private final String networkChannel;

    public NetworkDataManager(String channel)
    {
        networkChannel = channel;
    }
    HashMap<String, NetworkDataListener> data = new HashMap<String, NetworkDataListener>();

    @SuppressWarnings(
    { "unchecked", "rawtypes" })
    public <type extends INetworkData<serverT, clientT, eventtype>, serverT extends INetworkData<serverT, serverT, eventtype>, clientT extends INetworkData<clientT, clientT, eventtype>, eventtype> NetworkDataListener<type, serverT, clientT, eventtype> registerData(type data, String mapTo, Class<eventtype> boundType)
    {
        NetworkDataListener<type, serverT, clientT, eventtype> newlistener = new NetworkDataListener<type, serverT, clientT, eventtype>(data, boundType, mapTo, this);
        // Registering again under the same name replaces the earlier listener.
        this.data.put(mapTo, newlistener);
        return newlistener;
    }

    public NetworkDataListener getDataListener(String mappedTo)
    {
        return data.get(mappedTo);
    }

    public void sendData(Player[] players, ByteArrayOutputStream data, String map)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        OutputStreamWriter charOut = new OutputStreamWriter(out);
        try
        {
            // header: name length, then the name, as read by listenToData
            out.write(map.length());
            // write(int) keeps only the low 8 bits, and the byte counts characters while
            // listenToData reads that many bytes, so names must be under 256 characters of one
            // byte each in the default charset; "stats" gives 5, five name bytes, then the
            // payload.
            charOut.append(map);
            // The writer buffers characters, so without this flush the name would land after the
            // payload.
            charOut.flush();
            out.write(data.toByteArray());
        } catch(IOException e)
        {
            throw Throwables.propagate(e);
        }
        ea packet = new ea();
        packet.a = networkChannel;
        // The channel goes in a, the framed bytes in c, and their length in b.
        packet.c = out.toByteArray();
        packet.b = packet.c.length;
        // The same packet object goes to every player; an empty array sends nothing.
        for(Player player : players)
            PacketDispatcher.sendPacketToPlayer(packet, player);
    }

    public void sendData(Player player, ByteArrayOutputStream data, String map)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        OutputStreamWriter charOut = new OutputStreamWriter(out);
        try
        {
            // header: name length, then the name, as read by listenToData
            out.write(map.length());
            charOut.append(map);
            charOut.flush();
            out.write(data.toByteArray());
        } catch(IOException e)
        {
            throw Throwables.propagate(e);
        }
        ea packet = new ea();
        packet.a = networkChannel;
        packet.c = out.toByteArray();
        packet.b = packet.c.length;
        PacketDispatcher.sendPacketToPlayer(packet, player);
    }

    @SideOnly(Side.CLIENT)
    public void listenToData(ByteArrayInputStream in)
    {
        // An empty stream gives -1, and the array allocation then throws.
        int nameLength = in.read();
        byte[] name = new byte[nameLength];
        // read only the name bytes so the rest stays for the listener
        if(nameLength != in.read(name, 0, nameLength))
        {
            throw new RuntimeException();
        }
        // Decoded in the default charset, matching the sender's writer.
        String realName = new String(name);
        NetworkDataListener listener = getDataListener(realName);
        if(listener == null)
        {
            throw new RuntimeException();
        }
        // The stream now sits just past the name, so the listener reads only its payload.
        listener.obtainedData(in);
    }

    /**
     * Each listener keeps the object only if it matches its bound type.
     */
    public void beginingObject(Object obj)
    {
        for(Iterator<NetworkDataListener> iter = data.values().iterator(); iter.hasNext();)
        {
            iter.next().onStart(obj);
        }
    }

    public void endingObject(Object obj)
    {
        for(Iterator<NetworkDataListener> iter = data.values().iterator(); iter.hasNext();)
        {
            iter.next().onEnd(obj);
        }
    }

    /**
     * client picks client-copy ticking over server-copy ticking and sending in each listener.
     */
    public void onTick(boolean client)
    {
        for(Iterator<NetworkDataListener> iter = data.values().iterator(); iter.hasNext();)
        {
            iter.next().onTick(client);
        }
    }

    public void onPlayerJoin(Player player)
    {
        for(Iterator<NetworkDataListener> iter = data.values().iterator(); iter.hasNext();)
        {
            iter.next().onPlayerJoin(player);
        }
    }

    /**
     * Each listener drops its server copies before notifying its base object.
     */
    public void serverShutdown()
    {
        for(Iterator<NetworkDataListener> iter = data.values().iterator(); iter.hasNext();)
        {
            iter.next().onServerShutdown();
        }
    }
}
