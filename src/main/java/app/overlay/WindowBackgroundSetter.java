/*
 * Runnable posted to the UI thread by OverlayBackgroundTask; it sets the drawable made on the
 * worker thread as the background of the owner's activity window.
 */
package app.overlay;

import android.graphics.drawable.Drawable;

public final class WindowBackgroundSetter implements Runnable {
    public final OverlayBackgroundTask owner;
    public final Drawable drawable;

    @Override
    public final void run() {
        OverlayBackgroundTask owner = this.owner;
        Drawable drawable = this.drawable;
        // Reaches the activity through owner.holder, so it acts on whichever overlay started the
        // task.
        owner.holder.activity.getWindow().setBackgroundDrawable(drawable);
    }

    public WindowBackgroundSetter(OverlayBackgroundTask owner, Drawable drawable)
    {
        this.owner = owner;
        this.drawable = drawable;
    }
}
