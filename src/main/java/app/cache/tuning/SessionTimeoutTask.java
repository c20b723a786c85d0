package app.cache.tuning;

public final class SessionTimeoutTask implements Runnable {
    public final AppMeasurementImpl target;
    public final long collectionKey;

    public SessionTimeoutTask(AppMeasurementImpl outer, long collectionKey) {
        this.target = outer;
        this.collectionKey = collectionKey;

    }

    /**
     * The timeout is stored before it is logged, so the log line appears only after the value is
     * set.
     */
    public final void run() {
        target.measurement.getStorage().sessionTimeout.set(collectionKey);
        target.measurement.getLogger().getChannel().log("Session timeout duration set", collectionKey);
    }
}
