/*
 * Backs a list screen of text-recognition items: it loads them from AppDatabase into an observable
 * list that RecognitionAdapter is built from, tracks batch selection, and turns user actions into
 * LiveData signals in OcrListEvents that the screen observes to start activities, toggle loading,
 * or show messages. Importing a picked photo compresses it, copies it into the item's directory,
 * inserts the item, then emits an intent to AdjustActivity or OcrDetailsActivity depending on
 * settings. Taking a photo or opening the album first passes through OcrLimitHelper.checkLimit,
 * whose callbacks update countText. The add action requests a rewarded ad under an 8-second
 * watchdog that shares isLoadingAd and isAdRequestDone with the load listener, so a result that
 * arrives after the timeout is not shown to the user. A native ad comes from the
 * AppNativeAdManager cache, or is requested and then published through nativeAd.
 */
package app.doc.importer

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.ui.gallery.list.RecognitionAdapter
import app.analytics.AnalyticsHelper
import app.database.AppDatabase
import app.settings.AppSettings
import app.ads.FileStore
import app.ads.Logger2
import app.ads.AppNativeAdManager
import app.ads.OcrLimitHelper
import app.ads.RewardAdManager
import app.ads.util.FileUtils
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.activity.AdjustActivity
import com.evdabex.project.camerascanner.activity.OcrDetailsActivity
import com.evdabex.project.camerascanner.app.BaseApp
import com.evdabex.project.camerascanner.model.OcrItem
import com.evdabex.project.camerascanner.model.OcrItemEventMessage
import com.evdabex.project.camerascanner.uitls.AdPosition
import java.io.File
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Application is kept so strings and intents can be built without an Activity reference.
 */
class OcrListViewModel(private val app: Application) : AndroidViewModel(app) {
    /**
     * Created on first access; the observing screen reacts to these LiveData fields rather than
     * being called directly.
     */
    val events: OcrListEvents by lazy {
        OcrListEvents()
    }
    /**
     * ClickHandlers is an inner class, so its listeners read and change this view model's fields
     * directly.
     */
    val clickHandlers: ClickHandlers by lazy {
        ClickHandlers(app)
    }
    /**
     * Seeded once from AppSettings; gridToggleClick writes each change back there.
     */
    val isGridList: ObservableField<Boolean> =
        ObservableField(AppSettings.getInstance().isHomeListStyle)
    /**
     * While true, item clicks toggle selection instead of opening details.
     */
    val isBatchMode: ObservableField<Boolean> =
        ObservableField(false)
    /**
     * Recomputed by onItemClick after each toggle and flipped by selectAllClick.
     */
    val isAllSelected: ObservableField<Boolean> =
        ObservableField(false)
    /**
     * The coroutines below add and remove entries on Dispatchers.Main.
     */
    val ocrItems: ObservableArrayList<RecognitionItemViewModel> by lazy {
        ObservableArrayList<RecognitionItemViewModel>()
    }
    val ocrAdapter: RecognitionAdapter by lazy {
        RecognitionAdapter(this)
    }
    /**
     * One instance is shared by progressCallback, the photo and album gates, and the reward
     * refund.
     */
    private val fileManager: OcrLimitHelper by lazy {
        OcrLimitHelper()
    }
    /**
     * Shared quota callback for checkPendingLoad and refund. countText shows 10 minus the
     * reported seconds with a leading space, e.g. seconds = 3 gives " 7".
     */
    private val progressCallback by lazy {
        object : OcrLimitHelper.LimitCallback {
            override fun onLimitReached() {
                events.hideLoadingEvent.postValue(null)
                countText.postValue(" 0")
            }

            override fun onCountUpdated(seconds: Int) {
                events.hideLoadingEvent.postValue(null)
                countText.postValue(" ${10 - seconds}")
            }

            override fun onFreeCountUpdated(seconds: Int) {
                countText.postValue(" ${10 - seconds}")
                events.messageEvent.postValue(app.getString(R.string.create_by_feedbacK))
            }
        }
    }
    /**
     * Stays empty until one of the limit callbacks posts a value.
     */
    val countText = MutableLiveData<String>("")

    /**
     * Returns a separate list, so callers such as removeSelectedItems can remove from ocrItems
     * while walking it; the result is empty when nothing is selected.
     */
    private fun getSelectedItems(): ArrayList<RecognitionItemViewModel> {
        val selectedItems = arrayListOf<RecognitionItemViewModel>()
        for (  item in ocrItems ) {
            if ( item.selected.get() )
                selectedItems.add(item)
        }
        return selectedItems
    }

