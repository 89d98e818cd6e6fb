/*
 * Counter that reports true on every limitFactor-th call to nextIteration; with limit 3 and start
 * 0 the calls return false, false, true, then repeat.
 */
package zalrano.util;

public class IterationLimiter {
	private int limitFactor;
	private int iteration;

	public IterationLimiter(int limiter) {
		if (limiter <= 0)
			throw new IllegalArgumentException();
		limitFactor = limiter;
	}

	public IterationLimiter(int limiter, int start) {
		if (limiter <= 0)
			throw new IllegalArgumentException();
		limitFactor = limiter;
		iteration = start;
	}

	public boolean nextIteration() {
		iteration += 1;
		if (iteration >= limitFactor) {
			iteration -= limitFactor;
			return true;
		} else
			return false;
	}
}
