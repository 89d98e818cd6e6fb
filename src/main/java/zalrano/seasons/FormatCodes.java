/*
 * Minecraft text formatting codes: each constant is the section sign followed by one code
 * character, and placing one in a displayed string changes the color or style of the text after
 * it.
 */
package zalrano.seasons;

public class FormatCodes {
	/**
	 * Code point 167 is the section sign that starts every formatting code.
	 */
	static final char squiggle = (char)167;
	
	public static final String color_Black = ""+squiggle+"0";
	public static final String color_DarkBlue = ""+squiggle+"1";
	public static final String color_DarkGreen = ""+squiggle+"2";
	public static final String color_DarkAqua = ""+squiggle+"3";
	public static final String color_DarkRed = ""+squiggle+"4";
	public static final String color_Purple = ""+squiggle+"5";
	public static final String color_Gold = ""+squiggle+"6";
	public static final String color_Gray = ""+squiggle+"7";
	public static final String color_DarkGray = ""+squiggle+"8";
	public static final String color_Blue = ""+squiggle+"9";
	public static final String color_Green = ""+squiggle+"a";
	public static final String color_Aqua = ""+squiggle+"b";
	public static final String color_Red = ""+squiggle+"c";
	public static final String color_LightPurple = ""+squiggle+"d";
	public static final String color_Yellow = ""+squiggle+"e";
	public static final String color_White = ""+squiggle+"f";

	/**
	 * Codes k to o set styles rather than colors; k makes the text render as changing random
	 * characters.
	 */
	public static final String obfuscate = ""+squiggle+"k";
	public static final String bold = ""+squiggle+"l";
	public static final String strikeThrough = ""+squiggle+"m";
	public static final String underline = ""+squiggle+"n";
	public static final String italic = ""+squiggle+"o";
	/**
	 * Clears every color and style set before it.
	 */
	public static final String RESET = ""+squiggle+"r";
}
