/*
 * Texture names for the mod's achievements, items and blocks, each in the domain:path form with
 * domain "seasonsmod" that texture registration resolves.
 */
package zalrano.seasons;

public class IconHelper {
	
	/**
	 * The part after the colon names the image within the domain's textures, and it need not match
	 * the constant's name.
	 */
	public static final String Achievement_Spring = "seasonsmod:Spring";
	public static final String Achievement_Summer = "seasonsmod:Summer";
	public static final String Achievement_Autumn = "seasonsmod:Autumn";
	public static final String Achievement_Winter = "seasonsmod:Winter";
	public static final String Achievement_MyFace = "seasonsmod:WPf";
	public static final String Achievement_MyCM = "seasonsmod:Mcm";
	public static final String Achievement_OtherPony = "seasonsmod:oPy";
	public static final String Achievement_Questionmark = "seasonsmod:Questionmark";
	public static final String SeasonWatch = "seasonsmod:SeasonWatch";
	public static final String ThermometerBase = "seasonsmod:ThermometerBase";
	public static final String Block_redFlowerAutumn = "seasonsmod:flower_red";
	public static final String Block_yellowFlowerAutumn = "seasonsmod:flower_yellow";
	public static final String Item_WIP = "seasonsmod:WIP";
	public static final String Item_BlueFeather = "seasonsmod:BlueFeather";
	public static final String Item_Snowflake = "seasonsmod:Snowflake";
}
