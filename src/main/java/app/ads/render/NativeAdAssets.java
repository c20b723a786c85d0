/*
 * Holds a native ad's text assets, images, views and attached ad hosts, and builds that holder
 * from app-install, content and unified ad sources. Each from method reads all of its assets from
 * the source first; a RemoteException from any getter is logged and makes the method return null.
 * fromAppInstallAd, fromContentAd and fromUnifiedAd all go through buildAssets, while the two
 * Direct methods fill the fields themselves with a different template type and a different set of
 * assets. Text assets live in one map under fixed keys such as headline and price, and the text
 * getters read that map. Accessors lock on the instance, and destroy tears down the attached ad
 * hosts before it drops the other references.
 */
package app.ads.render;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.ads.MediaContent;

import java.util.Collections;
import java.util.List;

/* Holds the assets of a native ad together with the views and objects attached to it. */
public final class NativeAdAssets {
    /**
     * Filled by putTemplateAd. It is created in the constructor and destroy only clears it, so the
     * getters never see it as null.
     */
    public androidx.collection.SimpleArrayMap<String, PendingUserProperty> templateAds;
    /**
     * Holds the text assets under the keys headline, body, call_to_action, store, price and
     * advertiser. A key is left out rather than mapped to null, because putTextAsset removes the
     * key when the value is null.
     */
    public androidx.collection.SimpleArrayMap<String, String> textAssets;
    public VideoController videoController;
    public ImageData mainImage;
    /**
     * The element type is unchecked; getFirstImage returns a value only when the first element is
     * an IBinder.
     */
    public List<?> images;
    /**
     * May stay null until getExtras replaces it with an empty Bundle on first read.
     */
    public Bundle extras;
    public ImageHolder icon;
    /**
     * Every from method fills this from the source's getPrimaryView.
     */
    public View primaryView;
    public IObjectWrapper adViewHandler;
    /**
     * Stays 0.0 unless it is set. fromContentAd stores -1 here, while fromContentAdDirect leaves
     * 0.0.
     */
    public double rating;
    /**
     * Set only by fromContentAdDirect and setLogoImage; fromContentAd sends the content logo into
     * icon instead.
     */
    public ImageHolder logoImage;
    /**
     * Both hosts are destroyed and set to null by destroy.
     */
    public AdViewHost primaryAd;
    @Nullable
    public AdViewHost secondaryAd;
    /**
     * Set to 6 by buildAssets, to 2 by fromAppInstallAdDirect and to 1 by fromContentAdDirect.
     * destroy leaves it unchanged.
     */
    public int templateType;
    public MediaContent mediaContent;
    /**
     * Starts as an immutable empty list, so it is null only if setMediaContents is given null.
     */
    public List<MediaContent> mediaContents;
    public View adChoicesView;
    /**
     * Only fromUnifiedAd supplies a value from the source; the other buildAssets callers pass
     * 0.0F.
     */
    public float starRating;

    @Nullable
    public String adChoicesUrl;
    @Nullable
    public IObjectWrapper customClickHandler;
    public String mediaAdapterName;

    public NativeAdAssets() {
        templateAds = new androidx.collection.SimpleArrayMap<>();
        textAssets = new androidx.collection.SimpleArrayMap<>();
        mediaContents = Collections.emptyList();
    }

    /**
     * A null controller gives null, so an ad without video gets no wrapper. Only fromUnifiedAd
     * passes the ad itself; the other paths pass null.
     */
    public static VideoControllerWrapper wrapVideoController(VideoController videoController, @Nullable UnifiedAdSource unifiedAd) {
        if (videoController == null) {
            return null;
        }
        return new VideoControllerWrapper(videoController, unifiedAd);
    }

    /**
     * The result type is inferred from the caller's assignment, such as View. A null wrapper gives
     * null without calling ObjectWrapper.
     */
    public static <T> T unwrapObject(@Nullable IObjectWrapper handler) {
        return handler == null ? null : ObjectWrapper.unwrap(handler);
    }

