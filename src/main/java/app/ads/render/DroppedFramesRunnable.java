/*
 * Carries one dropped-frames report, the count and the elapsed milliseconds, so it can be run
 * later.
 */
package app.ads.render;

/** Tells the listener frames were dropped. */
public final class DroppedFramesRunnable implements Runnable {
    private final VideoEventDispatcher dispatcher;
    private final int count;
    private final long elapsedMs;

    public DroppedFramesRunnable(VideoEventDispatcher dispatcher, int count, long elapsedMs) {
        this.dispatcher = dispatcher;
        this.count = count;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public void run() {
        // The listener is read from the dispatcher at run time.
        VideoEventDispatcher.getListener(dispatcher).onDroppedFrames(count, elapsedMs);
    }
}
