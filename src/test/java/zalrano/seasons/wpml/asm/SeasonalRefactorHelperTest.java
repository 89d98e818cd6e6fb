/*
 * Checks isClass, doesClassExtend and isOrExtendsClass on ClassNodes read from ImmutableList's
 * class file. It runs them first with no name transformer, then with Names mapping a and b to
 * ImmutableList and ImmutableCollection. A renamed copy matches only once Names is in the loader's
 * transformers. Superclasses are followed up the chain, but interfaces such as java.util.List
 * never count.
 */
package zalrano.seasons.wpml.asm;

import static org.junit.Assert.*;
import static zalrano.seasons.wpml.asm.SeasonalRefactorHelper.*;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import net.minecraft.launchwrapper.IClassNameTransformer;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.LaunchClassLoader;

import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

import zalrano.launch.WPLTweaker;

public class SeasonalRefactorHelperTest {
	static final String LIST=ImmutableList.class.getName(), COLLECTION=ImmutableCollection.class.getName();

	/**
	 * Reads the class file that sits beside the class on the classpath.
	 */
	static ClassNode tree(Class<?> type) throws IOException{
		ClassNode tree=new ClassNode();
		try(InputStream in=type.getResourceAsStream(type.getSimpleName()+".class")){
			new ClassReader(in).accept(tree, 0);
		}
		return tree;
	}
	/** Maps the obfuscated names a and b to ImmutableList and ImmutableCollection. */
	static class Names implements IClassTransformer, IClassNameTransformer {
		@Override
		public String remapClassName(String name){
			return name.equals("a")?LIST:name.equals("b")?COLLECTION:name;
		}
	}

	@Test
	public void checksClassesThroughNameTransformer() throws IOException{
		LaunchClassLoader loader=new WPLTweaker(new LaunchClassLoader(new URL[0])).classLoader;
		ClassNode list=tree(ImmutableList.class);
		ClassNode obfuscated=tree(ImmutableList.class);
		obfuscated.name="a";
		obfuscated.superName="b";

		assertTrue(isClass(list, LIST));
		assertFalse(isClass(list, "java.util.List"));
		assertFalse(isClass(obfuscated, LIST));
		assertTrue(doesClassExtend(list, COLLECTION));
		// AbstractCollection is two steps up, so the whole superclass chain is searched.
		assertTrue(doesClassExtend(list, "java.util.AbstractCollection"));
		assertFalse(doesClassExtend(list, LIST));
		// List is only an interface of ImmutableList, so it does not count as extended.
		assertFalse(doesClassExtend(list, "java.util.List"));
		assertTrue(isOrExtendsClass(list, LIST));
		assertTrue(isOrExtendsClass(list, COLLECTION));
		assertFalse(isOrExtendsClass(list, "java.lang.String"));
		obfuscated.superName="not/Here";
		// A superclass that cannot be found gives false.
		assertFalse(doesClassExtend(obfuscated, COLLECTION));
		obfuscated.superName="b";

		// A transformer that is not a name transformer comes first; the later asserts show it does
		// not stop Names from being used.
		loader.getTransformers().add(new IClassTransformer(){});
		loader.getTransformers().add(new Names());
		assertTrue(isClass(obfuscated, LIST));
		assertFalse(isClass(obfuscated, COLLECTION));
		assertTrue(isClass(list, LIST));
		assertTrue(doesClassExtend(obfuscated, COLLECTION));
		assertTrue(doesClassExtend(obfuscated, "java.util.AbstractCollection"));
		assertTrue(isOrExtendsClass(obfuscated, LIST));
		assertTrue(isOrExtendsClass(obfuscated, "java.util.AbstractCollection"));
		assertFalse(isOrExtendsClass(obfuscated, "java.lang.String"));
	}
}
