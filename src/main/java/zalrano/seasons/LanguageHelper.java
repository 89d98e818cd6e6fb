package zalrano.seasons;

import cpw.mods.fml.common.registry.LanguageRegistry;

/**
 * Translations of the mod's texts. The texts ship in assets/seasonsmod/lang/en_US.lang.
 */
public class LanguageHelper {
	/**
	 * One name suffix per PItems type, appended to "item.WIP".
	 */
	public static final String[] externals = { "", ".PonyFeather", ".Snowflake" };

	/**
	 * The game's translation of the key, or the key itself when there is none.
	 */
	public static String translate(String key) {
		String text = LanguageRegistry.instance().getStringLocalization(key);
		// When the lookup gives an empty string, the key itself is returned.
		return text.isEmpty() ? key : text;
	}

	public static void addLocalizations() {
		LanguageRegistry.instance().loadLocalization("/assets/seasonsmod/lang/en_US.lang", "en_US", false);
	}
}
