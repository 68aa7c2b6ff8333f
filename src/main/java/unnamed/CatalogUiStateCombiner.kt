/*
 * Builds the catalog screen state from the latest value of each of its four sources. It filters
 * the cached catalog by the search query, turns each catalog model into the download descriptor
 * the download worker uses, and marks each item as installed, updatable and with its current
 * download status. The result also carries the unfiltered total and the loading flag and error
 * from the screen's input.
 */
package unnamed

import com.dorlaza.iachat.data.remote.dto.CatalogModelDto
import com.dorlaza.iachat.data.remote.dto.ModelDto
import com.dorlaza.iachat.data.remote.dto.SamplerDto
import kotlin.coroutines.Continuation
import androidx.lifecycle.ViewModel

/**
 * Combines the catalog screen's four sources, in the view model's order (cached catalog,
 * installed models, download states by model id, the screen's own input), into its state.
 */
class CatalogUiStateCombiner(
    viewModel: ViewModel,
    continuation: Continuation<*>?,
) : suspend (Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(catalog: Any?, installed: Any?, downloads: Any?, input: Any?): Any? {
        // The casts assume the argument order given above; passing the sources in another order
        // fails here with ClassCastException.
        val models = catalog as List<CatalogModelDto>
        // Installed models are keyed by id; if two share an id, associateBy keeps the last one.
        val local = (installed as List<InstalledModel>).associateBy { it.id }
        val statuses = downloads as Map<*, *>
        val state = input as CatalogInputState
        // The query is trimmed for matching, but the state keeps the untrimmed text so the search
        // field shows exactly what was typed.
        val query = state.query.trim()
        // The query matches name, id or description, ignoring case; a blank query keeps all.
        val shown = if (query.isEmpty()) {
            models
        } else {
            models.filter { model ->
                model.name.contains(query, true) || model.modelId.contains(query, true) ||
                    model.description.orEmpty().contains(query, true)
            }
        }
        val items = shown.map { model ->
            val details = downloadOf(model)
            // The lookup uses details.id, which is the model id, so an installed model matches its
            // catalog entry by id alone.
            val installedModel = local[details.id]
            CatalogModelItem(
                model,
                details,
                installedModel != null,
                // An installed copy of another version can be updated.
                installedModel != null && installedModel.version != details.version,
                statuses[details.id] as? DownloadStatus ?: DownloadIdle,
            )
        }
        // totalCount is counted before filtering, so the subtitle counts every cached model while
        // the grid shows only the matches.
        return ModelCatalogUiState(items, models.size, state.query, state.loading, state.error)
    }

    /**
     * The download of a catalog model: its id is the model id (the catalog row id), its URL the
     * model file, absolute or relative to the base URL. The commit hash is the file's SHA-256: the
     * worker checks the download against it, and as the version a changed file shows as an update.
     */
    private fun downloadOf(model: CatalogModelDto): ModelDto {
        val config = model.defaultConfig
        // A model without a commit hash gets version 1.0.0 and no checksum. fileName is the last
        // path segment, so a/b/model.task gives model.task. A context size of 0 or less becomes
        // 4096 tokens, and a blank description becomes null.
        return ModelDto(
            id = model.modelId,
            name = model.name,
            version = model.commitHash ?: "1.0.0",
            fileName = model.modelFile.substringAfterLast('/'),
            url = model.modelFile,
            sizeBytes = model.sizeInBytes,
            sha256 = model.commitHash,
            maxNumTokens = if (config.contextSize > 0) config.contextSize else 4096,
            supportImage = model.llmSupportImage,
            supportAudio = model.llmSupportAudio,
            sampler = SamplerDto(config.topK, config.topP, config.temperature),
            description = model.description?.takeIf { it.isNotBlank() },
        )
    }
}
