package app.doc.importer

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.ads.Logger2
import app.ads.ToastUtil
import app.ads.util.FileUtils
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.uitls.allutils.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocalPhotosViewModel(
    private val app: Application
) : ooOo00o.OoOOO00.OOOO00(app) {
    val events by lazy { LocalPhotosEvents() }
    val clickHandler by lazy { LocalPhotosClickHandler() }
    private val fromOcr = ObservableField(false)
    val photos = ObservableArrayList<LocalPhotoItemViewModel>()

    class LocalPhotosEvents {
        val closeEvent = ooOo00o.OoOOO00.OoOOO00<Any>()
        val resultEvent = ooOo00o.OoOOO00.OoOOO00<Intent>()
    }

    inner class LocalPhotosClickHandler {
        val closeClickListener = View.OnClickListener {
            events.closeEvent.setValue(null)
        }
        val saveClickListener = View.OnClickListener {
            saveSelection()
        }
    }

    private fun saveSelection() {
        val docs = arrayListOf<String>()
        photos.forEach {
            if (it.selected.get()) {
                // Items built here always set path from a non-null String in init, so the !! holds
                // for them.
                docs.add(it.path.get()!!)
            }
        }
        // With nothing selected the user gets a toast and no result is emitted.
        if (docs.isEmpty()) {
            ToastUtil.showShortToastRes(R.string.need_select_one_photo)
            return
        }
        val intent = Intent()
        intent.putStringArrayListExtra("extra_selected_photo_list", docs)
        events.resultEvent.setValue(intent)
    }

    fun handleIntent(intent: Intent?) {
        intent?.apply {
            // A null intent or a missing extra leaves fromOcr false.
            fromOcr.set(getBooleanExtra("extra_from_ocr", false))
        }
    }

    fun saveIfFromOcr() {
        // fromOcr starts false and is only ever set to a non-null Boolean, so the !! cannot throw.
        if (fromOcr.get()!!)
            saveSelection()
    }

    // Reads the image paths off the main thread and adds those whose file exists to photos
    fun loadLocalImages() {
        CoroutineScope(Dispatchers.Main).launch {
            val imgPathList =
                withContext(
                    Dispatchers.IO
                ) {
                    ImageUtils.getImagePaths(app.applicationContext)
                }
            // Adds run back on the main thread because bound views observe photos; each call
            // appends without clearing, so a second call duplicates entries.
            if (imgPathList.isNotEmpty()) {
                for (imgPath in imgPathList) {
                    Logger2.logDebug("imgPath: $imgPath")
                    if (FileUtils.fileExists(imgPath)) {
                        photos.add(LocalPhotoItemViewModel(this@LocalPhotosViewModel, imgPath))
                    }
                }
            }
        }
    }
}
