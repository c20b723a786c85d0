// Stand-in for the ads SDK's internal proto zzug$zzo (the network part of a config message).
package com.google.android.gms.internal.ads;

public final class zzug$zzo {
}
