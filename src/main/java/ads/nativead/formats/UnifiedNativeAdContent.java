/*
 * Deprecated abstract ad model that exposes its text fields as String, its images as
 * AdMapper.AdImage, and an untyped media object.
 */
package ads.nativead.formats;

import java.util.List;

import mediation.ads.NativeAdAdChoices;

@Deprecated
public abstract class UnifiedNativeAdContent {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract String getPrice();

    @Deprecated
    public abstract NativeAdAdChoices getAdChoicesInfo();

    public abstract String getCallToAction();

    public abstract List<AdMapper.AdImage> getImages();

    public abstract AdMapper.AdImage getIcon();

    public abstract Object getExtras();

    /**
     * NativeAdViewHolder.setUnifiedNativeAd casts this result to IObjectWrapper, so any other
     * object type fails there with ClassCastException.
     */
    public abstract Object getMediaContent();

    @Deprecated
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAdContent ad);
    }
}
