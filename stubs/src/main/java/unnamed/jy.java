// Stand-in for Minecraft 1.6.4's NetLoginHandler (obfuscated jy): a connection logging in.
package unnamed;

public class jy {
}
