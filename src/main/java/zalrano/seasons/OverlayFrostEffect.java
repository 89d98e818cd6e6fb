package zalrano.seasons;

/**
 * The frost overlay's effect.
 */
public class OverlayFrostEffect extends OverlayEffectNone {
}
