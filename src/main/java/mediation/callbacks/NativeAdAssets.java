/*
 * Deprecated mutable holder for a native ad's view, overlay view, extras bundle, AdChoices object
 * and three flags. Its click, impression, record, destroy and view-tracking hooks are empty, so
 * they do nothing unless a subclass overrides them.
 */
package mediation.callbacks;

import android.os.Bundle;
import android.view.View;

import java.util.Map;

import mediation.ads.NativeAdAdChoices;

@Deprecated
public class NativeAdAssets {
  /**
   * Created eagerly, so getExtras returns a non-null Bundle unless this public field is
   * reassigned.
   */
  public Bundle extras = new Bundle();

  public View adView;

  public boolean overridesDefault;

  public boolean hasOverlay;

  public boolean overridden;

  public NativeAdAdChoices adChoices;

  public View overlayView;

  public final Bundle getExtras() {return extras;}

  public View getAdView() {return adView;}

  public final void setHasOverlay(boolean overlayFlag) {hasOverlay = overlayFlag;}

  public final View getOverlayView() {
    return overlayView;
  }

  public final boolean isHasOverlay() {return hasOverlay;}

  /**
   * Returns overridesDefault, not hasOverlay; isHasOverlay is the getter that reads hasOverlay.
   */
  public final boolean hasOverlayFlag() {return overridesDefault;}

  public void onClick(View view) {

  }

  public void onImpression(View view) {

  }

  @Deprecated
  public void onRecord(View view) {

  }

  public void onDestroy() {

  }

  public void trackViews(View view, Map<String, View> clickableAssetViews,
  Map<String, View> nonClickableAssetViews) {

  }

  /**
   * This class has no setter for overridden, so it changes only through direct access to the
   * public field.
   */
  public boolean isOverridden() {

    return overridden;
  }
  public final void setOverridesDefault(boolean overrideFlag) {overridesDefault = overrideFlag;}

  public final NativeAdAdChoices getAdChoices() {
    return adChoices;
  }

  public final void setAdChoices(NativeAdAdChoices adChoices){
    this.adChoices=adChoices;
  }
}
