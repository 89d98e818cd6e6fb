/*
 * Converts the smart arrays to and from tag objects. An array with content is saved as a
 * ByteArrayTag of its raw bytes, and a uniform one is saved as a ByteTag holding only its base
 * value. The load methods dispatch on the tag's runtime type and either build a new array or reset
 * an existing one in place. A null tag yields null, and any other tag type throws a
 * RuntimeException. Nibble arrays are loaded and saved through their inner byte array, so a
 * ByteTag there holds a packed byte covering two nibbles.
 */
package zalrano.util.arrays.smart;

import unnamed.ByteArrayTag;
import unnamed.ByteTag;
import unnamed.cl;

public class IntelligentLoader {

	/* byte arrays */

	public static IntelligentByteArray loadByteArray(int size, cl tag) {
		if(tag==null)
			return null;
		if(tag instanceof ByteArrayTag)
			return loadByteArray((ByteArrayTag)tag);
		if(tag instanceof ByteTag)
			return loadByteArray(size, (ByteTag)tag);
		throw new RuntimeException();
	}
	
	public static IntelligentByteArray loadByteArray(ByteArrayTag tag) {
		return new IntelligentByteArray(tag.data);
	}
	
	public static IntelligentByteArray loadByteArray(int size, ByteTag tag) {
		return new IntelligentByteArray(size, tag.value);
	}
	
	public static IntelligentByteArray loadByteArray(IntelligentByteArray array, cl tag) {
		if(tag==null)
			return null;
		if(tag instanceof ByteArrayTag)
			return loadByteArray(array, (ByteArrayTag)tag);
		if(tag instanceof ByteTag)
			return loadByteArray(array, (ByteTag)tag);
		throw new RuntimeException();
	}
	
	public static IntelligentByteArray loadByteArray(IntelligentByteArray array, ByteArrayTag tag) {
		return array.giveSavedData(tag.data);
	}
	
	public static IntelligentByteArray loadByteArray(IntelligentByteArray array, ByteTag tag) {
		return array.giveSavedData(tag.value);
	}
	
	public static cl saveByteArray(IntelligentByteArray array) {
		return saveByteArray(array, null);
	}
	
	public static cl saveByteArray(IntelligentByteArray array, String name) {
		if(array.hasContent())
			return new ByteArrayTag(name, array.getArrayForSaving());
		return new ByteTag(name, array.getBaseValue());
	}
	
	/* nibbles */
	
	public static IntelligentNibbleArray loadNibbleArray(int size, cl tag) {
		if(tag==null)
			return null;
		if(tag instanceof ByteArrayTag)
			return loadNibbleArray((size & 1) == 1, (ByteArrayTag)tag);
		if(tag instanceof ByteTag)
			return loadNibbleArray(size, (ByteTag)tag);
		throw new RuntimeException();
	}
	
	public static IntelligentNibbleArray loadNibbleArray(boolean oddCount, ByteArrayTag tag) {
		return new IntelligentNibbleArray(tag.data, oddCount);
	}
	
	public static IntelligentNibbleArray loadNibbleArray(int size, ByteTag tag) {
		IntelligentNibbleArray ret = new IntelligentNibbleArray(size);
		// The tag's value replaces the zero default of the inner byte array as a packed pair, so a
		// value of 0x55 makes every nibble read 5.
		ret.array.giveSavedData(tag.value);
		return ret;
	}
	
	public static IntelligentNibbleArray loadNibbleArray(IntelligentNibbleArray array, cl tag) {
		if(tag==null)
			return null;
		if(tag instanceof ByteArrayTag)
			return loadNibbleArray(array, (ByteArrayTag)tag);
		if(tag instanceof ByteTag)
			return loadNibbleArray(array, (ByteTag)tag);
		throw new RuntimeException();
	}
	
	public static IntelligentNibbleArray loadNibbleArray(IntelligentNibbleArray array, ByteArrayTag tag) {
		array.array.giveSavedData(tag.data);
		return array;
	}
	
	public static IntelligentNibbleArray loadNibbleArray(IntelligentNibbleArray array, ByteTag tag) {
		array.array.giveSavedData(tag.value);
		return array;
	}
	
	public static cl saveNibbleArray(IntelligentNibbleArray array) {
		return saveNibbleArray(array, null);
	}
	
	public static cl saveNibbleArray(IntelligentNibbleArray array, String name) {
		if(array.hasNibbles())
			return new ByteArrayTag(name, array.getNibblesForSaving());
		return new ByteTag(name, array.array.getBaseValue());
	}
	
}
