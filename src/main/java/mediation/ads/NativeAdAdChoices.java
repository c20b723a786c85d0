package mediation.ads;

/**
 * The "ad choices" logo of a native ad.
 */
public abstract class NativeAdAdChoices {
}
