// Stand-in for the Google Mobile Ads SDK: options of a native-ad request (a type the mediation code
// names).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
}
