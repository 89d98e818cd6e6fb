// Stand-in for Minecraft 1.6.4's Resource (obfuscated bjn): a resource's content.
package unnamed;

import java.io.InputStream;

public interface bjn {
	InputStream b();
}
