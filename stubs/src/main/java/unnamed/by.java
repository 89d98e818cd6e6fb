// Stand-in for Minecraft 1.6.4's NBTTagCompound (obfuscated by): named tags by name.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class by extends cl {
	private final Map<String, cl> tags = new LinkedHashMap<String, cl>();

	public by() {
		this("");
	}

	public by(String name) {
		super(name);
	}

	public void a(String key, cl tag) {
		tag.name = key;
		tags.put(key, tag);
	}

	private void put(String key, byte id, Object value) {
		tags.put(key, new Value(id, key, value));
	}

	public void a(String key, byte value) {
		tags.put(key, new ByteTag(key, value));
	}

	public void a(String key, boolean value) {
		a(key, (byte) (value ? 1 : 0));
	}

	public void a(String key, int value) {
		put(key, (byte) 3, value);
	}

	public void a(String key, long value) {
		put(key, (byte) 4, value);
	}

	public void a(String key, float value) {
		put(key, (byte) 5, value);
	}

	public void a(String key, double value) {
		put(key, (byte) 6, value);
	}

	public void a(String key, String value) {
		put(key, (byte) 8, value);
	}

	public void a(String key, int[] value) {
		put(key, (byte) 11, value);
	}

	java.util.Set<String> keys() {
		return tags.keySet();
	}

	public boolean b(String key) {
		return tags.containsKey(key);
	}

	public cl a(String key) {
		return tags.get(key);
	}

	/**
	 * A key held by a tag of another kind gives the default here, so e on a byte tag returns 0;
	 * the game's NBTTagCompound raises a crash report for such a mismatch.
	 */
	private Object value(String key, Object none) {
		cl tag = tags.get(key);
		return tag instanceof Value ? ((Value) tag).value : none;
	}

	public byte c(String key) {
		cl tag = tags.get(key);
		return tag instanceof ByteTag ? ((ByteTag) tag).value : 0;
	}

	public boolean getBoolean(String key) {
		return c(key) != 0;
	}

	public int e(String key) {
		return (Integer) value(key, 0);
	}

	public long f(String key) {
		return (Long) value(key, 0L);
	}

	public float g(String key) {
		return (Float) value(key, 0F);
	}

	public double h(String key) {
		return (Double) value(key, 0D);
	}

	public String i(String key) {
		return (String) value(key, "");
	}

	public int[] k(String key) {
		return (int[]) value(key, new int[0]);
	}

	public by l(String key) {
		cl tag = tags.get(key);
		return tag instanceof by ? (by) tag : new by(key);
	}

	public cg m(String key) {
		cl tag = tags.get(key);
		return tag instanceof cg ? (cg) tag : new cg(key);
	}

	byte id() {
		return 10;
	}

	void write(DataOutput out) throws IOException {
		for (cl tag : tags.values()) {
			out.writeByte(tag.id());
			out.writeUTF(tag.name);
			tag.write(out);
		}
		out.writeByte(0);
	}

	void read(DataInput in) throws IOException {
		tags.clear();
		byte type;
		while ((type = in.readByte()) != 0) {
			String key = in.readUTF();
			cl tag = create(type, key);
			tag.read(in);
			tags.put(key, tag);
		}
	}
}
