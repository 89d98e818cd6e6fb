// Stand-in for Minecraft 1.6.4's NBTTagList (obfuscated cg): a list of tags of one type.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class cg extends cl {
	private final List<cl> tags = new ArrayList<cl>();

	public cg() {
		this("");
	}

	public cg(String name) {
		super(name);
	}

	public void a(cl tag) {
		tags.add(tag);
	}

	public cl b(int index) {
		return tags.get(index);
	}

	public int c() {
		return tags.size();
	}

	byte id() {
		return 9;
	}

	void write(DataOutput out) throws IOException {
		out.writeByte(tags.isEmpty() ? 1 : tags.get(0).id());
		out.writeInt(tags.size());
		for (cl tag : tags)
			tag.write(out);
	}

	void read(DataInput in) throws IOException {
		byte type = in.readByte();
		int count = in.readInt();
		tags.clear();
		for (int i = 0; i < count; i++) {
			cl tag = create(type, "");
			tag.read(in);
			tags.add(tag);
		}
	}
}
