/*
 * Logs the merge analytics event, then inserts the merged document and stores the returned id on
 * it.
 */
package app.doc.importer

import app.analytics.AnalyticsHelper
import app.database.AppDatabase
import com.evdabex.project.camerascanner.model.DocItem

suspend fun saveDocId(imported: DocItem) {
    AnalyticsHelper.instance.logEvent("tick_merge_click")
    AppDatabase.getInstance().let {
        imported.id = it.insertDocItem(imported)
    }
}
