// Stand-in for the ads SDK's internal zzdom: the ad error reasons render's loaders report, with their codes.
package com.google.android.gms.internal.ads;

public enum zzdom {
    INVALID_AD_UNIT_ID(1, "Invalid ad unit ID."),
    INVALID_AD_SIZE(1, "Invalid ad size.");

    public final int code;
    public final String message;

    zzdom(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