    /**
     * Constructs NativeAdAssets from the given appInstallAd.
     */
    public static NativeAdAssets fromAppInstallAd(AppInstallAdSource appInstallAd) {
        // If any getter throws, the whole build is dropped: no partial holder is returned, and the
        // catch logs the error and returns null.
        try {
            VideoControllerWrapper videoController = wrapVideoController(appInstallAd.getVideoController(), null);
            ImageData mainImage = appInstallAd.getMainImage();
            View adChoicesContent = unwrapObject(appInstallAd.getPrimaryView());
            String headline = appInstallAd.getHeadline();
            List<?> images = appInstallAd.getImages();
            String body = appInstallAd.getBody();
            Bundle extras = appInstallAd.getExtras();
            String callToAction = appInstallAd.getCallToAction();
            View adChoicesView = unwrapObject(appInstallAd.getAdChoicesView());
            IObjectWrapper adViewHandler = appInstallAd.getAdViewHandler();
            String store = appInstallAd.getStore();
            String price = appInstallAd.getPrice();
            double rating = appInstallAd.getRating();
            ImageHolder icon = appInstallAd.getIcon();

            // A null advertiser means no advertiser entry is stored, and 0.0F becomes the star
            // rating.
            return buildAssets(
                    videoController, mainImage, adChoicesContent, headline, images, body, extras, callToAction, adChoicesView, adViewHandler, store, price,
                    rating, icon, null, 0.0F);
        } catch (RemoteException e) {
            AdLog.error("Failed to get native ad assets from app install ad mapper", e);
        }
        return null;
    }

    /**
     * Constructs NativeAdAssets from the given content ad.
     */
    public static NativeAdAssets fromContentAd(ContentAdSource contentAd) {
        try {
            VideoControllerWrapper videoController = wrapVideoController(contentAd.getVideoController(), null);
            ImageData mainImage = contentAd.getMainImage();
            View adChoicesContent = unwrapObject(contentAd.getPrimaryView());
            String headline = contentAd.getHeadline();
            List<?> images = contentAd.getImages();
            String body = contentAd.getBody();
            Bundle extras = contentAd.getExtras();
            String callToAction = contentAd.getCallToAction();
            View adChoicesView = unwrapObject(contentAd.getAdChoicesView());
            IObjectWrapper adViewHandler = contentAd.getAdViewHandler();
            // Because store and price are null, buildAssets stores no entries for them, and rating
            // is fixed at -1.
            String store = null;
            String price = null;
            double rating = -1;
            ImageHolder logoImage = contentAd.getLogoImage();
            String advertiser = contentAd.getAdvertiser();

            // The logo is passed in the icon position, so it ends up in icon, and getLogoImage
            // returns null on this path.
            return buildAssets(
                    videoController, mainImage, adChoicesContent, headline, images, body, extras, callToAction, adChoicesView, adViewHandler, store, price,
                    rating, logoImage, advertiser, 0.0F);
        } catch (RemoteException e) {
            AdLog.error("Failed to get native ad assets from content ad mapper", e);
        }
        return null;
    }

    public static NativeAdAssets fromUnifiedAd(UnifiedAdSource unifiedAd) {
        try {
            VideoControllerWrapper videoController = wrapVideoController(unifiedAd.getVideoController(), unifiedAd);
            ImageData mainImage = unifiedAd.getMainImage();
            View adChoicesContent = unwrapObject(unifiedAd.getPrimaryView());
            String headline = unifiedAd.getHeadline();
            List<?> images = unifiedAd.getImages();
            String body = unifiedAd.getBody();
            Bundle extras = unifiedAd.getExtras();
            String callToAction = unifiedAd.getCallToAction();
            View adChoicesView = unwrapObject(unifiedAd.getAdChoicesView());
            IObjectWrapper adViewHandler = unifiedAd.getAdViewHandler();
            String store = unifiedAd.getStore();
            String price = unifiedAd.getPrice();
            double rating = unifiedAd.getRating();
            ImageHolder icon = unifiedAd.getIcon();
            String advertiser = unifiedAd.getAdvertiser();
            // This is the only buildAssets caller that passes a star rating read from its source.
            float starRating = unifiedAd.getStarRating();
            return buildAssets(
                    videoController, mainImage, adChoicesContent, headline, images, body, extras, callToAction, adChoicesView, adViewHandler,
                    store, price, rating, icon, advertiser, starRating);
        } catch (RemoteException e) {
            AdLog.error("Failed to get native ad assets from unified ad mapper", e);
        }
        return null;
    }

