// Stand-in for Minecraft 1.6.4's EnumSkyBlock (obfuscated ach): sky or block light.
package unnamed;

public enum ach {
	a, b
}
