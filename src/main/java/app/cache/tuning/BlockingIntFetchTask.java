package app.cache.tuning;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingIntFetchTask implements Runnable {
    public final AppMeasurementImpl target;
    public final AtomicReference result;


    public BlockingIntFetchTask(final AppMeasurementImpl target, final AtomicReference result) {
        this.target = target;
        this.result = result;
    }

    public final void run() {
        // notify() requires result's monitor to be held. The finally block wakes the waiter even if
        // the int lookup throws before set runs.
        synchronized (this.result) {
            try {
                this.result.set(target.measurement.getConfig().getInt(this.target.measurement.getAppInfo().getAppId(), FlagRegistry.INT_FLAG));
            } finally {
                // Wake the thread waiting on this reference.
                this.result.notify();
            }
        }
    }
}
