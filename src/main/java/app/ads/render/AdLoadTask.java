package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;

/** Starts a load and gives its future. */
public interface AdLoadTask<T> {
    ListenableFuture<T> start();
}
