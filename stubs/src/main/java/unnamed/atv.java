// Stand-in for Minecraft 1.6.4's Minecraft (obfuscated atv): the single-player client. It starts
// an integrated server for saves/world, joins one local player "Player" and ticks both; its main
// is the client console start.
package unnamed;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.IOException;

import net.minecraft.server.MinecraftServer;

public class atv {
	private static atv instance;
	/** The local player. */
	public bdi h;
	/** The client's world. */
	public abw f;
	/** The data folder. */
	public final File x;
	public final lz y = new lz();
	public final bim N = new bim();
	public final bfl g = new bfl();
	public final bik textures = new bik();
	private final bjm resources = new bjm();
	public MinecraftServer server;

	public atv(File dataDir) {
		x = dataDir;
		instance = this;
	}

	public static atv w() {
		return instance;
	}

	public bjp K() {
		return resources;
	}

	/** Loads the mods, registers the icons, starts the integrated server and joins "Player". */
	public void start() throws IOException {
		server = new MinecraftServer(new File(x, "saves/world"));
		Loader.instance().loadMods();
		for (aqz block : aqz.s)
			if (block != null)
				block.a(textures);
		for (yc item : yc.g)
			if (item != null)
				item.a(textures);
		server.start();
		f = new abw(server.b[0].N(), server.b[0].M(), 0, true);
		h = new bdi(f, "Player", y);
		f.d(h);
		server.join("Player", h);
	}

	/** The server tick, then the client's. */
	public void tick() {
		server.tick();
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		TickRegistry.tick(Side.CLIENT, TickType.CLIENT);
		textures.e();
		FMLCommonHandler.instance().setEffectiveSide(old);
	}

	/** The local player right-clicks a stack of the item; the server handles the use. */
	public void use(int id) {
		uf player = h.server;
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		player.bn.a[0] = new ye(id, 1, 0);
		player.bn.a[0] = yc.g[id].a(player.bn.a[0], player.q, player);
		FMLCommonHandler.instance().setEffectiveSide(old);
	}

	public static void main(String[] args) throws IOException {
		FMLCommonHandler.instance().setSide(Side.CLIENT);
		atv client = new atv(new File("."));
		client.start();
		client.server.console(client.h.server, client);
	}
}
