package zalrano.util.arrays;

/**
 * This is a special way to store 12-bit values as full bytes and nibbles.
 * The full bytes hold the low 8 bits, the nibbles hold the most-significant
 * 4 bits.
 */
public class NibbleByteArray2 implements INibbleByteArray {
	private EasyNibbleArray nibbles;
	private CompressedByteArray bytes;
	public NibbleByteArray2(byte[] lowbytes, byte[] highnibbles) {
		setData(lowbytes, highnibbles);
	}
	public NibbleByteArray2(int size) {
		bytes = new CompressedByteArray(size);
		nibbles = new EasyNibbleArray(size);
	}
	public NibbleByteArray2(int[] data) {
		this(data.length);
		setData(data);
	}
	
	public int get(int pos) {
		return (((nibbles.getNibble(pos) & 0xF) << 8) | (bytes.getByte(pos) & 0xFF)) & 0xFFF;
	}
	public void set(int pos, int value) {
		nibbles.setNibble(pos, (byte)((value >> 8)&0xF));
		bytes.setByte(pos, (byte)(value&0xFF));
	}
	public int size() {
		return bytes.getSize();
	}
	public byte[] getBytes() {
		return bytes.getArrayForSaving();
	}
	public boolean hasBytes() {
		return bytes.hasContent();
	}
	public byte[] getNibbles() {
		return nibbles.getNibblesForSaving();
	}
	public boolean hasNibbles() {
		return nibbles.hasNibbles();
	}
	/**
	 * note that this does a full copy-value thing. Doesn't just slap them in
	 * there. The byte and nibble counts have to match
	 */
	public void setData(byte[] bytes, byte[] nibbles) throws RuntimeException {
		// A null nibble array means all high nibbles are zero.
		if (nibbles == null) {
			this.nibbles = new EasyNibbleArray(bytes.length);
		} else {
			int ssize = bytes.length;
			boolean end1 = false;
			if (ssize % 2 == 1) {
				ssize++;
				end1 = true;
			}
			ssize /= 2;
			if (nibbles.length != ssize) {
				throw new RuntimeException("unmatching lengths");
			}
			this.nibbles = new EasyNibbleArray(nibbles, end1);
		}
		// The byte length fixes the size here, replacing any earlier array.
		this.bytes = new CompressedByteArray(bytes.length).loadArrayFromSaved(bytes);
	}
	/**
	 * Checks against the current size, so this must follow a setData or sized constructor.
	 */
	public void setNibbles(byte[] nibbles) throws RuntimeException {
		if (nibbles == null) {
			this.nibbles = new EasyNibbleArray(bytes.getSize());
		} else {
			int ssize = bytes.getSize();
			boolean end1 = false;
			if (ssize % 2 == 1) {
				ssize++;
				end1 = true;
			}
			ssize /= 2;
			if (nibbles.length != ssize) {
				throw new RuntimeException("unmatching lengths");
			}
			this.nibbles = new EasyNibbleArray(nibbles, end1);
		}
	}

	/**
	 * Shorter data leaves the remaining positions untouched.
	 */
	public void setData(int[] data) throws RuntimeException {
		if (data.length > size()) {
			throw new RuntimeException("too much data");
		}
		for (int cur = 0; cur < data.length; cur++) {
			set(cur, data[cur]);
		}
	}
	public int[] getData() {
		int size = size();
		int[] ret = new int[size];
		for(int cur = 0; cur < size; cur++) {
			ret[cur] = get(cur);
		}
		return ret;
	}
}
