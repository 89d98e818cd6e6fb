/*
 * Packs 4-bit values two per byte on top of CompressedByteArray, even indices in the high half and
 * odd ones in the low half; size counts nibbles, not bytes.
 */
package zalrano.util.arrays;

import org.bouncycastle.util.Arrays;

/**
 * Internally, this is a basic converter that returns values on methods. If you program a loop, use a for_loop and
 * number++
 */

public class EasyNibbleArray {
	private CompressedByteArray array;
	private int size;
	public EasyNibbleArray(byte[] data, boolean finalHasOnlyOne) {
		array = new CompressedByteArray(data.length).loadArrayFromSaved(data);
		// 3 bytes with finalHasOnlyOne give 5 nibbles, leaving the last byte's low half unused.
		size = data.length * 2;
		if (finalHasOnlyOne) {
			size--;
		}
	}
	public EasyNibbleArray(byte[] nibbles) {
		this(nibbles.length);
		// Input holds one nibble per byte: {1,2,3} packs to 0x12, 0x30, the odd last nibble going
		// high with a zero low half.
		for (int cur = 0; cur*2+1 < nibbles.length; cur++) {
			array.setByte(cur, combine(nibbles[cur*2], nibbles[cur*2+1]));
		}
		if (nibbles.length%2==1) {
			array.setByte(nibbles.length/2, combine(nibbles[nibbles.length-1], (byte)0));
		}
	}
	public EasyNibbleArray(byte[] data, int startingByte, int dataNibbleLength) {
		// Copies ceil(dataNibbleLength/2) bytes, e.g. 5 nibbles starting at byte 10 take bytes 10
		// to 12.
		this(Arrays.copyOfRange(data, startingByte, startingByte + (dataNibbleLength / 2 + dataNibbleLength % 2)), dataNibbleLength%2 == 1);
	}
	public EasyNibbleArray(int nibbleCount) {
		size = nibbleCount;
		int byteASize = nibbleCount / 2;
		if (nibbleCount % 2 == 1) {
			byteASize++;
		}
		array = new CompressedByteArray(byteASize);
	}
	private byte combine(byte n1, byte n2) { //first nibble, last nibble
		return (byte) ((((n1 & 0xf) << 4) + (n2 & 0xf)));
	}
	public int size() {
		return size;
	}
	public byte getNibble(int number) {
		byte nibbles = array.getByte(number/2);
		if (number % 2 == 0) {
			return (byte)((nibbles >> 4) & 0x0F); // first 4
		}
		return (byte)(nibbles & 0x0F); //last 4
	}
	public void setNibble(int number, byte nibble) {
		byte nibbles = array.getByte(number/2);
		if (number % 2 == 0) {
			// Reads the shared byte first so the neighbouring nibble survives the write.
			array.setByte(number/2, (byte)(((nibble & 0xf) << 4) + (nibbles & 0xF)));
			return;
		}
		array.setByte(number/2, (byte)((((nibbles >> 4) & 0x0F) << 4) + (nibble &0x0F)));
	}
	public boolean hasNibbles() {
		return array.hasContent();
	}
	public byte[] getNibblesForSaving() {
		return array.getArrayForSaving();
	}
}
