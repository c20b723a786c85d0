package app.ads.render;

/** A callable that answers with a future. */
public interface AsyncTaskCallable<V> {
    ListenableFuture<V> call() throws Exception;
}
