/*
 * Draws uniform random numbers between two bounds and makes random pass/fail checks, either with a
 * fresh Random per call or with one the caller supplies.
 */
package zalrano.util;

import java.util.Random;

public class RandomUtility {
	public static double getDouble(double topBound, double bottomBound) {
		return nextDouble(new Random(), topBound, bottomBound);
	}

	public static double nextDouble(Random rand, double topBound, double bottomBound) {
		// Scales [0,1) onto [bottom, top): with top 10 and bottom 2, r maps to 2 + 8r.
		return (rand.nextDouble() * (topBound - bottomBound)) + bottomBound;
	}

	public static float nextFloat(Random rand, float topBound, float bottomBound) {
		return (rand.nextFloat() * (topBound - bottomBound)) + bottomBound;
	}

	public static float getFloat(float topBound, float bottomBound) {
		return nextFloat(new Random(), topBound, bottomBound);
	}

	public static boolean randomSuccess(double range, double success) {
		// Succeeds with probability success/range, e.g. range 100 and success 25 give 25%.
		return getDouble(range, 0) < success;
	}

	public static boolean randomSuccess(float range, float success) {
		return getFloat(range, 0) < success;
	}

	public static boolean randomSuccess(double range, double success, Random rand) {
		return nextDouble(rand, range, 0) < success;
	}

	public static boolean randomSuccess(float range, float success, Random rand) {
		return nextFloat(rand, range, 0) < success;
	}
}
