// Stand-in for Minecraft 1.6.4's Packet1Login (obfuscated ep): the login a client receives.
package unnamed;

public class ep {
}
