/*
 * Delivers the enabled event later: the dispatcher and counters are stored at construction, and
 * run looks up the dispatcher's listener at that moment and passes it the counters.
 */
package app.ads.render;

/** Tells the listener the video renderer was enabled. */
public final class VideoEnabledRunnable implements Runnable {
    private final VideoEventDispatcher dispatcher;
    private final DecoderCounters counters;

    public VideoEnabledRunnable(VideoEventDispatcher dispatcher, DecoderCounters counters) {
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public void run() {
        VideoEventDispatcher.getListener(dispatcher).onVideoEnabled(counters);
    }
}
