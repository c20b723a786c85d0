/*
 * Delivers a size change later: the width, height, rotation and pixel ratio are copied into final
 * fields at construction, so the listener gets the values of that moment even if the size changes
 * again before the runnable runs.
 */
package app.ads.render;

/** Tells the listener the video size changed. */
public final class VideoSizeChangedRunnable implements Runnable {
    private final VideoEventDispatcher dispatcher;
    private final int width;
    private final int height;
    private final int unappliedRotationDegrees;
    private final float pixelWidthHeightRatio;

    public VideoSizeChangedRunnable(VideoEventDispatcher dispatcher, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.dispatcher = dispatcher;
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    @Override
    public void run() {
        // The listener is fetched when the runnable runs, not when it is built.
        VideoEventDispatcher.getListener(dispatcher).onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }
}
