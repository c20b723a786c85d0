/*
 * Deprecated abstract ad model built on AdMapper: subclasses supply these text, image and choices
 * accessors plus AdMapper's media content, and the nested listener hands a loaded instance to
 * callers.
 */
package ads.nativead.formats;

import java.util.List;

import mediation.ads.NativeAdAdChoices;

@Deprecated
public abstract class NativeAppInstallAd extends AdMapper {

    public interface OnNativeAppInstallAdLoadedListener {
        void onNativeAppInstallAdLoaded(NativeAppInstallAd ad);
    }

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract AdMapper.AdImage getIcon();

    public abstract List<AdMapper.AdImage> getImages();

    public abstract CharSequence getStore();

    public abstract NativeAdAdChoices getAdChoicesInfo();
}
