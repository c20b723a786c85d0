/*
 * Defers one call to EventBundleUtils.switchEvent. The call gets the stored current and previous
 * EventRecord, the timestamp and the deferred flag, and this task always passes null as the last
 * argument.
 */
package app.cache.tuning;

public final class ConditionalEventTask implements Runnable {
    public final EventBundleUtils service;
    public final EventRecord event;
    public final EventRecord previousEvent;
    public final long timestamp;
    public final boolean deferred;

    public ConditionalEventTask(EventBundleUtils eventBundleUtils, EventRecord eventRecord, EventRecord previousEventRecord, long timestamp, boolean deferred) {
        this.service = eventBundleUtils;
        this.event = eventRecord;
        this.previousEvent = previousEventRecord;
        this.timestamp = timestamp;
        this.deferred = deferred;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventBundleUtils.switchEvent(this.service, this.event, this.previousEvent, this.timestamp, this.deferred, null);
    }
}
