// Stand-in for FML's LanguageRegistry: item names and the localizations loaded by mods.
package cpw.mods.fml.common.registry;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import unnamed.yc;

public class LanguageRegistry {
	private static final LanguageRegistry INSTANCE = new LanguageRegistry();
	private final Map<String, String> strings = new HashMap<String, String>();

	public static LanguageRegistry instance() {
		return INSTANCE;
	}

	public static void addName(Object objectToName, String name) {
		INSTANCE.strings.put(((yc) objectToName).a() + ".name", name);
	}

	public void addStringLocalization(String key, String lang, String value) {
		// The language is ignored, unlike FML, which keeps each language apart.
		strings.put(key, value);
	}

	/** The text of the key, or "" when none is known. */
	public String getStringLocalization(String key) {
		String value = strings.get(key);
		return value == null ? "" : value;
	}

	/** Loads a key=value file from the classpath. */
	public void loadLocalization(String localizationFile, String lang, boolean isXML) {
		Properties props = new Properties();
		try (InputStream in = LanguageRegistry.class.getResourceAsStream(localizationFile)) {
			props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException | NullPointerException e) {
			throw new RuntimeException("no localization " + localizationFile, e);
		}
		for (String key : props.stringPropertyNames()) {
			addStringLocalization(key, lang, props.getProperty(key));
		}
	}
}
