/*
 * Defines periodic waves whose positions are measured in whole periods, and conversions between
 * single-cosine and two-part forms.
 */
package zalrano.util.waves;

public abstract class AbstractWave {
	public abstract double magnitude();
	public abstract double offsetToMax();
	public abstract double valueAt(double ofPi);
	public abstract AbstractWave integral();
	public abstract AbstractWave derivative();
	/**
	 * mostly for <code>CompoundWave</code>
	 * @return a wave without using composites
	 */
	public abstract CosineWave toSingle();
	public abstract CompoundWave toMulti();
	/**
	 * Definite integral by antiderivative difference: a unit cosine with shift 0 integrates to
	 * magnitude 1/(2π), shift 0.75, so volume(0, .25) ≈ 0.159.
	 */
	public double volume(double ofPi1, double ofPi2){
		AbstractWave integral=integral();
		return integral.valueAt(ofPi2) - integral.valueAt(ofPi1);
	}
}
