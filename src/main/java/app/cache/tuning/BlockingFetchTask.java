package app.cache.tuning;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingFetchTask implements Runnable {
    public final AppMeasurementImpl target;
    public final AtomicReference result;


    public BlockingFetchTask(final AppMeasurementImpl target, final AtomicReference result) {
        this.target = target;
        this.result = result;
    }

    public final void run() {
        // Calling notify() without holding result's monitor throws IllegalMonitorStateException. The
        // finally block still wakes the waiter if getDouble throws.
        synchronized (this.result) {
            try {
                this.result.set(target.measurement.getConfig().getDouble(this.target.measurement.getAppInfo().getAppId(), FlagRegistry.DOUBLE_FLAG));
            } finally {
                // Wake the thread waiting on this reference.
                this.result.notify();
            }
        }
    }
}
