/*
 * Copies a file into the app cache and runs that copy through a chain of Compressor library
 * constraints on the given coroutine context, IO by default. The builder fills a Compression
 * object's constraint list, with default() when no builder is passed; constraints are applied in
 * list order, and the last file produced is returned. The suppression lets the code reach the
 * library's internal copyToCache helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.export

import android.content.Context
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.default
import id.zelory.compressor.copyToCache
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileExporter {

    suspend fun exportFile(
        context: Context,
        input: File,
        scope: CoroutineContext = Dispatchers.IO,
        builder: (Compression) -> Unit = {
            it.default()
        }
    ): File {
        return withContext(scope) {
            val exportScope = Compression()
            // The builder only fills the constraint list; no file work happens yet.
            builder(exportScope)

            // Every step works on this cache copy, so the input file itself is left unchanged.
            var result = copyToCache(context, input)
            // Each step is applied repeatedly until it reports the file as done
            exportScope.constraints.forEach {
                while (it.isSatisfied(result).not()) {
                    result = it.satisfy(result)
                }
            }
            return@withContext result
        }
    }
}
