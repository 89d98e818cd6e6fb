/*
 * Builds mod archives in memory from empty ASM-made classes and loads them through WPLTweaker. It
 * then checks which class bytes each class name gets back. The normal edits always apply, and the
 * non-Optifine edits join only when no RandomMobs class is among the extracted files. When those
 * edits are needed but their zip is absent, loading throws. A second test checks version
 * comparison.
 */
package zalrano.seasons.wpml;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.launchwrapper.LaunchClassLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

import zalrano.launch.WPLTweaker;

public class SeasonsWPMLLoaderTest {
	@Rule
	public TemporaryFolder tmp=new TemporaryFolder();

	/**
	 * Makes a class with no members, so two results differ only in name and superclass.
	 */
	static byte[] classBytes(String name, String superName){
		ClassWriter cw=new ClassWriter(0);
		cw.visit(Opcodes.V1_6, Opcodes.ACC_PUBLIC, name, null, superName, null);
		cw.visitEnd();
		return cw.toByteArray();
	}
	/** A zip of entry name, bytes, entry name, bytes, ... */
	static byte[] zip(Object... entries) throws IOException{
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		try(ZipOutputStream zip=new ZipOutputStream(out)){
			for(int i=0;i<entries.length;i+=2){
				zip.putNextEntry(new ZipEntry((String)entries[i]));
				zip.write((byte[])entries[i+1]);
			}
		}
		return out.toByteArray();
	}

	static final byte[] AON=classBytes("unnamed/aon", "java/lang/Object");
	/**
	 * Same class name as AON but a different superclass, so merge results show which zip each copy
	 * came from.
	 */
	static final byte[] AON_NONOPTIFINE=classBytes("unnamed/aon", "java/lang/Number");

	/** The mod archive; with RandomMobs inside the extracted files when optifine, without the non-Optifine edits when !complete. */
	File archive(boolean optifine, boolean complete) throws IOException{
		byte[] files=optifine
				?zip("seasonsfiles/Inside.class", classBytes("seasonsfiles/Inside", "java/lang/Object"), "RandomMobs.class", classBytes("RandomMobs", "java/lang/Object"))
				:zip("seasonsfiles/Inside.class", classBytes("seasonsfiles/Inside", "java/lang/Object"));
		byte[] normal=zip("unnamed/aon.class", AON);
		// Holds aov as well, so aov gets edits only when the non-Optifine zip is searched.
		byte[] nonOptifine=zip("unnamed/aon.class", AON_NONOPTIFINE, "unnamed/aov.class", AON);
		File file=tmp.newFile();
		Files.write(file.toPath(), complete
				?zip("extractedSeasonFiles.nmf", files, "normalSeasonsEdits.zip", normal, "nonOptifineSeasonEdits.zip", nonOptifine)
				:zip("extractedSeasonFiles.nmf", files, "normalSeasonsEdits.zip", normal));
		return file;
	}
	static SeasonsWPMLLoader load(File archive) throws Exception{
		// Each load uses a fresh LaunchClassLoader with no URLs.
		return (SeasonsWPMLLoader)new WPLTweaker(new LaunchClassLoader(new java.net.URL[0])).load(archive, SeasonsWPMLLoader.class.getName());
	}

	@Test
	public void loadsEditsPerClass() throws Exception{
		SeasonsWPMLLoader mod=load(archive(false, true));
		assertEquals("SeasonsMod", mod.modName());
		assertEquals("1.15.1", mod.currentVersion());
		assertEquals("seasonsfiles.Inside", Class.forName("seasonsfiles.Inside", false, WPLTweaker.instance.classLoader).getName());
		// A class with no entry in either zip gets no edits.
		assertEquals(0, WPLTweaker.mergeRequests(mod, "unnamed.abw").size());
		// No RandomMobs: the non-Optifine edits join the search, once.
		for(int i=0;i<2;i++){
			List<byte[]> aon=WPLTweaker.mergeRequests(mod, "unnamed.aon");
			assertEquals(2, aon.size());
			// Normal edits come first, then the non-Optifine ones.
			assertArrayEquals(AON, aon.get(0));
			assertArrayEquals(AON_NONOPTIFINE, aon.get(1));
		}
		assertEquals(1, WPLTweaker.mergeRequests(mod, "unnamed.aov").size());

		mod=load(archive(true, true));
		// With RandomMobs among the extracted files, only the normal edits are searched, so aov
		// gets none.
		assertEquals(1, WPLTweaker.mergeRequests(mod, "unnamed.aon").size());
		assertEquals(0, WPLTweaker.mergeRequests(mod, "unnamed.aov").size());

		try{
			load(archive(false, false));
			fail("loading goes on without nonOptifineSeasonEdits.zip");
		}catch(RuntimeException expected){
		}
	}

	@Test
	public void comparesVersions(){
		SeasonsWPMLLoader mod=new SeasonsWPMLLoader();
		// An underscore separates parts just like a dot does, so this equals 1.15.1.
		assertEquals(0, mod.comparedToOtherVersion("1.15_1"));
		// An extra part makes the other version newer, so the result is -1.
		assertEquals(-1, mod.comparedToOtherVersion("1.15.1.2"));
		assertEquals(-1, mod.comparedToOtherVersion("1.16"));
		// A shorter version with equal leading parts is older, so the result is 1.
		assertEquals(1, mod.comparedToOtherVersion("1.15"));
		assertEquals(1, mod.comparedToOtherVersion("1.14.9"));
		try{
			// A part that is not a number throws NumberFormatException.
			mod.comparedToOtherVersion("1.x");
			fail("1.x");
		}catch(NumberFormatException expected){
		}
	}
}
