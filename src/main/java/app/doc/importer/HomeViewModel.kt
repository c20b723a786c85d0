/*
 * Backs the home screen's document list. On creation it loads the stored documents into an
 * observable list of item view models. It tracks a select mode with a flag on each item and a
 * select-all flag, and it turns clicks into LiveData events that the observing screen handles.
 * Database work runs on Dispatchers.IO inside coroutines launched on Dispatchers.Main, so the list
 * itself is only changed on the main dispatcher. Imported or merged documents enter the list
 * through enterEdit, which matches rows by date. A native ad for one fixed position is placed in
 * nativeAd once the ad manager has one.
 */
package app.doc.importer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import app.analytics.AnalyticsHelper
import app.database.AppDatabase
import app.settings.AppSettings
import app.ads.AppNativeAdManager
import app.ads.Logger2
import app.ads.util.FileUtils
import app.doc.core.main.util.files.UriUtils
import app.ads.ToastUtil
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.model.DocItem
import com.evdabex.project.camerascanner.uitls.AdPosition
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class HomeViewModel(app: Application) : AndroidViewModel(app) {
    private val application = app

    val selectMode = ObservableBoolean(false)

    val allSelected = ObservableBoolean(false)

    /**
     * Starts from the stored isHomeListStyle setting, and layoutModeClick writes every toggle
     * back, so the chosen layout carries over to the next launch.
     */
    val gridLayout = ObservableBoolean(AppSettings.getInstance().isHomeListStyle)

    val events by lazy {
        LiveEvents()
    }

    /**
     * Built once from a string resource with a leading space, so it can be placed directly after a
     * document count.
     */
    val unitSuffix: String = " " + app.getString(R.string.home_doc_num)

    val clickHandlers by lazy {
        ClickHandlers(application)
    }

    val docItems = ObservableArrayList<DocItemViewModel>()

    val nativeAd = ObservableField<NativeAd>()

    private val adPosition: AdPosition = AdPosition.PDF_LIST_NATIVE_AD

    /**
     * Registered with the ad manager in showNativeAd, so it only receives callbacks once the list
     * has been shown.
     */
    private val adListener by lazy {
        object : AppNativeAdManager.NativeAdListener {
            override fun onNativeAdLoaded(ad: NativeAd) {
                AnalyticsHelper.instance.logEvent("ad_home_request_suc")
                // Copies the ad that just finished loading from the manager into nativeAd.
                loadNativeAd()
            }

            override fun onAdFailedToLoad(errorCode: LoadAdError?) {
            }

            override fun onAdClicked() {
                AnalyticsHelper.instance.logEvent("ad_home_click")
            }

            override fun onAdImpression() {
                AnalyticsHelper.instance.logEvent("ad_home_show_suc")
            }
        }
    }

    init {
        // Loading starts as soon as the view model exists, and the list fills in asynchronously
        // after the database query.
        loadDocItems()
    }

    inner class ClickHandlers(app: Application) {
        val cameraClick = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("home_camera_click")
            // These events carry no payload. Setting null still notifies observers, because
            // setValue dispatches on every call.
            events.cameraEvent.value = null
        }

        val importClick = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("home_import_click")
            events.importEvent.value = null
        }

        val settingClick = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("home_setting_click")
            events.settingEvent.value = null
        }

        val tickClick = View.OnClickListener {
            // Select mode cannot be entered while the list is empty.
            if (docItems.size < 1) {
                return@OnClickListener
            }
            AnalyticsHelper.instance.logEvent("home_tick_click")
            // The flag is flipped first. Entering select mode only sets it again, while leaving it
            // clears every item and select-all as well.
            selectMode.set(!selectMode.get())
            if (selectMode.get()) {
                enterSelectMode()
            } else {
                resetSelection()
            }
        }

        val selectAllClick = View.OnClickListener {
            // Flips select-all, then copies the new value onto every item.
            allSelected.set(!allSelected.get())
            syncItemSelection()
        }

        val exitSelectClick = View.OnClickListener {
            resetSelection()
        }

        val deleteClick = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("tick_delete_click")
            // selectedItems builds a new list on each read, so the event receives a snapshot that
            // later clicks do not change.
            if (selectedItems.isEmpty()) {
                ToastUtil.showLongToastRes(R.string.home_delete_select)
            } else {
                events.deleteEvent.value = selectedItems
            }
        }

        val mergeClick = View.OnClickListener {
            // A merge needs at least two selected documents.
            if (selectedItems.size < 2) {
                ToastUtil.showLongToastRes(R.string.multi_import_1)
            } else {
                events.mergeEvent.value = selectedItems
            }
        }

        val layoutModeClick = View.OnClickListener {
            gridLayout.set(!gridLayout.get())
            AppSettings.getInstance().isHomeListStyle = gridLayout.get()
            // Uses postValue, so observers get the new layout on a later main-thread pass rather
            // than immediately.
            events.layoutModeEvent.postValue(gridLayout.get())
        }

        val backClick = View.OnClickListener {
            events.finishEvent.value = null
        }
    }

    /**
     * Holds one MutableLiveData per screen action. The Any-typed ones are pure signals and are
     * always set to null.
     */
    class LiveEvents {
        val cameraEvent = MutableLiveData<Any>()
        val settingEvent = MutableLiveData<Any>()
        val deleteEvent = MutableLiveData<ArrayList<DocItemViewModel>>()
        val mergeEvent = MutableLiveData<ArrayList<DocItemViewModel>>()
        val importEvent = MutableLiveData<Any>()
        val openDocEvent = MutableLiveData<DocItem>()
        val docUpdateEvent = MutableLiveData<DocItem>()
        val refreshEvent = MutableLiveData<Any>()
        val backEvent = MutableLiveData<Any>()
        val finishEvent = MutableLiveData<Any>()
        val layoutModeEvent = MutableLiveData<Boolean>()
        val emptyEvent = MutableLiveData<Any>()
        val adjustEvent = MutableLiveData<DocItem>()
        val loadingEvent = MutableLiveData<Any>()
        val dismissLoadingEvent = MutableLiveData<Any>()
        val dialogEvent = MutableLiveData<Any>()
    }

    fun exportSelected() {
        // The selection is captured before the coroutine starts, so the loop works on the items
        // selected at the moment of the call.
        val currentSelectedItems = selectedItems
        CoroutineScope(Dispatchers.Main).launch {
            for (i in 0 until currentSelectedItems.size) {
                // The row and the document's page folder both go.
                exportDoc(currentSelectedItems, i)
                docItems.remove(currentSelectedItems[i])
            }
        }
    }

    suspend fun updateDocItem(docItemViewModel: DocItemViewModel) {
        AppDatabase.getInstance().deleteDocItem(docItemViewModel.docItem)
    }

    /**
     * The database delete runs in the background and is not awaited, while the list row is removed
     * right away.
     */
    fun removeDocItem(docItem: DocItem) {
        CoroutineScope(Dispatchers.IO).launch {
            AppDatabase.getInstance().deleteDocItem(docItem)
        }

        val size = docItems.size
        for (i in 0 until size) {
            val docItemViewModel = docItems[i]
            // The date acts as the document's key in this class; enterEdit matches rows the same
            // way. Only the first matching row is removed.
            if (docItemViewModel.docItem.date == docItem.date) {
                docItems.remove(docItemViewModel)
                break
            }
        }
    }

    fun addPhotos(photos: ArrayList<File>) {
        // With no photos, no loading event is sent and nothing is created.
        if (photos.isEmpty()) {
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            // The loading and dismiss events bracket the database call and are both set on the
            // main dispatcher.
            events.loadingEvent.value = null
            val docItem = withContext(Dispatchers.IO) {
                AppDatabase.getInstance().createDocItem(photos)
            }
            events.dismissLoadingEvent.value = null
            // A document that got no page is not stored, and is neither listed nor opened.
            if (docItem.imgList.isEmpty()) {
                return@launch
            }
            // Adds the new document to the list, or refreshes the row that has the same date.
            enterEdit(docItem)
            AnalyticsHelper.instance.logEvent("import_photo_suc")
            // The album setting decides between adjusting the new pages and the pages screen.
            if (AppSettings.getInstance().isAlbumToAdjust) {
                events.adjustEvent.value = docItem
            } else {
                events.openDocEvent.value = docItem
            }
        }
    }

    fun onItemClicked(docItemViewModel: DocItemViewModel) {
        Logger2.logDebug("onItemClicked")
        // In select mode a click toggles the item; otherwise it opens the document.
        if (selectMode.get()) {
            toggleItemSelected(docItemViewModel)
        } else {
            events.openDocEvent.value = docItemViewModel.docItem
            AnalyticsHelper.instance.logEvent("home_files_click")
        }
    }

    fun toggleItemSelected(docItemViewModel: DocItemViewModel) {
        Logger2.logDebug("onItemSwitchSelected")
        docItemViewModel.selected.set(!docItemViewModel.selected.get()!!)
        // Recomputes select-all, so the select-all control follows per-item taps.
        refreshAllSelected()
    }

    fun refreshAllSelected(): Boolean {
        // Stops at the first unselected item. For three items with one unselected, the result is
        // false. An empty list yields true.
        for (docItemViewModel in docItems) {
            if (!docItemViewModel.selected.get()!!) {
                allSelected.set(false)
                return false
            }
        }
        allSelected.set(true)
        return true
    }

    fun enterSelectMode() {
        selectMode.set(true)
    }

    fun showDocList() {
        showNativeAd()
    }

    /**
     * Merges the selected documents, at least two, into one through the database. When
     * isDeleteOriginal is true, the source rows also leave the list, and the merged document is
     * then added through enterEdit.
     */
    fun deleteSelectedDocs(isDeleteOriginal: Boolean) {
        val currentSelectedItems = selectedItems
        if (currentSelectedItems.size < 2) {
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            val mergedDoc = withContext(Dispatchers.IO) {
                AppDatabase.getInstance().mergeDocItems(currentSelectedItems.map { it.docItem }, isDeleteOriginal)
            }
            if (isDeleteOriginal) {
                docItems.removeAll(currentSelectedItems)
            }
            enterEdit(mergedDoc)
        }
    }

    fun showEmpty() {
        events.emptyEvent.postValue(null)
    }

    // Updates the item with the same date, or appends a new one
    fun enterEdit(docItem: DocItem) {
        val size = docItems.size
        var found = false
        for (i in 0 until size) {
            val docItemViewModel = docItems[i]
            if (docItemViewModel.docItem.date == docItem.date) {
                // Only the name and image list are copied, so the existing row keeps its selection
                // state.
                docItemViewModel.name.set(docItem.name)
                docItemViewModel.imgList.set(docItem.imgList)
                found = true
                break
            }
        }
        if (!found) {
            docItems.add(DocItemViewModel(this, docItem))
        }
    }

    private fun showNativeAd() {
        AppNativeAdManager.instance.setListener(adPosition, adListener)
        // A cached ad is shown immediately. Otherwise a request is made, and adListener fills
        // nativeAd when it arrives.
        if (!loadNativeAd()) {
            showInterstitialAd()
        }
    }

    fun onActivityResult(resultCode: Int, data: Intent?) {
        // A null intent ends handling for every result code.
        data ?: return
        when (resultCode) {
            Activity.RESULT_OK -> {
                // The single picked URI is converted to a file and imported as a one-page
                // document.
                data.data?.also { uri ->
                    val selectedImage = UriUtils.uriToFile(uri)
                    val imgList = ArrayList<File>()
                    imgList.add(selectedImage)
                    addPhotos(imgList)
                }
            }
            // Result of the multi-photo picker
            10001 -> {
                val files = data.getStringArrayListExtra("extra_selected_photo_list")
                if (files != null) {
                    val imgList = ArrayList<File>()
                    val size = files.size
                    for (i in 0 until size) {
                        val files1 = File(files[i])
                        // Files of size zero or less are dropped. For example, three paths with
                        // one empty file import two pages, and if none remain, nothing is
                        // imported.
                        if (FileUtils.getFileSize(files1) > 0) {
                            imgList.add(files1)
                        }
                    }
                    if (!imgList.isEmpty()) {
                        addPhotos(imgList)
                    }
                }
            }
        }
    }

    fun onBackPressed() {
        // While selecting, back only leaves select mode and clears every selection instead of
        // closing the screen.
        if (selectMode.get()) {
            resetSelection()
        } else {
            // Outside select mode, back sends the same event as the back arrow.
            events.finishEvent.value = null
        }
    }

    fun syncItemSelection() {
        val size = docItems.size
        for (i in 0 until size) {
            // Copies allSelected onto each item. Both select-all and resetSelection rely on this.
            docItems[i].selected.set(allSelected.get())
        }
    }

    fun showInterstitialAd() {
        // Requests a native ad for the same position; the result comes back through adListener.
        AppNativeAdManager.instance.requestNativeAd(adPosition, application)
    }

    val selectedItems: ArrayList<DocItemViewModel>
        get() {
            val selectedList = ArrayList<DocItemViewModel>()
            // Keeps list order and returns a fresh list on every access.
            selectedList.addAll(docItems.filter { it.selected.get() == true })
            return selectedList
        }

    fun loadNativeAd(): Boolean {
        // Returns whether an ad was available. When there is none, the current nativeAd is left
        // unchanged.
        val nativeAd = AppNativeAdManager.instance.getNativeAd(adPosition)
        nativeAd?.let {
            this.nativeAd.set(it)
            return true
        }
        return false
    }

    fun resetSelection() {
        // Clears both flags before syncing, so every item ends up unselected.
        selectMode.set(false)
        allSelected.set(false)
        syncItemSelection()
    }

    private fun loadDocItems() {
        CoroutineScope(Dispatchers.Main).launch {
            val queryList = withContext(Dispatchers.IO) {
                AppDatabase.getInstance().loadAllDocItems()
            }
            Logger2.logInfo("queryList: ${queryList.size}")
            for (docItem in queryList) {
                // Rows are appended to whatever the list already holds.
                docItems.add(DocItemViewModel(this@HomeViewModel, docItem))
            }
            // The isGuideCameraShown setting, not the number of documents loaded, decides between
            // showing the list with its ad and sending the empty event.
            if (AppSettings.getInstance().isGuideCameraShown) {
                showDocList()
            } else {
                showEmpty()
            }
        }
    }
}
