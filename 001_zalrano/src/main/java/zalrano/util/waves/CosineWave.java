package zalrano.util.waves;

public class CosineWave extends AbstractWave {
	/**
	 * Magnitude of this wave
	 */
	private final double mag;
	/**
	 * percents of pi
	 */
	private final double shift;
	/**
	 * Normalises so the magnitude is never negative and the shift is in [0, 1); e.g. (-2, -0.3)
	 * becomes magnitude 2, shift 0.2.
	 */
	public CosineWave(double magnitude, double phaseshift) {
		if (magnitude < 0) {
			magnitude = -magnitude;
			phaseshift += 0.5;
		}
		while (phaseshift < 0) {
			phaseshift++;
		}
		while (phaseshift >= 1) {
			phaseshift--;
		}
		mag = magnitude;
		shift = phaseshift;
	}

	public CosineWave() {
		this(0, 0);
	}

	@Override
	public double magnitude() {
		return mag;
	}

	@Override
	public double offsetToMax() {
		return shift;
	}

	@Override
	public double valueAt(double ofPi) {
		// Shift is in units of π, added to the position before scaling.
		return Math.cos((ofPi + offsetToMax()) * Math.PI) * mag;
	}

	@Override
	public CosineWave integral() {
		// Integral and derivative keep the magnitude and move the shift by a quarter, wrapped back
		// into [0, 1).
		return new CosineWave(magnitude(), offsetToMax() - 0.25);
	}

	@Override
	public CosineWave derivative() {
		return new CosineWave(magnitude(), offsetToMax() + 0.25);
	}
	@Override
	public CosineWave toSingle(){
		return this;
	}
	@Override
	public CompoundWave toMulti(){
		return new CompoundWave(this);
	}
}
