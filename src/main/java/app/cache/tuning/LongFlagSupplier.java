package app.cache.tuning;

import analytics.events.internal.RetryCount;

public final class LongFlagSupplier implements ValueSupplier {
    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public static final ValueSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = FeatureFlags.RETRY_COUNT;
        return RetryCount.INSTANCE.value();
    }
}
