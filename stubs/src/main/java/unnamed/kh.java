// Stand-in for Minecraft 1.6.4's RConConsoleSource (obfuscated kh): the remote console sender.
package unnamed;

public class kh implements ad {
	public final StringBuilder log = new StringBuilder();

	public boolean a(int level, String command) {
		return true;
	}

	public void a(cv message) {
		log.append(message).append('\n');
	}
}
