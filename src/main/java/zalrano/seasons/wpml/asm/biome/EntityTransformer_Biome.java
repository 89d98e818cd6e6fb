/*
 * A class manipulator that, for trees that are or extend net.minecraft.entity.Entity, iterates
 * over their methods without changing anything, and returns the same tree it was given in every
 * case.
 */
package zalrano.seasons.wpml.asm.biome;

import java.util.Iterator;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

import zalrano.launch.IClassManipulator;
import zalrano.seasons.wpml.asm.SeasonalRefactorHelper;

public class EntityTransformer_Biome implements IClassManipulator {
	private static String entityclass="net.minecraft.entity.Entity";
	@Override
	public ClassNode manipulateTree(ClassNode tree) {
		if(SeasonalRefactorHelper.isOrExtendsClass(tree, entityclass)){
			Iterator<MethodNode> iterm=tree.methods.iterator();
			while(iterm.hasNext()){
				MethodNode method=iterm.next();
			}
			
		}
		return tree;
	}
}
