// Stand-in for Minecraft 1.6.4's NBTTagByte: a named byte tag.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends cl {
	public byte value;

	public ByteTag(String name, byte value) {
		super(name);
		this.value = value;
	}

	byte id() {
		return 1;
	}

	void write(DataOutput out) throws IOException {
		out.writeByte(value);
	}

	void read(DataInput in) throws IOException {
		value = in.readByte();
	}
}
