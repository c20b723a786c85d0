// Stand-in for the ads SDK's internal zzzi (an int-valued safe-parcel object), as render's IntValueParcelCreator builds it.
package com.google.android.gms.internal.ads;

public final class zzzi {
    public final int value;

    public zzzi(int value) {
        this.value = value;
    }
}
