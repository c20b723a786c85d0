// Stand-in for the ads SDK's internal proto zzug$zzh (the device part of a config message).
package com.google.android.gms.internal.ads;

public final class zzug$zzh {
}
