/*
 * Supplies a new DefaultThreadFactory on each get, and create delegates to
 * ThreadFactoryModule.create. The null check in get cannot fail, because the value was just
 * constructed.
 */
package app.ads.render;

import com.google.common.base.Preconditions;
import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryProvider implements Factory<ThreadFactory> {
  public static ThreadFactoryProvider create() {
    return ThreadFactoryModule.create();
  }

  @Override
  public final ThreadFactory get() {
    DefaultThreadFactory factory = new DefaultThreadFactory();
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
