// Stand-in for Minecraft 1.6.4's ResourceManagerReloadListener (obfuscated bjq).
package unnamed;

public interface bjq {
	void a(bjp manager);
}
