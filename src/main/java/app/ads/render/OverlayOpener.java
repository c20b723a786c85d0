package app.ads.render;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/** Opens the ad's overlay with the overlay info once it is set. */
public class OverlayOpener {
    public final PendingValue<AdOverlayInfoParcel> overlayInfo;

    public OverlayOpener(PendingValue<AdOverlayInfoParcel> overlayInfo) {
        this.overlayInfo = overlayInfo;
    }
}
