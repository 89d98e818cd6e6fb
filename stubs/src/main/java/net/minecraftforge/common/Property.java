// Stand-in for Forge's Property: one typed value of a configuration file.
package net.minecraftforge.common;

public class Property {
	public final String name;
	public final char type;
	public String comment;
	private String value;

	public Property(String name, String value, char type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public String getString() {
		return value;
	}

	public boolean getBoolean(boolean _default) {
		if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value))
			return Boolean.parseBoolean(value);
		return _default;
	}

	public int getInt(int _default) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return _default;
		}
	}

	public int getInt() {
		return getInt(-1);
	}

	public void set(int value) {
		this.value = Integer.toString(value);
	}
}
