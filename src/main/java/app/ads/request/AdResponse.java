package app.ads.request;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Declares no members, so all state and behaviour come from InterstitialAd.
 */
public abstract class AdResponse extends InterstitialAd {

}
