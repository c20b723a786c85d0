package app.ads.render;

/** A future completed from outside through set, setException or setFuture. */
public abstract class SettableFutureBase<V> extends TrustedFuture<V> {
}
