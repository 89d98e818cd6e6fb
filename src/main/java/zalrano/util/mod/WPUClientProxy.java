/*
 * Client proxy that adds a client tick handler to the common server one and, off the server side,
 * feeds channel packets into the network data manager.
 */
package zalrano.util.mod;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayInputStream;

import unnamed.ea;

public class WPUClientProxy extends WPUCommonProxy
{
    @Override
    public void registerTickHandlers()
    {
        super.registerTickHandlers();
        TickRegistry.registerTickHandler(new WPUTickHandlers.ClientTickHandler(), Side.CLIENT);
    }
    
    @Override
    public void dealWithNetworkPacket_WPUComm(ea packet, Player player)
    {
        if(FMLCommonHandler.instance().getEffectiveSide().isServer())
            super.dealWithNetworkPacket_WPUComm(packet, player);
        else
            ZalraNoUtilities.instance.networkDataManager.listenToData(new ByteArrayInputStream(packet.c));
    }
}
