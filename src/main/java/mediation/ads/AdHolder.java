package mediation.ads;

/**
 * Holds an ad of type T.
 */
public abstract class AdHolder<T> {
}
