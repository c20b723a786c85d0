// Stand-in for the Google Mobile Ads SDK: start of the ad service. Nothing is fetched; the stand-in
// only records that it was started.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
