// Stand-in for Minecraft 1.6.4's MinecraftServer: one world "world" (dimension 0) loaded from and
// saved to its folder's level.dat, the commands, the tick, and the server console start.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import unnamed.aa;
import unnamed.ad;
import unnamed.als;
import unnamed.amc;
import unnamed.atv;
import unnamed.bdi;
import unnamed.ci;
import unnamed.cv;
import unnamed.js;
import unnamed.uf;

public class MinecraftServer implements ad {
	private static MinecraftServer instance;
	public js[] b;
	private final aa commands = new aa();
	private final File dir;
	private boolean stopped;
	/** The host name the server is reached by: none for one on this machine. */
	public String hostname;

	public MinecraftServer(File worldDir) {
		dir = worldDir;
		instance = this;
	}

	public static MinecraftServer F() {
		return instance;
	}

	public aa G() {
		return commands;
	}

	public void e(String message) {
		// Prints to standard output, unlike Minecraft, which logs through its logger.
		System.out.println("[INFO] " + message);
	}

	public void h(String message) {
		System.out.println("[SEVERE] " + message);
	}

	public boolean ae() {
		return stopped;
	}

	public String w() {
		return hostname;
	}

	public String n() {
		return b[0].N().k();
	}

	public boolean a(int level, String command) {
		return true;
	}

	public void a(cv message) {
		System.out.println(message);
	}

	private File levelDat() {
		return new File(dir, "level.dat");
	}

	/** Loads the world, then tells the mods the server is starting. */
	public void start() throws IOException {
		dir.mkdirs();
		als info = levelDat().exists() ? new als(ci.a(new FileInputStream(levelDat())).l("Data")) : new als(dir.getName());
		b = new js[] { new js(info, new amc(dir), 0) };
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(b[0]));
		Loader.instance().serverStarting(this);
		FMLCommonHandler.instance().setEffectiveSide(old);
	}

	/** A player joins the world; a client playing it logs in first. */
	public uf join(String name, bdi client) {
		uf player = new uf(b[0], name);
		player.client = client;
		player.op = client != null;
		if (client != null)
			client.server = player;
		b[0].d(player);
		NetworkRegistry.instance().playerJoined(player);
		return player;
	}

	public void tick() {
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		for (js world : b)
			world.tick();
		TickRegistry.tick(Side.SERVER, TickType.SERVER);
		FMLCommonHandler.instance().setEffectiveSide(old);
	}

	public void command(ad sender, String line) {
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		commands.a(sender, line);
		FMLCommonHandler.instance().setEffectiveSide(old);
	}

	/** Players leave, the worlds are saved and unloaded, then the mods hear the server stop. */
	public void stop() throws IOException {
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		for (js world : b) {
			for (Object player : world.h.toArray())
				NetworkRegistry.instance().playerLeft((uf) player);
			world.h.clear();
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
			unnamed.by data = new unnamed.by();
			data.a("Data", world.N().a());
			ci.a(data, new FileOutputStream(levelDat()));
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
		}
		Loader.instance().serverStopping();
		stopped = true;
		Loader.instance().serverStopped();
		FMLCommonHandler.instance().setEffectiveSide(old);
	}

	/**
	 * Reads console lines: "/command", "tick N", "use ID" (client only) and "stop"; end of input
	 * stops too.
	 */
	public void console(ad sender, atv client) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !(line = line.trim()).equals("stop")) {
			if (line.startsWith("/"))
				command(sender, line);
			else if (line.startsWith("tick "))
				for (int i = Integer.parseInt(line.substring(5).trim()); i > 0; i--) {
					if (client != null)
						client.tick();
					else
						tick();
				}
			else if (line.startsWith("use ") && client != null)
				client.use(Integer.parseInt(line.substring(4).trim()));
			else if (!line.isEmpty())
				System.out.println("Unknown input: " + line);
		}
		stop();
	}

	public static void main(String[] args) throws IOException {
		FMLCommonHandler.instance().setSide(Side.SERVER);
		MinecraftServer server = new MinecraftServer(new File("world"));
		Loader.instance().loadMods();
		server.start();
		server.console(server, null);
	}
}
