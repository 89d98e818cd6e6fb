/*
 * Constructing both readers installs them as the active API readers.
 */
package zalrano.seasons.api_seasons;

public class SeasonsAPI_setup {
	public static void setup(){
		new SeasonsSeasonReader();
		new SeasonsBiomeReader();
	}
}
