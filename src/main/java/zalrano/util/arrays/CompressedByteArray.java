/*
 * Fixed-size byte array that allocates storage only while some entry differs from the default,
 * tracking that count in altered. setByte moves between the unallocated and allocated states, and
 * loadArrayFromSaved replaces the contents wholesale.
 */
package zalrano.util.arrays;

import org.bouncycastle.util.Arrays;

public class CompressedByteArray {
	/**
	 * can't change once set
	 */
	protected final int size;
	/**
	 * when its 0, don't make an array<br>
	 * when converting back to 0, destroy or dereference array<br>
	 * when an array exists, an element is when it isn't defaultance
	 */
	protected int altered;
	protected byte defaultV;
	protected byte[] array;
	public CompressedByteArray(int size, byte defaultValue) {
		defaultV = defaultValue;
		this.size = size;
		altered = 0;
	}
	public CompressedByteArray(int size) {
		this(size, (byte)0);
	}
	/**
	 * Only called while array is null; a second allocation would overwrite the existing contents,
	 * hence the exception.
	 */
	protected void makeArray() {
		if (array != null) {
			throw new RuntimeException("CompressedByteArray has bad management.");
		}
		array = new byte[size];
		Arrays.fill(array, defaultV);
	}
	public int getSize() {
		return size;
	}
	public byte getByte(int number) {
		// Unallocated means every entry is default, so any index, even one out of range, returns
		// defaultV.
		if (array == null)
			return defaultV;
		return array[number];
	}
	public int getChangeCount() {
		return altered;
	}
	public byte getBaseValue() {
		return defaultV;
	}
	public void setByte(int number, byte value) {
		if (array == null) {
			if (value == defaultV) {
				return;
			}
			makeArray();
		}
		// Old default to new non-default raises altered, non-default to non-default just
		// overwrites, and non-default to default lowers it; e.g. with default 0, setting 3 then 0
		// at one index leaves altered at 0 and drops the array.
		if (array[number] == defaultV) {
			if (value != defaultV) {
				array[number] = value;
				altered++;
			}
			return;
		}
		else if (value != defaultV) {
			array[number] = value;
			return;
		}
		else {
			altered--;
			if (altered == 0) {
				array = null;
			}
			else {
				array[number] = value;
			}
		}
	}
	public boolean hasContent() {
		return array != null;
	}
	public byte[] getArrayForSaving() {
		return Arrays.clone(array);
	}
	public CompressedByteArray loadArrayFromSaved(byte[] saved) {
		return loadArrayFromSaved(false, saved);
	}
	public CompressedByteArray loadArrayFromSaved(boolean errorIfNull, byte[] saved) {
		if (saved == null) {
			if (errorIfNull)
				throw new RuntimeException();
			return this;
		}
		if (saved.length != size)
			throw new RuntimeException(); //can't take different array sizes
		array = Arrays.clone(saved);
		altered = 0;
		for (byte each : array) {
			if (each != defaultV)
				altered++;
		}
		return this;
	}
}
