// Stand-in for LaunchWrapper's IClassTransformer: only the type the project's files look for among the class loader's transformers.
package net.minecraft.launchwrapper;

public interface IClassTransformer {
}
