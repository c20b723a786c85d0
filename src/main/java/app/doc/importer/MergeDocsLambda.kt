/*
 * Merges the selected documents into one new document, named from a string resource plus the day,
 * month and time. Images are copied one source at a time on the IO dispatcher. The merged record
 * is saved only if it received images, and events then open it and dismiss loading.
 */
package app.doc.importer

import app.database.AppDatabase
import com.evdabex.project.camerascanner.R
import com.evdabex.project.camerascanner.app.BaseApp
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.mergeDocs(selectedList: ArrayList<DocItemViewModel>, del_after_import: Boolean) {
    events.loadingEvent.value = null

    val time = System.currentTimeMillis()
    val ts = SimpleDateFormat("dd.MM HH:mm").format(Date(time))
    val name = BaseApp.instance.applicationContext.getString(R.string.wic) + " " + ts
    // The merged document starts with an empty image list, which copyImages fills.
    val imported = AppDatabase.getInstance().createDocItem(time, name, ArrayList())
    val size = selectedList.size
    for (i in 0 until size) {
        val docItemViewModel = withContext(Dispatchers.IO) { copyImages(selectedList, i, imported, del_after_import) }
        // The source is removed from docItems even when some of its images failed to copy.
        if (del_after_import) {
            docItems.remove(docItemViewModel)
        }
    }
    if (!imported.imgList.isEmpty()) {
        withContext(Dispatchers.IO) { saveDocId(imported) }
    }
    events.dialogEvent.value = null
    events.openDocEvent.value = imported
    events.dismissLoadingEvent.value = null
}
