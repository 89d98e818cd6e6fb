/*
 * Checks that ValueManipulationTree runs a class's manipulators before an instance's. For mine, 10
 * is doubled by the Number entry to 20, then gets details' "add" of 1 for 21. Another instance
 * receives only the doubling.
 */
package zalrano.util;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

public class ValueManipulationTest {
	@Test
	public void ancestorsManipulateBeforeTheInstanceWithTheGivenDetails() {
		ValueManipulationTree<Number> tree = new ValueManipulationTree<>(Number.class);
		Integer mine = Integer.valueOf(1000), other = Integer.valueOf(2000);
		IValueManipulator<Integer> twice = (value, details) -> value * 2;
		IValueManipulator<Integer> plusDetail = (value, details) -> value + (Integer)details.get("add");
		tree.forInstance(mine).addManipulator("v", plusDetail);
		tree.forClass(Number.class).addManipulator("v", twice);
		HashMap<String, Object> details = new HashMap<>();
		details.put("add", 1);

		assertEquals(21, (int)tree.forInstance(mine).offer("v", 10, details));
		assertEquals(20, (int)tree.forInstance(other).offer("v", 10, details));
		// A key with no manipulators returns the offered value unchanged.
		assertEquals(10, (int)tree.forInstance(mine).offer("unknown", 10, details));
		tree.forClass(Number.class).removeManipulator("v", twice);
		// Once the class manipulator is removed, only the instance one runs: 10 + 1 = 11.
		assertEquals(11, (int)tree.forInstance(mine).offer("v", 10, details));
	}
}
