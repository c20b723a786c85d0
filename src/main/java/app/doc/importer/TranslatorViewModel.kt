/*
 * Backs a language picker for one side of a translation. loadFromIntent reads which side is being
 * chosen (1 for source, 2 for target) and the current code. It then fills languageList from the
 * database, or, when the database returns nothing, from TranslatePresenter, whose result is also
 * stored. selectLanguage marks one item, saves it to AppSettings for that side, logs analytics,
 * posts a LanguageEventMessage and closes the screen shortly after. The UI reacts through the
 * LiveData in TranslatorEvents, and fromType stays 0 until loadFromIntent runs, so selection saves
 * nothing before that.
 */
package app.doc.importer

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.ads.Logger2
import app.analytics.AnalyticsHelper
import app.database.AppDatabase
import app.settings.AppSettings
import app.translate.Lan
import app.translate.TranslatePresenter
import app.ui.gallery.list.LanguageAdapter
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.model.LanguageEventMessage
import com.evdabex.project.camerascanner.model.LanguageItem
import com.evdabex.project.camerascanner.model.TranslatorLanItem
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class TranslatorViewModel(private val app: Application) : AndroidViewModel(app) {

    // region Events Class
    class TranslatorEvents {
        val closeEvent = MutableLiveData<Any>()
        val loadingEvent = MutableLiveData<Any>()
        val dismissEvent = MutableLiveData<Any>()
        val errorMessage = MutableLiveData<String>()
        val toastMessage = MutableLiveData<String>()
    }

    val events by lazy { TranslatorEvents() }
    val toolbarActions by lazy { ToolbarActions(app) }
    // endregion

    var fromType: Int = 0

    val searchQuery: MutableLiveData<String> by lazy { MutableLiveData("") }

    // region Fields

    val repository by lazy { LanguageAdapter(this) }
    /**
     * Set by loadFromIntent; both load paths use it to pre-select the item whose code matches.
     */
    private var sourceLanguageCode: String? = null

    val languageList by lazy { ObservableArrayList<TranslatorLanItem>() }
    // endregion

    // translation
    private val translationCallback by lazy {
        TranslatePresenter(object : TranslatePresenter.TranslateView {
            override fun onTranslated(translatedText: String) {
            }

            override fun onTranslateFailed() {
            }

            // Appends the fetched languages to whatever languageList already holds, then writes
            // the whole list to the database before dropping the target side's "auto" entry.
            override fun onLanListLoaded(lanList: List<Lan>) {
                events.dismissEvent.postValue(null)

                lanList.forEach { lan ->
                    languageList.add(
                        AppDatabase.getInstance().createTranslatorLanItem(lan.code, lan.name, lan.languageCode).also { item ->
                            item.isSelected = item.code == sourceLanguageCode
                        }
                    )
                }

                // Stored before the "auto" removal below, so the saved rows keep "auto" for a
                // later source-side load.
                AppDatabase.getInstance().insertTranslatorLanItems(languageList)

                // the target list offers no "auto" entry
                if (fromType == 2) {
                    val it = languageList.iterator()
                    while (it.hasNext()) {
                        val item = it.next()
                        if (item.code == "auto") {
                            it.remove()
                            // Only the first "auto" entry is removed.
                            break
                        }
                    }
                }

                hideLoading()
            }

            // Closes the loading indicator first, then posts the generic error title for the UI to
            // show.
            override fun onLanListFailed() {
                events.dismissEvent.postValue(null)
                app.getString(R.string.message_translation_error_generic_title)?.let {
                    events?.errorMessage?.postValue(it)
                }
            }
        })
    }

    fun hideLoading() {
        // Posts null, so observers of toastMessage receive a null value here.
        events.toastMessage.postValue(null)
    }

    // Execute search
    private fun applySearchFilter() {
        val query = searchQuery.value
        // Hands the current query, which may be null, to the adapter's filter.
        repository.filter.filter(query)
    }

    // select language
    fun selectLanguage(pos: Int, item: TranslatorLanItem) {
        // Tapping the already selected item does nothing: no save, no event and no close.
        if (item.isSelected) {
            return
        }

        // Leaves exactly one item selected. For example, tapping "fr" while "en" is selected sets
        // fr to true and en to false.
        languageList.forEach { it.isSelected = it.code == item.code }

        // Any other fromType, such as the default 0, saves and posts nothing, but the screen still
        // closes below.
        when (fromType) {

            1 -> {
                with(Bundle()) {
                    putString("lan_code", item.code)
                    putString("lan_name", item.name)
                    AnalyticsHelper.instance.logEvent("source_language_select", this)
                }
                // from
                AppSettings.getInstance().translatorInputLanCode = item.code
                AppSettings.getInstance().translatorInputLanName = item.name
                EventBus.getDefault().post(LanguageEventMessage(1))
            }

            2 -> {
                with(Bundle()) {
                    putString("lan_code", item.code)
                    putString("lan_name", item.name)
                    AnalyticsHelper.instance.logEvent("target_language_select", this)
                }
                // to
                AppSettings.getInstance().translatorResultLanCode = item.code
                AppSettings.getInstance().translatorResultLanName = item.name
                EventBus.getDefault().post(LanguageEventMessage(2))
            }
        }
        hideLoading()

        // The task runs on the Timer's own thread, which is why postValue is used. Cancelling
        // inside run stops the timer after its single 300 ms firing.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                events.closeEvent.postValue(null)
                timer.cancel()
            }
        }, 300)
    }

    fun loadFromIntent(intent: Intent) {
        // Defaults to 0 when the extra is missing.
        fromType = intent.getIntExtra("extra_lan_from_type", 0)
        sourceLanguageCode = intent.getStringExtra("extra_lan_from_code")

        Logger2.logDebug("fromType: $fromType")
        Logger2.logDebug("fromCode: $sourceLanguageCode")

        // The query runs on IO and the rest on the Main dispatcher, so languageList is only
        // changed from the main thread here.
        CoroutineScope(Dispatchers.IO).launch {
            val currentLan = LanguageItem.getItmByValue(AppSettings.getInstance().appLanguage)
            val languageCode = currentLan.languageCode
            // Query languages list
            val list = AppDatabase.getInstance().queryTranslatorLanItems(languageCode)
            withContext(Dispatchers.Main) {

                Logger2.logDebug("111 list:  ${list.size}")

                // With no stored rows, the list is fetched through the presenter. Its callbacks
                // post dismissEvent on both success and failure.
                if (list.isNullOrEmpty()) {
                    events.loadingEvent.postValue(null)
                    translationCallback?.loadLanList(lanCode = languageCode)

                } else {
                    list.forEach { item ->
                        // append languages
                        if (fromType == 2 && item.code == "auto") {
                            // the "auto" code will be ignored
                            Logger2.logDebug("Ignore it")
                        } else {
                            languageList.add(
                                item.also { itm ->
                                    itm.isSelected = itm.code == sourceLanguageCode
                                }
                            )
                        }
                    }
                    hideLoading()
                }
            }
        }
    }

    // region ToolbarActions
    inner class ToolbarActions(app: Application) {

        val closeClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Uses a direct value assignment, not postValue, because click callbacks arrive on
                // the main thread.
                events.closeEvent.value = null
            }
        }

        val searchClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A null or empty query skips filtering entirely, so clearing the text and
                // pressing search leaves the last filter in place.
                if (!searchQuery.value.isNullOrEmpty()) {
                    applySearchFilter()
                }
            }
        }
    }
    // endregion
}
