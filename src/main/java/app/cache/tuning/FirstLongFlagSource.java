/*
 * Stateless singleton FlagSupplier whose get returns RetryCount.getFirst(), which CachedFlag
 * caches on refresh or returns from resolve.
 */
package app.cache.tuning;

import analytics.events.internal.RetryCount;

public final class FirstLongFlagSource implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new FirstLongFlagSource();

  @Override
  public Object get() {
    CachedFlag<Long> flag = FlagRegistry.longFlag;
    return RetryCount.getFirst();
  }
}
