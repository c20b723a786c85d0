// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): native ad options (type only here).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
}
