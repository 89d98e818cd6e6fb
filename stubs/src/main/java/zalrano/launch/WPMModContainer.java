// Stand-in for WPML's WPMModContainer: a plug-in's mod archive, and extraction of archives nested in it.
package zalrano.launch;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class WPMModContainer {
	private final String location;

	public WPMModContainer(String location){
		this.location=location;
	}

	/** Path of the mod archive. */
	public String getLocation(){
		return location;
	}

	/**
	 * Extracts entry name of the container archive (opened as zip, closed here) to a file of that
	 * name in a new temporary folder and returns it; deleteOnExit removes both when the JVM exits.
	 */
	public static File extractNestedZip(File container, ZipFile zip, String name, boolean deleteOnExit) throws IOException{
		try(ZipFile archive=zip){
			ZipEntry entry=archive.getEntry(name);
			if(entry==null){
				throw new FileNotFoundException(name+" in "+container);
			}
			File dir=Files.createTempDirectory("wpml").toFile();
			File out=new File(dir, new File(name).getName());
			if(deleteOnExit){
				dir.deleteOnExit();
				out.deleteOnExit();
			}
			try(InputStream in=archive.getInputStream(entry)){
				Files.copy(in, out.toPath());
			}
			return out;
		}
	}
}
