package mediation.ads;

/**
 * Told once whether an ad of type T loaded. Both callbacks do nothing unless overridden.
 */
public abstract class AdHolder<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(AdError error) {
    }
}
