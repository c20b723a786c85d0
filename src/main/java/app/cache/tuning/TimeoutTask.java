/*
 * Runnable that records the stored timestamp as activity time on the host's session tracker. After
 * that it clears the service's sessionId to null.
 */
package app.cache.tuning;

public final class TimeoutTask implements Runnable {
    public final EventBundleUtils service;
    public final long timestamp;

    public TimeoutTask(EventBundleUtils eventBundleUtils, long timestamp) {
        this.service = eventBundleUtils;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.host.getSessionTracker().recordActivityTime(this.timestamp);
        this.service.sessionId = null;
    }
}
