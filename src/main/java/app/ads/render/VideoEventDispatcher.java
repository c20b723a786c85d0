/*
 * Forwards video renderer events to a VideoListener by posting one runnable per event to a
 * Handler, so the listener runs on the handler's thread, not the caller's. With a null listener
 * every event method does nothing and the handler is dropped.
 */
package app.ads.render;

import com.google.common.base.Preconditions;
import android.os.Handler;
import android.view.Surface;

import com.google.android.gms.internal.ads.zzht;

public final class VideoEventDispatcher {
    public final Handler handler;
    public final VideoListener listener;

    public VideoEventDispatcher(Handler handler, VideoListener listener) {
        // A handler is required only when there is a listener, and checkNotNull throws
        // NullPointerException here for a null one; with a null listener any handler, even null,
        // is accepted and discarded.
        if (listener != null) {
            Preconditions.checkNotNull(handler);
            this.handler = handler;
        } else {
            this.handler = null;
        }
        this.listener = listener;
    }

    public static VideoListener getListener(VideoEventDispatcher dispatcher) {
        return dispatcher.listener;
    }

    /**
     * The arguments are copied into the runnable when it is posted, so the listener gets the
     * values from this call even though it runs later.
     */
    public final void onVideoSizeChanged(final int width, final int height, final int unappliedRotationDegrees, final float pixelWidthHeightRatio) {
        // Each event method checks listener rather than handler; the constructor sets both null or
        // both non-null, so this check also keeps post from running on a null handler.
        if (this.listener != null) {
            this.handler.post(new VideoSizeChangedRunnable(this, width, height, unappliedRotationDegrees, pixelWidthHeightRatio));
        }
    }

    public final void onRenderedFirstFrame(Surface surface) {
        if (this.listener != null) {
            this.handler.post(new FirstFrameRunnable(this, surface));
        }
    }

    public final void onDroppedFrames(int count, long elapsedMs) {
        if (this.listener != null) {
            this.handler.post(new DroppedFramesRunnable(this, count, elapsedMs));
        }
    }

    public final void onVideoDisabled(DecoderCounters counters) {
        if (this.listener != null) {
            this.handler.post(new VideoDisabledRunnable(this, counters));
        }
    }

    public final void onVideoEnabled(final DecoderCounters counters) {
        if (this.listener != null) {
            this.handler.post(new VideoEnabledRunnable(this, counters));
        }
    }

    public final void onVideoDecoderInitialized(final String decoderName, final long initializedTimestampMs, final long initializationDurationMs) {
        if (this.listener != null) {
            this.handler.post(new DecoderInitRunnable(this, decoderName, initializedTimestampMs, initializationDurationMs));
        }
    }

    public final void onVideoInputFormatChanged(zzht format) {
        if (this.listener != null) {
            this.handler.post(new InputFormatRunnable(this, format));
        }
    }
}
