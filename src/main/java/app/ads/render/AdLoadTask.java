package app.ads.render;

/** Starts a load and gives its future. */
public interface AdLoadTask<T> {
    ListenableFuture<T> start();
}
