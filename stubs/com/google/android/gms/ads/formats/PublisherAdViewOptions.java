// Stand-in for the Google Mobile Ads SDK: options of a publisher banner in a native request (the
// mediation code builds it from a parcel).
package com.google.android.gms.ads.formats;

import android.os.IBinder;

public final class PublisherAdViewOptions {
    public PublisherAdViewOptions(boolean manualImpressionsEnabled, IBinder appEventListener, IBinder delayedBannerAdListener) {
    }
}
