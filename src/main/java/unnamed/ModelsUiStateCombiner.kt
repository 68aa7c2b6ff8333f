/*
 * Builds the Models screen's `ModelsUiState` from five untyped values. Each value is cast to the
 * type its source emits, so sources passed in any other order fail with a `ClassCastException`.
 * The operation state's three import fields are copied through unchanged.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Combines the Models screen's five sources, in ModelsViewModel's order: installed models, ids pending
 * deletion, download status per model, import/action state and settings.
 */
class ModelsUiStateCombiner(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (Any?, Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(models: Any?, pendingDeletion: Any?, downloads: Any?, operation: Any?, settings: Any?): Any? {
        val state = operation as ModelsOperationState
        // Busy while any download is queued, running or waiting for a retry.
        val busy = (downloads as Map<String, DownloadStatus>).values.any { it is DownloadInProgress || it is DownloadQueued }
        // `isBusy` reflects downloads only; an import in progress is reported separately through
        // `isImporting`.
        return ModelsUiState(
            models as List<InstalledModel>,
            pendingDeletion as List<String>,
            state.isImporting,
            state.importProgress,
            state.importError,
            busy,
        )
    }
}
