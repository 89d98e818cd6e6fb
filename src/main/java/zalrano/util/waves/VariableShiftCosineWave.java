/*
 * Cosine wave whose shift is read from a callback on every offsetToMax call, so inherited valueAt,
 * integral and derivative use the current shift.
 */
package zalrano.util.waves;

public class VariableShiftCosineWave extends CosineWave {
	public VariableShiftCosineWave(IVariableShift shift, double magnitude) {
		super(magnitude, 0);
		this.shift = shift;
	}

	private IVariableShift shift;

	@Override
	public double offsetToMax() {
		// Wrapped into [0, 1), for example -1.25 becomes 0.75.
		double phaseshift = shift.getShift();
		while (phaseshift < 0) {
			phaseshift++;
		}
		while (phaseshift >= 1) {
			phaseshift--;
		}
		return phaseshift;
	}
	@Override
	public CosineWave toSingle(){
		// Freezes the current shift into a fixed wave.
		return new CosineWave(magnitude(), offsetToMax());
	}

	public interface IVariableShift {
		double getShift();
	}
}
