/*
 * Stores bytes as two nibble arrays, one for the low four bits and one for the high four, so each
 * half can collapse to a uniform default on its own; get joins them back into a value from 0 to
 * 255.
 */
package zalrano.util.arrays.smart;

public class IntelligentByteNibbles {
	protected IntelligentNibbleArray upper, lower;
	
	public IntelligentByteNibbles(int size, byte initialDefault) {
		// Both nibbles are masked to 0..15.
		lower = new IntelligentNibbleArray(size, (byte)(initialDefault & 0xF));
		upper = new IntelligentNibbleArray(size, (byte)((initialDefault >> 4) & 0xF));
	}
	
	public int get(int pos) {
		return upper.getNibble(pos) << 4 | lower.getNibble(pos);
	}
	
	public void set(int pos, byte value) {
		lower.setNibble(pos, (byte)(value & 0xF));
		upper.setNibble(pos, (byte)(value >> 4));
	}

}
