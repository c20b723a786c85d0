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
        EventBundleUtils eventBundleUtils = this.service;
        // Activity time is recorded at the captured timestamp before the session id is cleared.
        eventBundleUtils.host.getSessionTracker().recordActivityTime(this.timestamp);
        this.service.sessionId = null;
    }
}
