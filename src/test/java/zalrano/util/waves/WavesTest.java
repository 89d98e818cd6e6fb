package zalrano.util.waves;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WavesTest {
	private static final double EPS = 1e-9;

	@Test
	public void wavesGiveShiftedCosinesAndSumInPhase() {
		CosineWave wave = new CosineWave(2, 0.5);
		assertEquals(0, wave.valueAt(0), EPS);
		assertEquals(-2, wave.valueAt(0.5), EPS);

		CompoundWave sum = CompoundWave.combine(new CosineWave(1, 0), new CosineWave(2, 0));
		assertEquals(3, sum.magnitude(), EPS);
		assertEquals(3 * Math.cos(0.3 * Math.PI), sum.valueAt(0.3), EPS);

		double[] shift = {1.25};
		VariableShiftCosineWave variable = new VariableShiftCosineWave(() -> shift[0], 1);
		assertEquals(Math.cos(0.25 * Math.PI), variable.valueAt(0), EPS);
		shift[0] = -0.5;
		assertEquals(0.5, variable.offsetToMax(), EPS);
	}
}
