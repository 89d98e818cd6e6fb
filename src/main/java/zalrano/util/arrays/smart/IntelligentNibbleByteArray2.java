/*
 * Uses the same 12-bit storage as IntelligentNibbleByteArray but with the split reversed. The
 * nibble array holds bits 8 to 11 and the byte array holds bits 0 to 7, so 0xABC stores nibble 0xA
 * and byte 0xBC. Byte and nibble data are set and read as separate arrays rather than as one
 * packed block.
 */
package zalrano.util.arrays.smart;

import zalrano.util.arrays.INibbleByteArray;

public class IntelligentNibbleByteArray2 implements INibbleByteArray {
	private IntelligentNibbleArray nibbles;
	private IntelligentByteArray bytes;

	public IntelligentNibbleByteArray2(byte[] lowbytes, byte[] highnibbles) {
		this(lowbytes.length);
		setData(lowbytes, highnibbles);
	}

	public IntelligentNibbleByteArray2(int size) {
		bytes = new IntelligentByteArray(size);
		nibbles = new IntelligentNibbleArray(size);
	}

	public IntelligentNibbleByteArray2(int[] data) {
		this(data.length);
		setData(data);
	}

	@Override
	public int get(int pos) {
		return (((nibbles.getNibble(pos) & 0xF) << 8) | (bytes.getByte(pos) & 0xFF)) & 0xFFF;
	}

	@Override
	public void set(int pos, int value) {
		nibbles.setNibble(pos, (byte)((value >> 8) & 0xF));
		bytes.setByte(pos, (byte)(value & 0xFF));
	}

	@Override
	public int size() {
		return bytes.getSize();
	}

	@Override
	public byte[] getBytes() {
		return bytes.getArrayForSaving();
	}
	public boolean hasBytes() {
		return bytes.hasContent();
	}
	@Override
	public byte[] getNibbles() {
		return nibbles.getNibblesForSaving();
	}
	public boolean hasNibbles() {
		return nibbles.hasNibbles();
	}

	@Override
	public void setData(byte[] bytes, byte[] nibbles) throws RuntimeException {
		this.nibbles.array.giveSavedData(nibbles);
		this.bytes.giveSavedData(bytes);
	}

	public void setNibbles(byte[] nibbles) throws RuntimeException {
		this.nibbles.array.giveSavedData(nibbles);
	}

	/**
	 * Throws before writing anything if the input is longer than size; a shorter input fills
	 * positions from 0 and leaves the remaining positions unchanged.
	 */
	@Override
	public void setData(int[] data) throws RuntimeException {
		if(data.length > size())
			throw new RuntimeException("too much data");
		for(int cur = 0; cur < data.length; ++cur)
			set(cur, data[cur]);
	}

	/**
	 * Expands each position through get, so the result always has size() entries.
	 */
	public int[] getData() {
		int size = size();
		int[] ret = new int[size];
		for(int cur = 0; cur < size; ++cur)
			ret[cur] = get(cur);
		return ret;
	}
}
