/*
 * Default proxy: registers the server tick handler and ignores channel packets.
 */
package zalrano.util.mod;

import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import unnamed.ea;

public class WPUCommonProxy
{
    public void registerTickHandlers()
    {
        TickRegistry.registerTickHandler(new WPUTickHandlers.ServerTickHandler(), Side.SERVER);
    }

    public void dealWithNetworkPacket_WPUComm(ea packet, Player player)
    {
    }
}
