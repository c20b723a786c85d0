// Stand-in for the ads SDK's internal proto zzug$zzm, with its nested enum zza (render's ConfigTypeMarker names it).
package com.google.android.gms.internal.ads;

public final class zzug$zzm {
    public enum zza {
    }
}