    fun onItemClick(ocrItemViewModel: RecognitionItemViewModel) {
        if (isBatchMode.get()!!) {
            ocrItemViewModel.selected.set(!ocrItemViewModel.selected.get())
            // For example, with three items and two already selected, selecting the third makes
            // this true.
            isAllSelected.set(areAllSelected())
        } else {
            openDetails(ocrItemViewModel)
        }
    }

    fun openDetails(ocrItemViewModel: RecognitionItemViewModel) {
        val intent = Intent(app, OcrDetailsActivity::class.java)
        intent.putExtra("extra_ocr_item", ocrItemViewModel.ocrItem)
        // postValue may be called from any thread; if several posts happen before the main thread
        // runs, observers see only the last one.
        events.intentEvent.postValue(intent)
    }

    /**
     * An empty list returns true because the loop never finds an unselected item.
     */
    fun areAllSelected(): Boolean {
        for (  item in ocrItems )
            if ( !item.selected.get() )
                return false
        return true
    }

    fun setAllSelected(allSelected: Boolean) {
        for (  item in ocrItems )
            item.selected.set(allSelected)
    }

    /**
     * The selection is captured before launching, so later selection changes do not affect this
     * pass.
     */
    fun removeSelectedItems() {
        val selectedItems = getSelectedItems()
        CoroutineScope(Dispatchers.Main).launch {
            // Items are handled one at a time: database row and directory are deleted off the main
            // thread, then the entry is removed from the list back on Main.
            for ( i in selectedItems.indices ) {
                withContext(Dispatchers.IO) {
                    AppDatabase.getInstance().deleteOcrItem(selectedItems[i].ocrItem)
                    FileUtils.delete(FileStore.getInstance().getOcrDir(selectedItems[i].ocrItem))
                }
                ocrItems.remove(selectedItems[i])
            }
            // Batch mode ends only after the last selected item has been removed.
            isBatchMode.set(false)
        }
    }

    /**
     * Returns true only when this call switched batch mode on; returns false and changes nothing
     * when it was already on.
     */
    fun enterBatchMode(): Boolean {
        val allowed = !isBatchMode.get()!!
        if (allowed)
            isBatchMode.set(true)
        return allowed
    }

    /**
     * Setting true re-arms checkPendingLoad for its next call.
     */
    fun setPendingCheck(pendingCheck: Boolean) {
        this.pendingCheck = pendingCheck
    }

    fun onOcrItemEvent(ocrItemEventMessage: OcrItemEventMessage) {
        Logger2.logDebug("22222222")
        // Only type 3 is handled; any other type is ignored.
        if ( ocrItemEventMessage.type == 3 ) {
            var exists = false
            for (  item in ocrItems ) {
                // Items are matched by date, and every entry with that date is updated in place.
                if ( item.ocrItem.date == ocrItemEventMessage.ocrItem.date ) {
                    exists = true
                    item.ocrItem = ocrItemEventMessage.ocrItem
                    item.imagePath.set(ocrItemEventMessage.ocrItem.imgPath)
                    item.name.set(ocrItemEventMessage.ocrItem.name)
                }
            }
            // When no entry matches, the item is appended as a new row.
            if ( !exists )
                ocrItems.add(RecognitionItemViewModel(this, ocrItemEventMessage.ocrItem))
        }
    }

    /**
     * Set true by rewardedLoadListener once a rewarded load finishes either way; the watchdog loop
     * stops when it sees this.
     */
    private var isLoadingAd = false

    fun loadOcrItems() {
        // Loaded rows are added after any entries already in ocrItems.
        CoroutineScope(Dispatchers.Main).launch {
            val items = withContext(Dispatchers.IO) { AppDatabase.getInstance().loadAllOcrItems() }
            for ( item in items )
                ocrItems.add(RecognitionItemViewModel(this@OcrListViewModel, item))
        }
        // Runs right away and does not wait for the database load.
        loadNativeAd()
    }

    fun loadNativeAd() {
        // The listener is registered before checking the cache, so an ad that finishes loading
        // later is picked up through loadCachedAd.
        AppNativeAdManager.instance.setListener(adPosition, nativeAdListener)
        if ( !loadCachedAd() ) {
            requestNativeAd()
        }
    }

    /**
     * Starts true so the first checkPendingLoad performs the limit check.
     */
    private var pendingCheck = true

    /**
     * Set true when the watchdog expires; rewardedLoadListener then stays silent.
     */
    private var isAdRequestDone = false

