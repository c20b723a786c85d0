/*
 * Backs a settings screen: two observable switches and a language label start from AppSettings,
 * and callbacks write every later switch change back to it. Click listeners log analytics and
 * signal the view through the LiveData fields in Events, with a null value serving as a bare
 * signal. PDF import runs as a chain: pdfImportClick posts a picker intent, the view starts it and
 * passes the result to handlePickerResult, and that hands a File to importPdf. importPdf renders
 * pages off the main thread, stores the document, then announces it on EventBus and asks the view
 * to close.
 */
package app.doc.importer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.ads.FileStore
import app.ads.Logger2
import app.ads.PdfConverter
import app.ads.util.FileUtils
import app.doc.core.main.util.files.IntentUtils
import app.doc.core.main.util.files.UriUtils
import app.analytics.AnalyticsHelper
import app.database.AppDatabase
import app.settings.AppSettings
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.model.DocItemEventMessage
import com.evdabex.project.camerascanner.model.LanguageItem
import com.evdabex.project.camerascanner.uitls.allutils.ImageUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SettingsViewModel(app: Application) : AndroidViewModel(app) {

    val events by lazy { Events() }

    val clickHandlers by lazy { ClickHandlers(app) }

    /**
     * Both values are read from AppSettings once, at construction; the callbacks in init keep the
     * stored settings in step afterwards.
     */
    val scanEnabled = ObservableBoolean(AppSettings.getInstance().cameraToAdjust)
    val importEnabled = ObservableBoolean(AppSettings.getInstance().isAlbumToAdjust)

    val languageName = ObservableField(LanguageItem.getItmByValue(AppSettings.getInstance().appLanguage).getName(app));

    /**
     * ObservableBoolean notifies only when set() changes the value, so each real toggle writes the
     * setting exactly once.
     */
    init {
        scanEnabled.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                AppSettings.getInstance().cameraToAdjust = scanEnabled.get()
            }
        })
        importEnabled.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                AppSettings.getInstance().isAlbumToAdjust = importEnabled.get()
            }
        })
    }

    /**
     * Declared inner so the listeners can reach events, scanEnabled and importEnabled of the
     * enclosing view model.
     */
    inner class ClickHandlers(app: Application) {

        val dismissClick = View.OnClickListener {
            // setValue must run on the main thread, which holds here because click listeners are
            // called there.
            events.dismissEvent.value = null
        }
        val openExternalClick = View.OnClickListener {
            val intent = IntentUtils.createViewIntent(app.getString(R.string.text_tutorial_url))
            events.externalIntent.value = intent
        }
        val clearClick = View.OnClickListener {
            events.clearEvent.value = null
        }
        val scanSwitchClick = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("setting_adjust_switch_scan")
            scanEnabled.set(!scanEnabled.get())
        }
        val importSwitchClick = View.OnClickListener {
            importEnabled.set(!importEnabled.get())
            AnalyticsHelper.instance.logEvent("setting_adjust_switch_import")
        }
        val pdfImportClick = View.OnClickListener {
            launchPdfPicker()

            AnalyticsHelper.instance.logEvent("setting_pdf_import")
        }
        val languageClick = View.OnClickListener {
            AnalyticsHelper.instance.logEvent("setting_language_click")

            events.languageEvent.postValue(null)

        }
    }

    class Events {
        val pdfPickerIntent = MutableLiveData<Intent>()
        val externalIntent = MutableLiveData<Intent>()
        val dismissEvent = MutableLiveData<Unit?>()
        val  clearEvent = MutableLiveData<Unit?>()
        val loadingStartEvent = MutableLiveData<Unit?>()
        val loadingEndEvent = MutableLiveData<Unit?>()
        val languageEvent = MutableLiveData<Unit?>()
    }

    /**
     * requestCode is not checked, so any successful result carrying a Uri is treated as a picked
     * PDF; a cancel or a missing Uri returns with no event.
     */
    fun handlePickerResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(data == null || resultCode != Activity.RESULT_OK) {
            return
        }

        val uri = data.data
        if(uri == null) {
            return
        }

        // uriToFile may give null, and importPdf then returns without posting any event.
        val pdfFile = UriUtils.uriToFile(uri)
        Logger2.logIllegal("pdfFile == ${pdfFile?.absolutePath}")

        importPdf(pdfFile)
    }

    fun importPdf(pdfFile: File?) {
        if(pdfFile == null) {
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            events.loadingStartEvent.postValue(null)

            // The document id is the current time in milliseconds. Every ".pdf" in the name is
            // removed, so "report.pdf" becomes "report".
            val docId = System.currentTimeMillis()
            val docName = if(pdfFile.name.endsWith(".pdf")) pdfFile.name.replace(".pdf", "") else pdfFile.name
            // The item starts with an empty image list, and the IO block below fills it.
            val docItem = AppDatabase.getInstance().createDocItem(docId, docName, ArrayList())

            // Render every PDF page to a JPEG in the document's folder and store the document
            withContext(Dispatchers.IO) {
                val bitmapList = PdfConverter.pdfToBitmaps(pdfFile) ?: return@withContext
                if(bitmapList.isEmpty()) {
                    return@withContext
                }

                for((index, bitmap) in bitmapList.withIndex()) {
                    // Names combine a timestamp with the page index, so pages rendered in the same
                    // millisecond still get distinct files.
                    val imgFile = FileStore.getInstance().getDocFileNamed(docItem, "${System.currentTimeMillis()}_$index.jpeg")
                    val saved = ImageUtils.saveBitmap(bitmap, imgFile, Bitmap.CompressFormat.JPEG)
                    // A page whose save failed or produced an empty file is skipped, so imgList
                    // may hold fewer entries than the PDF has pages.
                    if(saved && FileUtils.getFileSize(imgFile) > 0) {
                        docItem.imgList.add(imgFile.absolutePath)
                    }
                }
                // With no usable page, the document is never inserted into the database.
                if(docItem.imgList.isEmpty()) {
                    return@withContext
                }

                AnalyticsHelper.instance.logEvent("setting_pdf_import_suc")

                val id = AppDatabase.getInstance().insertDocItem(docItem)
                docItem.id = id
            }

            // Loading end is posted on every path, including failure, so the view can always hide
            // its progress.
            events.loadingEndEvent.postValue(null)

            // An empty list marks a failed import: no EventBus message is sent and the screen
            // stays open.
            if(docItem.imgList.isEmpty()) {
                return@launch
            }

            EventBus.getDefault().post(DocItemEventMessage(3, docItem))
            events.dismissEvent.postValue(null)
        }
    }

    fun launchPdfPicker() {
        val intent = IntentUtils.createPdfPickerIntent()

        // postValue lets this be called from any thread.
        events.pdfPickerIntent.postValue(intent)
    }
}
