/*
 * Holds the mod's version constants; comparison in the loader uses SeasonCurrentVersionComponents,
 * while currentVersion reports the SeasonCurrentVersion string, so the two should describe the
 * same version.
 */
package zalrano.seasons.wpml;

public class SeasonVersioning {
	public static final String ForumsURL="http://www.minecraftforum.net/topic/1482770-";
	public static final String UpdateURL="http://updates.example/versioncheck";
	public static final int[] SeasonCurrentVersionComponents={1,15,1};
	public static final String SeasonCurrentVersion="1.15.1";
	public static final String Codename="Overshadowed";
	public static final String CodenameLanguage=Codename;
	public static final int DerpUpdateNumber=0;
	public static final String MinecraftVersion="1.6.4";
	
}
