package app.measurement.tuning;

import app.cache.tuning.CachedFlag;
import app.cache.tuning.FlagRegistry;
import app.cache.tuning.FlagSupplier;

import analytics.events.internal.RetryCount;

public final class RetryLimitSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new RetryLimitSupplier();

    @Override
    public final Object get() {
        // Reads the registry field before fetching the value; the local itself is not used.
        CachedFlag<Long> flag = FlagRegistry.NUMBER_FLAG;
        // Boxed as Integer, not Long, so a caller casting the result to Long gets
        // ClassCastException.
        return (int) RetryCount.getRetryLimit();
    }
}
