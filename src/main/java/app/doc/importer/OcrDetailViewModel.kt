/*
 * Backs the detail screen for one OCR item: it reads the item from the launching intent, exposes
 * its name, image path and recognized text as bindable fields, and reports user actions back to
 * the screen through LiveData events. Recognition always passes through OcrLimitHelper.checkLimit,
 * whose CheckCountListener either starts recognize() or reports the limit. Edits and new results
 * are written to AppDatabase, and needsSave later decides whether notifyItemChanged broadcasts the
 * item over EventBus. loadFromIntent must run first, because most methods read the lateinit
 * ocrItem, and it also starts the banner ad flow.
 */
package app.doc.importer

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.ads.AdFrequencyLimiter
import app.ads.BannerAdManager
import app.ads.Logger2
import app.ads.OcrHelper
import app.ads.OcrLimitHelper
import app.ads.clipboard.ClipboardUtil
import app.ads.ToastUtil
import app.analytics.AnalyticsHelper
import app.database.AppDatabase
import com.google.android.gms.ads.AdView
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.activity.TranslateActivity
import com.evdabex.project.camerascanner.model.CheckCountEventMessage
import com.evdabex.project.camerascanner.model.OcrItem
import com.evdabex.project.camerascanner.model.OcrItemEventMessage
import com.evdabex.project.camerascanner.uitls.AdPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.gms.ads.LoadAdError
import org.greenrobot.eventbus.EventBus

class OcrDetailViewModel(val app: Application) : AndroidViewModel(app) {
    /**
     * The screen observes these; backEvent, hideLoadingEvent and reidentifyEvent carry null, so
     * only the emission itself matters.
     */
    class Events {
        val intentEvent = MutableLiveData<Intent>()
        val backEvent = MutableLiveData<Any>()
        val renameEvent = MutableLiveData<String>()
        val hideLoadingEvent = MutableLiveData<Any>()
        val reidentifyEvent = MutableLiveData<Any>()
        val errorEvent = MutableLiveData<String>()
    }

    val events: Events by lazy { Events() }
    val handler: ActionHandler by lazy { ActionHandler(app) }

    val name = ObservableField("")
    val imagePath = ObservableField("")
    val resultText = ObservableField("")

    /**
     * Only assigned in loadFromIntent; if the intent lacks the extra, any later access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ocrItem: OcrItem

    private val repository: OcrLimitHelper by lazy { OcrLimitHelper() }
    private val callback: CheckCountListener by lazy { CheckCountListener() }

    val adView = ObservableField<AdView>()
    private val adPosition = AdPosition.OCR_DETAILS_BANNER
    /**
     * Registered in refreshAd, so a banner that finishes loading after the first attempt is still
     * shown.
     */
    private val adListener: BannerAdManager.AdCallback by lazy {
        object : BannerAdManager.AdCallback {
            override fun onAdLoaded() {
                tryShowAd()
            }

            override fun onAdFailed(error: LoadAdError?) {
            }

            override fun onAdOpened() {
            }

        }
    }

    /**
     * Set whenever the name or result changes, or a new recognition is started; read only by
     * notifyItemChanged.
     */
    var needsSave = false

    inner class ActionHandler(private val app: Application) {

        val onBackClick = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("textrecognition_reback")
            events.backEvent.value = null
        }


