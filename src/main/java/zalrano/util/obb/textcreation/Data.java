/*
 * Abstract holder of a value with a one-character type tag and an array flag.
 */
package zalrano.util.obb.textcreation;

abstract class Data {
	private Object data;
	private char type;
	private boolean array;
	void set(Object o){
		if(o instanceof String){
			this.type='s';
			this.array=false;
		}
	}
}