    /**
     * Assembles a holder with template type 6 and stores each text value under its fixed key. A
     * null text value leaves that key out, so a null price makes getPrice return null rather than
     * an empty string. Images, views and numbers are stored as given, nulls included.
     */
    public static NativeAdAssets buildAssets(
            VideoController videoController,
            ImageData mainImage,
            View adChoicesContent,
            String headline,
            List<?> images,
            String body,
            Bundle extras,
            String callToAction,
            View adChoicesView,
            IObjectWrapper adViewHandler,
            String store,
            String price,
            double rating,
            ImageHolder icon,
            String advertiser,
            float starRating) {
        NativeAdAssets assets = new NativeAdAssets();
        assets.setTemplateType(6);
        assets.setVideoController(videoController);
        assets.setMainImage(mainImage);
        assets.primaryView = adChoicesContent;
        assets.putTextAsset("headline", headline);
        assets.images = images;
        assets.putTextAsset("body", body);
        assets.extras = extras;
        assets.putTextAsset("call_to_action", callToAction);
        assets.setAdChoicesView(adChoicesView);
        assets.adViewHandler = adViewHandler;
        assets.putTextAsset("store", store);
        assets.putTextAsset("price", price);
        assets.setRating(rating);
        assets.setIcon(icon);
        assets.putTextAsset("advertiser", advertiser);
        assets.setStarRating(starRating);
        return assets;
    }

    /**
     * Builds template type 2 without going through buildAssets. Unlike fromAppInstallAd, it stores
     * no advertiser entry and leaves starRating at 0.0.
     */
    public static NativeAdAssets fromAppInstallAdDirect(AppInstallAdSource appInstallAd) {
        try {
            VideoControllerWrapper videoController = wrapVideoController(appInstallAd.getVideoController(), null);
            ImageData mainImage = appInstallAd.getMainImage();
            View adChoicesContent = unwrapObject(appInstallAd.getPrimaryView());
            String headline = appInstallAd.getHeadline();
            List<?> images = appInstallAd.getImages();
            String body = appInstallAd.getBody();
            Bundle extras = appInstallAd.getExtras();
            String callToAction = appInstallAd.getCallToAction();
            View adChoicesView = unwrapObject(appInstallAd.getAdChoicesView());
            IObjectWrapper adViewHandler = appInstallAd.getAdViewHandler();
            String store = appInstallAd.getStore();
            String price = appInstallAd.getPrice();
            double rating = appInstallAd.getRating();
            ImageHolder icon = appInstallAd.getIcon();

            NativeAdAssets assets = new NativeAdAssets();
            assets.setTemplateType(2);
            assets.setVideoController(videoController);
            assets.setMainImage(mainImage);
            assets.primaryView = adChoicesContent;
            assets.putTextAsset("headline", headline);
            assets.images = images;
            assets.putTextAsset("body", body);
            assets.extras = extras;
            assets.putTextAsset("call_to_action", callToAction);
            assets.setAdChoicesView(adChoicesView);
            assets.adViewHandler = adViewHandler;
            assets.putTextAsset("store", store);
            assets.putTextAsset("price", price);
            assets.setRating(rating);
            assets.setIcon(icon);

            return assets;
        } catch (RemoteException e) {
            AdLog.error("Failed to get native ad from app install ad mapper", e);
        }
        return null;
    }

