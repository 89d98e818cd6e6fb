// Stand-in for Minecraft 1.6.4's EnumAction (obfuscated yq): how an item in use is shown.
package unnamed;

public enum yq {
	a, b, c, d, e
}
