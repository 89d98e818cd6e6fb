// Stand-in for Minecraft 1.6.4's Icon (obfuscated ms): a texture of the atlas.
package unnamed;

public interface ms {
}
