/*
 * Packs a format-change event as a Runnable. run fetches the dispatcher's listener at that moment
 * and passes it the stored format.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzht;

/** Tells the listener the input format changed. */
public final class InputFormatRunnable implements Runnable {
    private final VideoEventDispatcher dispatcher;
    private final zzht format;

    public InputFormatRunnable(VideoEventDispatcher dispatcher, zzht format) {
        this.dispatcher = dispatcher;
        this.format = format;
    }

    @Override
    public void run() {
        VideoEventDispatcher.getListener(dispatcher).onVideoInputFormatChanged(format);
    }
}
