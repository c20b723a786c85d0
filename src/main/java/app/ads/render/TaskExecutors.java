/*
 * Static executors shared across the ads code: an unbounded cached pool for background work, a
 * single thread for timed tasks, and an executor that posts to the UI handler.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import ads.webview.util.ThreadUtils;

/**
 * Shared executors of the ads code: background work, timers and the main thread.
 */
public final class TaskExecutors {
    public static final ListeningExecutorService BACKGROUND = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AdsBackground");
        // Daemon threads keep these pools from holding the process open.
        thread.setDaemon(true);
        return thread;
    }));
    /**
     * The same instance as BACKGROUND under a second name.
     */
    public static final ListeningExecutorService backgroundExecutor = BACKGROUND;
    public static final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AdsScheduler");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Always posts, even when called on the main thread, so the command runs later and never
     * inline.
     */
    public static final Executor mainExecutor = command -> ThreadUtils.uiHandler.post(command);
}
