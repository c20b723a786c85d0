package app.measurement.tuning;

import app.cache.tuning.CachedFlag;
import app.cache.tuning.FlagRegistry;
import app.cache.tuning.FlagSupplier;

import analytics.events.internal.RetryCount;

public final class RetryIntervalSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new RetryIntervalSupplier();

    @Override
    public final Object get() {
        // Reads the registry field before fetching the value; the local itself is not used.
        CachedFlag<Long> flag = FlagRegistry.NUMBER_FLAG;
        // Autoboxed as Integer after the int cast; a caller expecting Long gets
        // ClassCastException.
        return (int) RetryCount.getRetryInterval();
    }
}
