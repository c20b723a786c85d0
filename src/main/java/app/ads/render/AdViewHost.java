package app.ads.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * The view that shows an ad, as an overlay moves it.
 */
public interface AdViewHost {
    ViewGroup.LayoutParams getLayoutParams();

    ViewParent getParent();

    Context getHostContext();

    View getView();

    void setInOverlay(boolean inOverlay);
}
