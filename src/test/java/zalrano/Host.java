package zalrano;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;

import unnamed.atv;

/** Boots the stand-in host in a clean working directory, as the two starts do. */
public class Host {
	public static void clean() throws IOException {
		for (String dir : new String[] { "config", "world", "saves" }) {
			Path path = new File(dir).toPath();
			// Missing directories are skipped, since Files.walk throws on a path that does not
			// exist.
			if (Files.exists(path))
				try (Stream<Path> walk = Files.walk(path)) {
					// Reverse order puts children before their parents, so each directory is empty
					// when deleted; a failed delete only returns false and is ignored.
					walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
				}
		}
	}

	/** A dedicated server with both mods loaded and its world "world" started. */
	public static MinecraftServer server() throws IOException {
		clean();
		return start();
	}

	/** As server(), over what the working directory already holds. */
	public static MinecraftServer start() throws IOException {
		FMLCommonHandler.instance().setSide(Side.SERVER);
		MinecraftServer server = new MinecraftServer(new File("world"));
		Loader.instance().loadMods();
		server.start();
		return server;
	}

	/** The same world started again by a new server, the mods staying loaded. */
	public static MinecraftServer restart(MinecraftServer old) throws IOException {
		// The old server stops before the new one opens the same "world" directory; mods are not
		// loaded again.
		old.stop();
		MinecraftServer server = new MinecraftServer(new File("world"));
		server.start();
		return server;
	}

	/** A single-player client joined as "Player" to its integrated server. */
	public static atv client() throws IOException {
		clean();
		FMLCommonHandler.instance().setSide(Side.CLIENT);
		atv client = new atv(new File("."));
		client.start();
		return client;
	}
}
