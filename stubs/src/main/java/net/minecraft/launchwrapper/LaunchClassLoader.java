// Stand-in for LaunchWrapper's LaunchClassLoader: a URL class loader whose path can grow, holding the registered transformers.
package net.minecraft.launchwrapper;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

public class LaunchClassLoader extends URLClassLoader {
	private final List<IClassTransformer> transformers=new ArrayList<IClassTransformer>();

	public LaunchClassLoader(URL[] sources){
		super(sources, LaunchClassLoader.class.getClassLoader());
	}

	@Override
	public void addURL(URL url){
		super.addURL(url);
	}

	/** The live list: a transformer added to it is registered. */
	public List<IClassTransformer> getTransformers(){
		return transformers;
	}
}
