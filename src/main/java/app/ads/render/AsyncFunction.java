package app.ads.render;

/** Turns an input into a future of the output. */
public interface AsyncFunction<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
