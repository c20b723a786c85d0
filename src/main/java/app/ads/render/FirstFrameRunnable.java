/*
 * Packs a first-frame event as a Runnable. run fetches the dispatcher's listener at that moment
 * and passes it the stored surface.
 */
package app.ads.render;

import android.view.Surface;

/** Tells the listener the first frame was rendered. */
public final class FirstFrameRunnable implements Runnable {
    private final VideoEventDispatcher dispatcher;
    private final Surface surface;

    public FirstFrameRunnable(VideoEventDispatcher dispatcher, Surface surface) {
        this.dispatcher = dispatcher;
        this.surface = surface;
    }

    @Override
    public void run() {
        VideoEventDispatcher.getListener(dispatcher).onRenderedFirstFrame(surface);
    }
}
