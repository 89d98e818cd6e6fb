/*
 * Packs 4-bit values two per byte into an IntelligentByteArray, with even positions in the low
 * half and odd ones in the high half. Reads and writes therefore split or merge a byte, and a
 * fully uniform array still collapses to one default byte. size tracks the nibble count separately
 * because the byte count alone does not show whether the last byte is half used.
 */
package zalrano.util.arrays.smart;

import org.bouncycastle.util.Arrays;

public class IntelligentNibbleArray {
    protected IntelligentByteArray array;
    private int size;

    public IntelligentNibbleArray(byte[] data, boolean finalHasOnlyOne) {
        array = (IntelligentByteArray)new IntelligentByteArray(data.length).loadArrayFromSaved(data);
        // Each byte holds two nibbles, so 3 bytes give 6 nibbles, or 5 when the last byte holds
        // only one.
        size = data.length << 1;
        if(finalHasOnlyOne)
        	size--;
    }

    public IntelligentNibbleArray(byte[] nibbles) {
        this(nibbles.length, (byte)(nibbles[0] >> 4));

        for (int cur = 0; cur * 2 + 1 < nibbles.length; ++cur) {
            array.setByte(cur, combine(nibbles[cur * 2], nibbles[cur * 2 + 1]));
        }
        if (nibbles.length % 2 == 1) {
        	array.setByte(nibbles.length / 2, combine(nibbles[nibbles.length - 1], (byte)0));
        }
    }
    
    public IntelligentNibbleArray(byte[] data, int startingByte, int dataNibbleLength) {
    	this(Arrays.copyOfRange(data, startingByte, startingByte+(dataNibbleLength/2 + dataNibbleLength % 2)),
    			(dataNibbleLength % 2 == 1));
    }

    public IntelligentNibbleArray(int nibbleCount) {
    	this(nibbleCount, (byte)0);
	}

    public IntelligentNibbleArray(int nibbleCount, byte defaultValue) {
		this.size = nibbleCount;
        int byteASize = nibbleCount / 2;
        if (nibbleCount % 2 == 1) {
        	byteASize++;
        }

		// The default nibble is written into both halves, so 5 becomes 0x55 and every position
		// reads 5; the byte count rounds up, so 5 nibbles need 3 bytes.
		array = new IntelligentByteArray(byteASize, (byte)(defaultValue << 4 | defaultValue));
	}
    
    private byte combine(byte n1, byte n2) {
    	return (byte)((n2 << 4) | (n1 & 15));
    }
    
    public int size() {
    	return size;
    }

    public byte getNibble(int number) {
        byte nibbles = array.getByte(number / 2);
        if ((number & 1) == 0) {
            return (byte) (nibbles & 15);
        } else {
            return (byte) ((nibbles >> 4) & 15);
        }
    }

    public void setNibble(int number, byte nibble) {
        byte nibbles = array.getByte(number / 2);
        if((number & 1) == 0) {
        	array.setByte(number / 2, (byte)((nibbles & 240) + (nibble & 15)));
        }else{
        	array.setByte(number / 2, (byte)((nibble << 4) + (nibbles & 15)));
        }
    }
    
    public boolean hasNibbles() {
    	return array.hasContent();
    }
    
    /**
     * For Raw Saving use
     */
    public byte[] getNibblesForSaving() {
    	return array.getArrayForSaving();
    }

}
