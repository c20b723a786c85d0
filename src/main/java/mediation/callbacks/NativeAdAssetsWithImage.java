/*
 * Deprecated NativeAdAssets subclass that adds headline, body, call to action, advertiser, a logo
 * and a list of images. Each is a public field with a plain getter and setter, so callers can also
 * bypass the setters.
 */
package mediation.callbacks;

import java.util.List;

import ads.nativead.formats.AdMapper;

@Deprecated
public class NativeAdAssetsWithImage extends NativeAdAssets{

  /**
   * All of these start as null until they are set, because no field initializer is given.
   */
  public List<AdMapper.AdImage> images;
  public String headline;
  public AdMapper.AdImage logo;
  public String body;
  public String callToAction;
  public String advertiser;

  public final String getAdvertiser() {
    return advertiser;
  }

  public final String getCallToAction() {
    return callToAction;
  }

  public final List<AdMapper.AdImage> getImages() {
    return images;
  }

  public final AdMapper.AdImage getLogo() {
    return logo;
  }

  public final void setCallToAction(String callToAction) {
    this.callToAction = callToAction;
  }

  public final void setAdvertiser(String advertiser) {
    this.advertiser = advertiser;
  }

  public final void setHeadline(String headline) {
    this.headline = headline;
  }

  public final void setBody(String body) {
    this.body = body;
  }

  /**
   * Keeps the caller's List reference, so later changes to that list show up through getImages.
   */
  public final void setImages(List<AdMapper.AdImage> images) {
    this.images = images;
  }

  public final void setLogo(AdMapper.AdImage logo) {
    this.logo = logo;
  }

  public final String getHeadline() {
    return headline;
  }

  public final String getBody() {
    return body;
  }
}
