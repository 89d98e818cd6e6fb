// Stand-in for Minecraft 1.6.4's NBTBase (obfuscated cl): a named tag of the binary NBT format.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class cl {
	public String name;

	protected cl(String name) {
		this.name = name == null ? "" : name;
	}

	abstract byte id();

	abstract void write(DataOutput out) throws IOException;

	abstract void read(DataInput in) throws IOException;

	/** A copy of the tag. */
	public cl b() {
		try {
			java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
			write(new java.io.DataOutputStream(bytes));
			cl copy = create(id(), name);
			copy.read(new java.io.DataInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray())));
			return copy;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	static cl create(byte id, String name) {
		switch (id) {
		case 1: return new ByteTag(name, (byte) 0);
		case 7: return new ByteArrayTag(name, new byte[0]);
		case 9: return new cg(name);
		case 10: return new by(name);
		// Any other id, including 0 (the end tag), becomes a Value whose read and write throw
		// IOException; in the game, the end tag reads and writes nothing.
		default: return new Value(id, name, null);
		}
	}

	/** The tags with one plain value: short, int, long, float, double, string and int array. */
	static class Value extends cl {
		final byte id;
		Object value;

		Value(byte id, String name, Object value) {
			super(name);
			this.id = id;
			this.value = value;
		}

		byte id() {
			return id;
		}

		void write(DataOutput out) throws IOException {
			switch (id) {
			case 2: out.writeShort((Short) value); break;
			case 3: out.writeInt((Integer) value); break;
			case 4: out.writeLong((Long) value); break;
			case 5: out.writeFloat((Float) value); break;
			case 6: out.writeDouble((Double) value); break;
			case 8: out.writeUTF((String) value); break;
			case 11:
				int[] ints = (int[]) value;
				out.writeInt(ints.length);
				for (int each : ints)
					out.writeInt(each);
				break;
			default: throw new IOException("unknown tag type " + id);
			}
		}

		void read(DataInput in) throws IOException {
			switch (id) {
			case 2: value = in.readShort(); break;
			case 3: value = in.readInt(); break;
			case 4: value = in.readLong(); break;
			case 5: value = in.readFloat(); break;
			case 6: value = in.readDouble(); break;
			case 8: value = in.readUTF(); break;
			case 11:
				int[] ints = new int[in.readInt()];
				for (int i = 0; i < ints.length; i++)
					ints[i] = in.readInt();
				value = ints;
				break;
			default: throw new IOException("unknown tag type " + id);
			}
		}
	}
}
