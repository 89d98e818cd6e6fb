/*
 * Static converters between int or short arrays and big-endian bytes, and between bytes and bit
 * form, where bit 0 of each byte comes first.
 */
package zalrano.util.arrays;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.BitSet;

public class ArrayConversions {
	public static byte[] convertIntArrayToByteArray(int[] ints) {
		// ByteBuffer starts big-endian, so 0x01020304 becomes bytes 1, 2, 3, 4, the order
		// convertByteArrayToIntArray reads back.
		ByteBuffer byteBuffer = ByteBuffer.allocate(ints.length * 4);
		IntBuffer intBuffer = byteBuffer.asIntBuffer();
		intBuffer.put(ints);
		return byteBuffer.array();
	}

	public static int[] convertByteArrayToIntArray(byte[] bytes) {
		IntBuffer intBuf = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).asIntBuffer();
		// Whole ints only: 6 bytes give one int and the last 2 bytes are dropped;
		// convertByteArrayToShortArray likewise drops an odd last byte.
		int[] array = new int[intBuf.remaining()];
		intBuf.get(array);
		return array;
	}

	public static byte[] convertShortArrayToByteArray(short[] shorts) {
		ByteBuffer byteBuffer = ByteBuffer.allocate(shorts.length * 2);
		ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
		shortBuffer.put(shorts);
		return byteBuffer.array();
	}

	public static short[] convertByteArrayToShortArray(byte[] bytes) {
		ShortBuffer shortBuf = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).asShortBuffer();
		short[] array = new short[shortBuf.remaining()];
		shortBuf.get(array);
		return array;
	}
	public static BitSet convertByteArrayToBitSet(byte[] bytes) {
		BitSet ret = new BitSet(bytes.length*8);
		for(int cur = 0; cur < bytes.length; cur++) {
			for(int step = 0; step < 8; step++) {
				// Bit step of byte cur lands at cur*8+step, so 0x05 at index 1 sets bits 8 and 10.
				ret.set(step+(cur*8), (bytes[cur] & (1<<step)) != 0);
			}
		}
		return ret;
	}
	public static byte[] convertBitSetToByteArray(BitSet bitset) {
		// BitSet.toByteArray stops at the highest set bit, so trailing zero bytes are lost: a
		// round trip of {5,0} returns {5}.
		return bitset.toByteArray();
	}
	public static boolean[] convertByteArrayToBooleanArray(byte[] bytes) {
		boolean[] ret = new boolean[bytes.length*8];
		for(int byteIndex = 0; byteIndex < bytes.length; byteIndex++) {
			for(int bitIndex = 0; bitIndex < 8; bitIndex++) {
				ret[byteIndex*8 + bitIndex] = ((bytes[byteIndex] >> bitIndex)&1) == 1;
			}
		}
		return ret;
	}
	public static byte[] convertBooleanArrayToByteArray(boolean[] booleans) {
		BitSet temp = new BitSet(booleans.length);
		for (int cur = 0; cur < booleans.length; cur++)
			temp.set(cur, booleans[cur]);
		return convertBitSetToByteArray(temp);
	}
}
