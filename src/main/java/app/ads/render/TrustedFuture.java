package app.ads.render;

/** A chainable future of this package, which can report its failure without blocking. */
public abstract class TrustedFuture<V> extends ChainedFuture<V> implements FailableResult {
    @Override
    public final Throwable tryGetFailure() {
        return tryInternalFastPathGetFailure();
    }
}
