package app.cache.tuning;

import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertyTask implements Runnable {
    public final AppMeasurementImpl target;
    public final AtomicReference result;
    public final String prefix;
    public final String origin;


    public ConditionalPropertyTask(final AppMeasurementImpl target, AtomicReference result, String appId, final String origin, final String prefix) {
        this.target = target;
        this.result = result;
        this.origin = origin;
        this.prefix = prefix;
    }

    /**
     * Null is always passed as the app id, and the shared AtomicReference result is
     * forwarded unchanged.
     */
    public final void run() {
        this.target.measurement.getRemoteService().requestConditionalProperties(this.result, null, this.origin, this.prefix);
    }
}
