// Stand-in for the Google Mobile Ads SDK: the older options of a native-ad request (a type the
// mediation code names).
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
}
