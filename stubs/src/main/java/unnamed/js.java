// Stand-in for Minecraft 1.6.4's WorldServer (obfuscated js): a world run by the server.
package unnamed;

public class js extends abw {
	public js(als info, amc saveHandler, int dimension) {
		super(info, saveHandler, dimension, false);
	}
}
