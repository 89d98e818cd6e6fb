// Stand-in for Minecraft 1.6.4's ResourceManager (obfuscated bjp): finds resources by location.
package unnamed;

import java.io.IOException;

public interface bjp {
	bjn a(bjo location) throws IOException;
}
