/*
 * Checks the Intelligent arrays: a byte array that drops its backing array once all entries match,
 * and nibble arrays read back unsigned from their packed save. Also checks byte values stored as
 * nibbles and two 12-bit layouts that leave unset entries at zero or at a chosen default. VALUES
 * has one entry fewer than the arrays it is set into, so each layout must accept data shorter than
 * itself.
 */
package zalrano.util.arrays.smart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class IntelligentArraysTest {
	static final int[] VALUES = {0xABC, 0x123, 0xFFF, 0x080, 0x00F};

	@Test
	public void byteArrayCollapsesWhenUniformAndLoadsItsSave() {
		IntelligentByteArray array = new IntelligentByteArray(3);
		for (int cur = 0; cur < 3; cur++)
			array.setByte(cur, (byte)5);
		assertFalse(array.hasContent());
		// With no array kept, reads return the shared value 5.
		assertEquals(5, array.getByte(1));
		array.setByte(1, (byte)-8);
		// Saving and reloading through the byte[] constructor keeps the mixed content.
		assertArrayEquals(new byte[] {5, -8, 5}, new IntelligentByteArray(array.getArrayForSaving()).getArrayForSaving());
		// Loading a ByteTag of 7 replaces everything with a uniform 7, so the array again holds no
		// content.
		IntelligentLoader.loadByteArray(array, new unnamed.ByteTag(null, (byte)7));
		assertFalse(array.hasContent());
		assertEquals(7, array.getByte(1));
	}

	@Test
	public void nibbleArrayReadsHighNibblesUnsignedAndLoadsItsSave() {
		IntelligentNibbleArray array = new IntelligentNibbleArray(3);
		// 8, 9 and 15 have a nibble's top bit set; they must come back as 8, 9 and 15, not as
		// negatives.
		array.setNibble(0, (byte)8);
		array.setNibble(1, (byte)9);
		array.setNibble(2, (byte)15);
		// The true argument loads from the packed form returned by getNibblesForSaving.
		IntelligentNibbleArray loaded = new IntelligentNibbleArray(array.getNibblesForSaving(), true);
		for (IntelligentNibbleArray each : new IntelligentNibbleArray[] {array, loaded}) {
			assertEquals(8, each.getNibble(0));
			assertEquals(9, each.getNibble(1));
			assertEquals(15, each.getNibble(2));
		}
	}

	@Test
	public void nibbleArrayFromNibblesReadsThemInOrder() {
		// Without the flag, each byte is taken as one nibble, in order.
		IntelligentNibbleArray array = new IntelligentNibbleArray(new byte[] {1, 2, 3});
		assertEquals(1, array.getNibble(0));
		assertEquals(2, array.getNibble(1));
		assertEquals(3, array.getNibble(2));
	}

	@Test
	public void byteNibblesRoundTripBytes() {
		IntelligentByteNibbles array = new IntelligentByteNibbles(2, (byte)0);
		// 0xA5 as a byte is -91, yet get must return 165 (0xA5).
		array.set(1, (byte)0xA5);
		assertEquals(0xA5, array.get(1));
		assertEquals(0, array.get(0));
	}

	@Test
	public void byteNibblesReadTheirDefault() {
		assertEquals(0xA5, new IntelligentByteNibbles(2, (byte)0xA5).get(1));
	}

	@Test
	public void nibbleByteArrayRoundTripsShortDataAndDefault() {
		IntelligentNibbleByteArray array = new IntelligentNibbleByteArray(VALUES.length + 1);
		array.setData(VALUES);
		byte[] bytes = array.getBytes(), nibbles = array.getNibbles();
		byte[] saved = new byte[bytes.length + nibbles.length];
		System.arraycopy(bytes, 0, saved, 0, bytes.length);
		System.arraycopy(nibbles, 0, saved, bytes.length, nibbles.length);
		IntelligentNibbleByteArray loaded = new IntelligentNibbleByteArray(saved);
		for (int cur = 0; cur < VALUES.length; cur++)
			assertEquals(VALUES[cur], loaded.get(cur));
		// The entry past VALUES was never set and reads 0.
		assertEquals(0, loaded.get(VALUES.length));

		// The second argument is the default, returned both by currentDefault and for unset
		// entries.
		IntelligentNibbleByteArray byDefault = new IntelligentNibbleByteArray(2, 0xABC);
		assertEquals(0xABC, byDefault.currentDefault());
		assertEquals(0xABC, byDefault.get(1));
	}

	@Test
	public void nibbleByteArray2RoundTripsShortData() {
		IntelligentNibbleByteArray2 array = new IntelligentNibbleByteArray2(VALUES.length + 1);
		array.setData(VALUES);
		// copyOf pads with one 0, the expected value of the unset last entry.
		int[] expected = java.util.Arrays.copyOf(VALUES, VALUES.length + 1);
		assertArrayEquals(expected, new IntelligentNibbleByteArray2(array.getBytes(), array.getNibbles()).getData());
	}
}
