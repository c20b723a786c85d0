/*
 * Deprecated NativeAdAssets subclass that adds images, headline, icon, body, call to action,
 * advertiser, star rating and store. Each is a public field that has a direct getter and setter.
 */
package mediation.callbacks;

import java.util.List;

import ads.nativead.formats.AdMapper;

@Deprecated
public class NativeAdAssetsWithText extends  NativeAdAssets{
  public List<AdMapper.AdImage> images;
  public String headline;
  public AdMapper.AdImage icon;
  public String body;
  public String callToAction;
  public String advertiser;
  /**
   * A primitive double, so an unset rating reads as 0.0 rather than null, unlike the Double
   * starRating in NativeAdMapper, which can be null.
   */
  public double starRating;
  public String store;

  public final String getAdvertiser() {
    return advertiser;
  }

  public final String getBody() {
    return body;
  }

  public final String getCallToAction() {
    return callToAction;
  }

  /**
   * Stores the given list reference, so changes the caller makes later to that list are seen by
   * getImages.
   */
  public final void setImages(List<AdMapper.AdImage> images) {
    this.images = images;
  }

  public final List<AdMapper.AdImage> getImages() {
    return images;
  }

  public final String getHeadline() {
    return headline;
  }

  public final double getStarRating() {
    return starRating;
  }

  public final String getStore() {
    return store;
  }

  public final void setBody(String body) {
    this.body = body;
  }

  public final void setAdvertiser(String advertiser) {
    this.advertiser = advertiser;
  }

  public final void setHeadline(String headline) {
    this.headline = headline;
  }

  public final void setIcon(AdMapper.AdImage icon) {
    this.icon = icon;
  }

  public final void setCallToAction(String callToAction) {
    this.callToAction = callToAction;
  }

  public final void setStarRating(double starRating) {
    this.starRating = starRating;
  }

  public final void setStore(String store) {
    this.store = store;
  }

  public final AdMapper.AdImage getIcon() {
    return icon;
  }
}
