/*
 * Extends the compressed byte array so that a fully written array whose entries have all become
 * equal folds back into a single default value with no backing array. It also adds ways to reset
 * it from a saved default value or from a saved byte array.
 */
package zalrano.util.arrays.smart;

import zalrano.util.arrays.CompressedByteArray;

public class IntelligentByteArray extends CompressedByteArray {

	public IntelligentByteArray(int size, byte initialDefaultValue) {
		super(size, initialDefaultValue);
	}
	
	public IntelligentByteArray(int size) {
		super(size);
	}

	public IntelligentByteArray(byte[] array) {
		this(array.length);
		// The saved bytes are handed to giveSavedData, which also takes the first entry as the new
		// default.
		giveSavedData(array);
	}
	
	protected IntelligentByteArray giveSavedData(byte newDefault) {
		this.defaultV = newDefault;
		this.array = null;
		this.altered = 0;
		return this;
	}
	
	protected IntelligentByteArray giveSavedData(byte[] saved) {
		if(saved != null) {
			this.defaultV = saved[0];
		}
		loadArrayFromSaved(saved);
		return this;
	}
    
	@Override
	public void setByte(int number, byte value) {
		super.setByte(number, value);
		if(hasContent()) {
			// The array is scanned only once the altered count has reached the full size; if every
			// entry matches, e.g. {3,3,3}, the array is dropped and 3 becomes the default.
			if(super.size == altered) {
				byte testValue = array[0];
				for(byte eachTest : array) {
					if(testValue != eachTest) {
						return;
					}
				}
				//here implies that all values are "testValue"
				altered = 0;
				defaultV = testValue;
				array = null;
			}
		}
	}
    
	@Deprecated
	@Override
	public CompressedByteArray loadArrayFromSaved(byte[] saved) {
		return super.loadArrayFromSaved(saved);
	}

	@Deprecated
	@Override
	public CompressedByteArray loadArrayFromSaved(boolean errorIfNull, byte[] saved) {
		return super.loadArrayFromSaved(errorIfNull, saved);
	}


}
