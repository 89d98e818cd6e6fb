/*
 * Holds one registered data type: a base object, one server copy per bound object, and on the
 * client a single client copy. NetworkDataManager forwards start, end, tick, join and shutdown
 * calls here. Each server tick lets every copy tick and then sends its updates under the mapped
 * name, which the client uses to route packets back to obtainedData.
 */
package zalrano.util.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;

public final class NetworkDataListener<datatype extends INetworkData<serverT, clientT, eventtype>, serverT extends INetworkData<serverT, serverT, eventtype>, clientT extends INetworkData<clientT, clientT, eventtype>, eventtype>
{

    private final datatype base;
    private final Class<eventtype> type;
    private final String mappedTo;
    private final NetworkDataManager manager;
    private final boolean unifiedTick;

    public NetworkDataListener(datatype baseData, Class<eventtype> boundType, String mapped, NetworkDataManager manager)
    {
        base = baseData;
        type = boundType;
        mappedTo = mapped;
        this.manager = manager;
        unifiedTick = baseData.unifiedTick();
        // The client copy is made only when FML reports the client side; otherwise clientCopy
        // stays null.
        if(FMLCommonHandler.instance().getSide().isClient())
        {
            clientCopy = baseData.clientCopy();
        }
    }
    /**
     * Keys are bound objects, matched by their equals and hashCode.
     */
    HashMap<eventtype, serverT> serverStuff = new HashMap<eventtype, serverT>();

    @SideOnly(Side.CLIENT)
    private clientT clientCopy;

    @SideOnly(Side.CLIENT)
    public clientT getClientCopy()
    {
        return clientCopy;
    }

    public serverT getServerCopy(eventtype object)
    {
        return serverStuff.get(object);
    }

    protected void onStart(Object obj)
    {
        // isAssignableFrom on the runtime class also accepts subclasses of the bound type; objects
        // of other types are ignored.
        if(type.isAssignableFrom(obj.getClass()))
        {
            eventtype event = (eventtype) obj;
            serverStuff.put(event, base.newServerCopy(event));
        }
    }

    protected void onEnd(Object obj)
    {
        if(type.isAssignableFrom(obj.getClass()))
        {
            eventtype event = (eventtype) obj;
            serverT ended = serverStuff.remove(event);
            // objects that never got a start event have no server copy
            if(ended != null)
                ended.onEnd(event);
        }
    }

    protected void onServerShutdown()
    {
        serverStuff.clear();
        base.serverShutdown();
    }

    protected void onTick(boolean client)
    {
        // With unifiedTick only the base object ticks, and server copies neither tick nor send
        // updates.
        if(unifiedTick)
        {
            base.onTick();
        } else if(client)
        {
            clientCopy.onTick();
        } else
        {
            for(Iterator<serverT> iter = serverStuff.values().iterator(); iter.hasNext();)
            {
                serverT next = iter.next();
                next.onTick();
                // Each inner array is one group of players sharing one getDataForClient result;
                // null sends nothing this tick.
                Player[][] sends = next.whoNeedsUpdating();
                if(sends != null)
                {
                    for(Player[] each : sends)
                    {
                        ByteArrayOutputStream out = next.getDataForClient(each);
                        manager.sendData(each, out, mappedTo);
                    }
                }
            }
        }
    }

    @SideOnly(Side.CLIENT)
    protected void obtainedData(ByteArrayInputStream in)
    {
        clientCopy.processDataFromServer(in);
    }

    protected void onPlayerJoin(Player player)
    {
        for(Iterator<serverT> iter = serverStuff.values().iterator(); iter.hasNext();)
        {
            // A joining player gets one packet of initial data from each live server copy.
            manager.sendData(player, iter.next().getDataForNewClient(player), mappedTo);
        }
    }
}
