package app.cache.tuning;

import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertyTask implements Runnable {
    public final AppMeasurementImpl target;
    public final AtomicReference key;
    public final String prefix;
    public final String value;


    public ConditionalPropertyTask(final AppMeasurementImpl outer, AtomicReference key, String packageName, final String value, final String prefix) {
        this.target = outer;
        this.key = key;
        this.value = value;
        this.prefix = prefix;
    }

    /**
     * Null is always passed as the second argument, and the shared AtomicReference key is
     * forwarded unchanged.
     */
    public final void run() {
        this.target.measurement.getRemoteService().requestConditionalProperties(this.key, null, this.value, this.prefix);
    }
}
