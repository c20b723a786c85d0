/*
 * Adapts a plain Executor to the ExecutorService type. Each task goes straight to the delegate,
 * and the service reports itself as never shut down or terminated because it has no lifecycle of
 * its own.
 */
package app.ads.render;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * An executor service whose execute is delegated to a provided executor; shutdown, shutdownNow
 * and awaitTermination are not supported.
 */
public final class DirectExecutorService extends ExecutorServiceBase {

  public final Executor delegate;

  public DirectExecutorService(Executor delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void execute(Runnable command) {
    delegate.execute(command);
  }

  @Override
  public final boolean isShutdown() {
    // Always false, since shutdown throws and can never take effect.
    return false;
  }

  @Override
  public final boolean isTerminated() {
    return false;
  }

  @Override
  public final void shutdown() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final List<Runnable> shutdownNow() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit) {
    throw new UnsupportedOperationException();
  }
}
