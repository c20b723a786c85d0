package app.measurement.tuning;

import app.cache.tuning.CachedFlag;
import app.cache.tuning.FlagRegistry;
import app.cache.tuning.FlagSupplier;

import analytics.events.internal.RetryCount;

public final class RetryBackoffSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new RetryBackoffSupplier();

    @Override
    public final Object get() {
        // Reads the registry field before fetching the value; the local itself is not used.
        CachedFlag<Long> flag = FlagRegistry.NUMBER_FLAG;
        // Returned as a boxed Integer, so casting the result to Long throws ClassCastException.
        return (int) RetryCount.getRetryBackoff();
    }
}