    /**
     * Builds template type 1. The logo goes into logoImage rather than icon, and store, price,
     * rating and icon are never set, so rating stays 0.0 instead of the -1 that fromContentAd
     * uses.
     */
    public static NativeAdAssets fromContentAdDirect(ContentAdSource contentAd) {
        try {
            VideoControllerWrapper videoController = wrapVideoController(contentAd.getVideoController(), null);
            ImageData mainImage = contentAd.getMainImage();
            View adChoicesContent = unwrapObject(contentAd.getPrimaryView());
            String headline = contentAd.getHeadline();
            List<?> images = contentAd.getImages();
            String body = contentAd.getBody();
            Bundle extras = contentAd.getExtras();
            String callToAction = contentAd.getCallToAction();
            View adChoicesView = unwrapObject(contentAd.getAdChoicesView());
            IObjectWrapper adViewHandler = contentAd.getAdViewHandler();
            String advertiser = contentAd.getAdvertiser();
            ImageHolder logoImage = contentAd.getLogoImage();

            NativeAdAssets assets = new NativeAdAssets();
            assets.setTemplateType(1);
            assets.setVideoController(videoController);
            assets.setMainImage(mainImage);
            assets.primaryView = adChoicesContent;
            assets.putTextAsset("headline", headline);
            assets.images = images;
            assets.putTextAsset("body", body);
            assets.extras = extras;
            assets.putTextAsset("call_to_action", callToAction);
            assets.setAdChoicesView(adChoicesView);
            assets.adViewHandler = adViewHandler;
            assets.putTextAsset("advertiser", advertiser);
            assets.logoImage = logoImage;

            return assets;

        } catch (RemoteException e) {
            AdLog.error("Failed to get native ad from content ad mapper", e);
        }
        return null;
    }

