/*
 * Caches at most one loaded rewarded ad per AdPosition, loading it through Google Mobile Ads and
 * reporting the result to that position's listener. Three maps keyed by position hold the cached
 * ads, the in-flight flags and the listeners. Callers register a listener with setLoader, call
 * requestRewardedAd, and later call showRewardedAd. Showing an ad removes it from the cache, so
 * the next show needs a new request.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.evdabex.project.camerascanner.uitls.AdPosition
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardAdManager {
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the single instance is created once, on
         * first access.
         */
        private val lazyInstance = lazy {
            RewardAdManager()
        }
        val instance get() = lazyInstance.value
    }

    private val tag = "AdLoader AppRewardAdManager"
    private val rewardedAdsLazy = lazy {
        hashMapOf<AdPosition, RewardedAd?>()
    }
    val rewardedAds get() = rewardedAdsLazy.value
    /**
     * Returns null when nothing has loaded for this position or the ad has already been shown.
     */
    fun getRewardedAd(adPosition: AdPosition) = rewardedAds[adPosition]
    private val loadingFlagsLazy = lazy {
        hashMapOf<AdPosition, Boolean>()
    }
    val loadingFlags get() = loadingFlagsLazy.value

    private val loadersLazy = lazy {
        hashMapOf<AdPosition, RewardLoadListener?>()
    }
    val loaders get() = loadersLazy.value

    fun requestRewardedAd(adPosition: AdPosition, context: Context) {
        Logger2.logInfo("--> will requestRewardAd: ${adPosition.adName}  ${adPosition.adUnitId}", tag)
        // When ads are disabled, the listener gets a failure with a null error, so waiting callers
        // are not left hanging.
        if (!AdFrequencyLimiter.isAdEnabled()) {
            Logger2.logDebug("Ad is not enable", tag)
            loaders[adPosition]?.onAdFailedToLoad(null)
            return
        }
        // A repeat request during a load is ignored without a callback; the listener hears from
        // the load already in flight.
        if (loadingFlags[adPosition] == true) {
            Logger2.logDebug("Requesting RewardAd --> ${adPosition.adName}", tag)
            return
        }
        Logger2.logInfo("isAdAvailable: ${hasRewardedAd(adPosition)}", tag)
        // If an ad is already cached, the method returns without calling the listener.
        if (hasRewardedAd(adPosition)) return

        // A missing unit id is reported like a disabled ad, as a failure with a null error.
        if (adPosition.adUnitId.isNullOrEmpty()) {
            loaders[adPosition]?.onAdFailedToLoad(null)
            return
        }
        RewardedAd.load(
            context,
            adPosition.adUnitId,
            AdRequest.Builder()
                .setHttpTimeoutMillis(8000)
                .build(),
            object : RewardedAdLoadCallback() {

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // The flag is cleared in both callbacks so that a later request can start a
                    // new load.
                    loadingFlags[adPosition] = false
                    Logger2.logDebug("onRewardedAdFailedToLoad: ${adPosition.adName}  ${adPosition.adUnitId}", tag)
                    loaders[adPosition]?.onAdFailedToLoad(adError)
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    loadingFlags[adPosition] = false
                    Logger2.logDebug("onRewardedAdLoaded: ${adPosition.adName}  ${adPosition.adUnitId}", tag)
                    rewardedAds[adPosition] = rewardedAd
                    loaders[adPosition]?.onAdLoaded(rewardedAd)
                }
            }
        )
        // The flag is set once load has been started, which marks this position as busy until a
        // callback arrives.
        loadingFlags[adPosition] = true
        Logger2.logInfo("requestRewardedAd: ${adPosition.adName}  ${adPosition.adUnitId}", tag)
    }

    /**
     * Each position has one listener, which each call replaces. Passing null stops notifications
     * for that position.
     */
    fun setLoader(adPosition: AdPosition, loader: RewardLoadListener?) {
        loaders[adPosition] = loader
    }

    fun hasRewardedAd(position: AdPosition) = rewardedAds[position] != null

    fun clearRewardedAd(adPosition: AdPosition) {
        rewardedAds[adPosition] = null
    }


    fun showRewardedAd(adPosition: AdPosition, activity: Activity, listener: OnUserEarnedRewardListener) {
        Logger2.logInfo("showRewardedAd: ${adPosition.adName}  ${adPosition.adUnitId}", tag)
        (getRewardedAd(adPosition))?.show(activity, listener)
        // The cache entry is cleared even if no ad was present, because a shown ad cannot be shown
        // again.
        clearRewardedAd(adPosition)
    }


    interface RewardLoadListener {
        /**
         * The error is null when the failure comes from this class (ads disabled or no unit id)
         * rather than from the SDK.
         */
        fun onAdFailedToLoad(error: LoadAdError?)
        fun onAdLoaded(ad: RewardedAd)
    }
}
