/*
 * Loads Google Mobile Ads native ads for each AdPosition through the shared singleton, keeps at
 * most one loaded ad per position, and renders a cached ad into a host ViewGroup. A caller should
 * register a listener with setListener before calling requestNativeAd, because the loader
 * callbacks look the listener up in listenerMap only when they fire. requestNativeAd passes
 * through several checks in turn: the global enable switch, a load already in flight, the
 * frequency limit, an ad already cached, and an empty unit id. Only after all of them does it
 * start a load and mark the position as loading. The three maps are plain HashMaps with no
 * locking.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import app.ads.util.AppContextHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.uitls.AdPosition

class AppNativeAdManager private constructor() {
    private val TAG = "AdLoader AppNativeAdManager"

    /**
     * A null value and a missing key both mean no ad is cached; clearAd writes null rather than
     * removing the key.
     */
    private val adMap by lazy {
        HashMap<AdPosition, NativeAd?>()
    }

    /**
     * True means a load is in flight for that position; a missing entry counts as not loading.
     */
    private val loadingStates by lazy {
        HashMap<AdPosition, Boolean>()
    }

    /**
     * A later setListener call replaces the earlier listener, so callbacks from a load already in
     * flight reach whichever listener is stored when they fire.
     */
    private val listenerMap by lazy {
        HashMap<AdPosition, NativeAdListener?>()
    }

    fun requestNativeAd(
        adPosition: AdPosition,
        context: Context
    ) {
        Logger2.logInfo(
            "--> will requestNativeAd: ${adPosition.adName}  ${adPosition.adUnitId}",
            TAG
        )
        // When ads are disabled, the listener gets a failure with a null error, so implementations
        // must accept a null LoadAdError.
        if (!AdFrequencyLimiter.isAdEnabled()) {
            Logger2.logDebug(
                "Ad is not enable",
                TAG
            )
            listenerMap[adPosition]?.onAdFailedToLoad(
                null
            )
            return
        }

        // A repeated request while a load is running returns without notifying the listener.
        if (loadingStates[adPosition] != null && loadingStates[adPosition] == true) {
            Logger2.logDebug(
                "Requesting InterstitialAd --> ${adPosition.adName}",
                TAG
            )
            return
        }

        // Reaching the limit also drops any cached ad, so a later getNativeAd returns null as
        // well.
        if (AdFrequencyLimiter.isAdLimitReached(adPosition)) {
            Logger2.logDebug(
                "Can not request ad --> ${adPosition.adName}",
                TAG
            )
            clearAd(adPosition)
            return
        }

        Logger2.logDebug(
            "isAdAvailable: ${isAdAvailable(adPosition)}",
            TAG
        )
        // An ad that is already cached does not trigger onNativeAdLoaded again; callers read it
        // with getNativeAd.
        if (isAdAvailable(adPosition)) {
            return
        }

        if (adPosition.adUnitId.isNullOrEmpty()) {
            listenerMap[adPosition]?.onAdFailedToLoad(
                null
            )
            return
        }
        val adLoader = AdLoader.Builder(
            context,
            adPosition.adUnitId
        ).apply {
            forNativeAd(object : NativeAd.OnNativeAdLoadedListener {
                override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                    // The loading flag is cleared before the null check, so a null ad leaves
                    // nothing cached and fires no callback, but the position is still not stuck in
                    // the loading state.
                    loadingStates[adPosition] = false

                    if (nativeAd != null) {
                        Logger2.logInfo(
                            "onNativeAdLoaded: ${adPosition.adName}  ${adPosition.adUnitId}",
                            TAG
                        )
                        adMap[adPosition] = nativeAd
                        listenerMap[adPosition]?.onNativeAdLoaded(
                            nativeAd
                        )
                    }
                }
            })
            withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError?) {
                    // Failure clears the flag so that a later request can try again, and notifies
                    // the listener.
                    loadingStates[adPosition] = false
                    listenerMap[adPosition]?.onAdFailedToLoad(
                        error
                    )
                }

                override fun onAdImpression() {
                    Logger2.logInfo(
                        "onAdImpression: ${adPosition.adName}  ${adPosition.adUnitId}",
                        TAG
                    )
                    // The impression is counted and the cache is emptied before the listener runs,
                    // so a request made from onAdImpression loads a fresh ad unless the limit is
                    // now reached.
                    AdFrequencyLimiter.countAdShowed(
                        adPosition
                    )
                    clearAd(
                        adPosition
                    )
                    listenerMap[adPosition]?.onAdImpression()
                }

                override fun onAdClicked() {
                    Logger2.logInfo(
                        "onNativeAdClicked: ${adPosition.adName}  ${adPosition.adUnitId}",
                        TAG
                    )
                    AdFrequencyLimiter.countAdClicked(
                        adPosition
                    )
                    listenerMap[adPosition]?.onAdClicked()
                }

            })
        }.build()

        adLoader.loadAd(
            AdRequest.Builder().build()
        )
        // The flag is set only after loadAd is called.
        loadingStates[adPosition] = true
        Logger2.logInfo(
            "requestNativeAd: ${adPosition.adName}  ${adPosition.adUnitId}",
            TAG
        )
    }

    fun setListener(adPosition: AdPosition, listener: NativeAdListener?) {
        listenerMap[adPosition] = listener
    }

    /**
     * The limit is checked on every read, so an ad cached before the limit was reached is
     * discarded instead of returned.
     */
    fun getNativeAd(adPosition: AdPosition): NativeAd? {
        if (AdFrequencyLimiter.isAdLimitReached(adPosition)) {
            Logger2.logDebug("Can not request ad --> ${adPosition.adName}", TAG)
            clearAd(adPosition)
            return null
        }
        return adMap[adPosition]
    }

    fun isAdAvailable(adPosition: AdPosition): Boolean {
        return adMap[adPosition] != null
    }

    fun clearAd(adPosition: AdPosition) {
        adMap[adPosition] = null
    }

    interface NativeAdListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
        fun onAdImpression()
        fun onAdFailedToLoad(error: LoadAdError?)
        fun onAdClicked()
    }

    companion object {
        val instance: AppNativeAdManager by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            AppNativeAdManager()
        }
    }

    /**
     * The layout must have a NativeAdView as its root and contain adTextTitle, adImgIcon,
     * adTextMessage and adTextBtn; a missing one throws through the non-null assertions. With
     * disableClick set, the title, icon, body and media views are not registered as assets, but
     * the call-to-action view is always registered.
     */
    fun showNativeAd(
        adParentView: ViewGroup,
        nativeAd: NativeAd,
        layoutRes: Int,
        disableClick: Boolean
    ) {
        Logger2.logInfo("showNativeAd", "AdLoader")
        val adUnitView = LayoutInflater
            .from(AppContextHolder.getContext())
            .inflate(layoutRes, null, false) as NativeAdView

        val adTextTitle = adUnitView.findViewById<TextView>(R.id.adTextTitle)!!.apply {
            text = nativeAd.headline
        }

        if (!disableClick) {
            adUnitView.headlineView = adTextTitle
        }

        val adImgIcon = adUnitView.findViewById<ImageView>(R.id.adImgIcon)!!
        val icon = nativeAd.icon
        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
        if (icon == null) {
            adImgIcon.visibility = View.INVISIBLE
        } else {
            adImgIcon.setImageDrawable(icon.drawable)
            if (!disableClick) {
                adUnitView.iconView = adImgIcon
            }
        }

        val adTextMessage = adUnitView.findViewById<TextView>(R.id.adTextMessage)!!.apply {
            text = nativeAd.body
        }
        if (!disableClick) {
            adUnitView.bodyView = adTextMessage
        }

        // Any exception from the media view or its content is swallowed, so the remaining fields
        // still render without media.
        try {
            val adMedia = adUnitView.findViewById<MediaView>(R.id.adMedia)!!.apply {
                mediaContent = nativeAd.mediaContent
            }
            if (!disableClick) {
                adUnitView.mediaView = adMedia
            }
            val mediaContent = nativeAd.mediaContent
            val aspectRatio = mediaContent.aspectRatio
            // Once laid out, size the media view's height to match the content's aspect ratio
            adMedia.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    adMedia.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // The listener removes itself first, so this runs only once. For example, a
                    // width of 360 px and an aspect ratio of 1.5 give a height of 240.
                    val photoHeight = adMedia.width / aspectRatio
                    val layoutParams = adMedia.layoutParams
                    layoutParams.height = photoHeight.toInt()
                    adMedia.layoutParams = layoutParams
                }
            })
        } catch (e: Exception){

        }

        val adTextBtn = adUnitView.findViewById<TextView>(R.id.adTextBtn)!!.apply {
            text = nativeAd.callToAction
        }
        adUnitView.callToActionView = adTextBtn

        // setNativeAd runs after all asset views are assigned, and the parent's existing children
        // are removed so it shows only this ad.
        adUnitView.apply {
            setNativeAd(nativeAd)
            adParentView.removeAllViews()
            adParentView.addView(this)
        }
    }
}
