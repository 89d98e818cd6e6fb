/*
 * Network data whose server copies are keyed by a Player.
 */
package zalrano.util.network;

import cpw.mods.fml.common.network.Player;

public interface IPlayerNetworkData<NDS extends IPlayerNetworkData, NDC extends IPlayerNetworkData> extends INetworkData<NDS, NDC, Player>
{

}