        val onRenameClick = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("textrecognition_rename")
            events.renameEvent.value = name.get()
        }

        /**
         * The limit callback decides whether recognition actually runs; the hide-loading event is
         * posted regardless of that outcome.
         */
        val onReidentifyClick = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("textrecognition_reidentify")
            repository.checkLimit(callback)
            events.hideLoadingEvent.postValue(null)
        }

        /**
         * The back event follows the intent, so the screen launches translation and then closes.
         */
        val onTranslateClick = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("textrecognition_translate")
            val intent = Intent(app, TranslateActivity::class.java)
            intent.putExtra("extra_text", resultText.get())
            events.intentEvent.value = intent
            events.backEvent.value = null
        }

        val onCopyClick = View.OnClickListener {
            if (resultText.get().isNullOrEmpty()) return@OnClickListener
            AnalyticsHelper.instance.logEvent("textrecognition_copy")
            ClipboardUtil.copyText(resultText.get())
            ToastUtil.showShortToastRes(R.string.toast_copy_success)
        }

        init {
            MutableLiveData<Any>()
            MutableLiveData<Any>()
        }
    }

    /**
     * Posts code 3 with the item, and only after something changed during this visit.
     */
    fun notifyItemChanged() {
        if (needsSave) {
            Logger2.d("1111111")
            EventBus.getDefault().post(OcrItemEventMessage(3, ocrItem))
        }
    }

    /**
     * The database write runs in a new coroutine scope on the Main dispatcher, not one tied to
     * this ViewModel.
     */
    fun rename(newName: String) {
        AnalyticsHelper.instance.logEvent("textrecognition_rename_complete")
        name.set(newName)

        ocrItem.name = newName
        needsSave = true
        CoroutineScope(Dispatchers.Main).launch {
            AppDatabase.getInstance().updateOcrItem(ocrItem)
        }
    }

    fun requestAd() {
        BannerAdManager.getInstance().requestBannerAd(adPosition, app)
    }

    /**
     * On failure, the localized message is shown but ocrItem and needsSave stay unchanged. On
     * success, blank output such as "  " is replaced by the fixed marker string before it is
     * stored.
     */
    fun recognize() {
        AnalyticsHelper.instance.logEvent("ocr_request")
        val api = OcrHelper.getInstance()
        api.recognizeText(ocrItem.imgPath, object : OcrHelper.OcrCallback {

            override fun onFailure() {
                events.reidentifyEvent.postValue(null)
                val text = app.getString(R.string.recognize_failed)
                events.errorEvent.postValue(text)
                resultText.set(text)
            }

            override fun onSuccess(text: String) {
                AnalyticsHelper.instance.logEvent("ocr_request_succeeded")
                events.reidentifyEvent.postValue(null)
                val t = if (text.isBlank()) {
                    "no text recognized"
                } else {
                    text
                }
                resultText.set(t)
                ocrItem.resultText = t
                needsSave = true
                CoroutineScope(Dispatchers.Main).launch {
                    AppDatabase.getInstance().updateOcrItem(ocrItem)
                }
            }

        })
    }

    /**
     * Returns true only when the manager already holds a banner for this position; it counts the
     * show, binds the view and then clears it from the manager.
     */
    private fun tryShowAd(): Boolean {
        val ad = BannerAdManager.getInstance().getBannerAd(adPosition)
        val result = if (ad != null) {
            AdFrequencyLimiter.countAdShowed(adPosition)
            adView.set(ad)
            BannerAdManager.getInstance().clearAdView(adPosition)
            true
        } else {
            false
        }
        return result
    }

    /**
     * An item with no stored result counts as a first visit, so it is marked for saving and
     * recognition is requested. Otherwise the stored marker string is mapped to R.string.no_text
     * for display. The ad refresh runs even when no item was found.
     */
    fun loadFromIntent(intent: Intent) {
        val item = intent.getParcelableExtra<OcrItem>("extra_ocr_item")
        if (item != null) {
            ocrItem = item
            name.set(item.name)
            imagePath.set(ocrItem.imgPath)
            if (ocrItem.resultText.isNullOrEmpty()) {
                needsSave = true
                repository.checkLimit(callback)
                events.hideLoadingEvent.postValue(null)
            } else {
                if (ocrItem.resultText == "no text recognized") {
                    resultText.set(app.getString(R.string.no_text))
                } else {
                    resultText.set(ocrItem.resultText)
                }
            }
        }
        refreshAd()
    }

    /**
     * The listener is set before the attempt, so a request started here later reports back through
     * adListener.
     */
    fun refreshAd() {
        BannerAdManager.getInstance().setListener(adPosition, adListener)
        // 如果广告未准备好，则发起加载
        if (!tryShowAd()) requestAd()

    }

    /**
     * When the limit allows, recognition starts first, then usage is counted and a
     * CheckCountEventMessage is posted. When the limit is reached, no recognition runs.
     */
    inner class CheckCountListener : OcrLimitHelper.LimitCallback {
        override fun onLimitReached() {
            events.reidentifyEvent.postValue(null)
            events.errorEvent.postValue(app.getString(R.string.ocr_limit_reached))
        }

        override fun onCountUpdated(count: Int) {
            recognize()
            repository.countUsage()
            EventBus.getDefault().post(CheckCountEventMessage())
        }

        override fun onFreeCountUpdated(count: Int) {}
    }
}
