package app.cache.tuning;

import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertyFlagTask implements Runnable {
    public final AppMeasurementImpl target;
    public final AtomicReference key;
    public final String flag;
    public final String preferencesKey;
    public final boolean separator;


    public ConditionalPropertyFlagTask(final AppMeasurementImpl outer, final AtomicReference key, final String packageName, final String preferencesKey, final String flag, final boolean separator) {
        this.target = outer;
        this.key = key;
        this.preferencesKey = preferencesKey;
        this.flag = flag;
        this.separator = separator;
    }

    /**
     * Null is always passed as the second argument. The separator flag is forwarded as the
     * trailing boolean, after preferencesKey and flag, with key passed unchanged.
     */
    public final void run() {
        this.target.measurement.getRemoteService().requestUserProperties(this.key, null, this.preferencesKey, this.flag, this.separator);
    }
}
