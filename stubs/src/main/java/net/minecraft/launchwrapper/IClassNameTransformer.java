// Stand-in for LaunchWrapper's IClassNameTransformer: a transformer that maps a class name to the name it runs under.
package net.minecraft.launchwrapper;

public interface IClassNameTransformer {
	String remapClassName(String name);
}
