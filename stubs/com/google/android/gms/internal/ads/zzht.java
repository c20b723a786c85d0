// Stand-in for the ads SDK's internal zzht (a media format), as render's VideoEventDispatcher passes it on.
package com.google.android.gms.internal.ads;

public class zzht {
    public final String sampleMimeType;
    public final int width;
    public final int height;

    public zzht(String sampleMimeType, int width, int height) {
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
    }
}
