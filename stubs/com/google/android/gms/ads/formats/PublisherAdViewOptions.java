// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): publisher ad-view options holding a manual-impression flag and two binders.
package com.google.android.gms.ads.formats;

import android.os.IBinder;

public final class PublisherAdViewOptions {
    public final boolean manualImpressionsEnabled;
    public final IBinder firstBinder;
    public final IBinder secondBinder;

    public PublisherAdViewOptions(boolean manualImpressionsEnabled, IBinder firstBinder, IBinder secondBinder) {
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
    }
}
