/*
 * Connects the Seasons mod to the WPML loader. giveSelf stores the mod's container, and
 * preSecondaryInjection uses its location to unpack nested archives from the mod's own file: one
 * goes on the launch class loader's path, and the others are opened as sources of class edits.
 * getWPMMergeRequests is then asked once per class name. It first runs ForgeWorkAround, which
 * decides only once whether the non-Optifine archive joins the edit list, and then returns a
 * stream for that class from each edit archive. instance and nonOptifine are null until giveSelf
 * and preSecondaryInjection have run, so calls must come in that order.
 */
package zalrano.seasons.wpml;

import static zalrano.seasons.wpml.SeasonVersioning.SeasonCurrentVersionComponents;

import com.google.common.base.Throwables;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import zalrano.launch.IClassManipulator;
import zalrano.launch.WPLTweaker;
import zalrano.launch.WPMLmod;
import zalrano.launch.WPMModContainer;

public class SeasonsWPMLLoader implements WPMLmod {
	/**
	 * Set by giveSelf and read by preSecondaryInjection for the mod file's location.
	 */
	public static WPMModContainer instance;
	
	public SeasonsWPMLLoader(){
		
	}

	@Override
	public String modName() {
		return "SeasonsMod";
	}

	@Override
	public String currentVersion() {
		return SeasonVersioning.SeasonCurrentVersion;
	}

	@Override
	public void giveSelf(WPMModContainer self) {
		instance=self;
	}

	@Override
	public void informOfWPMods(Collection<WPMModContainer> wpModList) {
		
	}
	@Override
	public int comparedToOtherVersion(String version) {
		// Splits on dots or underscores and parses each part, so "1.15.2" becomes [1,15,2]; any
		// non-numeric part makes Integer.parseInt throw NumberFormatException.
		String[] values=version.split("\\.|_");//allows minecraft-ish versioning
		int[] intparts=new int[values.length];
		for(int cur=0;cur<values.length;cur++){
			intparts[cur]=Integer.parseInt(values[cur]);
		}
		// Loops to the longer length so the depth checks can fire: query "1.15" against {1,15,1}
		// ties at 0 and 1, then hits cur==intparts.length at 2 and returns 1, while "1.16" returns
		// -1 at index 1.
		int size=intparts.length;
		if(SeasonCurrentVersionComponents.length>size){
			size=SeasonCurrentVersionComponents.length;
		}
		for(int cur=0;cur<size;cur++){
			if(cur==SeasonCurrentVersionComponents.length){//query is deeper than current, so query is newer
				return -1;
			}else if(cur==intparts.length){//current is deeper than query, so current is newer
				return 1;
			}else if(intparts[cur]<SeasonCurrentVersionComponents[cur]){//query is less than current, so current is newer
				return 1;
			}else if(intparts[cur]>SeasonCurrentVersionComponents[cur]){//current is less than query, so query is newer
				return -1;
			}//else ==, so current is not newer
		}
		return 0;//if all are equal so far, they are the same (and, being equivilent, neither is greater than the other)
	}
	
	@Override
	public void preSecondaryInjection() {
		File container=new File(instance.getLocation());
		// A failure here is only printed and loading goes on without these files on the class
		// path.
		try{
			File normals=WPMModContainer.extractNestedZip(container, new ZipFile(container), "extractedSeasonFiles.nmf", true);
			WPLTweaker.instance.classLoader.addURL(normals.toURI().toURL());
		}catch(Exception e){
			e.printStackTrace();
		}
		// Unlike the block above, a failure here is rethrown through Throwables.propagate, which
		// wraps checked exceptions in a RuntimeException.
		try{
			edits.add(new ZipFile(WPMModContainer.extractNestedZip(container, new ZipFile(container), "normalSeasonsEdits.zip", true)));
			nonOptifine=new ZipFile(WPMModContainer.extractNestedZip(container, new ZipFile(container), "nonOptifineSeasonEdits.zip", true));
		}catch(Exception e){
			e.printStackTrace();
			Throwables.propagate(e);
		}
	}
	@Override
	public void postSecondaryInjection() {
		
	}
	
	/**
	 * Archives searched in order by getWPMMergeRequests; it starts with the normal edits and may
	 * later gain nonOptifine.
	 */
	protected List<ZipFile> edits=new ArrayList<ZipFile>();
	protected ZipFile nonOptifine;
	
	/**
	 * Set once a class from the non-Optifine archive is seen, so the decision below is made only
	 * once.
	 */
	private boolean hasOptifineCheckCompleted=false;
	/**
	 * Does nothing until asked about a class that has an entry in nonOptifine; then it adds that
	 * archive to edits only if no class named RandomMobs can be found through the launch class
	 * loader (looked up without running its static initializer).
	 */
	public void ForgeWorkAround(String normalName, String transformedName){
		if(hasOptifineCheckCompleted){
			return;
		}
		// Turns "a.b.C" into "a/b/C.class" to match zip entry paths.
		String changed=normalName.replace('.', '/').concat(".class");
		if(nonOptifine.getEntry(changed)!=null){
			hasOptifineCheckCompleted=true;
			try{
				Class randommobs=Class.forName("RandomMobs", false, WPLTweaker.instance.classLoader);
				if(randommobs!=null){
					return;
				}
			}catch(ClassNotFoundException e){
				
			}
			// Appended last, so its stream follows the normal edit's stream in the returned list.
			edits.add(nonOptifine);
		}
	}
	
	@Override
	public List getWPMMergeRequests(String normalName, String transformedName) {
		ForgeWorkAround(normalName, transformedName);
		ArrayList<InputStream> ret=new ArrayList<InputStream>(1);
		String changed=normalName.replace('.', '/').concat(".class");
		// Gives one stream per archive that has an entry for the class, in edits order; an
		// IOException from one archive is printed and that archive is skipped.
		for(ZipFile each:edits){//should typically be just one thing
			ZipEntry edit=each.getEntry(changed);
			if(edit!=null){
				try{
					ret.add(each.getInputStream(edit));
				}catch(IOException e){
					e.printStackTrace();
				}
			}
		}
		return ret;
	}
	@Override
	public void closeOpenWPMMergeRequests(String normalName, String transformedName) {
		
	}
	
	/**
	 * Contributes no manipulators, returned as null rather than an empty list.
	 */
	@Override
	public List<IClassManipulator> postWPMLMergers(String normalName, String transformedName) {
		return null;
	}
	
	/**
	 * Same as above for the no-argument form: null, not an empty list.
	 */
	@Override
	public List<IClassManipulator> postWPMLMergers() {
		return null;
	}

}
