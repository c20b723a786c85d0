/*
 * Supplies a ListenerWithExecutor that pairs a RenderListener with an Executor, each taken from
 * its own provider whenever get() is called.
 */
package app.ads.render;

import com.google.common.base.Preconditions;
import java.util.concurrent.Executor;

public final class ExecutorFactory implements Provider {
  public final Provider2<RenderListener> primaryProvider;
  public final Provider2<Executor> executorProvider;

  public ExecutorFactory(Provider2<RenderListener> primaryProvider, Provider2<Executor> executorProvider) {
    this.primaryProvider = primaryProvider;
    this.executorProvider = executorProvider;
  }

  public static ExecutorFactory create(
      Provider2<RenderListener> primaryProvider, Provider2<Executor> executorProvider) {
    return new ExecutorFactory(primaryProvider, executorProvider);
  }

  @Override
  public final Object get() {
    // Both providers are queried on each call, so every get() builds a new pair.
    RenderListener listener = primaryProvider.get();
    Executor executor = executorProvider.get();
    ListenerWithExecutor pair = new ListenerWithExecutor<>(listener, executor);
    // The pair was just constructed and so cannot be null; the check enforces the non-null rule
    // named in its message.
    Preconditions.checkNotNull(pair, "Cannot return null from a non-@Nullable @Provides method");
    return pair;
  }
}
