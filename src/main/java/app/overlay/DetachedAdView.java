/*
 * Takes an ad view out of its parent ViewGroup and records its index, layout params and host
 * context, presumably so it can be shown elsewhere and later put back.
 */
package app.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.common.util.VisibleForTesting;

import app.ads.render.AdViewHost;

/**
 * Removes an ad view from its parent and remembers where it was.
 */
@VisibleForTesting
public final class DetachedAdView {

    /**
     * Position the view held in its parent before removal, read with indexOfChild.
     */
    public final int index;

    /**
     * Layout params the view had before it was removed.
     */
    public final android.view.ViewGroup.LayoutParams layoutParams;

    public final Context context;
    public final ViewGroup parentView;

    public DetachedAdView(AdViewHost adWebView) throws AdOverlayException {
        super();

        this.layoutParams = adWebView.getLayoutParams();
        final ViewParent parent = adWebView.getParent();
        this.context = adWebView.getHostContext();

        // A view with no parent, or with a parent that is not a ViewGroup, cannot be removed, so
        // construction fails with AdOverlayException.
        if (parent != null && (parent instanceof ViewGroup)) {
            this.parentView = (ViewGroup) parent;
            // The index is read before removeView, because afterwards the view is no longer a
            // child of the parent.
            this.index = parentView.indexOfChild(adWebView.getView());
            parentView.removeView(adWebView.getView());
            // Marks the host as being in an overlay once it has been detached.
            adWebView.setInOverlay(true);
        } else {
            throw new AdOverlayException("Could not get the parent of the WebView for an overlay.");
        }

    }
}
