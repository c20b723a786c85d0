package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** An executor service whose submitted tasks are render futures. */
public interface Executor2 extends ExecutorService {
    @Override
    <T> ListenableFuture<T> submit(Callable<T> task);
}
