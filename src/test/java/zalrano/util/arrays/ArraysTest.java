/*
 * Round-trips the plain array classes: CompressedByteArray against its default, EasyNibbleArray's
 * packed nibbles, the two 12-bit NibbleByteArray layouts, and ArrayConversions between primitive
 * arrays, packed booleans and BitSet. Every entry of VALUES fits in 12 bits, and the values span
 * 0x00F to 0xFFF so each layout's byte and nibble parts both carry data.
 */
package zalrano.util.arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.BitSet;

import org.junit.Test;

public class ArraysTest {
	static final int[] VALUES = {0xABC, 0x123, 0xFFF, 0x080, 0x00F};

	/**
	 * Bytes first, then nibbles: the order NibbleByteArray's single-array constructor is expected
	 * to read them in.
	 */
	static byte[] join(byte[] first, byte[] second) {
		byte[] ret = new byte[first.length + second.length];
		System.arraycopy(first, 0, ret, 0, first.length);
		System.arraycopy(second, 0, ret, first.length, second.length);
		return ret;
	}

	/**
	 * Only the first values.length entries are checked, so a longer array may hold anything past
	 * them.
	 */
	static void assertHolds(INibbleByteArray array, int... values) {
		for (int cur = 0; cur < values.length; cur++)
			assertEquals(values[cur], array.get(cur));
	}

	@Test
	public void compressedByteArrayKeepsAnArrayOnlyWhileAltered() {
		CompressedByteArray array = new CompressedByteArray(4, (byte)7);
		array.setByte(2, (byte)9);
		// While one entry differs from the default 7, the save is the full array.
		byte[] saved = array.getArrayForSaving();
		assertArrayEquals(new byte[] {7, 7, 9, 7}, saved);
		CompressedByteArray loaded = new CompressedByteArray(4, (byte)7).loadArrayFromSaved(saved);
		assertEquals(9, loaded.getByte(2));
		loaded.setByte(2, (byte)7);
		// Setting the entry back to 7 makes every byte equal the default again, so hasContent
		// turns false and the save is null.
		assertFalse(loaded.hasContent());
		assertNull(loaded.getArrayForSaving());
	}

	@Test
	public void easyNibbleArrayPacksHighNibbleFirstAndLoadsBack() {
		EasyNibbleArray array = new EasyNibbleArray(new byte[] {1, 2, 15});
		array.setNibble(1, (byte)9);
		byte[] saved = array.getNibblesForSaving();
		// Nibbles pack two per byte, high half first: 1 and 9 give 0x19, and the odd third nibble
		// 15 fills the high half of 0xF0 with a zero low half.
		assertArrayEquals(new byte[] {0x19, (byte)0xF0}, saved);
		EasyNibbleArray loaded = new EasyNibbleArray(saved, true);
		// The size comes back as 3, not the 4 nibbles that two bytes could hold.
		assertEquals(3, loaded.size());
		assertEquals(1, loaded.getNibble(0));
		assertEquals(9, loaded.getNibble(1));
		assertEquals(15, loaded.getNibble(2));
	}

	@Test
	public void nibbleByteArraysRoundTripTwelveBitValues() {
		NibbleByteArray one = new NibbleByteArray(VALUES.length);
		one.setData(VALUES);
		assertHolds(new NibbleByteArray(join(one.getBytes(), one.getNibbles())), VALUES);
		NibbleByteArray2 two = new NibbleByteArray2(VALUES);
		assertArrayEquals(VALUES, new NibbleByteArray2(two.getBytes(), two.getNibbles()).getData());
	}

	@Test
	public void arrayConversionsRoundTrip() {
		int[] ints = {1, -2, Integer.MAX_VALUE};
		assertArrayEquals(ints, ArrayConversions.convertByteArrayToIntArray(ArrayConversions.convertIntArrayToByteArray(ints)));
		short[] shorts = {1, -2, Short.MIN_VALUE};
		assertArrayEquals(shorts, ArrayConversions.convertByteArrayToShortArray(ArrayConversions.convertShortArrayToByteArray(shorts)));
		boolean[] bools = {true, false, false, true, false, false, false, false, false, true};
		byte[] packed = ArrayConversions.convertBooleanArrayToByteArray(bools);
		// Booleans pack low bit first: indexes 0 and 3 give 1 + 8 = 9, and index 9 is bit 1 of the
		// second byte, giving 2.
		assertArrayEquals(new byte[] {9, 2}, packed);
		boolean[] back = ArrayConversions.convertByteArrayToBooleanArray(packed);
		// back may be longer than bools because it is padded to whole bytes, so entries past the
		// original must read false.
		for (int cur = 0; cur < back.length; cur++)
			assertEquals(cur < bools.length && bools[cur], back[cur]);
		BitSet bits = ArrayConversions.convertByteArrayToBitSet(packed);
		// The packing matches BitSet.valueOf's bit order, so conversion both ways gives the same
		// bytes.
		assertEquals(BitSet.valueOf(packed), bits);
		assertArrayEquals(packed, ArrayConversions.convertBitSetToByteArray(bits));
	}
}
