package zalrano.util.arrays.smart;

public class IntelligentByteNibbles {
	protected IntelligentNibbleArray upper, lower;
	
	public IntelligentByteNibbles(int size, byte initialDefault) {
		// The low nibble is masked to 0..15, but the upper nibble uses a signed shift, so a
		// negative default keeps its sign bits.
		lower = new IntelligentNibbleArray(size, (byte)((int)initialDefault & 0xF));
		upper = new IntelligentNibbleArray(size, (byte)(initialDefault >> 4));
	}
	
	public int get(int pos) {
		// Recombines the two nibble planes; for example, an upper nibble of 3 and a lower nibble
		// of 5 give 0x35.
		return upper.getNibble(pos) << 4 | lower.getNibble(pos);
	}
	
	public void set(int pos, byte value) {
		lower.setNibble(pos, (byte)(value & 0xF));
		upper.setNibble(pos, (byte)(value >> 4));
	}

}
