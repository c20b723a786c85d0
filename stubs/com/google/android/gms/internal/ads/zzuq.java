// Stand-in for the ads SDK's internal zzuq: its zzw() gives the value verifier of an enum field in message info.
package com.google.android.gms.internal.ads;

public final class zzuq {
    private static final Object VERIFIER = new Object();

    public static Object zzw() {
        return VERIFIER;
    }
}
