/*
 * A view model for a page that shows one document's photos. It keeps an observable list of item
 * view models in step with the document's image path list and saves changes to the database on IO
 * coroutines. Click handlers log analytics and fire LiveEvents that the page observes.
 * importPhotos and shareDocument fire deleteEvent before their background work and saveEvent after
 * it. loadDocFromIntent must run first, because docItem is lateinit and almost every method reads
 * it. Renames go through docName, whose change callback copies the name into docItem and stores
 * it.
 */
package app.doc.importer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.evdabex.project.camerascanner.model.DocItem
import com.evdabex.project.camerascanner.model.DocItemEventMessage
import com.evdabex.project.camerascanner.uitls.AdPosition

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.analytics.AnalyticsHelper
import app.database.AppDatabase
import app.settings.AppSettings
import app.ads.AppNativeAdManager
import app.ads.FileStore
import app.ads.Logger2
import app.ads.PdfConverter
import app.ads.util.FileUtils
import app.doc.core.main.util.files.IntentUtils
import app.doc.core.main.util.files.UriUtils
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import org.greenrobot.eventbus.EventBus

class FilesPageViewModel(private val app: Application) : AndroidViewModel(app) {
    val clickHandlers by lazy { ClickHandlers() }
    val liveEvents by lazy { LiveEvents() }
    val docName = ObservableField<String>()
    /**
     * Reading this before loadDocFromIntent has assigned it throws
     * UninitializedPropertyAccessException, and the docName callback reads it too.
     */
    lateinit var docItem: DocItem
    /**
     * Holds the same paths in the same order as docItem.imgList, except after moveItem, whose new
     * order reaches imgList only through saveDocument.
     */
    val items = ObservableArrayList<FileItemViewModel>()

