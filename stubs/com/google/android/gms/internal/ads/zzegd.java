// Stand-in for the ads SDK's internal proto zzegd, with its nested key material type enum zza.
package com.google.android.gms.internal.ads;

public final class zzegd {
    public enum zza {
        SYMMETRIC
    }
}
