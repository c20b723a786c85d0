/*
 * Backs a document photo preview screen by loading a DocItem from an Intent, building one
 * PhotoItemViewModel per image path and tracking a selected index that drives the large preview
 * path and each item's selected flag. Selection requests leave only through uiEvents.selectEvent,
 * while selectedIndex is set in this class only by pageChangeCallback, and its observer then
 * updates the preview and posts scrollEvent. docItem is lateinit, so loadFromIntent must succeed
 * before the done click, emitDocItem or deletion run. A native ad for one fixed position is taken
 * from AppNativeAdManager if present, otherwise requested, and the listener refreshes currentAd
 * once it loads.
 */
package app.doc.importer

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import android.app.Application
import android.content.Intent
import android.view.View
import app.ads.AppNativeAdManager
import app.ads.AppNativeAdManager.NativeAdListener
import app.ads.Logger2
import app.ads.util.FileUtils
import app.analytics.AnalyticsHelper
import app.database.AppDatabase
import com.evdabex.project.camerascanner.model.DocItem
import com.evdabex.project.camerascanner.uitls.AdPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentPreviewViewModel(private val app: Application) : AndroidViewModel(app) {

  /**
   * Reading this before loadFromIntent has stored an item throws
   * UninitializedPropertyAccessException, for example on the done click after an Intent without
   * the extra.
   */
  private lateinit var docItem: DocItem

  val title: ObservableField<String> = ObservableField<String>()

  // 大预览图路径
  val currentPhotoPath: ObservableField<String> = ObservableField<String>()

  // 当前索引
  val selectedIndex: ObservableInt = ObservableInt(-1)

  // 下面列表ItemViewModel
  val photoItems: ObservableArrayList<PhotoItemViewModel>

  // 广告
  val currentAd: ObservableField<NativeAd> = ObservableField<NativeAd>()
  val adPosition: AdPosition =AdPosition.VIEW_PHOTOS_NATIVE_AD

  inner class ClickHandlers {
    val doneClickListener: View.OnClickListener = object : View.OnClickListener {
      override fun onClick(view: View) {
        uiEvents.docItemEvent.setValue(docItem)
      }
    }
    val deleteClickListener: View.OnClickListener = object : View.OnClickListener {
      override fun onClick(view: View) {
        AnalyticsHelper.instance.logEvent("photo_delete_show")
        uiEvents.deleteEvent.setValue(null)
      }
    }
  }

  val clickHandlers: ClickHandlers by lazy { ClickHandlers() }
  val pageChangeCallback: OnPageChangeCallback by lazy {
    object : OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        selectedIndex.set(position)
      }
    }
  }
  val adListener: NativeAdListener by lazy {
    object : NativeAdListener {
      override fun onNativeAdLoaded(ad: NativeAd) {
        refreshAdState()
      }

      override fun onAdClicked() {
      }

      override fun onAdImpression() {
      }

      override fun onAdFailedToLoad(error: LoadAdError?) {
      }
    }
  }

  /**
   * setValue on these LiveData must be called on the main thread, which is why calls from
   * coroutines here use Dispatchers.Main.
   */
  class UiEvents {
    val docItemEvent: MutableLiveData<DocItem?> = MutableLiveData<DocItem?>()

    val deleteEvent: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val selectEvent: MutableLiveData<Int> = MutableLiveData<Int>()
    val scrollEvent: MutableLiveData<Int> = MutableLiveData<Int>()
  }

  val uiEvents: UiEvents by lazy { UiEvents() }

  init {
    photoItems = ObservableArrayList<PhotoItemViewModel>()
    selectedIndex.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(observable: Observable?, i: Int) {
        // The index starts at -1, so nothing is shown until a page is first selected.
        if (selectedIndex.get() < 0) {
          return
        }
        // The launched block runs after this callback returns, so it reads selectedIndex again
        // rather than capturing the value that fired the change.
        CoroutineScope(Dispatchers.Main).launch {
          Logger2.logDebug("onPropertyChanged: " + selectedIndex.get())
          // An index past the end, e.g. 3 with three items, skips the preview update but still
          // posts scrollEvent.
          if (selectedIndex.get() < photoItems.size) {
            currentPhotoPath.set(photoItems.get(selectedIndex.get()).path.get())
            for (i in 0..<photoItems.size) {
              if (i == selectedIndex.get()) {
                photoItems.get(i).selected.set(true)
              } else {
                photoItems.get(i).selected.set(false)
              }
            }
          }
          uiEvents.scrollEvent.postValue(selectedIndex.get())
        }
      }
    })
  }

  /**
   * Returns true only when the manager already holds an ad for this position, and initAds requests
   * one on false.
   */
  private fun refreshAdState(): Boolean {
    val ad: NativeAd? = AppNativeAdManager.instance.getNativeAd(adPosition)
    if (ad != null) {
      currentAd.set(ad)
      return true
    }
    return false
  }

  private fun initAds() {
    // The listener is registered before the check, so an ad that loads after it still reaches
    // refreshAdState.
    AppNativeAdManager.instance.setListener(adPosition,adListener)
    if (!refreshAdState()) {
      requestAd()
    }
  }

  fun requestAd() {
    AppNativeAdManager.instance.requestNativeAd(adPosition,app)
  }

  fun selectPhoto(index: Int) {
    // Since selectedIndex starts at -1, the first call always emits, including -1 when
    // indexOfPhoto finds no match.
    if (selectedIndex.get() != index) {
      uiEvents.selectEvent.setValue(index)
    }
  }

  internal fun loadFromIntent(intent: Intent) {
    val docItem: DocItem? = intent.getParcelableExtra<DocItem?>("extra_doc_item")
    // Without an item, a null docItemEvent is emitted and no photo items or ads are set up.
    if (docItem == null) {
      uiEvents.docItemEvent.setValue(null)
      return
    }

    this.docItem = docItem
    this.title.set(docItem.name)
    for (i in 0..<this.docItem.imgList.size) {
      photoItems.add(PhotoItemViewModel(this, this.docItem.imgList[i]))
    }

    selectPhoto(indexOfPhoto(intent.getStringExtra("extra_selected_photo")))

    initAds()
  }

  private fun indexOfPhoto(path: String?): Int {
    if (path != null) {
      // Returns -1 for a path not in imgList, while a null path falls back to 0.
      val index: Int = docItem.imgList.indexOf(path)
      return index
    }
    return 0
  }

  internal fun emitDocItem() {
    uiEvents.docItemEvent.setValue(docItem)
  }

  //
  // Internal Methods
  //
  internal fun selectPhotoItem(singlePhotoItemViewModel: PhotoItemViewModel) {
    // Throws NullPointerException if the item's path is null.
    selectPhoto(indexOfPhoto(singlePhotoItemViewModel.path.get()!!))
  }

  internal fun deleteCurrentPhoto() {
    CoroutineScope(Dispatchers.Main).launch {
      // The item is read on Main before switching threads; list, file and database updates run on
      // IO, and photoItems is changed back on Main.
      val item: PhotoItemViewModel = photoItems.get(selectedIndex.get())
      withContext(Dispatchers.IO) {
        docItem.imgList.remove(item.path.get())
        FileUtils.deleteFile(item.path.get())
        val database: AppDatabase = AppDatabase.getInstance()
        database.updateDocItem(docItem)
      }

      photoItems.remove(item)

      // 还有图片
      if (photoItems.size > 0) {
        // Deleting index 2 of four photos selects index 1, the left neighbour.
        if (selectedIndex.get() > 0) { // 往左移动1位
          selectPhoto(selectedIndex.get() - 1)
        } else { // 已经是index = 0
          selectPhoto(0)
          // selectedIndex is already 0, so selectPhoto(0) emits nothing, and notifyChange reruns
          // the observer to show the photo that moved into index 0.
          selectedIndex.notifyChange()
        }
      } else {
        // 没有图片了
        uiEvents.docItemEvent.setValue(docItem)
      }
    }
  }
}
