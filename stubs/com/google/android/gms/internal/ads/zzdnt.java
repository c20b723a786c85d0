// Stand-in for the ads SDK's internal zzdnt: the exception a failed ad render or parse throws.
package com.google.android.gms.internal.ads;

public class zzdnt extends Exception {
    public zzdnt(Throwable cause) {
        super(cause);
    }
}
