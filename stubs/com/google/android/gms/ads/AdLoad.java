// Stand-in for the Google Mobile Ads SDK: how this stand-in delivers the result of a request, on
// the main thread after the call returns, as the real service answers later.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdLoad {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdLoad() {
    }

    public static void post(Runnable result) {
        MAIN.post(result);
    }

    /** The failure a request with this unit id gets, or null when it can load. */
    public static LoadAdError errorFor(String adUnitId) {
        return LoadAdError.checkUnitId(adUnitId);
    }
}
