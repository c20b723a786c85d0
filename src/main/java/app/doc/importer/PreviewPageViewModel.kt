/*
 * Backs the home screen with click listeners and LiveData events: each tile's listener sets one
 * event to null, and the screen's observers react to it. loadData registers a banner callback,
 * then shows a banner already held or requests one; the callback later pushes a loaded banner into
 * bannerAdView. handleActivityResult turns the picked photos into files, builds a document on the
 * IO dispatcher, and emits an intent that opens it.
 */
package app.doc.importer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import app.ads.BannerAdManager
import app.ads.util.FileUtils
import app.analytics.AnalyticsHelper
import app.database.AppDatabase
import app.doc.core.main.util.files.UriUtils
import app.settings.AppSettings
import com.evdabex.project.camerascanner.activity.AdjustActivity
import com.evdabex.project.camerascanner.activity.FileActivity
import com.evdabex.project.camerascanner.uitls.AdPosition
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The home hub (HomeActivity, binding variable 6): five tiles, the home banner, and the photos
 * picked from the hub made into a new document.
 */
class PreviewPageViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * Only intentEvent carries a payload. The others are set to null, which still notifies
     * observers, because LiveData dispatches every setValue.
     */
    class LiveEvents {
        val intentEvent = MutableLiveData<Intent>()
        val cameraEvent = MutableLiveData<Any?>()
        val settingsEvent = MutableLiveData<Any?>()
        val storageEvent = MutableLiveData<Any?>()
        val mainEvent = MutableLiveData<Any?>()
        val recognitionEvent = MutableLiveData<Any?>()
        val loadingEvent = MutableLiveData<Any?>()
        val dismissLoadingEvent = MutableLiveData<Any?>()
    }

    inner class ClickHandlers {
        // The camera tile.
        val firstActionClickListener = View.OnClickListener { liveEvents.cameraEvent.value = null }
        // The document list tile.
        val secondActionClickListener = View.OnClickListener { liveEvents.mainEvent.value = null }
        // Text recognition.
        val firstIconClickListener = View.OnClickListener { liveEvents.recognitionEvent.value = null }
        // Import photos.
        val secondIconClickListener = View.OnClickListener { liveEvents.storageEvent.value = null }
        // Settings.
        val thirdIconClickListener = View.OnClickListener { liveEvents.settingsEvent.value = null }
    }

    /**
     * Lazy, so ClickHandlers, which reads liveEvents, and the screen share one LiveEvents
     * instance.
     */
    val liveEvents by lazy { LiveEvents() }
    val clickHandlers by lazy { ClickHandlers() }
    val bannerAdView = ObservableField<AdView>()

    private val adPosition = AdPosition.HOME_BANNER_AD

    fun loadData() {
        // The listener is registered before the lookup, so a request started below reports its
        // banner through onAdLoaded.
        BannerAdManager.getInstance().setListener(adPosition, object : BannerAdManager.AdCallback {
            override fun onAdLoaded() {
                bannerAdView.set(BannerAdManager.getInstance().getBannerAd(adPosition))
            }

            override fun onAdFailed(adError: LoadAdError?) {
            }

            override fun onAdOpened() {
            }
        })
        // Reuses the banner already held for this position when there is one; only when none is
        // held is a new request sent.
        BannerAdManager.getInstance().getBannerAd(adPosition)?.let { bannerAdView.set(it) }
            ?: BannerAdManager.getInstance().requestBannerAd(adPosition, app)
    }

    /** The picker's result (10001, its path list) or the system picker's (RESULT_OK, one uri). */
    fun handleActivityResult(resultCode: Int, data: Intent?) {
        data ?: return
        val photos = ArrayList<File>()
        when (resultCode) {
            // RESULT_OK carries one uri, which is copied into the cache through UriUtils.
            Activity.RESULT_OK -> data.data?.let { photos.add(UriUtils.uriToFile(it)) }
            10001 -> data.getStringArrayListExtra("extra_selected_photo_list")?.forEach {
                // Paths whose file has size 0 are skipped, so a list of only empty files ends at
                // the isEmpty check.
                if (FileUtils.getFileSize(File(it)) > 0) photos.add(File(it))
            }
        }
        // With nothing usable picked, no loading is shown and no document is created.
        if (photos.isEmpty()) {
            return
        }
        // This scope is separate from viewModelScope, so the job keeps running if the view model
        // is cleared.
        CoroutineScope(Dispatchers.Main).launch {
            liveEvents.loadingEvent.value = null
            // The database work runs on IO, and the lines after it resume on Main, where setting
            // LiveData values is allowed.
            val doc = withContext(Dispatchers.IO) { AppDatabase.getInstance().createDocItem(photos) }
            liveEvents.dismissLoadingEvent.value = null
            // A document with no images opens nothing and logs no event, though the loading
            // indicator has already been dismissed.
            if (doc.imgList.isNotEmpty()) {
                AnalyticsHelper.instance.logEvent("import_photo_suc")
                // As from the document list: the album setting decides between adjusting and the pages.
                val target = if (AppSettings.getInstance().isAlbumToAdjust) AdjustActivity::class.java else FileActivity::class.java
                liveEvents.intentEvent.value = Intent(app, target).putExtra("extra_doc_item", doc)
            }
        }
    }
}
