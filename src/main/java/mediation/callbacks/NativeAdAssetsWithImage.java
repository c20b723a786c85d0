package mediation.callbacks;

import java.util.List;

import ads.nativead.formats.AdMapper;

/**
 * This is like NativeAdAssetsWithText, but it has a logo instead of an icon. It has no star rating
 * or store.
 */
@Deprecated
public class NativeAdAssetsWithImage extends NativeAdAssets{

  /**
   * Every field stays null until its setter runs or the field is assigned directly.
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

  public final void setCallToAction(String string) {
    callToAction = string;
  }

  public final void setAdvertiser(String string) {
    advertiser = string;
  }

  public final void setHeadline(String string) {
    headline = string;
  }

  public final void setBody(String string) {
    body = string;
  }

  public final void setImages(List<AdMapper.AdImage> list) {
    images = list;
  }

  public final void setLogo(AdMapper.AdImage adImage) {
    logo = adImage;
  }

  public final String getHeadline() {
    return headline;
  }

  public final String getBody() {
    return body;
  }
}
