package app.overlay;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/**
 * An ad overlay shown in an activity; adOverlayInfo is what the overlay was opened with, set by
 * whoever opens it.
 */
public class AdOverlay {
    public final Activity activity;
    public AdOverlayInfoParcel adOverlayInfo;

    public AdOverlay(Activity activity) {
        this.activity = activity;
    }
}
