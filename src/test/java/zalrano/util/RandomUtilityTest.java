/*
 * Draws 10000 values from a seeded Random to check that nextDouble(rand, 5, 2) stays in [2, 5) and
 * that randomSuccess(10.0, 3.0, rand) succeeds about 3 times in 10. The fixed seed makes the count
 * repeatable.
 */
package zalrano.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class RandomUtilityTest {
	@Test
	public void valuesStayInBoundsAndSuccessFollowsTheRatio() {
		Random rand = new Random(42);
		int hits = 0;
		for (int cur = 0; cur < 10000; cur++) {
			double value = RandomUtility.nextDouble(rand, 5, 2);
			assertTrue(value >= 2 && value < 5);
			if (RandomUtility.randomSuccess(10.0, 3.0, rand))
				hits++;
		}
		assertEquals(3000, hits, 200);
		assertTrue(RandomUtility.randomSuccess(10f, 10f));
	}
}
