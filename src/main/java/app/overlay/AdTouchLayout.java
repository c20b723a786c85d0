/*
 * Relative layout that shows each touch to a DebugDialogHost before its children get it, while
 * leaving the normal touch dispatch unchanged.
 */
package app.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.common.util.VisibleForTesting;

import ads.webview.util.DebugDialogHost;

/**
 * Layout that passes intercepted touch events to a {@link DebugDialogHost} without consuming them.
 */
@VisibleForTesting
public final class AdTouchLayout extends RelativeLayout {
    @VisibleForTesting
    public DebugDialogHost touchHandler;

    /**
     * When true, touches still reach the children but the handler is not fed.
     */
    @VisibleForTesting
    public boolean ignoreTouches = false;

    public AdTouchLayout(Context context, String adId, String borderColor) {
        super(context);
        touchHandler = new DebugDialogHost(context, adId);
        touchHandler.setInfo(borderColor);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!ignoreTouches) {
            touchHandler.handleTouch(ev);
        }
        // Returning false means the layout never intercepts, so child views keep getting every
        // event.
        return false;
    }
}
