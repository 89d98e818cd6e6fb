package zalrano.util.waves;

/**
 * Represents a wave as a sum of two cosine waves; one has zero-shift, the other has
 * 25% shift. this model allows the sought functions to be closed, and also allows any kind of offset/amplitude
 * <p>
 * Methods in this class will not modify the existing objects, but rather create a modified result and return it
 */
public class CompoundWave extends AbstractWave {
	/**
	 * Component with shift 0.
	 */
	private final CosineWave wave1;
	/**
	 * Component with shift .25; the constructors keep every instance in this two-part form.
	 */
	private final CosineWave wave2;

	public CompoundWave(CompoundWave wave1, CompoundWave wave2) {
		// Sums the matching components' signed magnitudes, read as each one's value at minus its
		// shift, so the result keeps the same fixed-shift form.
		this.wave1=new CosineWave(wave1.wave1.valueAt(0) + wave2.wave1.valueAt(0), 0);
		this.wave2=new CosineWave(wave1.wave2.valueAt(-.25) + wave2.wave2.valueAt(-.25), .25);
	}
	public CompoundWave(CosineWave wave){
		this(wave, new CosineWave(0, .25));
	}
	public CompoundWave(CosineWave wave1, CosineWave wave2) {
		double mag1= wave1.magnitude();
		// Treats each wave as a phasor; an offset of .25 gives angle π/2, so it adds only to the
		// imaginary part.
		double angle1= wave1.offsetToMax() *Math.PI*2;
		double mag2= wave2.magnitude();
		double angle2= wave2.offsetToMax() *Math.PI*2;
		// A negative real or imag sum becomes a positive magnitude with half a period added to its
		// shift.
		double real=mag1*Math.cos(angle1) + mag2* Math.cos(angle2);
		double imag=mag1*Math.sin(angle1) + mag2* Math.sin(angle2);
		this.wave1=new CosineWave(real,0);
		this.wave2=new CosineWave(imag,.25);
	}
	public CompoundWave(CompoundWave wave1, CosineWave wave2) {
		this(wave1, new CompoundWave(wave2));
	}
	public CompoundWave(){
		this.wave1=new CosineWave();
		this.wave2=new CosineWave(0,.25);
	}
	/**
	 * Any other AbstractWave subclass throws; CosineWave subclasses are wrapped as CosineWave.
	 */
	public static CompoundWave convert(AbstractWave wave){
		if(wave instanceof CosineWave){
			return new CompoundWave((CosineWave)wave);
		}
		if(wave instanceof CompoundWave){
			return (CompoundWave)wave;
		}
		throw new RuntimeException();
	}
	/**
	 * Folds left from a zero wave; no arguments returns that zero wave.
	 */
	public static CompoundWave combine(AbstractWave... waves){
		CompoundWave value=new CompoundWave();
		for(AbstractWave wave : waves){
			value=new CompoundWave(value,convert(wave));
		}
		return value;
	}
	@Override
	public double magnitude() {
		//the magnitude of two orthogonal cosine waves
		double u= wave1.magnitude(), v= wave2.magnitude();
		return Math.sqrt(u*u+v*v);//pythagorean theorem
	}

	@Override
	public double offsetToMax() {
		// The signed parts' angle, as a fraction of a period.
		return Math.atan2(wave2.valueAt(-.25), wave1.valueAt(0)) / (Math.PI*2);
	}

	@Override
	public double valueAt(double ofPi) {
		return wave1.valueAt(ofPi)+wave2.valueAt(ofPi);
	}

	@Override
	public CompoundWave integral() {
		return new CompoundWave(wave1.integral(), wave2.integral());
	}

	@Override
	public CompoundWave derivative() {
		return new CompoundWave(wave1.derivative(), wave2.derivative());
	}
	@Override
	public CosineWave toSingle(){
		// Collapses to one wave, dropping the split into components.
		return new CosineWave(magnitude(), offsetToMax());
	}
	@Override
	public CompoundWave toMulti(){
		return this;
	}
}
