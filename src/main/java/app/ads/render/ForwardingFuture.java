/*
 * Keeps the future passed to the constructor and returns it from every getDelegate call. The field
 * is final, so the target never changes.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;

/** Forwards to the future it was given. */
public class ForwardingFuture<V> extends DelegatingFuture<V> {
    public final ListenableFuture<V> delegate;

    public ForwardingFuture(ListenableFuture<V> delegate) {
        this.delegate = delegate;
    }

    @Override
    public ListenableFuture<V> getDelegate() {
        return delegate;
    }
}
