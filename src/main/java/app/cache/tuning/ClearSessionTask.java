/*
 * Runnable that ends the stored event through EventBundleUtils.finishEvent with the flag false. It
 * then sets the service's sessionId to null and passes null to the remote service's updateScreen,
 * in that order.
 */
package app.cache.tuning;

public final class ClearSessionTask implements Runnable {
    public final EventBundleUtils service;
    public final EventRecord event;
    public final long timestamp;

    public ClearSessionTask(EventBundleUtils eventBundleUtils, EventRecord eventRecord, long timestamp) {
        this.service = eventBundleUtils;
        this.event = eventRecord;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventBundleUtils.finishEvent(this.service, this.event, false, this.timestamp);
        this.service.sessionId = null;
        this.service.host.getRemoteService().updateScreen(null);
    }
}
