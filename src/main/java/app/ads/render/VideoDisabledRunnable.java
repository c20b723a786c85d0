/*
 * Carries a disabled event to the dispatcher's listener: the counters are captured when the
 * runnable is built and passed on when it runs, on whatever thread runs it.
 */
package app.ads.render;

/** Tells the listener the video renderer was disabled. */
public final class VideoDisabledRunnable implements Runnable {
    private final VideoEventDispatcher dispatcher;
    private final DecoderCounters counters;

    public VideoDisabledRunnable(VideoEventDispatcher dispatcher, DecoderCounters counters) {
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public void run() {
        VideoEventDispatcher.getListener(dispatcher).onVideoDisabled(counters);
    }
}
