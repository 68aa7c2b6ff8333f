/*
 * Copies a picked document through a cold flow. `importModel` does nothing until it is collected,
 * and each collection runs the block again with a new `FileImportCoroutine` built from this
 * importer and the requested name.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// The Models screen's importer, as the replace-file action names it.
typealias DefaultModelsRepository = ModelImporter

/** Copies a model file the user picked into the app's imports folder, reporting progress. */
class ModelImporter(
    val context: Context,
    val fileDirProvider: FileProvider,
) {
    /**
     * Progress of copying [uriString] under [fileName] (sanitised, never overwriting); the last item
     * is finished and carries either the copied file's path or an error. Collect it off the main
     * thread.
     */
    fun importModel(uriString: String, fileName: String): Flow<ImportProgress> = flow {
        // The flow's own collector goes to `run`, so every `ImportProgress` the copy reports goes
        // straight to whoever collects `importModel`.
        FileImportCoroutine(uriString, this@ModelImporter, fileName).run(this)
    }
}
