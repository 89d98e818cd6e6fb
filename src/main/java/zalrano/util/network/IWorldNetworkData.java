/*
 * Network data whose server copies are keyed by an abw object.
 */
package zalrano.util.network;

import unnamed.abw;

public interface IWorldNetworkData<NDS extends IWorldNetworkData, NDC extends IWorldNetworkData> extends INetworkData<NDS, NDC, abw>
{
}
