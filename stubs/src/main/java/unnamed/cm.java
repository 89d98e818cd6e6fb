// Stand-in for Minecraft 1.6.4's INetworkManager (obfuscated cm): a connection.
package unnamed;

public class cm {
}
