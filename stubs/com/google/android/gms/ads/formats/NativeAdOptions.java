// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): legacy native ad options (type only here).
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
}