    /**
     * Each host is destroyed before its reference is dropped, and a second call finds both null
     * and skips them. The maps are cleared but kept; templateType, rating, starRating,
     * adChoicesUrl, mediaContent and mediaContents keep their values.
     */
    public final synchronized void destroy() {
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.destroy();
            secondaryAd = null;
        }
        customClickHandler = null;
        templateAds.clear();
        textAssets.clear();
        videoController = null;
        mainImage = null;
        primaryView = null;
        images = null;
        extras = null;
        adChoicesView = null;
        adViewHandler = null;
        icon = null;
        logoImage = null;
        mediaAdapterName = null;
    }

    public final synchronized List<MediaContent> getMediaContents() {
        return mediaContents;
    }

    public final synchronized void setMediaContents(List<MediaContent> content) {
        this.mediaContents = content;
    }

    public final synchronized int getTemplateType() {
        return templateType;
    }

    public final synchronized void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public final synchronized VideoController getVideoController() {
        return videoController;
    }

    public final synchronized void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }

    public final synchronized ImageData getMainImage() {
        return mainImage;
    }

    public final synchronized void setMainImage(ImageData mainImage) {
        this.mainImage = mainImage;
    }

    /**
     * Like the other text getters, this reads textAssets, so it returns null for a key that was
     * never stored or was stored as null.
     */
    public final synchronized String getAdvertiser() {
        return getTextAsset("advertiser");
    }

    public final synchronized IObjectWrapper getAdViewHandler() {
        return adViewHandler;
    }


    public final synchronized double getRating() {
        return rating;
    }

    public final synchronized void setRating(double rating) {
        this.rating = rating;
    }

    public final synchronized float getStarRating() {
        return starRating;
    }

    public final synchronized void setStarRating(float starRating) {
        this.starRating = starRating;
    }

    public final synchronized List<?> getImages() {
        return images;
    }

    /**
     * Takes a typed list but stores it in the field whose element type is unchecked.
     */
    public final synchronized void setImages(List<PendingUserProperty> images) {
        this.images = images;
    }

    public final synchronized String getBody() {
        return getTextAsset("body");
    }

    public final synchronized String getCallToAction() {
        return getTextAsset("call_to_action");
    }

    /**
     * Creates an empty Bundle on first read, so callers never receive null, even after destroy.
     */
    public final synchronized Bundle getExtras() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    public final synchronized String getHeadline() {
        return getTextAsset("headline");
    }

    public final synchronized ImageHolder getIcon() {
        return icon;
    }

    public final synchronized void setIcon(ImageHolder icon) {
        this.icon = icon;
    }

    public final synchronized String getPrice() {
        return getTextAsset("price");
    }

    public final synchronized String getStore() {
        return getTextAsset("store");
    }

    public final synchronized ImageHolder getLogoImage() {
        return logoImage;
    }

    public final synchronized void setLogoImage(ImageHolder logoImage) {
        this.logoImage = logoImage;
    }

    public final synchronized View getPrimaryView() {
        return primaryView;
    }

    public final synchronized void setAdChoicesView(View adChoicesView) {
        this.adChoicesView = adChoicesView;
    }

    public final synchronized View getAdChoicesView() {
        return adChoicesView;
    }

    public final synchronized AdViewHost getPrimaryAd() {
        return primaryAd;
    }

    public final synchronized void setPrimaryAd(AdViewHost primaryAd) {
        this.primaryAd = primaryAd;
    }

    @Nullable
    public final synchronized AdViewHost getSecondaryAd() {
        return secondaryAd;
    }

    public final synchronized void setSecondaryAd(AdViewHost secondaryAd) {
        this.secondaryAd = secondaryAd;
    }

    @Nullable
    public final synchronized String getAdChoicesUrl() {
        return adChoicesUrl;
    }

    public final synchronized void setAdChoicesUrl(@Nullable String adChoicesUrl) {
        this.adChoicesUrl = adChoicesUrl;
    }

    @Nullable
    public final synchronized IObjectWrapper getCustomClickHandler() {
        return customClickHandler;
    }

    public final synchronized void setCustomClickHandler(IObjectWrapper customClickHandler) {
        this.customClickHandler = customClickHandler;
    }

    public final synchronized String getAdapterName() {
        return mediaAdapterName;
    }

    public final synchronized void setAdapterName(String adapterName) {
        this.mediaAdapterName = adapterName;
    }

    public final synchronized String getTextAsset(String key) {
        return textAssets.get(key);
    }

    /**
     * A null value removes the key instead of storing null. For example, putTextAsset("store",
     * null) after a store was set makes getStore return null.
     */
    public final synchronized void putTextAsset(String key, String value) {
        if (value == null) {
            textAssets.remove(key);
        } else {
            textAssets.put(key, value);
        }
    }

    /**
     * Follows the same remove-on-null rule as putTextAsset, applied to templateAds.
     */
    public final synchronized void putTemplateAd(String key, PendingUserProperty value) {
        if (value == null) {
            templateAds.remove(key);
        } else {
            templateAds.put(key, value);
        }
    }

    /**
     * Returns the live map, not a copy, so a caller that changes it changes this holder.
     */
    public final synchronized androidx.collection.SimpleArrayMap<String, PendingUserProperty> getTemplateAds() {
        return templateAds;
    }

    /**
     * Also the live map, and it is the same map the text getters read.
     */
    public final synchronized androidx.collection.SimpleArrayMap<String, String> getTextAssets() {
        return textAssets;
    }

    /**
     * Only the first image is checked. A null or empty list gives null, an IBinder is resolved
     * through AdImageResolver, and any other element type also gives null.
     */
    @Nullable
    public final synchronized ImageHolder getFirstImage() {
        if (images == null || images.size() == 0) {
            return null;
        }
        Object firstImage = images.get(0);
        if (firstImage instanceof IBinder) {
            return AdImageResolver.fromBinder((IBinder) firstImage);
        }
        return null;
    }

    public final synchronized void setMediaContent(@Nullable MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    @Nullable
    public final synchronized MediaContent getMediaContent() {
        return mediaContent;
    }
}
