package zalrano.util.arrays;

import org.bouncycastle.util.Arrays;

/**
 * This is a special way to store a byte array as nibbles and full bytes. The
 * nibbles suffix the full bytes. For example, an array of highly-optimized
 * nibbles and bytes will looks like: 'BBBBNNNN'. Note that the
 * byte[] contains all the data.
 * 
 * THE FULL BYTES (byte[16]) COME BEFORE THE NIBBLES (nibble[16])
 * THE SAVED DATA IS THEREFORE -BBBBBBBBBBBBBBBBNNNNNNNNNNNNNNNN-
 */
public class NibbleByteArray implements INibbleByteArray {
	private EasyNibbleArray nibbles;
	private CompressedByteArray bytes;
	public NibbleByteArray(byte[] data) {
		// Treats data as n bytes followed by n/2 nibble bytes, so n = 2*len/3; with 24 bytes n is
		// 16, and a remainder of 2 is trimmed by 2 first.
		boolean oddNumber = (data.length * 2) % 3 == 2;
		int vol = data.length;
		if (oddNumber) {
			vol -= 2;
		}
		final int size = vol * 2 / 3;
		bytes = new CompressedByteArray(size).loadArrayFromSaved(Arrays.copyOfRange(data, 0, size));
		nibbles = new EasyNibbleArray(data, size, size);
	}
	public NibbleByteArray(byte[] data, int startingAt, int number) {
		bytes = new CompressedByteArray(number).loadArrayFromSaved(Arrays.copyOfRange(data, startingAt, startingAt + number));
		nibbles = new EasyNibbleArray(data, startingAt + number, number);
	}
	public NibbleByteArray(int size) {
		bytes = new CompressedByteArray(size);
		nibbles = new EasyNibbleArray(size);
	}
	
	public int get(int pos) {
		// The byte is sign-extended before shifting; the 0xFFF mask removes the extra high bits.
		return ((bytes.getByte(pos) << 4) | (nibbles.getNibble(pos) & 0xF)) & 0xFFF;
	}
	/**
	 * Values above 0xFFF lose their high bits silently.
	 */
	public void set(int pos, int value) {
		nibbles.setNibble(pos, (byte)(value&0xF));
		bytes.setByte(pos, (byte)((value >> 4)&0xFF));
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
		this.bytes.loadArrayFromSaved(bytes);
		this.nibbles = new EasyNibbleArray(nibbles, end1);
	}

	public void setData(int[] data) throws RuntimeException {
		if (data.length > size()) {
			throw new RuntimeException("too much data");
		}
		for (int cur = 0; cur < data.length; cur++) {
			set(cur, data[cur]);
		}
	}
}
