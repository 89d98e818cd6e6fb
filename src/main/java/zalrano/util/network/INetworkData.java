package zalrano.util.network;

import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * NDS is the server copy type, NDC the client copy type, and BoundedBy the object each server copy
 * is tied to, such as a player or world.
 */
interface INetworkData<NDS extends INetworkData, NDC extends INetworkData, BoundedBy>
{

    ByteArrayOutputStream getDataForNewClient(Player player);

    /**
     * Each inner array is one group sent one payload; null means nothing to send this tick.
     */
    Player[][] whoNeedsUpdating();

    /**
     * 
     * 
     * @param players The players that should receive this information
     * @return        The data to send to those players
     */
    ByteArrayOutputStream getDataForClient(Player[] players);

    @SideOnly(Side.CLIENT)
    void processDataFromServer(ByteArrayInputStream in);

    /**
     * Creates the client-side object for this data.
     * @return an object that can sync with the server as needed
     */
    @SideOnly(Side.CLIENT)
    NDC clientCopy();

    /**
     * Called every tick.
     */
    void onTick();

    /**
     * 
     * @return Create a new serverdata object
     */
    NDS newServerCopy(BoundedBy bound);

    /**
     * For the object this copy is bound to.
     */
    void onImportantChange(BoundedBy bound);

    /**
     * no more ticking, etc
     */
    void onEnd(BoundedBy bound);

    /**
     * Called when the server is being shut down.
     */
    void serverShutdown();

    /**
     * @return <code>true</code> if this one object should do all the client-type jobs for display to all the players
     */
    boolean unifiedTick();
}
