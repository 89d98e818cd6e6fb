package zalrano.util;

import java.util.HashMap;

/**
 * stores stuff and makes it easier to inject, eject, and manipulate values as you desire.
 * to change values (based on a really sketchy metadata hash map), see 'ValueManipulationCollection'
 * @param <form> basically 'Object'
 */
public class ValueManipulationTree<form> {
    /**
     * Class lookups walk superclasses until they reach this class, which becomes the root
     * collection with no parent.
     */
    private final Class<form> base;
    private HashMap<Class<form>, ValueManipulationCollection> classMap;
    private HashMap<form, ValueManipulationCollection> objectMap;

    public ValueManipulationTree(Class<form> base) {
        this.base =base;
        classMap = new HashMap<Class<form>, ValueManipulationCollection>();
        objectMap = new HashMap<form, ValueManipulationCollection>();
    }

    /**
     * Creates and caches collections lazily, including every ancestor up to base, so later
     * manipulators added to an ancestor still apply to subclasses.
     */
    public ValueManipulationCollection forClass(Class<form> clazz) {
        ValueManipulationCollection collection = classMap.get(clazz);
        if (collection == null) {
            if (clazz.equals(base))
                collection = new ValueManipulationCollection();
            else {
                // A class that does not descend from base reaches Object and then null here, and
                // the recursion fails on null.
                Class<form> classparent = (Class<form>)clazz.getSuperclass();
                ValueManipulationCollection parent = forClass(classparent);
                collection = new ValueManipulationCollection(parent);
            }
            classMap.put(clazz, collection);
        }
        return collection;
    }

    /**
     * Per-instance collections chain onto the runtime class's collection and are held in a
     * HashMap, so they follow the instance's equals and hashCode.
     */
    public ValueManipulationCollection forInstance(form instance) {
        ValueManipulationCollection collection = objectMap.get(instance);
        if (collection == null) {
            collection = new ValueManipulationCollection(forClass((Class<form>)instance.getClass()));
            objectMap.put(instance, collection);
        }
        return collection;
    }
}
