// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): ad-view options holding a manual-impression flag and a binder.
package com.google.android.gms.ads.formats;

import android.os.IBinder;

public final class AdManagerAdViewOptions {
    public final boolean manualImpressionsEnabled;
    public final IBinder binder;

    public AdManagerAdViewOptions(boolean manualImpressionsEnabled, IBinder binder) {
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.binder = binder;
    }
}
