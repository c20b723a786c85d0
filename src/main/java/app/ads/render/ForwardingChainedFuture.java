package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;

/** A ChainedFuture that follows another future. */
public final class ForwardingChainedFuture<V> extends ChainedFuture<V> {
    public ForwardingChainedFuture(ListenableFuture<V> future) {
        setFuture(future);
    }
}
