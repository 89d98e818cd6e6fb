// Stand-in for Minecraft 1.6.4's CompressedStreamTools (obfuscated ci): a compound written to and
// read from a gzipped NBT stream.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ci {
	public static by a(InputStream in) throws IOException {
		try (DataInputStream data = new DataInputStream(new GZIPInputStream(in))) {
			if (data.readByte() != 10)
				throw new IOException("root tag must be a compound");
			by tag = new by(data.readUTF());
			tag.read(data);
			return tag;
		}
	}

	public static void a(by tag, OutputStream out) throws IOException {
		try (DataOutputStream data = new DataOutputStream(new GZIPOutputStream(out))) {
			data.writeByte(10);
			data.writeUTF(tag.name);
			tag.write(data);
		}
	}
}
