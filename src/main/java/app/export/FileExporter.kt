package app.export

import android.content.Context
import app.export.scope.ExportScope
import app.export.scope.ExportSteps
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileExporter {

    suspend fun exportFile(
        context: Context,
        input: File,
        scope: CoroutineContext = Dispatchers.IO,
        builder: (ExportScope) -> Unit = {
            ExportSteps.addDefaults(it)
        }
    ): File {
        return withContext(scope) {
            val exportScope = ExportScope()
            builder(exportScope)

            // With no steps added, this freshly created output file is returned unchanged.
            var result = FileUtils.createOutputFile(context, input)
            // Each step is applied repeatedly until it reports the file as done
            exportScope.steps.forEach {
                // Steps run in list order, each on the previous step's output; a step whose isDone
                // never turns true loops forever.
                while (it.isDone(result).not()) {
                    result = it.process(result)
                }
            }
            return@withContext result
        }
    }
}
