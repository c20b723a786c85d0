/*
 * Stateless singleton FlagSupplier whose get returns RetryCount.getThird(), which CachedFlag
 * caches on refresh or returns from resolve.
 */
package app.cache.tuning;

import analytics.events.internal.RetryCount;

public final class ThirdLongFlagSource implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new ThirdLongFlagSource();

  @Override
  public Object get() {
    CachedFlag<Long> flag = FlagRegistry.longFlag;
    return RetryCount.getThird();
  }
}
