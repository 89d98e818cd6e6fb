/*
 * Contract for a position-indexed int array exposed as a byte part and a nibble part, loadable
 * from either form.
 */
package zalrano.util.arrays;

public interface INibbleByteArray {
	public int get(int pos);
	public void set(int pos, int value);
	public int size();
	
	public byte[] getBytes();
	public byte[] getNibbles();
	
	public void setData(byte[] bytes, byte[] nibbles) throws RuntimeException;
	
	public void setData(int[] data) throws RuntimeException;
}
