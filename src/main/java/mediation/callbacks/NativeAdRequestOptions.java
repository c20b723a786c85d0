/*
 * Extends MediationTargeting with native-ad request preferences: returning image asset URLs,
 * multiple images, custom click gestures, a muted video start and per-asset flags. It also returns
 * both the current and the deprecated legacy NativeAdOptions.
 */
package mediation.callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Map;

public interface NativeAdRequestOptions extends MediationTargeting {

  boolean shouldReturnUrlsForImageAssets();

  boolean shouldRequestMultipleImages();

  boolean shouldRequestCustomClickGestures();

  boolean shouldStartVideoMuted();

  Map<String, Boolean> getAssetFlags();

  /**
   * Implementations must return an options object and never null.
   */
  @NonNull
  NativeAdOptions getNativeAdOptions();

  @Deprecated
  com.google.android.gms.ads.formats.NativeAdOptions getLegacyNativeAdOptions();
}
