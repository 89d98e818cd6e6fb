// Stand-in for Minecraft 1.6.4's SimpleReloadableResourceManager (obfuscated bjm): reads
// assets/<domain>/<path> from the classpath and tells its listeners when resources reload.
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class bjm implements bjp {
	private final List<bjq> listeners = new ArrayList<bjq>();

	public bjn a(bjo location) throws IOException {
		String path = "assets/" + location.domain + "/" + location.path;
		final InputStream in = bjm.class.getClassLoader().getResourceAsStream(path);
		if (in == null)
			throw new FileNotFoundException(path);
		return new bjn() {
			public InputStream b() {
				return in;
			}
		};
	}

	public void a(bjq listener) {
		listeners.add(listener);
		listener.a(this);
	}

	/** Reloads the resources: every listener hears it. */
	public void reload() {
		for (bjq listener : new ArrayList<bjq>(listeners))
			listener.a(this);
	}
}
