// Stand-in for WPML's IClassManipulator: a change a plug-in makes to a class tree after the WPML merges.
package zalrano.launch;

import org.objectweb.asm.tree.ClassNode;

public interface IClassManipulator {
	ClassNode manipulateTree(ClassNode tree);
}
