// Stand-in for the Google Mobile Ads SDK: the ad formats (a type the mediation code names).
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD
}
