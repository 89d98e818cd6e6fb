// Stand-in for FML's Loader: finds the @Mod classes on the classpath, fills their instance,
// metadata and proxy fields, registers their packet handlers and sends them the lifecycle events.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppedEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.server.MinecraftServer;

public class Loader {
	private static final Loader INSTANCE = new Loader();
	private static final byte[] MARK = "Lcpw/mods/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
	private final List<Object> mods = new ArrayList<Object>();

	public static Loader instance() {
		return INSTANCE;
	}

	public List<Object> getMods() {
		return mods;
	}

	/** Finds, builds and initializes every mod, once. */
	public void loadMods() {
		// Mods are built and receive events in class-name order, because findModClasses returns a
		// sorted set; FML orders them by their declared dependencies instead.
		if (!mods.isEmpty())
			return;
		try {
			for (String name : findModClasses()) {
				Class<?> cls = Class.forName(name);
				Mod mod = cls.getAnnotation(Mod.class);
				if (mod == null)
					continue;
				Object instance = cls.getDeclaredConstructor().newInstance();
				inject(cls, mod, instance);
				mods.add(instance);
			}
		} catch (Exception e) {
			throw new RuntimeException("mod loading failed", e);
		}
		// Only these three startup events are sent, and none of them carries data; FML's
		// pre-initialization event, for one, offers a suggested configuration file.
		post(new FMLPreInitializationEvent());
		post(new FMLInitializationEvent());
		post(new FMLPostInitializationEvent());
	}

	public void serverStarting(MinecraftServer server) {
		post(new FMLServerStartingEvent(server));
	}

	public void serverStopping() {
		post(new FMLServerStoppingEvent());
	}

	public void serverStopped() {
		post(new FMLServerStoppedEvent());
	}

	private void inject(Class<?> cls, Mod mod, Object instance) throws Exception {
		boolean client = FMLCommonHandler.instance().getSide().isClient();
		for (Field field : cls.getDeclaredFields()) {
			field.setAccessible(true);
			if (field.isAnnotationPresent(Mod.Instance.class)) {
				// The annotation's value is ignored, so the field always gets this mod's own
				// instance; in FML a non-empty value names another mod whose instance is injected.
				field.set(null, instance);
			} else if (field.isAnnotationPresent(Mod.Metadata.class)) {
				ModMetadata meta = new ModMetadata();
				meta.modId = mod.modid();
				meta.name = mod.name();
				meta.version = mod.version();
				field.set(null, meta);
			} else if (field.isAnnotationPresent(SidedProxy.class)) {
				SidedProxy proxy = field.getAnnotation(SidedProxy.class);
				field.set(null, Class.forName(client ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
			}
		}
		NetworkMod network = cls.getAnnotation(NetworkMod.class);
		if (network != null) {
			IPacketHandler handler = network.packetHandler().getDeclaredConstructor().newInstance();
			for (String channel : network.channels())
				NetworkRegistry.instance().registerChannel(handler, channel);
		}
	}

	private void post(FMLEvent event) {
		for (Object mod : mods) {
			for (Method method : mod.getClass().getDeclaredMethods()) {
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0] == event.getClass()) {
					try {
						method.setAccessible(true);
						method.invoke(mod, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
					}
				}
			}
		}
	}

	private static TreeSet<String> findModClasses() throws IOException {
		TreeSet<String> found = new TreeSet<String>();
		// Only the JVM class path is searched, by byte-matching the annotation's descriptor in
		// each class file; FML also scans its mods folder.
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			File file = new File(entry);
			if (file.isDirectory()) {
				Path root = file.toPath();
				try (Stream<Path> paths = Files.walk(root)) {
					for (Path path : (Iterable<Path>) paths::iterator) {
						if (path.toString().endsWith(".class") && marked(Files.readAllBytes(path)))
							found.add(className(root.relativize(path).toString()));
					}
				}
			} else if (file.getName().endsWith(".jar") && file.isFile()) {
				try (ZipFile zip = new ZipFile(file)) {
					Enumeration<? extends ZipEntry> entries = zip.entries();
					while (entries.hasMoreElements()) {
						ZipEntry zipEntry = entries.nextElement();
						if (!zipEntry.getName().endsWith(".class"))
							continue;
						try (InputStream in = zip.getInputStream(zipEntry)) {
							if (marked(in.readAllBytes()))
								found.add(className(zipEntry.getName()));
						}
					}
				}
			}
		}
		return found;
	}

	private static String className(String path) {
		return path.substring(0, path.length() - 6).replace(File.separatorChar, '.').replace('/', '.');
	}

	private static boolean marked(byte[] bytes) {
		outer: for (int i = 0; i + MARK.length <= bytes.length; i++) {
			for (int j = 0; j < MARK.length; j++)
				if (bytes[i + j] != MARK[j])
					continue outer;
			return true;
		}
		return false;
	}
}
