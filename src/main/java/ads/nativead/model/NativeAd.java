package ads.nativead.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

/**
 * Implementations supply the ad's text, icon, extras and MediaContent; getVideoController returns
 * that MediaContent.
 */
public abstract class NativeAd {

    /**
     * Callback invoked with a loaded native ad.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /**
     * Represents an image of a native ad.
     */
    public abstract static class NativeAdImage {
        /**
         * May return null, so callers must check before drawing the image.
         */
        @Nullable
        public abstract Drawable getDrawable();
    }

    public abstract static class NativeAdOptions2 {
    }

    public abstract String getHeadline();

    public abstract String getBody();

    /** Returns the text for the CTA (call to action) button. */
    public abstract String getCallToAction();

    public abstract NativeAdImage getIcon();

    public abstract Object getExtras();

    public abstract MediaContent getVideoController();
}
