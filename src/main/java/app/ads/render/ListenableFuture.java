package app.ads.render;

/** The render futures' type: guava's ListenableFuture under this package's name. */
public interface ListenableFuture<V> extends com.google.common.util.concurrent.ListenableFuture<V> {
}
