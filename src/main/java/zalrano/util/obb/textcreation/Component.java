/*
 * Wraps a private map of Data values keyed by strings, with no accessors.
 */
package zalrano.util.obb.textcreation;

import java.util.HashMap;

public class Component {
	private HashMap<String, Data> data = new HashMap<String, Data>();

}
