package app.cache.tuning;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingFetchTask implements Runnable {
    public final AppMeasurementImpl target;
    public final AtomicReference key;


    public BlockingFetchTask(final AppMeasurementImpl outer, final AtomicReference key) {
        this.target = outer;
        this.key = key;
    }

    public final void run() {
        // Calling notify() without holding key's monitor throws IllegalMonitorStateException. The
        // finally block still wakes the waiter if getDouble throws.
        synchronized (this.key) {
            try {
                this.key.set(target.measurement.getConfig().getDouble(this.target.measurement.getAppInfo().getAppId(), FlagRegistry.DOUBLE_FLAG));
            } finally {
                // Wake the thread waiting on this reference.
                this.key.notify();
            }
        }
    }
}
