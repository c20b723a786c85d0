/*
 * Makes daemon threads named for the measurement client, so they do not hold the runtime open. An
 * uncaught failure goes to AnalyticsCore.handleDataCollectionError, and a throwable that is not an
 * Exception is first wrapped in a RuntimeException.
 */
package analytics.events.internal;

import java.util.concurrent.ThreadFactory;

/** Threads of the measurement client; a task's uncaught failure is reported, not fatal. */
public final class CoreThreadFactory implements ThreadFactory {
    private final AnalyticsCore core;

    public CoreThreadFactory(AnalyticsCore core) {
        this.core = core;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "measurement-client");
        thread.setDaemon(true);
        thread.setUncaughtExceptionHandler((t, e) -> core.handleDataCollectionError(
                e instanceof Exception ? (Exception) e : new RuntimeException(e), false, true));
        return thread;
    }
}
