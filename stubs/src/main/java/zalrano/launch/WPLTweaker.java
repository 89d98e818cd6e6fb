// Stand-in for WPML's WPLTweaker: the launch class loader, and the loader's part for one plug-in (WPMLmod), with a main.
package zalrano.launch;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.launchwrapper.LaunchClassLoader;

public class WPLTweaker {
	public static WPLTweaker instance;
	public final LaunchClassLoader classLoader;

	public WPLTweaker(LaunchClassLoader classLoader){
		this.classLoader=classLoader;
		instance=this;
	}

	/** Makes the plug-in class, gives it the container of its mod archive and runs its preSecondaryInjection. */
	public WPMLmod load(File archive, String modClass) throws ReflectiveOperationException{
		WPMLmod mod=(WPMLmod)Class.forName(modClass, true, classLoader).getDeclaredConstructor().newInstance();
		mod.giveSelf(new WPMModContainer(archive.getPath()));
		mod.preSecondaryInjection();
		return mod;
	}

	/** The plug-in's edits for a class, one byte array per stream it returned; the streams are read and closed. */
	public static List<byte[]> mergeRequests(WPMLmod mod, String name) throws IOException{
		List<byte[]> ret=new ArrayList<byte[]>();
		for(Object each:mod.getWPMMergeRequests(name, name)){
			try(InputStream in=(InputStream)each){
				ret.add(in.readAllBytes());
			}
		}
		mod.closeOpenWPMMergeRequests(name, name);
		return ret;
	}

	/** Arguments: mod archive, plug-in class, class names. Prints per class name its edits and their bytes. */
	public static void main(String[] args) throws Exception{
		WPMLmod mod=new WPLTweaker(new LaunchClassLoader(new URL[0])).load(new File(args[0]), args[1]);
		for(int i=2;i<args.length;i++){
			int bytes=0;
			List<byte[]> edits=mergeRequests(mod, args[i]);
			for(byte[] each:edits){
				bytes+=each.length;
			}
			System.out.println(args[i]+": "+edits.size()+" edits, "+bytes+" bytes");
		}
	}
}
