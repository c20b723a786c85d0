/*
 * Callback interface through which an interstitial mediation adapter reports load, open, close,
 * click, leave-application and failure events. Each method takes the reporting adapter as its
 * first argument, so the listener can tell which adapter fired the event.
 */
package mediation.callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import mediation.ads.AdShowError;

public interface InterstitialAdListener {


  void onAdLoaded(
      MediationInterstitialAdapter  mediationInterstitialAdapter
  );


  void onAdOpened(MediationInterstitialAdapter  mediationInterstitialAdapter  
  );


  void onAdClosed(MediationInterstitialAdapter  mediationInterstitialAdapter  
  );


  void onAdClicked(MediationInterstitialAdapter  mediationInterstitialAdapter  
  );


  void onAdLeftApplication(
      MediationInterstitialAdapter  mediationInterstitialAdapter
  );


  /**
   * Deprecated, and reports a load failure only as an int code.
   */
  @Deprecated
  void onAdFailedToLoad(
      MediationInterstitialAdapter  mediationInterstitialAdapter, int errorCode
  );

  /**
   * Show failures carry a non-null AdShowError object instead of an int code.
   */
  void onAdFailedToShow(
      MediationInterstitialAdapter  mediationInterstitialAdapter,
      @NonNull  AdShowError adError);


}
