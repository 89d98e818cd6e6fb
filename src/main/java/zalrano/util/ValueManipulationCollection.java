/*
 * Holds named lists of IValueManipulator and runs a value through them, after a parent collection,
 * when present, has run it first.
 */
package zalrano.util;

import java.util.ArrayList;
import java.util.HashMap;

public class ValueManipulationCollection {
	private ValueManipulationCollection parent;
	public ValueManipulationCollection(){
		parent = null;
	}
	public ValueManipulationCollection(ValueManipulationCollection parent){
		this.parent = parent;
	}
	/**
	 * Names map to manipulators in insertion order; removeManipulator drops a name once its list
	 * empties.
	 */
	HashMap<String, ArrayList<IValueManipulator>> manager = new HashMap<>();
	public ValueManipulationCollection getParent(){
		return parent;
	}
	public void addManipulator(String name, IValueManipulator manipulator){
		ArrayList<IValueManipulator> list = manager.get(name);
		if (list == null) {
			list = new ArrayList<IValueManipulator>();
			manager.put(name, list);
		}
		list.add(manipulator);
	}
	public void removeManipulator(String name, IValueManipulator manipulator){
		ArrayList<IValueManipulator> list = manager.get(name);
		if (list != null) {
			list.remove(manipulator);
			if(list.isEmpty())
				manager.remove(name);
		}
	}
	public <type>type offer(String name, type original, HashMap details){
		// Ancestors apply first: if the parent adds 1 and this collection doubles, offering 3
		// yields 8; details goes unchanged to every manipulator.
		if(parent != null) original = parent.offer(name, original, details);
		ArrayList<IValueManipulator> list = manager.get(name);
		if (list != null) {
			for (IValueManipulator manipulator : list) {
				original = (type)manipulator.change(original, details);
			}
		}
		return original;
	}
}
