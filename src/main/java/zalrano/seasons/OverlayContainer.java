package zalrano.seasons;

/**
 * One overlay: its texture, the time it shows at most, its effect and the time it has left.
 */
public class OverlayContainer {
	public final String texture;
	public final int maxTime;
	public final OverlayEffectNone effect;
	/**
	 * timeLeft starts at 0 until setOverlayTime sets it. The client tick then counts it down to 0.
	 */
	public int timeLeft;

	public OverlayContainer(String texture, int maxTime, OverlayEffectNone effect) {
		this.texture = texture;
		this.maxTime = maxTime;
		this.effect = effect;
	}
}
