/*
 * Deprecated abstract ad model built on AdMapper: subclasses supply headline, body, advertiser,
 * logo, images and related values, and the nested listener delivers a loaded instance.
 */
package ads.nativead.formats;

import java.util.List;

import mediation.ads.NativeAdAdChoices;

@Deprecated
public abstract class NativeContentAd extends AdMapper {

    public interface OnNativeContentAdLoadedListener {
        void onNativeContentAdLoaded(NativeContentAd ad);
    }

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    /**
     * Boxed Double, so an implementation can return null instead of a rating.
     */
    public abstract Double getStarRating();

    public abstract CharSequence getAdvertiser();

    public abstract CharSequence getCallToAction();

    public abstract AdMapper.AdImage getLogo();

    public abstract List<AdMapper.AdImage> getImages();

    public abstract CharSequence getStore();

    public abstract NativeAdAdChoices getAdChoicesInfo();
}
