package zalrano.util.waves;

public class CosineWave extends AbstractWave {
	/**
	 * Magnitude of this wave
	 */
	private final double mag;
	/**
	 * fraction of a period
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
		// Shift is a fraction of the period 1, added to the position before scaling by 2π.
		return Math.cos((ofPi + offsetToMax()) * Math.PI * 2) * mag;
	}

	@Override
	public CosineWave integral() {
		// Integral and derivative divide / multiply the magnitude by 2π and move the shift by a
		// quarter, wrapped back into [0, 1).
		return new CosineWave(magnitude() / (Math.PI * 2), offsetToMax() - 0.25);
	}

	@Override
	public CosineWave derivative() {
		return new CosineWave(magnitude() * Math.PI * 2, offsetToMax() + 0.25);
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
