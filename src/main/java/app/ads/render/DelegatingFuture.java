/*
 * Base future that forwards listener registration to another ListenableFuture, which subclasses
 * supply through getDelegate().
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public abstract class DelegatingFuture<V> extends BaseFuture<V> implements ListenableFuture<V>
{
    public abstract ListenableFuture<? extends V> getDelegate();

    @Override
    public void addListener(Runnable runnable, Executor executor)
    {
        // getDelegate() is called again on every registration, so it must return a non-null future
        // whenever a listener is added.
        this.getDelegate().addListener(runnable, executor);
    }
}
