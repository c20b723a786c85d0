package app.cache.tuning;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingLongFetchTask implements Runnable {
    public final AppMeasurementImpl target;
    public final AtomicReference result;


    public BlockingLongFetchTask(final AppMeasurementImpl target, final AtomicReference result) {
        this.target = target;
        this.result = result;
    }

    public final void run() {
        // Set and notify share result's monitor. If getLong throws, result keeps its previous value, yet
        // the waiting thread is still woken.
        synchronized (this.result) {
            try {
                this.result.set(target.measurement.getConfig().getLong(this.target.measurement.getAppInfo().getAppId(), FlagRegistry.LONG_FLAG));
            } finally {
                // Wake the thread waiting on this reference.
                this.result.notify();
            }
        }
    }
}
