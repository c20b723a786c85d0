/*
 * Backs a translation screen, holding the input text, the result text and the source and target
 * language codes and names as LiveData for the view to bind. Clicks in ClickHandlers log an
 * analytics event and then either start a translation through TranslatePresenter, post a
 * navigation Intent, copy the result, or swap languages. Presenter callbacks and one-shot signals
 * return to the view through TranslateEvents. A banner ad for the TRANSLATE_BANNER position is
 * shown as soon as BannerAdManager has one, and requested otherwise.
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
import app.ads.ToastUtil
import com.google.android.gms.ads.LoadAdError
import app.analytics.AnalyticsHelper
import app.settings.AppSettings
import app.translate.Lan
import app.translate.TranslatePresenter
import app.ads.clipboard.ClipboardUtil
import com.google.android.gms.ads.AdView
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.activity.SelectLanguageActivity
import com.evdabex.project.camerascanner.model.LanguageEventMessage
import com.evdabex.project.camerascanner.uitls.AdPosition

class TranslateViewModel(private val app: Application) : AndroidViewModel(app) {

  val events by lazy { TranslateEvents() }

  val clickHandlers by lazy { ClickHandlers(app) }


  /**
   * Language fields start from the values stored in AppSettings, so the last chosen pair carries
   * over between sessions.
   */
  val inputLanCode = MutableLiveData(AppSettings.getInstance().translatorInputLanCode)

  val inputLanName = MutableLiveData(AppSettings.getInstance().translatorInputLanName)

  val resultLanCode = MutableLiveData(AppSettings.getInstance().translatorResultLanCode)
  val resultLanName = MutableLiveData(AppSettings.getInstance().translatorResultLanName)

  val inputText by lazy { MutableLiveData("") }

  val resultText by lazy { MutableLiveData("") }

  /**
   * Every presenter outcome posts clearEvent first, so the loading signal raised by translateClick
   * is always answered. postValue is used so these callbacks may arrive on any thread.
   */
  val translateCallback by lazy {
    TranslatePresenter(object : TranslatePresenter.TranslateView {
      override fun onLanListLoaded(list: List<Lan>) {
        events.clearEvent.postValue(null)
      }

      override fun onLanListFailed() {
        events.clearEvent.postValue(null)
      }

      override fun onTranslated(translatedText: String) {
        events.clearEvent.postValue(null)
        resultText.postValue(translatedText)
      }

      override fun onTranslateFailed() {
        events.clearEvent.postValue(null)
        events.errorEvent.postValue(app.getString(R.string.failed))
      }
    })
  }


  /**
   * A non-empty "extra_text" extra replaces the input text; a missing or empty one leaves the
   * current input unchanged.
   */
  fun handleIntent(intent: Intent) {
    val sharedContent = intent.getStringExtra("extra_text")
    if (!sharedContent.isNullOrEmpty()) {
      inputText.value = sharedContent
    }
    refreshAd()
  }
  val adView = ObservableField<AdView>()

  private val adPosition = AdPosition.TRANSLATE_BANNER

  fun loadAd() {
    BannerAdManager.getInstance().requestBannerAd(adPosition, app)
  }

  /**
   * Gọi khi muốn HIỆN ad.
   */
  fun showAdIfReady(): Boolean {
    val manager = BannerAdManager.getInstance()

    // Returns false when the manager has no banner ready, which refreshAd takes as the cue to
    // request one.
    val adView = manager.getBannerAd(adPosition) ?: return false

    AdFrequencyLimiter.countAdShowed(adPosition)

    this.adView.set(adView)

    manager.clearAdView(adPosition)

    return true
  }

  /**
   * Gọi khi muốn REFRESH cả ad & listener.
   */
  fun refreshAd() {

    // The listener is registered before loading, so a banner that finishes loading later reaches
    // onAdLoaded and is shown through showAdIfReady.
    BannerAdManager.getInstance().setListener(adPosition, adListener)

    val adShowed = showAdIfReady()

    if (!adShowed) {
      loadAd()
    }
  }

  /**
   * Each field is a signal for the view. Several are set to null, which still notifies observers,
   * so the value carries no data.
   */
  class TranslateEvents {
    val translatedEvent = MutableLiveData<Intent>()
    val intentEvent = MutableLiveData<Any?>()
    val loadingEvent = MutableLiveData<Any>()
    val clearEvent = MutableLiveData<Any>()
    val errorEvent = MutableLiveData<String>()
  }

  private val adListener by lazy {
    object : BannerAdManager.AdCallback {

      override fun onAdLoaded() {
        showAdIfReady()
      }

      override fun onAdOpened() {
      }

      override fun onAdFailed(error: LoadAdError?) {
      }
    }
  }

  inner class ClickHandlers(private val app: Application) {

    val rebackClick = View.OnClickListener {
      AnalyticsHelper.instance.logEvent("translate_reback")
      events.intentEvent.value = null
    }

    val doneClick = View.OnClickListener {
      AnalyticsHelper.instance.logEvent("translate_done")
      events.intentEvent.value = null
    }

    val copyClick = View.OnClickListener {
      // The comparison is true for both null and "" (null?.isEmpty() gives null, and null !=
      // false), so copying only happens when there is result text.
      if (resultText.value?.isEmpty() != false) return@OnClickListener
      AnalyticsHelper.instance.logEvent("translate_copy")
      ClipboardUtil.copyText(resultText.value)
      ToastUtil.showShortToastRes(R.string.copied)
    }

    val translateClick = View.OnClickListener {
      if (inputText.value?.isEmpty() != false) return@OnClickListener
      AnalyticsHelper.instance.logEvent("translate_translate")
      // The old result is cleared before the request, so it is not shown while the new translation
      // is running.
      resultText.value = ""
      events.loadingEvent.value = null
      translateCallback.translate(
        inputText.value!!,
        inputLanCode.value!!,
        resultLanCode.value!!
      )
    }

    val sourceListClick = View.OnClickListener {
      AnalyticsHelper.instance.logEvent("translate_source_list")
      val intent = Intent(app, SelectLanguageActivity::class.java)
      intent.putExtra("extra_lan_from_code", inputLanCode.value)
      // Type 1 marks the source list and type 2 the target list. These are the same numbers
      // onLanguageEvent switches on.
      intent.putExtra("extra_lan_from_type", 1)
      events.translatedEvent.value = intent
    }

    val targetListClick = View.OnClickListener {
      AnalyticsHelper.instance.logEvent("translate_target_list")
      val intent = Intent(app, SelectLanguageActivity::class.java)
      intent.putExtra("extra_lan_from_code", resultLanCode.value)
      intent.putExtra("extra_lan_from_type", 2)
      events.translatedEvent.value = intent
    }

    val swapClick = View.OnClickListener {
      AnalyticsHelper.instance.logEvent("translate_source_target")
      val fromCode = inputLanCode.value!!
      val fromName = inputLanName.value!!
      val toCode = resultLanCode.value!!
      val toName = resultLanName.value!!
      // A source of "auto" cannot become a target, so the swap is refused and nothing changes.
      if (fromCode == "auto") {
        events.errorEvent.value = app.getString(R.string.cannot_swap_auto)
        return@OnClickListener
      }
      resultLanCode.value = fromCode
      resultLanName.value = fromName
      inputLanCode.value = toCode
      inputLanName.value = toName
      // The stored settings are written crosswise, so the next launch opens with the swapped pair.
      AppSettings.getInstance().translatorInputLanCode = toCode
      AppSettings.getInstance().translatorInputLanName = toName
      AppSettings.getInstance().translatorResultLanCode = fromCode
      AppSettings.getInstance().translatorResultLanName = fromName
    }
  }
  /**
   * Reloads only the side named by the event, 1 for source and 2 for target, from AppSettings. Any
   * other value is ignored.
   */
  fun onLanguageEvent(event: LanguageEventMessage) {
    when (event.value) {
      1 -> {
        inputLanCode.value = AppSettings.getInstance().translatorInputLanCode
        inputLanName.value = AppSettings.getInstance().translatorInputLanName
      }

      2 -> {
        resultLanCode.value = AppSettings.getInstance().translatorResultLanCode
        resultLanName.value = AppSettings.getInstance().translatorResultLanName
      }
    }
  }

}
