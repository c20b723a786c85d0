package mediation.callbacks;

import java.util.List;

import ads.nativead.formats.AdMapper;

/**
 * This adds text, image, rating and store fields on top of NativeAdAssets.
 */
@Deprecated
public class NativeAdAssetsWithText extends  NativeAdAssets{
  public List<AdMapper.AdImage> images;
  public String headline;
  public AdMapper.AdImage icon;
  public String body;
  public String callToAction;
  public String advertiser;
  /**
   * This is a primitive, so an unset rating reads as 0.0, not null.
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
   * The list is stored as given, not copied. Later changes to it by the caller show through
   * getImages.
   */
  public final void setImages(List<AdMapper.AdImage> list) {
    images = list;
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

  public final void setBody(String string) {
    body = string;
  }

  public final void setAdvertiser(String string) {
    advertiser = string;
  }

  public final void setHeadline(String string) {
    headline = string;
  }

  public final void setIcon(AdMapper.AdImage adImage) {
    icon = adImage;
  }

  public final void setCallToAction(String string) {
    callToAction = string;
  }

  public final void setStarRating(double v) {
    starRating = v;
  }

  public final void setStore(String string) {
    store = string;
  }

  public final AdMapper.AdImage getIcon() {
    return icon;
  }
}
