// Stand-in for the Google Mobile Ads SDK: the media (image or video) of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
    /** Width over height of the media. */
    float getAspectRatio();
}
