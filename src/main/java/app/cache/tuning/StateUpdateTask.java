/*
 * Runnable that replaces the service's sessionId with the value EventBundleUtils.createSessionId
 * returns for that same service.
 */
package app.cache.tuning;

public final class StateUpdateTask implements Runnable {
    public final EventBundleUtils service;

    public StateUpdateTask(EventBundleUtils eventBundleUtils) {
        this.service = eventBundleUtils;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.sessionId = EventBundleUtils.createSessionId(this.service);
    }
}
