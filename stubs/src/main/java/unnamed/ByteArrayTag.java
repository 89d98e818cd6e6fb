// Stand-in for Minecraft 1.6.4's NBTTagByteArray: a named byte array tag.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteArrayTag extends cl {
	public byte[] data;

	public ByteArrayTag(String name, byte[] data) {
		super(name);
		this.data = data;
	}

	byte id() {
		return 7;
	}

	void write(DataOutput out) throws IOException {
		out.writeInt(data.length);
		out.write(data);
	}

	void read(DataInput in) throws IOException {
		data = new byte[in.readInt()];
		in.readFully(data);
	}
}
