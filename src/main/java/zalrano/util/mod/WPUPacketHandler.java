/*
 * FML packet handler that passes packets whose a field equals ZalraNoUtilities.networkChannel to
 * the proxy and drops all others.
 */
package zalrano.util.mod;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import unnamed.cm;
import unnamed.ea;

public class WPUPacketHandler implements IPacketHandler
{

    @Override
    public void onPacketData(cm manager, ea packet,
            Player player)
    {
        if(packet.a.equals(ZalraNoUtilities.networkChannel))
            ZalraNoUtilities.proxy.dealWithNetworkPacket_WPUComm(packet, player);
    }

}
