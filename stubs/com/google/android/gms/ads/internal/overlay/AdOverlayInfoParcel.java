// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): what an ad overlay activity is opened with: its listeners, what it launches and its background.
package com.google.android.gms.ads.internal.overlay;

import app.overlay.OverlayListener;
import com.google.android.gms.internal.ads.zzazn;

public final class AdOverlayInfoParcel {
    /** Told of the ad click when the overlay first opens. */
    public interface AdClickListener {
        void onAdClicked();
    }

    /** Told when the overlay's launch was handed to the system. */
    public interface LaunchListener {
        void onLaunched();
    }

    /** The overlay's window background: a key into the bitmap store, a flag and a scale. */
    public static final class BackgroundInfo {
        public int oOOO0O0O;
        public boolean OOOO0O0;
        public float oOOO0O00;
    }

    public OverlayListener OOOO0o;
    public AdClickListener oOOO00OO;
    public zzd oOOO00O0_4;
    public LaunchListener oooO0oOo;
    public BackgroundInfo OooO00o;

    public AdOverlayInfoParcel() {
    }

    /** Render's form: what the overlay launches, its listeners (kept where they are of the listener types), the web view, version and extra. */
    public Object webView;
    public zzazn versionInfo;
    public Object extra;

    public AdOverlayInfoParcel(zzd launchInfo, Object clickListener, Object overlayListener, Object webView, zzazn versionInfo, Object extra) {
        this.oOOO00O0_4 = launchInfo;
        this.oOOO00OO = clickListener instanceof AdClickListener ? (AdClickListener) clickListener : null;
        this.OOOO0o = overlayListener instanceof OverlayListener ? (OverlayListener) overlayListener : null;
        this.webView = webView;
        this.versionInfo = versionInfo;
        this.extra = extra;
    }
}
