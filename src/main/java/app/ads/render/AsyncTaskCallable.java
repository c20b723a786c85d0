package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;

/** A callable that answers with a future. */
public interface AsyncTaskCallable<V> {
    ListenableFuture<V> call() throws Exception;
}
