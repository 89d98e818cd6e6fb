/*
 * Checks that SplitList presents two lists as one sequence: size, order, indexed get across the
 * boundary, and a ListIterator that steps back and forth across it.
 */
package zalrano.util.lists;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import org.junit.Test;

public class SplitListTest {
	@Test
	public void listsReadAsOneSequence() {
		List<String> split = new SplitList<>(Arrays.asList("a", "b"), Arrays.asList("c"));
		assertEquals(3, split.size());
		assertEquals(Arrays.asList("a", "b", "c"), new ArrayList<>(split));
		assertEquals("c", split.get(2));
		// Starting at 2 puts the cursor between "b" and "c", the boundary of the two lists, so
		// previous gives "b" and the next call gives "b" again.
		ListIterator<String> iter = split.listIterator(2);
		assertEquals(2, iter.nextIndex());
		assertEquals("b", iter.previous());
		assertEquals("b", iter.next());
		assertEquals("c", iter.next());
	}

	@Test
	public void emptyFirstListStartsInTheSecond() {
		// With an empty first list, index 0 falls straight into the second.
		List<String> split = new SplitList<>(Collections.<String>emptyList(), Arrays.asList("x", "y"));
		assertEquals(Arrays.asList("x", "y"), new ArrayList<>(split));
		assertEquals("x", split.get(0));
	}
}
