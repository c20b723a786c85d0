/*
 * Deletes the document's database record, then clears its directory of files and ignores whether
 * clearing succeeded.
 */
package app.doc.importer

import app.ads.FileStore
import app.ads.util.FileUtils
import app.database.AppDatabase
import com.evdabex.project.camerascanner.model.DocItem

suspend fun saveDoc(imported: DocItem) {
    AppDatabase.getInstance().deleteDocItem(imported)
    FileUtils.clearDir(FileStore.getInstance().getDocDir(imported))
}
