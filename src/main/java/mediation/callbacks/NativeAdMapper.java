package mediation.callbacks;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

import mediation.ads.NativeAdAdChoices;
import ads.nativead.formats.AdMapper;

/**
 * Fields are public and setters are final, so subclasses cannot intercept writes made through the
 * setters.
 */
public class NativeAdMapper {

  /** The ad's images. */
  public List<AdMapper.AdImage> images;
  /** Extra values for the ad. */
  public Bundle extras = new Bundle();
  /** The advertiser name for the ad. */
  public String advertiser;
  /** The headline for the ad. */
  public String headline;
  /** The body text for the ad. */
  public String body;
  /** Object that represents the ad's 'choices' logo. */
  public NativeAdAdChoices adChoices;
  public String price;
  public String store;
  /**
   * This is boxed, so null means no rating was set. NativeAdAssetsWithText uses a primitive that
   * defaults to 0.0 instead.
   */
  public Double starRating;
  /** The label on the "call to action" button. */
  public String callToAction;
  /** The image for the ad's icon. */
  public AdMapper.AdImage icon;
  public View overlayView;
  public View mediaView;
  /**
   * No setter exists. It stays false unless the public field is assigned or the non-final getter
   * is overridden.
   */
  public boolean overridesMediaContent;
  public boolean overridesClickHandling;
  public boolean overridesImpressionRecording;
  /**
   * No setter exists, so this reads 0.0 unless the field is assigned directly.
   */
  public float defaultAspectRatio;

  /**
   * Sets a custom object for additional information.
   */
  public final void setExtraObject(Object object) {extraObject = object;}

  /**
   * Sets the advertiser name for the ad.
   */
  public final void setAdvertiser(String advertiser) {this.advertiser = advertiser;}

  /**
   * Sets the store for the ad.
   */
  public final void setStore(String store) {this.store = store;}

  /**
   * Sets the call to action for the ad.
   */
  public final void setCallToAction(String callToAction) {
    this.callToAction = callToAction;
  }

  /**
   * Sets object for ad icon image.
   */
  public final void setIcon(AdMapper.AdImage icon) {
    this.icon = icon;
  }

  /**
   * Sets the headline for the ad.
   */
  public final void setHeadline(String headline) {
    this.headline = headline;
  }

  /**
   * Sets the ad images.
   */
  public final void setImages(List<AdMapper.AdImage> images) {
    // The list is stored as given, not copied.
    this.images = images;
  }

  /**
   * Sets the star rating for the ad.
   */
  public final void setStarRating(Double starRating) {
    this.starRating = starRating;
  }

  /**
   * Sets the text for the ad's body.
   */
  public final void setBody(String body) {
    this.body = body;
  }

  /**
   * Sets the ad choices logo.
   */
  public final void setAdChoices(NativeAdAdChoices adChoices) {
    this.adChoices = adChoices;
  }


  /**
   * This always returns 0.0 here. Subclasses override it to supply an aspect ratio.
   */
  public float getAspectRatioOverride() {
    return 0.0F;
  }

  public float getDefaultAspectRatio() {
    return defaultAspectRatio;
  }

  public final void setPrice(String price) {
    this.price = price;
  }

  public final String getPrice() {
    return this.price;
  }

  /**
   * Sets a value that determines whether the underlying native ad natively handles ad impression
   * recording.
   */
  public final void setOverridesImpressionRecording(boolean value) {
    overridesImpressionRecording = value;
  }

  /**
   * Sets a value that determines whether the underlying native ad natively handles ad click.
   */
  public final void setOverridesClickHandling(boolean value) {
    overridesClickHandling = value;
  }

  public Object extraObject;

  public final Object getExtraObject() {
    return this.extraObject;
  }

  /**
   * This always returns 0.0 here. Subclasses override it to report a duration.
   */
  public float getDuration() {
    return 0.0F;
  }

  /**
   * This does nothing here. Subclasses that set overridesImpressionRecording override it.
   */
  public void recordImpression() {

  }

  // Always throws a NullPointerException.
  public void trackViews(View view, Map<String, View> clickableAssets, Map<String, View> overlayRendered) {
    throw null;
  }


  public final String getAdvertiser() {
    return advertiser;
  }

  /**
   * This is non-null by default, so callers can put values in without a null check unless the
   * field was reassigned.
   */
  public final Bundle getExtras() {
    return extras;
  }

  public final String getHeadline() {
    return headline;
  }

  public final List<AdMapper.AdImage> getImages() {
    return images;
  }

  public final String getBody() {
    return body;
  }

  public final NativeAdAdChoices getAdChoices() {
    return adChoices;
  }

  public final String getCallToAction() {
    return callToAction;
  }

  public final String getStore() {
    return store;
  }

  /**
   * This may return null when no rating was set, so callers must not unbox it blindly.
   */
  public final Double getStarRating() {
    return starRating;
  }

  public final AdMapper.AdImage getIcon() {
    return icon;
  }

  public final View getOverlayView() {
    return overlayView;
  }

  /**
   * This is non-final, unlike most getters, so subclasses can supply a view without setting the
   * field.
   */
  public View getMediaView() {
    return mediaView;
  }

  public final boolean overridesImpressionRecording() {
    return overridesImpressionRecording;
  }

  public final boolean overridesClickHandling() {
    return overridesClickHandling;
  }

  public boolean overridesMediaContent() {
    return overridesMediaContent;
  }

  /**
   * This does nothing here. Subclasses that set overridesClickHandling override it.
   */
  public void handleClick(View view) {

  }

  public void untrackView(View view) {

  }
}
