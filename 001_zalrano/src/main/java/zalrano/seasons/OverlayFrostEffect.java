package zalrano.seasons;

/**
 * Frost stays at full strength for the first half of its time, then fades out.
 */
public class OverlayFrostEffect extends OverlayEffectNone {
	@Override
	public float getAlpha(int timeLeft, int maxTime) {
		return Math.min(1.0F, 2.0F * timeLeft / maxTime);
	}
}
