/*
 * Carries one decoder-initialized event, with its decoder name, completion time and setup
 * duration, so it can be run later on whatever thread executes it.
 */
package app.ads.render;

/** Tells the listener a decoder was initialized. */
public final class DecoderInitRunnable implements Runnable {
    private final VideoEventDispatcher dispatcher;
    private final String decoderName;
    private final long initializedTimestampMs;
    private final long initializationDurationMs;

    public DecoderInitRunnable(VideoEventDispatcher dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.dispatcher = dispatcher;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override
    public void run() {
        // The listener is looked up when the task runs, not when it is made.
        VideoEventDispatcher.getListener(dispatcher).onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
    }
}
