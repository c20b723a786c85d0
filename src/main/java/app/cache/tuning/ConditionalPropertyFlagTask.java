package app.cache.tuning;

import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertyFlagTask implements Runnable {
    public final AppMeasurementImpl target;
    public final AtomicReference result;
    public final String prefix;
    public final String origin;
    public final boolean includeInternal;


    public ConditionalPropertyFlagTask(final AppMeasurementImpl target, final AtomicReference result, final String appId, final String origin, final String prefix, final boolean includeInternal) {
        this.target = target;
        this.result = result;
        this.origin = origin;
        this.prefix = prefix;
        this.includeInternal = includeInternal;
    }

    /**
     * Null is always passed as the app id. The includeInternal flag is forwarded as the
     * trailing boolean, after origin and prefix, with result passed unchanged.
     */
    public final void run() {
        this.target.measurement.getRemoteService().requestUserProperties(this.result, null, this.origin, this.prefix, this.includeInternal);
    }
}
