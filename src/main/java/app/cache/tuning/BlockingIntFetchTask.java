package app.cache.tuning;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingIntFetchTask implements Runnable {
    public final AppMeasurementImpl target;
    public final AtomicReference key;


    public BlockingIntFetchTask(final AppMeasurementImpl outer, final AtomicReference key) {
        this.target = outer;
        this.key = key;
    }

    public final void run() {
        // notify() requires key's monitor to be held. The finally block wakes the waiter even if
        // the int lookup throws before set runs.
        synchronized (this.key) {
            try {
                this.key.set(target.measurement.getConfig().getInt(this.target.measurement.getAppInfo().getAppId(), FlagRegistry.INT_FLAG));
            } finally {
                // Wake the thread waiting on this reference.
                this.key.notify();
            }
        }
    }
}
