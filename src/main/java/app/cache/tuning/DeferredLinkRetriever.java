/*
 * Runnable that fetches the deferred deep link through its owner's host, counting attempts in
 * stored state and stopping for good once the limit is hit.
 */
package app.cache.tuning;

public final class DeferredLinkRetriever implements Runnable {
    public final AppMeasurementImpl owner;

    public DeferredLinkRetriever(AppMeasurementImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DeepLinkComponent component = this.owner;
        component.start();
        if (!component.host.getStoredState().deferredDeepLinkRetrieved.getValue()) {
            // The count is read before it is incremented, so the check below sees the old value:
            // runs that find 0 through 4 stored each fetch, and the sixth run, finding 5, gives
            // up.
            long retryCount = component.host.getStoredState().deferredDeepLinkRetryCount.get();
            // The count is saved before fetching, so an attempt still counts if the fetch fails.
            component.host.getStoredState().deferredDeepLinkRetryCount.set(retryCount + 1);
            component.host.onDeepLinkAttempt();
            // Give up once the stored attempt count reaches five.
            if (retryCount >= 5) {
                component.host.getLogger().error().log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                // Setting the flag sends all later runs to the already-retrieved branch, which
                // only logs.
                component.host.getStoredState().deferredDeepLinkRetrieved.setValue(true);
                return;
            }
            component.host.fetchDeferredDeepLink();
            return;
        }
        component.host.getLogger().info().log("Deferred Deep Link already retrieved. Not fetching again.");
    }
}
