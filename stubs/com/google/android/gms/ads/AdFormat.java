// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): ad formats, as a plain enum.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD
}
