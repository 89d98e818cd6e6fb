// Stand-in for ModLoader's ModLoader: the game's logger, client and server.
package unnamed;

import java.util.logging.Logger;

import net.minecraft.server.MinecraftServer;

public class ModLoader {
	private static final Logger logger = Logger.getLogger("Minecraft");

	public static Logger getLogger() {
		return logger;
	}

	public static atv getMinecraftInstance() {
		return atv.w();
	}

	public static MinecraftServer getMinecraftServerInstance() {
		return MinecraftServer.F();
	}
}
