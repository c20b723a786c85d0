/*
 * Steps through a document's images one at a time, lets the user pick a filter for each image,
 * saves the filtered bitmap and then leaves the screen. handleIntent must run first, because it
 * fills the lateinit docItem and reversedList, builds the filter list and requests the native ad.
 * Changing currentImgIndex rebuilds the filter list through a callback. Changing
 * selectedFilterIndex updates each item's selected flag and fires resetEvent. saveFilteredImage
 * writes the file and database record on IO, then either moves to the next image or exits, and the
 * screen reacts through the LiveData signals in AdjustEvents.
 */
package app.doc.importer

import com.google.android.gms.ads.nativead.NativeAd
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.ads.AppNativeAdManager
import app.ads.DocConverter
import app.ads.FileStore
import app.ads.Logger2
import app.ads.util.FileUtils
import app.analytics.AnalyticsHelper
import app.database.AppDatabase
import com.evdabex.project.camerascanner.model.DocItem
import com.evdabex.project.camerascanner.model.FilterItemModel
import com.evdabex.project.camerascanner.model.OcrItem
import com.evdabex.project.camerascanner.uitls.AdPosition
import com.evdabex.project.camerascanner.uitls.allutils.ImageUtils
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdjustViewModel(val app: Application) : AndroidViewModel(app) {
    val events by lazy {
        AdjustEvents()
    }
    val clickHandlers by lazy {
        ClickHandlers(app)
    }

    lateinit var docItem: DocItem
    /**
     * Holds the document's image paths in reverse order, for example [a, b, c] becomes [c, b, a].
     * Writing it back through copyList restores the original order.
     */
    lateinit var reversedList: ArrayList<String>

    val filterItems = ObservableArrayList<FilterItemViewModel>()

    /**
     * Index into reversedList of the image being edited. Setting it triggers initFilterList
     * through the callback in init.
     */
    val currentImgIndex = ObservableInt(0)
    val currentImgPath = ObservableField("")
    /**
     * Mirrors the filterItemModel.type of the currently selected filter item and is kept in sync
     * by the selectedFilterIndex callback.
     */
    val selectedFilterType = ObservableInt(1)
    val selectedFilterIndex = ObservableInt(0)

    val fromOcr = ObservableBoolean(false)

    val nativeAd = ObservableField<NativeAd?>()
    private val adPosition = AdPosition.ADJUST_NATIVE_AD

    /**
     * Returns true only when the ad manager already holds an ad for this position and has
     * published it to nativeAd. A false result tells requestAd to start a load.
     */
    private fun updateAdState(): Boolean {
        val cachedAd = AppNativeAdManager.instance.getNativeAd(adPosition)
        return cachedAd?.let { ad: NativeAd ->
            nativeAd.set(ad)
            true
        } ?: false
    }

    private val adListener by lazy {
        // On load, the listener re-reads the manager's cache instead of using the ad passed in.
        // The other callbacks do nothing.
        object : AppNativeAdManager.NativeAdListener {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                updateAdState()
            }

            override fun onAdClicked() {}
            override fun onAdFailedToLoad(error: LoadAdError?) {}
            override fun onAdImpression() {}
        }
    }

    // Returns a copy of the list in reverse order.
    private fun copyList(list: ArrayList<String>): ArrayList<String> {
        val newList = ArrayList<String>()
        list.reversed().forEach { path ->
            newList.add(path)
        }
        return newList
    }

    fun saveFilteredImage(result: Bitmap) {
        // The file and database work runs on IO, and the rest resumes on Main so the LiveData
        // setValue calls and index changes happen on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                val currentPath = reversedList[currentImgIndex.get()]
                val fileName = FileUtils.getFileName(currentPath)
                // For OCR documents the target file is resolved from an OcrItem converted from
                // docItem, so the image lands in OCR storage.
                val file = if (fromOcr.get()) FileStore.getInstance().getOcrFile(DocConverter.toOcrItem(docItem), fileName)
                    else FileStore.getInstance().getDocFileNamed(docItem, fileName)
                val saved = ImageUtils.saveBitmap(result, file, Bitmap.CompressFormat.JPEG, true)
                // The path is replaced and persisted only when the bitmap was written to a
                // non-empty file. Otherwise the old path stays in place.
                if (saved && FileUtils.exists(file) && FileUtils.length(file) > 0) {
                    reversedList[currentImgIndex.get()] = file.absolutePath
                    // Reversing again gives docItem its images back in their original order before
                    // the database update.
                    docItem.setImgList(copyList(reversedList))
                    //save in db
                    if (fromOcr.get()) {
                        val ocrItem = DocConverter.toOcrItem(docItem)
                        AppDatabase.getInstance().updateOcrItem(ocrItem)
                    } else {
                        AppDatabase.getInstance().updateDocItem(docItem)
                    }
                }
            }
            // saveEvent fires whether or not the write succeeded.
            events.saveEvent.setValue(null)
            // With three images, index 2 gives 2 + 1 == 3, so the last image exits. Indices 0 and
            // 1 advance instead, and the increment rebuilds the filter list for the next image.
            if (currentImgIndex.get() + 1 == reversedList.size) {
                AnalyticsHelper.instance.logEvent("adjust_save")
                saveAndExit()
            } else {
                AnalyticsHelper.instance.logEvent("adjust_next")
                currentImgIndex.set(currentImgIndex.get() + 1)
            }
        }
    }

    fun initFilterList() {
        Logger2.logDebug("initFilterList")
        // This guard keeps an index past the end from reading reversedList.
        if (currentImgIndex.get() < reversedList.size) {
            filterItems.clear()
            val path = reversedList[currentImgIndex.get()]
            currentImgPath.set(path)
            addFilterItem(1, path)
            addFilterItem(2, path)
            addFilterItem(7, path)
            addFilterItem(3, path)
            addFilterItem(4, path)
            addFilterItem(5, path)
            addFilterItem(6, path)
            // Goes through setSelectedIndex so the selection callback runs even when the index is
            // already 0, as it is after moving to the next image.
            setSelectedIndex(0)
        }
    }

    fun requestAd() {
        // The listener is registered before the cache check so that an ad finishing later still
        // reaches nativeAd.
        AppNativeAdManager.instance.setListener(adPosition, adListener)
        if (!updateAdState()) {
            displayAd()
        }
    }

    fun onSaveClick() {
        saveAndExit()
    }

    fun clearEvents() {
        events.backEvent.setValue(null)
        events.nextEvent.setValue(null)
    }

    fun onFilterItemClick(adjustFilterItemViewModel: FilterItemViewModel) {
        Logger2.logDebug("onFilterItemClick")
        val index = filterItems.indexOf(adjustFilterItemViewModel)
        // Clicks on items that are no longer in filterItems are ignored.
        if (index > -1) setSelectedIndex(index)
    }

    init {
        selectedFilterIndex.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                Logger2.logDebug("selectedFilterIndex onPropertyChanged == " + selectedFilterIndex.get())
                for (index in 0 until filterItems.size) {
                    if (selectedFilterIndex.get() == index) {
                        selectedFilterType.set(filterItems[index].filterItemModel.type)
                        filterItems[index].selected.set(true)
                    } else {
                        filterItems[index].selected.set(false)
                    }
                }
                events.resetEvent.postValue(null)
            }
        })

        currentImgIndex.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                Logger2.logDebug("currentImgIndex onPropertyChanged == " + currentImgIndex.get())
                initFilterList()
            }
        })
    }

    private fun setSelectedIndex(newValue: Int) {
        // ObservableInt.set raises no change when the value is unchanged. When the new value
        // equals the current one, notifyChange is called so the selected flags and resetEvent
        // still refresh.
        val notifyChange = newValue == selectedFilterIndex.get()
        selectedFilterIndex.set(newValue)
        if (notifyChange) selectedFilterIndex.notifyChange()
    }

    fun handleIntent(intent: Intent) {
        fromOcr.set(intent.getBooleanExtra("extra_from_ocr", false))
        // If the document extra is absent, the let block is skipped and docItem and reversedList
        // stay unset. Later calls that read them would then fail.
        val doc = if (!fromOcr.get()) {
            intent.getParcelableExtra<DocItem>("extra_doc_item")
        } else {
            val ocrItem = intent.getParcelableExtra<OcrItem>("extra_ocr_item")
            DocConverter.toDocItem(ocrItem!!)
        }
        doc?.let {
            docItem = it
            val reversedList = it.getImgList()
            this.reversedList = copyList(reversedList)
            initFilterList()
            requestAd()
        }
    }

    fun displayAd() {
        AppNativeAdManager.instance.requestNativeAd(adPosition, app)
    }

    fun saveAndExit() {
        // Restores the original image order before signalling the screen. OCR documents get
        // ocrSaveEvent, and other documents get finishEvent.
        docItem.setImgList(copyList(reversedList))
        if (fromOcr.get()) {
            events.ocrSaveEvent.setValue(null)
        } else {
            AnalyticsHelper.instance.logEvent("adjust_back_filespage")
            events.finishEvent.setValue(null)
        }
    }

    fun addFilterItem(filterType: Int, imgPath: String) {
        filterItems.add(FilterItemViewModel(this, FilterItemModel(filterType, imgPath)))
    }

    /**
     * Each LiveData works as a signal whose value is always null, so observers react to the
     * emission itself. resetEvent uses postValue, while the others use setValue on the main
     * thread.
     */
    class AdjustEvents {
        val finishEvent =
            MutableLiveData<Any?>()
        val ocrSaveEvent =
            MutableLiveData<Any?>()
        val nextEvent =
            MutableLiveData<Any?>()
        val saveEvent =
            MutableLiveData<Any?>()
        val backEvent =
            MutableLiveData<Any?>()
        val resetEvent =
            MutableLiveData<Any?>()
    }

    inner class ClickHandlers(application: Application) {
        val saveClickListener = View.OnClickListener { saveAndExit() }
        /**
         * The reset listener only clears backEvent and nextEvent.
         */
        val resetClickListener = View.OnClickListener { clearEvents() }
    }
}
