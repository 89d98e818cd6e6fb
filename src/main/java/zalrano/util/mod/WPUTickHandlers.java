/*
 * Two tick handlers forward each end of tick to the shared network data manager, passing false for
 * the server tick and true for the client tick. tickStart does nothing in either.
 */
package zalrano.util.mod;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

/**
 * Ticks the network data of each side.
 */
public class WPUTickHandlers
{
    public static class ServerTickHandler implements ITickHandler
    {
        @Override
        public void tickStart(EnumSet<TickType> type, Object... tickData)
        {
        }

        @Override
        public void tickEnd(EnumSet<TickType> type, Object... tickData)
        {
            // The work runs at the end of the tick, after the game's own tick for that side.
            ZalraNoUtilities.instance.networkDataManager.onTick(false);
        }

        @Override
        public EnumSet<TickType> ticks()
        {
            return EnumSet.of(TickType.SERVER);
        }

        @Override
        public String getLabel()
        {
            // Each side has its own label, so the two handlers are not the same registration.
            return "WPUtil_Server";
        }
    }

    public static class ClientTickHandler implements ITickHandler
    {
        @Override
        public void tickStart(EnumSet<TickType> type, Object... tickData)
        {
        }

        @Override
        public void tickEnd(EnumSet<TickType> type, Object... tickData)
        {
            ZalraNoUtilities.instance.networkDataManager.onTick(true);
        }

        @Override
        public EnumSet<TickType> ticks()
        {
            return EnumSet.of(TickType.CLIENT);
        }

        @Override
        public String getLabel()
        {
            return "WPUtil_Client";
        }
    }
}
