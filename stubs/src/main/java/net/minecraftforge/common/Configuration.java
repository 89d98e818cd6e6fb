// Stand-in for Forge's Configuration: categories of typed properties read from and written to a
// text file ("category {", "    B:name=value", "}"), with each missing key added at its default.
package net.minecraftforge.common;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
	private final File file;
	private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();

	public Configuration(File file) {
		// The file is only stored here, so load must be called before get; Forge's constructor
		// loads the file itself.
		this.file = file;
	}

	public void load() {
		if (!file.exists())
			return;
		try {
			Map<String, Property> category = null;
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				if (line.endsWith("{")) {
					category = category(unquote(line.substring(0, line.length() - 1).trim()).toLowerCase());
				} else if (line.equals("}")) {
					category = null;
				} else if (category != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 2) {
					int eq = line.indexOf('=');
					String name = unquote(line.substring(2, eq));
					category.put(name, new Property(name, line.substring(eq + 1), line.charAt(0)));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void save() {
		try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
			out.println("# Configuration file");
			for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
				out.println();
				out.println(quote(category.getKey()) + " {");
				for (Property prop : category.getValue().values()) {
					if (prop.comment != null)
						out.println("    # " + prop.comment);
					out.println("    " + prop.type + ":" + quote(prop.name) + "=" + prop.getString());
				}
				out.println("}");
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public Property get(String category, String key, boolean defaultValue) {
		return get(category, key, defaultValue, null);
	}

	public Property get(String category, String key, boolean defaultValue, String comment) {
		return get(category, key, Boolean.toString(defaultValue), 'B', comment);
	}

	public Property get(String category, String key, int defaultValue) {
		return get(category, key, Integer.toString(defaultValue), 'I', null);
	}

	public Property getItem(String category, String key, int defaultID) {
		// This just returns the stored or default number; Forge's getItem also checks the ID
		// against the item table and looks for a free one on a clash.
		return get(category, key, defaultID);
	}

	private Property get(String category, String key, String defaultValue, char type, String comment) {
		Map<String, Property> props = category(category.toLowerCase());
		Property prop = props.get(key);
		if (prop == null)
			props.put(key, prop = new Property(key, defaultValue, type));
		if (comment != null)
			prop.comment = comment;
		return prop;
	}

	private Map<String, Property> category(String name) {
		Map<String, Property> props = categories.get(name);
		if (props == null)
			categories.put(name, props = new LinkedHashMap<String, Property>());
		return props;
	}

	private static String quote(String name) {
		return name.indexOf(' ') >= 0 ? '"' + name + '"' : name;
	}

	private static String unquote(String name) {
		return name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
	}
}
