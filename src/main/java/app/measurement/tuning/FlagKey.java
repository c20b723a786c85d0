package app.measurement.tuning;

import app.cache.tuning.CachedFlag;
import app.cache.tuning.FlagRegistry;
import app.cache.tuning.FlagSupplier;

import analytics.events.internal.RetryCount;

public final class FlagKey implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new FlagKey();

    @Override
    public final Object get() {
        // Reads the registry field before fetching the value; the local itself is not used.
        CachedFlag<Long> flag = FlagRegistry.NUMBER_FLAG;
        // Boxed as Integer after the cast; casting it to Long throws ClassCastException.
        return (int) RetryCount.getRetryDelay();
    }
}
