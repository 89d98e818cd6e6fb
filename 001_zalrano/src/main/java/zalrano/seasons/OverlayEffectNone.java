package zalrano.seasons;

/**
 * No special effect: the overlay fades out with the time it has left.
 */
public class OverlayEffectNone {
	public float getAlpha(int timeLeft, int maxTime) {
		return (float) timeLeft / maxTime;
	}
}
