// Stand-in for the Google Mobile Ads SDK: a native ad. The stand-in's ads are blank: no texts, no
// icon, a blank 16:9 media. Its impression and clicks go to the AdListener of the loader.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final AdListener adListener;
    private final MediaContent mediaContent;
    private boolean impressionRecorded;

    protected NativeAd(AdListener adListener, MediaContent mediaContent) {
        this.adListener = adListener;
        this.mediaContent = mediaContent;
    }

    public static NativeAd blank(AdListener adListener) {
        return new NativeAd(adListener, () -> 16f / 9f);
    }

    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    void recordImpression() {
        if (!impressionRecorded) {
            impressionRecorded = true;
            if (adListener != null) adListener.onAdImpression();
        }
    }

    void recordClick() {
        if (adListener != null) {
            adListener.onAdClicked();
            adListener.onAdOpened();
        }
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
