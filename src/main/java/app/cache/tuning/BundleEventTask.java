/*
 * Wraps one call to EventBundleUtils.logBundleEvent as a Runnable. It captures the service, the
 * parameter bundle, the current and previous EventRecord and the timestamp when it is built, so
 * the call can run later on whichever thread executes it.
 */
package app.cache.tuning;

import android.os.Bundle;

public final class BundleEventTask implements Runnable {
    public final EventBundleUtils service;
    public final EventRecord event;
    public final Bundle params;
    public final EventRecord previousEvent;
    public final long timestamp;

    public BundleEventTask(EventBundleUtils eventBundleUtils, Bundle bundle, EventRecord eventRecord, EventRecord previousEventRecord, long timestamp) {
        this.service = eventBundleUtils;
        this.params = bundle;
        this.event = eventRecord;
        this.previousEvent = previousEventRecord;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventBundleUtils.logBundleEvent(this.service, this.params, this.event, this.previousEvent, this.timestamp);
    }
}
