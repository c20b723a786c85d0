package app.ads

import android.content.Context
import app.analytics.AnalyticsHelper
import com.google.android.gms.ads.AdRequest
import com.evdabex.project.camerascanner.uitls.AdPosition
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Single process-wide instance, reached only through getInstance because the constructor is
 * private. It keeps three plain HashMaps keyed by AdPosition: the cached ad, whether a load is in
 * flight, and the listener to notify. Each position therefore has at most one cached ad, one
 * pending load and one listener.
 */
class InterstitialAdManager private constructor() {
    private val tag = "AdLoader AppInterstitialAdManager"
    /**
     * Holds the cached ad for each position. A null value and a missing key mean the same thing to
     * isAdAvailable.
     */
    private val adMap: HashMap<AdPosition, InterstitialAd?> by lazy {
        HashMap()
    }
    /**
     * Set to true while a load for that position is in flight. A missing key counts as not
     * loading.
     */
    private val loadingStates: HashMap<AdPosition, Boolean> by lazy { hashMapOf() }

    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first calls to getInstance build exactly one
         * instance.
         */
        private val instanceLazy: Lazy<InterstitialAdManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { InterstitialAdManager() }
        fun getInstance() = instanceLazy.value
    }

    /**
     * setListener replaces any earlier entry. The listener has to be registered before requestAd,
     * or it misses the failure reports sent from the early exits.
     */
    private val listenerMap: HashMap<AdPosition, AdListener?> by lazy {
        HashMap()
    }

    /**
     * Checks run in this order: ads disabled (reports failure with null), load already running
     * (silent return), frequency limit reached (drops any cached ad, silent), ad already cached
     * (silent), empty unit id (reports failure with null). Only after all of them does it start a
     * new load.
     */
    fun requestAd(adPosition: AdPosition, context: Context) {
        Logger2.logDebug("--> will requestInterstitialAd: ${adPosition.adName}  ${adPosition.adUnitId}", tag)
        if (!AdFrequencyLimiter.isAdEnabled()) {
            Logger2.logWarning("Ad is not enable", tag)
            listenerMap[adPosition]?.onAdFailedToLoad(null)
            return
        }
        // The condition holds only when the stored flag is true; a missing entry lets the request
        // through.
        if ((loadingStates[adPosition] != null && (loadingStates[adPosition]
                ?: false) == true)
        ) {
            Logger2.logWarning("Requesting InterstitialAd --> ${adPosition.adName}", tag)
            return
        }
        if (AdFrequencyLimiter.isAdLimitReached(adPosition)) {
            Logger2.logWarning("Can not request ad --> ${adPosition.adName}", tag)
            // After this clear, the capped position has no cached ad for getInterstitialAd to hand
            // out.
            clearAd(adPosition)
            return
        }
        Logger2.logDebug("isAdAvailable: ${isAdAvailable(adPosition)}", tag)
        if (isAdAvailable(adPosition)) {
            return
        }

        if (adPosition.adUnitId.isNullOrEmpty()) {
            listenerMap[adPosition]?.onAdFailedToLoad(null)
            return
        }
        InterstitialAd.load(
            context,
            adPosition.adUnitId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Logger2.logDebug(
                        "onInterstitialAdFailedToLoad: ${adPosition.adName}  ${adPosition.adUnitId}",
                        tag
                    )
                    // Resetting the flag lets a later requestAd retry the load.
                    loadingStates[adPosition] = false
                    listenerMap[adPosition]?.onAdFailedToLoad(error)
                }

                override fun onAdLoaded(loadedAd: InterstitialAd) {
                    Logger2.logDebug(
                        "onInterstitialAdLoaded: ${adPosition.adName}  ${adPosition.adUnitId}",
                        tag
                    )
                    loadingStates[adPosition] = false
                    // Each callback looks up listenerMap when the event fires, so it notifies
                    // whichever listener is registered at that moment.
                    loadedAd.setFullScreenContentCallback(object :
                        FullScreenContentCallback() {

                        override fun onAdDismissedFullScreenContent() {
                            Logger2.logDebug(
                                "onInterstitialAdDismissedFullScreenContent: ${adPosition.adName}  ${adPosition.adUnitId}",
                                tag
                            )
                            listenerMap[adPosition]?.onAdDismissed()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Logger2.logDebug(
                                "onInterstitialAdFailedToShowFullScreenContent: ${adPosition.adName}  ${adPosition.adUnitId}",
                                tag
                            )
                            listenerMap[adPosition]?.onAdFailedToShow(adError)
                        }

                        override fun onAdShowedFullScreenContent() {
                            Logger2.logDebug(
                                "onInterstitialAdShowedFullScreenContent: ${adPosition.adName}  ${adPosition.adUnitId}",
                                tag
                            )
                            listenerMap[adPosition]?.onAdShown()
                        }
                    })
                    // Nothing in this class clears the ad after it is shown or dismissed.
                    // isAdAvailable stays true until clearAd is called.
                    adMap[adPosition] = loadedAd
                    listenerMap[adPosition]?.onAdLoaded(loadedAd)
                }
            })

        Logger2.logDebug("requestInterstitialAd: ${adPosition.adName}  ${adPosition.adUnitId}", tag)
        // The analytics event is logged only for LOADING_INTERSTITIAL requests.
        if (adPosition == AdPosition.LOADING_INTERSTITIAL) {
            AnalyticsHelper.instance.logEvent("loading_ads_request")
        }
        // The flag is set after load is started, and both load callbacks set it back to false.
        loadingStates[adPosition] = true
    }


    fun setListener(adPosition: AdPosition, listener: AdListener?) {
        listenerMap[adPosition] = listener
    }


    /**
     * When the limit is reached, the inner return exits with null and the cache is emptied.
     * Otherwise it returns the cached ad, which may be null.
     */
    fun getInterstitialAd(adPosition: AdPosition): InterstitialAd? {
        return if (AdFrequencyLimiter.isAdLimitReached(adPosition)) {
            Logger2.logWarning("Can not request ad --> ${adPosition.adName}", tag)
            clearAd(adPosition)
            return null
        } else {
            adMap[adPosition]
        }

    }

    fun isAdAvailable(adPosition: AdPosition) = adMap[adPosition] != null


    /**
     * The key is kept with a null value rather than removed; isAdAvailable treats both cases
     * alike.
     */
    fun clearAd(adPosition: AdPosition) {
        adMap[adPosition] = null
    }

    /**
     * A null loadAdError means one of requestAd's own checks failed, not the SDK.
     */
    interface AdListener {
        fun onAdLoaded(loadedAd: InterstitialAd)
        fun onAdFailedToLoad(loadAdError: LoadAdError?)
        fun onAdShown()
        fun onAdDismissed()
        fun onAdFailedToShow(adError: AdError?)
    }

}
