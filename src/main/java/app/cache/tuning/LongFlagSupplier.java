/*
 * Shared FlagSupplier instance whose get returns RetryCount.INSTANCE's current value as an Object.
 */
package app.cache.tuning;

import analytics.events.internal.RetryCount;

public final class LongFlagSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object get() {
        CachedFlag<Long> flag = FlagRegistry.RETRY_COUNT;
        return RetryCount.INSTANCE.value();
    }
}
