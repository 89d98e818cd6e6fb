package zalrano.util;

import java.util.HashMap;

/**
 * has two parameters.<br>
 * param 1: contains the current value<br>
 * param 2: contains relavent details
 *
 * @param <type> this interface fits into "ValueManipulationCollection"
 */
public interface IValueManipulator<type> {
    /**
     * Receives the value so far and returns the one to pass to the next manipulator, so returning
     * the input unchanged means no effect.
     */
    public type change(type injected, HashMap<String, Object> uninjected);
}
