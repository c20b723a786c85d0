/*
 * Passes the selected entry at index to updateDocItem, then clears its document directory and
 * returns whether clearing succeeded.
 */
package app.doc.importer

import app.ads.FileStore
import app.ads.util.FileUtils

suspend fun HomeViewModel.exportDoc(selectedList: ArrayList<DocItemViewModel>, index: Int): Boolean {
    val docItemViewModel = selectedList[index]
    updateDocItem(docItemViewModel)
    return FileUtils.clearDir(FileStore.getInstance().getDocDir(docItemViewModel.docItem))
}
