/*
 * Drives a loading screen that waits for an interstitial ad and then tells the screen to move on.
 * requestAd registers a listener for the position and asks for an ad only if none is available
 * yet. startTimer runs a five-second countdown that ticks every 500 ms. The listener sets
 * adLoadFailed and the timer reads it. Timeout, load failure, show failure and dismissal all end
 * in navigateToMain, which posts to state.shown. A ready ad is posted to state.loadedAd for the
 * screen to show.
 */
package app.doc.importer

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ads.InterstitialAdManager
import app.ads.InterstitialAdManager.AdListener
import app.ads.Logger2
import app.analytics.AnalyticsHelper
import com.evdabex.project.camerascanner.uitls.AdPosition

class InterstitialAdLoader(private val app: Application) : AndroidViewModel(app) {

    companion object {
        private const val timeoutMillis = 5000L
        private const val intervalMillis = 2000L
    }

    val position = AdPosition.LOADING_INTERSTITIAL
    /**
     * Ticks at about 500, 1000 and 1500 ms elapsed return early. From about 2000 ms on, each tick
     * checks for failure or a ready ad. If neither happens by 5000 ms, onFinish moves on.
     */
    private val timer: CountDownTimer = object : CountDownTimer(timeoutMillis, 500) {
        override fun onFinish() {
            navigateToMain()
        }

        override fun onTick(millisUntilFinished: Long) {
            Logger2.logInfo("onTick: $millisUntilFinished", "AdLoader")
            // Wait at least intervalMillis before showing a ready ad or giving up
            if (timeoutMillis - millisUntilFinished < intervalMillis) {
                return
            }
            if (adLoadFailed) {
                AnalyticsHelper.instance.logEvent("loading_ads_show_chance")
                cancel()
                navigateToMain()
            } else if (InterstitialAdManager.getInstance().isAdAvailable(position)) {
                // The timer keeps running here. Only the listener's onAdShown or onAdFailedToShow
                // cancels it.
                publishAd()
            }
        }
    }

    class AdState {
        val shown = MutableLiveData<Any?>()
        val loadedAd = MutableLiveData<InterstitialAd?>()
    }

    val state by lazy { AdState() }
    private var adLoadFailed = false

    fun loadAd() {
        InterstitialAdManager.getInstance().requestAd(position, app)
    }

    fun requestAd() {
        val listener = object : AdListener {

            override fun onAdLoaded(ad: InterstitialAd) {
                AnalyticsHelper.instance.logEvent("loading_ads_request_success")
            }

            override fun onAdFailedToLoad(adError: LoadAdError?) {
                // This only sets the flag. The next timer tick past intervalMillis acts on it, so
                // the failure is handled only while the timer is running.
                adLoadFailed = true
            }

            override fun onAdShown() {
                AnalyticsHelper.instance.logEvent("loading_ads_show_success")
                AnalyticsHelper.instance.logEvent("loading_ads_show_chance")
                timer.cancel()
            }

            override fun onAdDismissed() {
                navigateToMain()
            }

            override fun onAdFailedToShow(adShowError: AdError?) {
                AnalyticsHelper.instance.logEvent("loading_ads_show_chance")
                timer.cancel()
                navigateToMain()
            }
        }
        InterstitialAdManager.getInstance().setListener(position, listener)
        if (!InterstitialAdManager.getInstance().isAdAvailable(position)) {
            loadAd()
        }
    }

    fun navigateToMain() {
        Logger2.logInfo("goMain", "AdLoader")
        // A null is posted. Observers react to the change, not to the payload.
        state.shown.value = null
    }

    private fun publishAd() {
        InterstitialAdManager.getInstance().getInterstitialAd(position)?.let {
            state.loadedAd.value = it
        }
    }

    fun startTimer() {
        timer.start()
    }

    fun cancelTimer() {
        timer.cancel()
    }

    fun release() {
    }
}
