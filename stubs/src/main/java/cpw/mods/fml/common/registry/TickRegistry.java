// Stand-in for FML's TickRegistry: the tick handlers of each side, ticked by the host.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class TickRegistry {
	private static final List<ITickHandler> server = new ArrayList<ITickHandler>();
	private static final List<ITickHandler> client = new ArrayList<ITickHandler>();

	public static void registerTickHandler(ITickHandler handler, Side side) {
		(side.isClient() ? client : server).add(handler);
	}

	/** Host: runs one tick of the given type for the handlers of that side. */
	public static void tick(Side side, TickType type) {
		EnumSet<TickType> set = EnumSet.of(type);
		for (ITickHandler handler : new ArrayList<ITickHandler>(side.isClient() ? client : server)) {
			if (handler.ticks().contains(type)) {
				// Both run back to back, unlike FML, which ticks between them.
				handler.tickStart(set);
				handler.tickEnd(set);
			}
		}
	}
}
