// Stand-in for Minecraft 1.6.4's Packet250CustomPayload (obfuscated ea): bytes on a channel.
package unnamed;

public class ea {
	/** Channel. */
	public String a;
	/** Length. */
	public int b;
	/** Data. */
	public byte[] c;
}
