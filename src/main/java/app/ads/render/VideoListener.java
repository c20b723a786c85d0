/*
 * Declares the callbacks that a video renderer's events arrive through, from enable to disable;
 * runnables such as VideoEnabledRunnable call them on the listener a VideoEventDispatcher holds.
 */
package app.ads.render;

import android.view.Surface;
import com.google.android.gms.internal.ads.zzht;

/** Told of a video renderer's events. */
public interface VideoListener {
    void onVideoEnabled(DecoderCounters counters);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoInputFormatChanged(zzht format);

    void onDroppedFrames(int count, long elapsedMs);

    /**
     * VideoSizeChangedRunnable passes all four values through unchanged.
     */
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onRenderedFirstFrame(Surface surface);

    void onVideoDisabled(DecoderCounters counters);
}
