/*
 * Background job that looks up the overlay's bitmap, wraps it in a drawable, and posts a
 * WindowBackgroundSetter to the UI thread to apply it. The holder's adOverlayInfo and activity are
 * read from the worker thread, and only the window change runs on the UI handler.
 */
package app.overlay;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import ads.webview.ErrorReporter;
import ads.webview.util.BackgroundTask;
import ads.webview.util.ThreadUtils;

/**
 * Loads the overlay's background bitmap and sets it as the activity window background on the UI thread.
 */
public final class OverlayBackgroundTask extends BackgroundTask {
    public final AdOverlay holder;

    public OverlayBackgroundTask(AdOverlay holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The key for the bitmap store comes from the parcel's OooO00o object; the store may
        // return null.
        Bitmap data = ErrorReporter.getBitmapStore()
                .getBitmap(this.holder.adOverlayInfo.OooO00o.oOOO0O0O);

        // When no bitmap is found, nothing is posted and the window keeps its current background.
        if (data != null) {
            Drawable drawable = ErrorReporter.getDrawableFactory()
                .createBitmapDrawable(this.holder.activity, data, this.holder.adOverlayInfo.OooO00o.OOOO0O0, this.holder.adOverlayInfo.OooO00o.oOOO0O00);

            // Window changes have to happen on the UI thread, so the drawable is handed to the UI
            // handler instead of being set here.
            ThreadUtils.uiHandler.post(new WindowBackgroundSetter(this, drawable));
        }
    }

    /**
     * The MainViewModel argument is ignored; this behaves the same as the one-argument
     * constructor.
     */
    public OverlayBackgroundTask(AdOverlay holder, MainViewModel marker) {
        this(holder);
    }
}
