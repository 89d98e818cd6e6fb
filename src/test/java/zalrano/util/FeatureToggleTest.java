/*
 * Builds FeatureToggles from votes of three strengths, calls FeatureToggle.factorAll once, then
 * reads each result. A demand outweighs urges, urges outweigh requests even when the requests are
 * more numerous, and the majority within the strongest level decides. A single urge against a
 * default of true still leaves true, as the oneSided case expects. getEndResult throws until
 * factorAll has run.
 */
package zalrano.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;

public class FeatureToggleTest {
	/** One vote per mod: strength 0 request, 1 urge, 2 demand. */
	private static FeatureToggle toggle(boolean defaultValue, int strength, boolean... votes) {
		FeatureToggle toggle = new FeatureToggle(defaultValue);
		for (int cur = 0; cur < votes.length; cur++) {
			// Any strength other than 0 or 1, negatives included, falls through to demand.
			if (strength == 0)
				toggle.request("mod" + cur, votes[cur]);
			else if (strength == 1)
				toggle.urge("mod" + cur, votes[cur]);
			else
				toggle.demand("mod" + cur, votes[cur]);
		}
		return toggle;
	}

	// factorAll runs once per JVM (Surefire forks one per test class), so one test holds every case.
	@Test
	public void factorAllSettlesEachToggleByItsStrongestVotes() {
		FeatureToggle demandedTrue = toggle(false, 1, false, false);
		demandedTrue.demand("a", true);
		// Repeating the same demand from the same mod returns false.
		assertFalse(demandedTrue.demand("a", true));
		FeatureToggle demandedFalse = toggle(true, 2, false);
		FeatureToggle urgedTrue = toggle(false, 1, true, true, false);
		FeatureToggle urgedFalse = toggle(true, 1, false, false, true);
		urgedFalse.request("r1", true);
		urgedFalse.request("r2", true);
		FeatureToggle requestedTrue = toggle(false, 0, true, true, false);
		FeatureToggle requestedFalse = toggle(true, 0, false, false, true);
		FeatureToggle oneSided = toggle(true, 1, false);
		try {
			oneSided.getEndResult();
			fail("read before factorAll");
		} catch (RuntimeException expected) {
		}

		FeatureToggle.factorAll();

		assertEquals(true, demandedTrue.getEndResult());
		assertEquals(false, demandedFalse.getEndResult());
		assertEquals(true, urgedTrue.getEndResult());
		assertEquals(false, urgedFalse.getEndResult());
		assertEquals(true, requestedTrue.getEndResult());
		assertEquals(false, requestedFalse.getEndResult());
		assertEquals(true, oneSided.getEndResult());
	}
}
