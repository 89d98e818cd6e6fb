// Stand-in for Minecraft 1.6.4's ChatMessageComponent (obfuscated cv): a chat line.
package unnamed;

public class cv {
	private final String text;

	private cv(String text) {
		this.text = text;
	}

	public static cv d(String text) {
		return new cv(text);
	}

	/** From a translation key; a key with no translation stands as it is. */
	public static cv e(String key) {
		return new cv(key);
	}

	public String toString() {
		return text;
	}
}