    // Waits up to 8 seconds for the rewarded ad, then reports an error
    fun startRewardTimeout() {
        CoroutineScope(Dispatchers.IO).launch {
            Logger2.logInfo("checkRequestingTimeout", "AdLoader")
            // Both flags are reset at the start of every wait.
            isLoadingAd = false
            isAdRequestDone = false
            val startTime = System.currentTimeMillis()
            val timeout = 8 * 1000
            // Polls every 100 ms; a load finishing at 2.3 s ends the loop on the next poll, while
            // nothing by 8000 ms posts the error instead.
            while (true) {
                if ( System.currentTimeMillis() - startTime >= timeout ) {
                    Logger2.logInfo("Requesting RewardedAd Timeout", "AdLoader")
                    isAdRequestDone = true
                    events.hideLoadingEvent.postValue(null)
                    events.messageEvent.postValue(app.getString(R.string.error_has_occurred))
                    break
                }
                if ( isLoadingAd )
                    break
                delay(100)
            }
        }
    }

    /**
     * Runs the limit check once, then stays inert until setPendingCheck(true).
     */
    fun checkPendingLoad() {
        if ( !pendingCheck )
            return
        Logger2.logDebug("toCheck -------")
        events.showLoadingEvent.postValue(null)
        fileManager.checkLimit(progressCallback)
        // Cleared right after checkLimit returns, not when its callback fires.
        pendingCheck = false
    }

    /**
     * Returns true and publishes the ad when the cache has one for adPosition, otherwise false
     * with nativeAd left unchanged.
     */
    fun loadCachedAd(): Boolean {
        val cachedAd = AppNativeAdManager.instance.getNativeAd(adPosition)
        if ( cachedAd != null ) {
            nativeAd.set(cachedAd)
            return true
        } else {
            return false
        }
    }

    fun requestNativeAd() {
        AppNativeAdManager.instance.requestNativeAd(adPosition, app)
    }

    fun onPhotoPicked(resultCode: Int, data: Intent?) {
        // Both a non-null result and result code 10001 are required.
        if ( data != null && resultCode == 10001 ) {
            val photoList = data.getStringArrayListExtra("extra_selected_photo_list")
            // Only the first path in the list is used, and a zero-length file is skipped.
            if ( photoList != null && photoList.size > 0 ) {
                val photoFile = File(photoList[0])
                if ( FileUtils.length(photoFile) > 0 )
                    importPhoto(photoFile)
            }
        }
    }

    fun loadRewardedAd() {
        val rewardedAd = RewardAdManager.instance.getRewardedAd(rewardedAdPosition)
        // A cached ad is emitted immediately and no loading indicator is shown; setValue here
        // requires the main thread.
        if ( rewardedAd != null ) {
            events.rewardedAdEvent.setValue(rewardedAd)
            return
        }
        // Otherwise the watchdog starts, the listener is registered, the load is requested, and
        // loading is shown until the listener or the watchdog hides it.
        startRewardTimeout()
        RewardAdManager.instance.setLoader(rewardedAdPosition, rewardedLoadListener)
        RewardAdManager.instance.requestRewardedAd(rewardedAdPosition, app)
        AnalyticsHelper.instance.logEvent("add_ads_request")
        events.showLoadingEvent.setValue(null)
    }

    fun importPhoto(photoFile: File) {
        // A missing file returns silently without showing loading.
        if ( !photoFile.exists() )
            return
        CoroutineScope(Dispatchers.Main).launch {
            events.showLoadingEvent.setValue(null)
            val ocrItem = withContext(Dispatchers.IO) {
                val time = System.currentTimeMillis()
                // The item is named from the unit_item_image string plus the current time in
                // "dd.MM HH:mm" form.
                val ocrItem = AppDatabase.getInstance().createOcrItem(
                    time,
                    BaseApp.instance.applicationContext.getString(R.string.unit_item_image) + " " + SimpleDateFormat("dd.MM HH:mm").format(time),
                    "",
                    ""
                )
                // The compressed copy goes into the item's own file under the same file name; the
                // compressed copy is deleted whether or not the copy succeeded.
                val cachePhoto = FileStore.getInstance().compressPhoto(photoFile, true)
                if ( cachePhoto != null && FileUtils.exists(cachePhoto) && FileUtils.length(cachePhoto) > 0 ) {
                    Logger2.logVerbose("cachePhoto: " + cachePhoto.length())
                    val fileName = FileUtils.getFileName(cachePhoto)
                    val ocrFile = FileStore.getInstance().getOcrFile(ocrItem, fileName)
                    val success = FileUtils.copy(cachePhoto, ocrFile)
                    if ( success )
                        ocrItem.imgPath = ocrFile.absolutePath
                    FileUtils.delete(cachePhoto)
                }
                // The item is inserted, and takes the returned id, only if a file was copied and
                // imgPath set; otherwise the block yields null.
                if ( ocrItem.imgPath.isNotEmpty() == true ) {
                    ocrItem.id = AppDatabase.getInstance().insertOcrItem(ocrItem)
                    ocrItem
                } else {
                    null
                }
            }
            // Loading is hidden on both outcomes; a null result ends here with no navigation.
            events.hideLoadingEvent.setValue(null)
            if ( ocrItem != null ) {
                AnalyticsHelper.instance.logEvent("textrecognition_list_photoalbum_complete")
                // The isAlbumToAdjust setting picks the next screen, and both receive the item
                // plus extra_from_ocr set to true.
                val intent = if ( AppSettings.getInstance().isAlbumToAdjust ) Intent(app, AdjustActivity::class.java) else Intent(app, OcrDetailsActivity::class.java)
                intent.putExtra("extra_ocr_item", ocrItem)
                intent.putExtra("extra_from_ocr", true)
                events.intentEvent.setValue(intent)
            }
        }
    }

