// Stand-in for Minecraft 1.6.4's TextureUtil (obfuscated bip): the pixels of an image resource.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class bip {
	public static int[] a(bjp manager, bjo location) throws IOException {
		try (InputStream in = manager.a(location).b()) {
			BufferedImage image = ImageIO.read(in);
			int w = image.getWidth(), h = image.getHeight();
			return image.getRGB(0, 0, w, h, new int[w * h], 0, w);
		}
	}
}
