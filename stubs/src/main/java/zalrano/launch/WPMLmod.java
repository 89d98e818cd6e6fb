// Stand-in for WPML's WPMLmod: the interface of a loader plug-in, as WPLTweaker runs it.
package zalrano.launch;

import java.util.Collection;
import java.util.List;

public interface WPMLmod {
	String modName();
	String currentVersion();
	void giveSelf(WPMModContainer self);
	void informOfWPMods(Collection<WPMModContainer> wpModList);
	/** Positive when this plug-in's version is newer than the one given, negative when older. */
	int comparedToOtherVersion(String version);
	void preSecondaryInjection();
	void postSecondaryInjection();
	/** Open InputStreams of class files to merge into the class, one per edit; the caller reads and closes them. */
	List getWPMMergeRequests(String normalName, String transformedName);
	void closeOpenWPMMergeRequests(String normalName, String transformedName);
	List<IClassManipulator> postWPMLMergers(String normalName, String transformedName);
	List<IClassManipulator> postWPMLMergers();
}