    /**
     * Keys both the native cache lookup and the listener registration.
     */
    private val adPosition = AdPosition.OCR_LIST_NATIVE_AD

    val rewardedAdPosition: AdPosition = AdPosition.OCR_LIST_REWARDED_AD

    /**
     * Fields typed Any are posted with null, so only the emission matters; LiveData keeps its last
     * value, so an observer that attaches later receives it again.
     */
    class OcrListEvents {
        val intentEvent: MutableLiveData<Intent> = MutableLiveData<Intent>()
        val exitEvent: MutableLiveData<Any> = MutableLiveData<Any>()
        val layoutModeEvent: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
        val dialogEvent: MutableLiveData<Any> = MutableLiveData<Any>()
        val takePhotoEvent: MutableLiveData<Any> = MutableLiveData<Any>()
        val trashEvent: MutableLiveData<Any> = MutableLiveData<Any>()
        val albumEvent: MutableLiveData<Any> = MutableLiveData<Any>()
        val showLoadingEvent: MutableLiveData<Any> = MutableLiveData<Any>()
        val hideLoadingEvent: MutableLiveData<Any> = MutableLiveData<Any>()
        val messageEvent: MutableLiveData<String> = MutableLiveData<String>()
        val rewardedAdEvent: MutableLiveData<RewardedAd> = MutableLiveData<RewardedAd>()
    }

    /**
     * Empty until loadCachedAd finds a cached ad.
     */
    val nativeAd: ObservableField<NativeAd> = ObservableField<NativeAd>()

    /**
     * On load it re-reads the cache rather than using the ad argument; the other callbacks do
     * nothing.
     */
    private val nativeAdListener by lazy {
        object : AppNativeAdManager.NativeAdListener {
            override fun onNativeAdLoaded(ad: NativeAd) {
                loadCachedAd()
            }

            override fun onAdClicked() {}

            override fun onAdFailedToLoad(error: com.google.android.gms.ads.LoadAdError?) {}

            override fun onAdImpression() {}
        }
    }

    /**
     * Reports amount and type in a Bundle under "reward_result"; refund runs only for a positive
     * amount, so an amount of 0 is logged but not refunded.
     */
    val rewardListener: OnUserEarnedRewardListener by lazy {
        object : OnUserEarnedRewardListener {
            override fun onUserEarnedReward(item: RewardItem) {
                Logger2.logInfo("onUserEarnedReward", "AdLoader RewardedAd")
                Logger2.logInfo("amount: ${item.amount}", "AdLoader RewardedAd")
                Logger2.logInfo("type: ${item.type}", "AdLoader RewardedAd")
                val resultBundle = Bundle()
                resultBundle.putInt("amount", item.amount)
                resultBundle.putString("type", item.type)
                AnalyticsHelper.instance.logEvent("reward_result", resultBundle)
                if (item.amount > 0) {
                    fileManager.refund(progressCallback)
                }
            }
        }
    }

