// Stand-in for the Google Mobile Ads SDK: options of an ad-manager banner in a native request (the
// mediation code builds it from a parcel).
package com.google.android.gms.ads.formats;

import android.os.IBinder;

public final class AdManagerAdViewOptions {
    public AdManagerAdViewOptions(boolean manualImpressionsEnabled, IBinder appEventListener) {
    }
}
