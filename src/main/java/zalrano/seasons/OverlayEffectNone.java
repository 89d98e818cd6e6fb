package zalrano.seasons;

/**
 * No special effect.
 */
public class OverlayEffectNone {
}
