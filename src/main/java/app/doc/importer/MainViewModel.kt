/*
 * Imports picked photo files as one new document and reports progress through one-shot events.
 * importPhotos signals loading, then on the IO dispatcher builds a document, compresses each photo
 * into a cache file, copies it into the document's storage and saves the document to the database
 * only if at least one image was kept. Back on the main dispatcher it dismisses loading and emits
 * either an open or an adjust event. ioWait reads all saved documents off the main thread, and
 * removeItems drops view models from the list before resetting selection.
 */
package app.doc.importer

import androidx.lifecycle.viewModelScope
import app.ads.FileStore
import app.ads.Logger2
import app.ads.util.copyFile
import app.ads.util.deleteFile
import app.ads.util.fileName
import app.ads.util.fileSize
import app.ads.util.isValidFile
import app.analytics.AnalyticsHelper
import app.database.AppDatabase
import app.settings.AppSettings
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.app.BaseApp
import com.evdabex.project.camerascanner.model.DocItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat

class MainViewModel : ADSMediatorLiveData<MainViewModel.LiveEvents>({ LiveEvents() }) {

    override val viewModel: MainViewModel = this

    class LiveEvents {
        val loadingEvent = SingleLiveEvent<DocItem?>()
        val dismissLoadingEvent = SingleLiveEvent<DocItem?>()
        val adjustEvent = SingleLiveEvent<DocItem?>()
        val openDocEvent = SingleLiveEvent<DocItem?>()
    }

    // Suspends the caller until the database read on the IO dispatcher finishes, then returns its
    // list.
    suspend fun ioWait(): ArrayList<DocItem> {
        return withContext(Dispatchers.IO) {
            return@withContext AppDatabase.getInstance().loadAllDocItems()
        }
    }

    fun importPhotos(photos: ArrayList<File>) {
        viewModelScope.launch {
            events.loadingEvent.value = null

            val doc = withContext(Dispatchers.IO) {
                // One timestamp serves as both the creation time and the name suffix, so the two
                // match; for example, 5 March at 14:07 gives "05.03 14:07".
                val ts = System.currentTimeMillis()
                val doc = AppDatabase.getInstance().createDocItem(ts,
                    BaseApp.instance.applicationContext.getString(R.string.unit_item_doc) + " " +
                            SimpleDateFormat("dd.MM HH:mm").format(ts),
                    arrayListOf())
                for (i in 0 until photos.size) {
                    val ph = photos[i]
                    // Missing files are skipped without any notice, so the document may end up
                    // with fewer images than were picked.
                    if (!ph.exists()) {
                        continue
                    }
                    val cachePhoto = FileStore.getInstance().compressPhoto(ph, true)
                    // A photo is kept only if compression yields a valid, non-empty file.
                    if (cachePhoto != null && cachePhoto.isValidFile && cachePhoto.fileSize > 0) {
                        Logger2.logDebug("cachePhoto: ${cachePhoto.length()}")
                        val fileName = cachePhoto.fileName
                        val newFile = FileStore.getInstance().getDocFileNamed(doc, fileName)
                        // The path is recorded only when the copy succeeds, but the cache file is
                        // deleted either way.
                        if (cachePhoto.copyFile(newFile)) {
                            doc.imgList.add(newFile.absolutePath)
                        }
                        cachePhoto.deleteFile()
                    }
                }
                // An empty document is returned without being inserted, so it never gets a
                // database id.
                if (doc.imgList.isEmpty()) {
                    return@withContext doc
                }
                val docID = AppDatabase.getInstance().insertDocItem(doc)
                doc.id = docID
                return@withContext doc
            }

            // Loading is always dismissed, even when nothing was imported.
            events.dismissLoadingEvent.value = null

            // Navigation events fire only for a non-empty document, because an empty one was never
            // saved.
            if (doc.imgList.isNotEmpty()) {
                AnalyticsHelper.instance.logEvent("import_photo_suc")

                // The setting chooses whether the adjust screen or the document opens first.
                if (!AppSettings.getInstance().isAlbumToAdjust) {
                    events.openDocEvent.value = doc
                } else {
                    events.adjustEvent.value = doc
                }
            }
        }
    }

    private fun removeItems(docItems: ArrayList<DocItemViewModel>) {
        viewModelScope.launch {
            for (i in 0 until docItems.size) {
                withContext(Dispatchers.IO) {
                    val item = docItems[i].docItem
                }

                Logger2.logDebug("remove ${docItems[i].docItem.name}")

                // remove from list
                this@MainViewModel.docItems.remove(docItems[i])
            }

            // Selection is reset once, after every item has been removed.
            resetSelection()
        }
    }
}
