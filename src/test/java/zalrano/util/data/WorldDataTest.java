/*
 * Registers a listener for a small Data type with the save data manager. Checks that a world's
 * value is written to world/WPSaveData.dat and read back after a restart, that a listener added
 * later still lets the server save, and that a corrupt or unopenable file yields a fresh value.
 * The tests share the static server and file; each works on whatever server the previous test left
 * running.
 */
package zalrano.util.data;

import static org.junit.Assert.*;

import cpw.mods.fml.common.Loader;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import net.minecraft.server.MinecraftServer;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.abw;
import unnamed.by;
import unnamed.ci;
import zalrano.Host;
import zalrano.util.mod.ZalraNoUtilities;

/** Per-world save data of the test's own on a dedicated server. */
public class WorldDataTest {
	/**
	 * makeNew supplies each world's fresh instance; load reads "v", save writes it, and unload
	 * sets the flag checked after a restart.
	 */
	static class Data implements IWorldData<Data> {
		int v;
		boolean unloaded;

		public Data makeNew() {
			return new Data();
		}

		public boolean load(abw world, by tag) {
			v = tag.e("v");
			return false;
		}

		public void unload() {
			unloaded = true;
		}

		public void save(by tag) {
			tag.a("v", v);
		}

		public void serverShutdown() {
		}
	}

	/**
	 * One listener, registered once in boot, serves every test.
	 */
	static WorldDataListener<Data> listener = new WorldDataListener<Data>(new Data());
	static File file = new File("world/WPSaveData.dat");
	static MinecraftServer server;

	@BeforeClass
	public static void boot() throws Exception {
		Host.clean();
		server = new MinecraftServer(new File("world"));
		Loader.instance().loadMods();
		ZalraNoUtilities.instance.saveDataManager.addListener(listener);
		server.start();
	}

	@Test
	public void aWorldsValueIsInItsFileAndBackAfterARestart() throws Exception {
		// The data is fetched before the restart, so this old instance is the one unload must
		// mark.
		Data data = listener.getWorldData(server.b[0]);
		data.v = 42;
		server = Host.restart(server);
		assertTrue(data.unloaded);
		// Reading the file directly shows 42 was saved, and the new server's data loads it back.
		assertEquals(42, ci.a(new FileInputStream(file)).e("v"));
		assertEquals(42, listener.getWorldData(server.b[0]).v);
	}

	@Test
	public void aListenerAddedAfterItsWorldLoadedLetsTheServerSave() throws Exception {
		WorldDataListener<Data> late = new WorldDataListener<Data>(new Data());
		ZalraNoUtilities.instance.saveDataManager.addListener(late);
		// level.dat is deleted so its reappearance shows the server still saved with a listener
		// added after its world loaded; late is removed afterwards so later tests do not carry it.
		new File("world/level.dat").delete();
		server = Host.restart(server);
		ZalraNoUtilities.instance.saveDataManager.listeners.remove(late);
		assertTrue(new File("world/level.dat").exists());
	}

	@Test
	public void anUnreadableFileIsReplaced() throws Exception {
		server.stop();
		// Three bytes that are not a valid tag: the world must still load a fresh 0 and the file
		// is rewritten.
		Files.write(file.toPath(), new byte[] { 1, 2, 3 });
		server = new MinecraftServer(new File("world"));
		server.start();
		assertEquals(0, listener.getWorldData(server.b[0]).v);
		assertFalse(ci.a(new FileInputStream(file)).b("v"));
	}

	@Test
	public void aFileThatCanBeNeitherReadNorWrittenLoadsEmpty() throws Exception {
		server.stop();
		file.delete();
		// A directory at the file's path can be neither read nor written as a file, yet the data
		// must load as 0; the final delete removes the empty directory.
		file.mkdir();
		server = new MinecraftServer(new File("world"));
		server.start();
		assertEquals(0, listener.getWorldData(server.b[0]).v);
		file.delete();
	}
}
