// Stand-in for Minecraft 1.6.4's TextureManager (obfuscated bim): the client's texture engine;
// the stand-in renders nothing.
package unnamed;

public class bim {
}
