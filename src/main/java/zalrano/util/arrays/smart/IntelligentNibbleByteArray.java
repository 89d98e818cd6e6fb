/*
 * Holds 12-bit values as a byte array for bits 4 to 11 plus a nibble array for bits 0 to 3, both
 * indexed by the same position; 0xABC stores byte 0xAB and nibble 0xC. The packed saved form puts
 * all value bytes first and the nibble bytes after them. Each half can collapse to its own default
 * independently.
 */
package zalrano.util.arrays.smart;

import org.bouncycastle.util.Arrays;

import zalrano.util.arrays.INibbleByteArray;

public class IntelligentNibbleByteArray implements INibbleByteArray {
	private IntelligentNibbleArray nibbles;
	private IntelligentByteArray bytes;

	/**
	 * loading array
	 */
	public IntelligentNibbleByteArray(byte[] data) {
		boolean oddNumber = ((data.length * 2) % 3 ==2);
		int vol = data.length;
		if(oddNumber)vol-=2;
		// A saved form for n values is n bytes plus n/2 nibble bytes, rounded up, so 15 bytes give
		// size 10 and 8 bytes give size 5.
		int size = vol * 2 / 3;
		this.bytes = (IntelligentByteArray)new IntelligentByteArray(size).loadArrayFromSaved(Arrays.copyOfRange(data, 0, size));
		this.nibbles = new IntelligentNibbleArray(data, size, size);
	}
	public IntelligentNibbleByteArray(byte[] data, int startingAt, int number) {
		this.bytes = new IntelligentByteArray(number).giveSavedData(Arrays.copyOfRange(data, startingAt, startingAt+number));
		this.nibbles = new IntelligentNibbleArray(data, startingAt+number, number);
	}

	public IntelligentNibbleByteArray(int size) {
		bytes = new IntelligentByteArray(size);
		nibbles = new IntelligentNibbleArray(size);
	}
	public IntelligentNibbleByteArray(int size, int defaultV) {
		bytes = new IntelligentByteArray(size, (byte)((defaultV >> 4) & 0xFF));
		this.nibbles = new IntelligentNibbleArray(size, (byte)(defaultV & 0xF));
	}


	@Override
	public int get(int pos) {
		// The shifted byte is sign-extended, and the final mask keeps only 12 bits, so byte 0xAB
		// gives 0xAB0 before the nibble is ORed in.
		return ((bytes.getByte(pos) << 4 | (nibbles.getNibble(pos) & 0xF)) & 0xFFF);
	}

	@Override
	public void set(int pos, int value) {
		nibbles.setNibble(pos, (byte)(value & 0xF));
		bytes.setByte(pos, (byte)((value >> 4) & 0xFF));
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
		this.bytes.giveSavedData(bytes);
		this.nibbles.array.giveSavedData(nibbles);
	}
	@Override
	public void setData(int[] data) throws RuntimeException {
		if(data.length > size())
			throw new RuntimeException("too much data");
		for(int cur = 0; cur < data.length; ++cur)
			set(cur, data[cur]);
	}

	public int currentDefault() {
		return ((bytes.getBaseValue() << 4) + (nibbles.array.getBaseValue() & 0xF)) & 0xFFF; //needs AND because we toss in a byte where a nibble is needed
	}
	
}
