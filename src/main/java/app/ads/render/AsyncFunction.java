package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns an input into a future of the output. */
public interface AsyncFunction<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
