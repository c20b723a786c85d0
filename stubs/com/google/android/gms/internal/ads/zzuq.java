// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): a network (telephony) type.
package com.google.android.gms.internal.ads;

public enum zzuq {
    ENUM_UNKNOWN
}
