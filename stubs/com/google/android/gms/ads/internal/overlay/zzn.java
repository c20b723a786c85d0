// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): why an ad overlay closed.
package com.google.android.gms.ads.internal.overlay;

public enum zzn {
    OTHER
}