    val loadingFlag by lazy { ObservableBoolean(false) }
    val enabledFlag by lazy { ObservableBoolean(false) }
    /**
     * -1 means nothing is selected; deletePhoto uses the value as an index into both imgList and
     * items.
     */
    val selectedIndex by lazy { ObservableInt(-1) }
    /**
     * Filled by loadAd whenever the ad manager has an ad cached for adPosition.
     */
    val adState = ObservableField<NativeAd>()
    private val adPosition = AdPosition.PDF_DETAILS_NATIVE_AD
    private val adListener by lazy {
        object : AppNativeAdManager.NativeAdListener{
            /**
             * A freshly loaded ad is pulled from the manager into adState by calling loadAd again.
             */
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                AnalyticsHelper.instance.logEvent("ad_filespage_request_suc")
                loadAd()
            }

            override fun onAdFailedToLoad(adError: LoadAdError?) {

            }

            override fun onAdClicked() {
            }

            override fun onAdImpression() {
                AnalyticsHelper.instance.logEvent("ad_filespage_show_suc")
            }

        }
    }

    init {
        // ObservableField.set notifies only when the value changes, so the initial set in
        // loadDocFromIntent also fires this callback and writes the document back once.
        docName.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                docItem.name = docName.get()
                // The database write runs off the main thread; the name is copied into docItem
                // synchronously first, so later reads of docItem already see it.
                CoroutineScope(Dispatchers.IO).launch {
                    val repo = AppDatabase.getInstance()
                    repo.updateDocItem(docItem)
                }
            }

        })
    }

    /**
     * Declared inner so the listeners can read docName and docItem of the enclosing view model.
     */
    inner class ClickHandlers {
        val cancelListener = View.OnClickListener {
            liveEvents.cancelEvent.setValue(null)
        }
        val renameListener = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("filespage_rename_click")
            liveEvents.renameEvent.setValue(docName.get())
        }
        val shareListener = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("filespage_share_click")
            // Signals viewIntentEvent with no payload; no share intent is built here, unlike
            // shareDocument.
            liveEvents.viewIntentEvent.setValue(null)
        }
        val importListener = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("filespage_import_click")
            liveEvents.importEvent.setValue(null)
        }
        val cameraListener = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("filespage_camera_click")
            liveEvents.cameraEvent.setValue(docItem)
        }
    }

    /**
     * Every event uses setValue, which must run on the main thread, except the cancel in
     * deletePhoto, which uses postValue.
     */
    class LiveEvents {
        val cancelEvent = MutableLiveData<Any?>()
        val renameEvent = MutableLiveData<String?>()
        val docPhotoEvent = MutableLiveData<DocPhotoPair?>()
        val importEvent = MutableLiveData<Any?>()
        val deleteEvent = MutableLiveData<Any?>()
        val saveEvent = MutableLiveData<Any?>()
        val finishEvent = MutableLiveData<Any?>()
        val cameraEvent = MutableLiveData<DocItem?>()
        val docItemEvent = MutableLiveData<DocItem?>()
        val shareIntentEvent = MutableLiveData<Intent?>()
        val viewIntentEvent = MutableLiveData<Intent?>()
    }

    /**
     * Example: three files, one of size zero. The empty file is skipped; the other two are
     * compressed, copied into the document's folder and appended to both imgList and paths. Each
     * compressed temporary is deleted whether or not its copy succeeded, and the database is
     * updated once after the loop.
     */
    fun importPhotos(files: ArrayList<File>){
        if (files.isEmpty()){
            return
        }
        // This try only covers launching the coroutine; failures inside the IO block are caught by
        // the inner try.
        try {
            CoroutineScope(Dispatchers.Main).launch {
                liveEvents.deleteEvent.value = null
                val paths = ArrayList<String>()
                try {
                    withContext(Dispatchers.IO){
                        for (file in files){
                            if (FileUtils.getFileSize(file) > 0){
                                val compressImage = FileStore.getInstance().compressPhoto(file, true)
                                Logger2.logDebug("cachePhoto: $compressImage")
                                val docFileNamed = FileStore.getInstance().getDocFileNamed(docItem, FileUtils.getFileName(compressImage))
                                if (FileUtils.copyFile(compressImage, docFileNamed)){
                                    docItem.imgList.add(docFileNamed.absolutePath)
                                    paths.add(docFileNamed.absolutePath)
                                }
                                FileUtils.deleteFile(compressImage)
                            }
                        }
                        AppDatabase.getInstance().updateDocItem(docItem)
                    }
                }catch (err: Exception){
                    Logger2.logException(err)
                }
                // Fires even when the IO block threw, and paths gathered before the failure are
                // still used below.
                liveEvents.saveEvent.value = null
                if (paths.isNotEmpty()){
                    AnalyticsHelper.instance.logEvent("import_photo_suc")
                    // With this setting on, the page gets the whole document through docItemEvent
                    // and no item view models are added here.
                    if (AppSettings.getInstance().isAlbumToAdjust){
                        liveEvents.docItemEvent.value = docItem
                    }else{
                        for (path in paths){
                            items.add(FileItemViewModel(this@FilesPageViewModel, path))
                        }
                        clearPendingEvent()
                    }
                }
            }
        }catch (err: Exception){
            Logger2.logException(err)
        }
    }

    fun cancel(){
        liveEvents.cancelEvent.value = null
    }

    fun clearPendingEvent(){
        liveEvents.finishEvent.value = null
    }

    fun loadDocFromIntent(intent: Intent) {
        // A missing extra and a document with no images both end the page through cancelEvent.
        val docItem1 = intent.getParcelableExtra<DocItem>("extra_doc_item")
        if (docItem1 != null){
            docItem = docItem1
            docName.set(docItem.name)
            if (docItem.imgList.isEmpty()){
                liveEvents.cancelEvent.value = null
            }else{
                // The ad is only requested when the flag says the page was opened from the home
                // screen.
                val fromFile = intent.getBooleanExtra("extra_doc_home_to_file", false)
                if (fromFile){
                    requestAd()
                }
                for (i in docItem.imgList.indices){
                    val path = docItem.imgList[i]
                    items.add(FileItemViewModel(this@FilesPageViewModel, path))
                }
                clearPendingEvent()
            }
        }else{
            liveEvents.cancelEvent.value = null
        }
    }

    class DocPhotoPair(val docItem: DocItem, val photo: String)

    fun selectPhoto(filePhotoItemViewModel: FileItemViewModel){
        /**
         * The non-null assertion throws if the item's path field was never set.
         */
        val photo = filePhotoItemViewModel.path.get()!!
        liveEvents.docPhotoEvent.setValue(DocPhotoPair(docItem, photo))
    }

    /**
     * Forward example: items [A,B,C,D], from 1 to 3; B is inserted at 4 giving [A,B,C,D,B], then
     * index 1 is removed giving [A,C,D,B]. Backward, from 3 to 1: D is inserted at 1 giving
     * [A,D,B,C,D], then index 4 is removed giving [A,D,B,C].
     */
    fun moveItem(fromPosition: Int, toPosition: Int){
        if (fromPosition != toPosition){
            if (toPosition > fromPosition){
                items.add(toPosition+1, items[fromPosition])
                items.removeAt(fromPosition)

            }else{
                items.add(toPosition, items[fromPosition])
                items.removeAt(fromPosition+1)
            }
        }
    }

    /**
     * Rebuilds imgList from the current item order, so reorders made by moveItem are stored only
     * here.
     */
    fun saveDocument(){
        docItem.imgList.clear()
        for (i in items.indices){
            docItem.imgList.add(items[i].path.get()!!)
        }
        clearPendingEvent()
        CoroutineScope(Dispatchers.IO).launch {
            val repo = AppDatabase.getInstance()
            repo.updateDocItem(docItem)
        }
    }

    fun deletePhoto() {
        if (selectedIndex.get() > -1){
            // The same index is removed from imgList and items, which holds the right photo only
            // while both lists share one order.
            val removeAt = docItem.imgList.removeAt(selectedIndex.get())
            items.removeAt(selectedIndex.get())
            if (docItem.imgList.isEmpty()){
                // Removing the last photo ends the page; in this branch the database is not
                // updated and the file is not deleted.
                liveEvents.cancelEvent.postValue(null)
            }else{
                clearPendingEvent()
                // The database is updated before the removed image file is deleted from disk.
                CoroutineScope(Dispatchers.IO).launch {
                    val repo = AppDatabase.getInstance()
                    repo.updateDocItem(docItem)
                    FileUtils.deleteFileAtPath(removeAt)
                }
            }
        }
    }

    fun trackDragMode() {
        AnalyticsHelper.instance.logEvent("filespage_drag_mode")
    }

    /**
     * The document file is deleted before docName.set, so getDocFile is called while docItem.name
     * still holds the old name. The set then fires the callback that saves the new name.
     */
    fun renameDocument(newName: String) {
        CoroutineScope(Dispatchers.Main).launch {
            AnalyticsHelper.instance.logEvent("rename_ok")
            withContext(Dispatchers.IO){
                // drop the previously generated document file
                val docFile = FileStore.getInstance().getDocFile(docItem)
                FileUtils.deleteFile(docFile)
            }
            docName.set(newName)
        }
    }

    /**
     * Builds a PDF of every image path in order into the document file, then only offers a share
     * intent when that file exists and is non-empty. If IntentUtils returns null, nothing is sent.
     */
    fun shareDocument() {
        AnalyticsHelper.instance.logEvent("share_ok")
        CoroutineScope(Dispatchers.Main).launch {
            liveEvents.deleteEvent.value = null
            val docFile = withContext(Dispatchers.IO) {
                val docFile = FileStore.getInstance().getDocFile(docItem)
                PdfConverter.imagePathsToPdf(docItem.imgList, docFile)
                docFile
            }
            liveEvents.saveEvent.value = null
            if (FileUtils.isFileExists(docFile) && FileUtils.getFileSize(docFile) > 0){
                val intent = IntentUtils.createShareIntent(docFile)
                if (intent != null){
                    liveEvents.shareIntentEvent.value = intent
                }
            }
        }
    }

    fun finishWithAction(action: (() -> Unit)) {
        Logger2.logInfo("finishWithDate:  ${docItem.imgList.size}")
        // an emptied document and an updated one are posted with different event types
        if (docItem.imgList.isEmpty()){
            // The message is posted before action runs, so subscribers receive it first.
            EventBus.getDefault().post(DocItemEventMessage(2, docItem))
        }else{
            EventBus.getDefault().post(DocItemEventMessage(3, docItem))
        }
        action()
    }

    fun requestAd() {
        // The listener is registered before any request, so an ad that loads later reaches
        // onNativeAdLoaded.
        AppNativeAdManager.instance.setListener(adPosition, adListener)
        // A cached ad is used right away; a new request is made only when none is available.
        if (!loadAd()){
            showAd()
        }
    }

    /**
     * Returns true only when the manager had an ad for this position and adState was set.
     */
    private fun loadAd(): Boolean {
        val ad = AppNativeAdManager.instance.getNativeAd(adPosition)
        if (ad != null){
            adState.set(ad)
            return true
        }
        return false
    }

    fun showAd() {
        AppNativeAdManager.instance.requestNativeAd(adPosition, app)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger2.logInfo("onActivityResult: $requestCode   $resultCode")
        // Results without data are ignored, and so is any result code other than RESULT_OK and
        // 10001.
        if (data == null){
            return
        }
        when (resultCode) {
            Activity.RESULT_OK -> {
                val data1 = data.data
                if (data1 != null) {
                    // A single returned uri is turned into one file and imported through the same
                    // path as a multi-photo pick.
                    val getPhoto = UriUtils.uriToFile(data1)
                    val arrayList = ArrayList<File>()
                    arrayList.add(getPhoto)
                    importPhotos(arrayList)
                }
            }
            // result carrying a list of selected photo paths
            10001 -> {
                val list = data.getStringArrayListExtra("extra_selected_photo_list")
                if (list != null){
                    val iterator = list.iterator()
                    val files = ArrayList<File>()
                    while (iterator.hasNext()){
                        val f = File(iterator.next())
                        // Paths whose file has size zero are dropped here, and importPhotos is
                        // called only if at least one file remains.
                        if (FileUtils.getFileSize(f) > 0){
                            files.add(f)
                        }
                    }
                    if (files.isNotEmpty()){
                        importPhotos(files)
                    }
                }
            }
        }
    }
}
