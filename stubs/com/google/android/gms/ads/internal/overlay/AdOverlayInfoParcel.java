// Stand-in for the ads SDK's AdOverlayInfoParcel: what an ad overlay is opened with.
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.internal.ads.zzazn;

public class AdOverlayInfoParcel {
    public final zzd launchInfo;
    public final Object oOOO00OO;
    public final Object OOOO0o;
    public final Object webView;
    public final zzazn versionInfo;
    public final Object extra;

    public AdOverlayInfoParcel(zzd launchInfo, Object clickListener, Object overlayListener, Object webView, zzazn versionInfo, Object extra) {
        this.launchInfo = launchInfo;
        this.oOOO00OO = clickListener;
        this.OOOO0o = overlayListener;
        this.webView = webView;
        this.versionInfo = versionInfo;
        this.extra = extra;
    }
}