    /**
     * Both outcomes set isLoadingAd to stop the watchdog; UI updates happen only if the watchdog
     * has not already fired, so a result after 8 seconds is dropped.
     */
    private val rewardedLoadListener by lazy {
        object : RewardAdManager.RewardLoadListener {
            override fun onAdFailedToLoad(loadAdError: com.google.android.gms.ads.LoadAdError?) {
                Logger2.logDebug("onRewardedAdFailedToLoad")
                isLoadingAd = true
                if ( !isAdRequestDone ) {
                    events.hideLoadingEvent.setValue(null)
                    events.messageEvent.postValue(app.getString(R.string.error_has_occurred))
                }
            }
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                AnalyticsHelper.instance.logEvent("add_ads_success")
                isLoadingAd = true
                if ( !isAdRequestDone ) {
                    events.hideLoadingEvent.setValue(null)
                    events.rewardedAdEvent.setValue(rewardedAd)
                }
            }
        }
    }

    /**
     * Each listener is a field so the layout can bind it directly.
     */
    inner class ClickHandlers(private val appContext: Application) {
        val exitBatchClick = object : View.OnClickListener {
            override fun onClick(v: View?) {
                events.exitEvent.setValue(null)
            }
        }

        /**
         * Shows the confirm dialog only when something is selected, otherwise a prompt to select.
         */
        val clearClick = object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (getSelectedItems().size > 0) {
                    events.dialogEvent.setValue(null)
                } else {
                    events.messageEvent.setValue(appContext.getString(R.string.message_select_to_remove))
                }
            }
        }

        /**
         * Flips the flag, then applies it to every item; from false, every item becomes selected.
         */
        val selectAllClick = object : View.OnClickListener {
            override fun onClick(v: View?) {
                isAllSelected.set(!isAllSelected.get()!!)
                setAllSelected(isAllSelected.get()!!)
            }
        }

        /**
         * Leaves batch mode without deleting anything.
         */
        val closeDialogClick = object : View.OnClickListener {
            override fun onClick(v: View?) {
                isBatchMode.set(false)
            }
        }

        /**
         * Sets batch mode unconditionally, unlike enterBatchMode, and reports nothing back.
         */
        val enterBatchClick = object : View.OnClickListener {
            override fun onClick(v: View?) {
                isBatchMode.set(true)
            }
        }

        val gridToggleClick = object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The new layout is saved to settings and also emitted through layoutModeEvent.
                isGridList.set(!isGridList.get()!!)
                AppSettings.getInstance().isHomeListStyle = isGridList.get()!!
                events.layoutModeEvent.setValue(isGridList.get()!!)
            }
        }

        val takePhotoClick = object : View.OnClickListener {
            override fun onClick(v: View?) {
                AnalyticsHelper.instance.logEvent("textrecognition_list_takephoto")
                events.showLoadingEvent.postValue(null)
                // onCountUpdated means quota remains, so the camera is opened. onLimitReached shows zero
                // remaining with a completion message.
                fileManager.checkLimit(object : OcrLimitHelper.LimitCallback {
                    override fun onLimitReached() {
                        countText.postValue(" 0")
                        events.hideLoadingEvent.postValue(null)
                        events.messageEvent.postValue(appContext.getString(R.string.operation_complete))
                    }
                    override fun onCountUpdated(seconds: Int) {
                        countText.postValue(" ${10 - seconds}")
                        events.hideLoadingEvent.postValue(null)
                        events.takePhotoEvent.postValue(null)
                    }
                    override fun onFreeCountUpdated(seconds: Int) {}
                })
            }
        }

        val albumClick = object : View.OnClickListener {
            override fun onClick(v: View?) {
                AnalyticsHelper.instance.logEvent("textrecognition_list_photoalbum")
                events.showLoadingEvent.postValue(null)
                // Same quota gate as takePhotoClick, but onCountUpdated opens the album.
                fileManager.checkLimit(object : OcrLimitHelper.LimitCallback {
                    override fun onLimitReached() {
                        countText.postValue(" 0")
                        events.hideLoadingEvent.postValue(null)
                        events.messageEvent.postValue(appContext.getString(R.string.operation_complete))
                    }
                    override fun onCountUpdated(seconds: Int) {
                        countText.postValue(" ${10 - seconds}")
                        events.hideLoadingEvent.postValue(null)
                        events.albumEvent.postValue(null)
                    }
                    override fun onFreeCountUpdated(seconds: Int) {}
                })
            }
        }

        /**
         * Only signals the screen; removal happens through removeSelectedItems.
         */
        val trashClick = object : View.OnClickListener {
            override fun onClick(v: View?) {
                events.trashEvent.setValue(null)
            }
        }

        /**
         * Logs the click, then follows loadRewardedAd's cached-or-request path.
         */
        val addClick = object : View.OnClickListener {
            override fun onClick(v: View?) {
                AnalyticsHelper.instance.logEvent("add_click")
                loadRewardedAd()
            }
        }
    }
}
