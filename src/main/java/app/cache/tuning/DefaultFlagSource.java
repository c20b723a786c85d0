/*
 * Stateless singleton FlagSupplier whose get returns FlagDefaults.getDefault(), which CachedFlag
 * caches on refresh or returns from resolve.
 */
package app.cache.tuning;

import analytics.events.internal.FlagDefaults;

public final class DefaultFlagSource implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new DefaultFlagSource();

  @Override
  public Object get() {
    CachedFlag<Long> flag = FlagRegistry.longFlag;
    return FlagDefaults.getDefault();
  }
}
