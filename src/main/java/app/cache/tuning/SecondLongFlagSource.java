/*
 * Stateless singleton FlagSupplier whose get returns RetryCount.getSecond(), which CachedFlag
 * caches on refresh or returns from resolve.
 */
package app.cache.tuning;

import analytics.events.internal.RetryCount;

public final class SecondLongFlagSource implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new SecondLongFlagSource();

  @Override
  public Object get() {
    CachedFlag<Long> flag = FlagRegistry.longFlag;
    return RetryCount.getSecond();
  }
}
