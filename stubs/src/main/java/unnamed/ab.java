// Stand-in for Minecraft 1.6.4's ICommand (obfuscated ab).
package unnamed;

import java.util.List;

public interface ab extends Comparable {
	String c();

	List b();

	void b(ad sender, String[] args);

	List a(ad sender, String[] args);

	boolean a(ad sender);

	String c(ad sender);
}
