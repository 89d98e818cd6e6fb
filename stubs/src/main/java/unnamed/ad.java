// Stand-in for Minecraft 1.6.4's ICommandSender (obfuscated ad).
package unnamed;

public interface ad {
	/** Whether the sender may use a command needing this permission level. */
	boolean a(int level, String command);

	void a(cv message);
}
