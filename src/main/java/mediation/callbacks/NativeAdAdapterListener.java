/*
 * Callback interface through which a native mediation adapter reports its lifecycle: successful
 * loads, load and show failures, open, close, impression, shown, leave-application and
 * custom-click events. Every method takes the reporting adapter first, so one listener can tell
 * its sources apart.
 */
package mediation.callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import mediation.ads.AdShowError;
import ads.nativead.formats.CustomTemplateAd;

public interface NativeAdAdapterListener {


  void onAdFailedToShow(
      MediationNativeAdapter  mediationNativeAdapter,
      @NonNull  AdShowError adError
  );


  /**
   * Deprecated load path that delivers NativeAdAssets, while onMapperLoaded is the non-deprecated
   * path that delivers a NativeAdMapper.
   */
  @Deprecated
  void onAdLoaded(MediationNativeAdapter mediationNativeAdapter,  NativeAdAssets nativeAdAssets  );


  void onMapperLoaded(MediationNativeAdapter mediationNativeAdapter,
                      NativeAdMapper nativeAdMapper);


  /**
   * Load path for a custom template ad rather than a mapped native ad.
   */
  void onCustomTemplateAdLoaded(MediationNativeAdapter mediationNativeAdapter,  CustomTemplateAd customTemplateAd  
  );


  void onAdOpened(MediationNativeAdapter mediationNativeAdapter  );


  void onAdClosed(MediationNativeAdapter mediationNativeAdapter  );

  void onAdImpression(MediationNativeAdapter mediationNativeAdapter  );

  void onAdLeftApplication(MediationNativeAdapter mediationNativeAdapter  );

  @Deprecated
  void onAdFailedToLoad(MediationNativeAdapter mediationNativeAdapter, int errorCode  
  );

  void onAdShown(MediationNativeAdapter mediationNativeAdapter);

  /**
   * Reports a click on one asset of a custom template ad, naming that asset by assetName.
   */
  void onCustomClick(MediationNativeAdapter mediationNativeAdapter,
                     CustomTemplateAd ad,
                     String assetName);
}
