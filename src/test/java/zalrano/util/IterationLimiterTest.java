/*
 * Checks nextIteration: with limit 3, every third call returns true; with (3, 4), the first two
 * calls pass and the fifth passes again.
 */
package zalrano.util;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class IterationLimiterTest {
	@Test
	public void everyLimiterthCallPassesAndExcessCarries() {
		assertArrayEquals(new boolean[] {false, false, true, false, false, true}, calls(new IterationLimiter(3), 6));
		assertArrayEquals(new boolean[] {true, true, false, false, true}, calls(new IterationLimiter(3, 4), 5));
	}

	private static boolean[] calls(IterationLimiter limiter, int count) {
		boolean[] ret = new boolean[count];
		for (int cur = 0; cur < count; cur++)
			ret[cur] = limiter.nextIteration();
		return ret;
	}
}
