// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): a network (telephony) type; its zzw() gives the value verifier of an enum field in message info.
package com.google.android.gms.internal.ads;

public enum zzuq {
    ENUM_UNKNOWN;

    private static final Object VERIFIER = new Object();

    public static Object zzw() {
        return VERIFIER;
    }
}
