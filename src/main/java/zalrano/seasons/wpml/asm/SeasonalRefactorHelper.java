/*
 * Answers whether an ASM class tree is, or inherits from, a class given by dotted name. Names are
 * compared as they are and, failing that, after passing through the first IClassNameTransformer
 * registered on the launch class loader, which is looked up lazily and cached in a static field.
 * isClass compares the tree's own name, doesClassExtend loads the superclass with Class.forName
 * and walks getSuperclass, and isOrExtendsClass combines both using one transformer lookup.
 */
package zalrano.seasons.wpml.asm;

import java.util.Iterator;

import net.minecraft.launchwrapper.IClassNameTransformer;
import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.tree.ClassNode;

import zalrano.launch.WPLTweaker;

public class SeasonalRefactorHelper {
	/**
	 * The tree holds an internal name like "a/b/C", so it is turned into "a.b.C" first; an exact
	 * match wins, otherwise the remapped name is compared, and with no transformer only the exact
	 * match counts.
	 */
	public static boolean isClass(ClassNode tree, String name){
		String fromTree=tree.name.replace('/', '.');
		if(fromTree.equals(name)){
			return true;
		}else{
			IClassNameTransformer nameTransformer=getNameTransformer();
			if(nameTransformer!=null){
				return nameTransformer.remapClassName(fromTree).equals(name);
			}else{
				return false;
			}
		}
	}
	/**
	 * Same test with a caller-supplied transformer; null skips remapping.
	 */
	public static boolean isClass(ClassNode tree, String name, IClassNameTransformer nameTransformer){
		String fromTree=tree.name.replace('/', '.');
		if(fromTree.equals(name)){
			return true;
		}else{
			if(nameTransformer!=null){
				return nameTransformer.remapClassName(fromTree).equals(name);
			}else{
				return false;
			}
		}
	}
	/**
	 * Same test starting from an internal name string instead of a tree.
	 */
	public static boolean isClass(String fromTree, String name, IClassNameTransformer nameTransformer){
		fromTree=fromTree.replace('/', '.');
		if(fromTree.equals(name)){
			return true;
		}else{
			if(nameTransformer!=null){
				return nameTransformer.remapClassName(fromTree).equals(name);
			}else{
				return false;
			}
		}
	}
	
	/**
	 * Class.forName(String) loads through this class's own loader and initializes the class; a
	 * class that can't be found is printed and gives null.
	 */
	protected static Class getRemappedClass(String name, IClassNameTransformer nameTransformer){
		name=name.replace('/', '.');
		if(nameTransformer!=null){
			name=nameTransformer.remapClassName(name);
		}
		try{
			return Class.forName(name);
		}catch(ClassNotFoundException e){
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Compares Class.getName of the superclass and then of each ancestor, stopping before Object:
	 * for a parent B extending A, it checks B, then A, and stops.
	 */
	public static boolean doesClassExtend(ClassNode tree, String name){
		IClassNameTransformer nameTransformer=getNameTransformer();
		Class parent=getRemappedClass(tree.superName, nameTransformer);
		if(parent==null){
			return false;
		}else if(parent.getName().equals(name)){
			return true;
		}else{
			for(Class next=parent.getSuperclass(); next!=null && !next.equals(Object.class); next=next.getSuperclass()){
				if(next.getName().equals(name)){
					return true;
				}
			}
			return false;
		}
	}
	/**
	 * Same walk with a caller-supplied transformer.
	 */
	public static boolean doesClassExtend(ClassNode tree, String name, IClassNameTransformer nameTransformer){
		Class parent=getRemappedClass(tree.superName, nameTransformer);
		if(parent==null){
			return false;
		}else if(parent.getName().equals(name)){
			return true;
		}else{
			for(Class next=parent.getSuperclass(); next!=null && !next.equals(Object.class); next=next.getSuperclass()){
				if(next.getName().equals(name)){
					return true;
				}
			}
			return false;
		}
	}
	/**
	 * Looks up the transformer once and shares it between both tests.
	 */
	public static boolean isOrExtendsClass(ClassNode tree, String name){
		IClassNameTransformer nameTransformer=getNameTransformer();
		return isClass(tree, name, nameTransformer)||doesClassExtend(tree, name, nameTransformer);
	}
	
	/**
	 * Returns the first transformer in the loader's list that also remaps names; a null result is
	 * not cached, so the search repeats on each call until one is found.
	 */
	public static IClassNameTransformer getNameTransformer(){
		if(nametransformer!=null){
			return nametransformer;
		}else{
			Iterator<IClassTransformer> iterNT=WPLTweaker.instance.classLoader.getTransformers().iterator();
			while(iterNT.hasNext()){
				IClassTransformer next=iterNT.next();
				if(next instanceof IClassNameTransformer){
					return nametransformer=(IClassNameTransformer)next;
				}
			}
			return null;
		}
	}
	private static IClassNameTransformer nametransformer=null;
}
