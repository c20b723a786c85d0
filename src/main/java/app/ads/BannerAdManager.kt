/*
 * Loads and caches one banner AdView per ad position, gated by AdFrequencyLimiter. A caller
 * registers an AdCallback with setListener, calls requestBannerAd to start a load and later
 * fetches the loaded view with getBannerAd. Three maps keyed by position hold the cached view,
 * whether a load is in flight, and the listener. Both the request path and the AdListener
 * callbacks read and write these maps. The single instance comes from getInstance.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.uitls.AdPosition

class BannerAdManager private constructor() {
    private val TAG: String = "AdLoader AppBannerAdManager"
    /**
     * A null value and a missing key both mean no cached banner, since clearAdView stores null
     * rather than removing the key.
     */
    private val adViews: HashMap<AdPosition, AdView?> by lazy { HashMap() }
    /**
     * The value is true from the moment requestBannerAd starts a load until the load reports
     * success or failure. While it is true, repeated requests return early.
     */
    private val loadingStates: HashMap<AdPosition, Boolean> by lazy { HashMap() }
    private val listeners: HashMap<AdPosition, AdCallback?> by lazy { HashMap() }

    /**
     * Returns the cached view only while the position is under every limit. Once a limit is
     * reached, the cached view is dropped, so it is not handed out again.
     */
    fun getBannerAd(adPosition: AdPosition): AdView? {
        if (AdFrequencyLimiter.isAdLimitReached(adPosition)) {
            Logger2.logDebug("Can not request ad --> " + adPosition.adName, TAG)
            clearAdView(adPosition)
            return null
        }
        return adViews[adPosition]
    }

    /**
     * Checks run in this order: ads disabled, a load already in flight, a limit reached, a view
     * already cached, a missing unit id. A new AdView is built and loaded only when all of them
     * pass. The listener hears onAdFailed only in the disabled and missing-id cases. The
     * in-flight, limit and cached cases end without a callback.
     */
    fun requestBannerAd(adPosition: AdPosition, context: Context) {
        Logger2.logInfo("--> will requestBannerAd: " + adPosition.adName + "  " + adPosition.adUnitId, TAG)
        if (!AdFrequencyLimiter.isAdEnabled()) {
            Logger2.logDebug("Ad is not enable", TAG)
            listeners[adPosition]?.onAdFailed(null)
        } else if (loadingStates[adPosition] != null
            && loadingStates[adPosition] == true
        ) {
            Logger2.logDebug("Requesting BannerAd --> " + adPosition.adName, TAG)
            return
        } else if (AdFrequencyLimiter.isAdLimitReached(adPosition)) {
            Logger2.logDebug("Can not request ad --> " + adPosition.adName, TAG)
            clearAdView(adPosition)
        } else {
            Logger2.logInfo("isAdAvailable: " + this.isAdAvailable(adPosition), TAG)
            if (this.isAdAvailable(adPosition)) {
                return
            }
            // A null or empty unit id cannot be requested, so the listener gets onAdFailed with a
            // null error and no view is created.
            if (adPosition.adUnitId.isNullOrEmpty()) {
                listeners[adPosition]?.onAdFailed(null)
                return
            }
            val adView = AdView(context)

            adView.setAdUnitId(adPosition.adUnitId)
            adView.setAdSize(AdSize.BANNER)
            adView.setAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError?) {
                    // Clearing the flag lets a later requestBannerAd retry this position.
                    loadingStates[adPosition] = false
                    Logger2.logDebug(
                        "onBannerAdFailedToLoad: " + adPosition.adName + "  " + adPosition.adUnitId,
                        TAG
                    )
                    listeners[adPosition]?.onAdFailed(adError)
                }

                override fun onAdImpression() {
                    Logger2.logDebug("onBannerAdImpression: " + adPosition.adName + "  " + adPosition.adUnitId, TAG)
                }

                override fun onAdLoaded() {
                    loadingStates[adPosition] = false
                    // getBannerAd re-checks the limits here. The new view is stored and reported
                    // only when getBannerAd returns null. Otherwise the earlier cached view is
                    // kept and this load produces no onAdLoaded.
                    val cachedAdView = getBannerAd(adPosition)
                    if (cachedAdView == null) {
                        Logger2.logDebug(
                            "onBannerAdLoaded: " + adPosition.adName + "  " + adPosition.adUnitId,
                            TAG
                        )
                        adViews[adPosition] = adView
                        listeners[adPosition]?.onAdLoaded()
                    }
                }

                override fun onAdOpened() {
                    Logger2.logDebug("onBannerAdOpened: " + adPosition.adName + "  " + adPosition.adUnitId, TAG)
                    // Opening a banner counts as a click for the limiter, and the click is counted
                    // before the listener is told.
                    AdFrequencyLimiter.countAdClicked(adPosition)
                    listeners[adPosition]?.onAdOpened()
                }
            })
            adView.setBackgroundResource(R.color.placeholder_bg)
            adView.loadAd(AdRequest.Builder().build())
            // The flag is set after loadAd is called, and the AdListener callbacks set it back to
            // false.
            loadingStates[adPosition] = true
            Logger2.logInfo("requestBannerAd: " + adPosition.adName + "  " + adPosition.adUnitId, TAG)
        }
    }

    fun setListener(adPosition: AdPosition, bannerListener: AdCallback?) {
        listeners[adPosition] = bannerListener
    }

    private fun isAdAvailable(position: AdPosition): Boolean {
        return adViews[position] != null
    }

    fun clearAdView(adPosition: AdPosition) {
        adViews[adPosition] = null
    }

    interface AdCallback {
        fun onAdLoaded()
        fun onAdFailed(adError: LoadAdError?)
        fun onAdOpened()
    }

    companion object {
        /**
         * The synchronized lazy creates the single instance on the first getInstance call. The
         * maps inside it are plain HashMaps.
         */
        private val lazyInstance: BannerAdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BannerAdManager() }

        fun getInstance(): BannerAdManager {
            return lazyInstance
        }
    }
}
