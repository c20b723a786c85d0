/*
 * Runnable that calls EventBundleUtils.applyPending for the stored service, always passing null as
 * the second argument.
 */
package app.cache.tuning;

public final class InitTask implements Runnable {
    public final EventBundleUtils service;

    public InitTask(EventBundleUtils eventBundleUtils) {
        this.service = eventBundleUtils;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventBundleUtils.applyPending(this.service, null);
    }
}
