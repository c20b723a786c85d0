package app.ads.render;

/** A ChainedFuture that follows another future. */
public final class ForwardingChainedFuture<V> extends ChainedFuture<V> {
    public ForwardingChainedFuture(ListenableFuture<V> future) {
        setFuture(future);
    }
}
