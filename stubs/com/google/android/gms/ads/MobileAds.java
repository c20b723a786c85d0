// Stand-in for the Google Mobile Ads SDK entry point (play-services-ads is not served): an ad
// service is not rebuilt; initialize only records that the SDK was started.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
