package app.cache.tuning;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingLongFetchTask implements Runnable {
    public final AppMeasurementImpl target;
    public final AtomicReference key;


    public BlockingLongFetchTask(final AppMeasurementImpl outer, final AtomicReference key) {
        this.target = outer;
        this.key = key;
    }

    public final void run() {
        // Set and notify share key's monitor. If getLong throws, key keeps its previous value, yet
        // the waiting thread is still woken.
        synchronized (this.key) {
            try {
                this.key.set(target.measurement.getConfig().getLong(this.target.measurement.getAppInfo().getAppId(), FlagRegistry.LONG_FLAG));
            } finally {
                // Wake the thread waiting on this reference.
                this.key.notify();
            }
        }
    }
}
