/*
 * Checks the wave classes against cosines: a CosineWave(a, s) is expected to give a·cos(2π(x +
 * s)), compounds add their parts, and integral followed by derivative returns the same values.
 */
package zalrano.util.waves;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WavesTest {
	private static final double EPS = 1e-9;

	@Test
	public void wavesGiveShiftedCosinesAndSumInPhase() {
		CompoundWave sum = CompoundWave.combine(new CosineWave(1, 0), new CosineWave(2, 0));
		// In-phase waves of 1 and 2 sum to magnitude 3, so at 0.3 the value is 3·cos(0.6π).
		assertEquals(3, sum.magnitude(), EPS);
		assertEquals(3 * Math.cos(0.6 * Math.PI), sum.valueAt(0.3), EPS);

		double[] shift = {1.125};
		// The shift is read through the supplier, so changing shift[0] changes the wave; 1.125 is
		// a whole turn plus 0.125, giving cos(0.25π) at 0.
		VariableShiftCosineWave variable = new VariableShiftCosineWave(() -> shift[0], 1);
		assertEquals(Math.cos(0.25 * Math.PI), variable.valueAt(0), EPS);
		shift[0] = -0.5;
		// A shift of -0.5 is half a turn, so the maximum lies at x = 0.5.
		assertEquals(0.5, variable.offsetToMax(), EPS);
	}

	@Test
	public void everyFormOfAWaveGivesItsValues() {
		CosineWave wave = new CosineWave(-2, .1);
		CompoundWave multi = wave.toMulti(), pair = new CompoundWave(new CosineWave(1, .1), new CosineWave(1, .3));
		for (double x = 0; x < 1; x += .15) {
			double turn = (x + .1) * 2 * Math.PI;
			for (AbstractWave each : new AbstractWave[] { wave, multi, multi.toSingle(), wave.integral().derivative(), multi.integral().derivative() })
				assertEquals(-2 * Math.cos(turn), each.valueAt(x), EPS);
			assertEquals(Math.cos(turn) + Math.cos(turn + .4 * Math.PI), pair.valueAt(x), EPS);
		}
		// Opposite amplitudes at the same shift cancel to magnitude 0.
		assertEquals(0, CompoundWave.combine(wave, new CosineWave(2, .1)).magnitude(), EPS);
		// The integral of cos(2πx) from 0 to 0.25 is sin(π/2)/(2π) = 1/(2π).
		assertEquals(1 / (2 * Math.PI), new CosineWave(1, 0).volume(0, .25), EPS);
	}
}
