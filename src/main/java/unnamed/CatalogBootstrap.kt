package unnamed

import com.dorlaza.iachat.data.remote.PromptsDto
import com.dorlaza.iachat.data.remote.dto.ModelManifestDto
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import androidx.room.util.performSuspending

class CatalogBootstrap(
    private val catalog: CatalogRepository,
    private val promptStore: PromptsRepository,
    private val promptsFetcher: PromptsFetcher,
    private val bundledManifest: BundledManifestSource,
    private val bundledPrompts: BundledPromptsAsset,
    private val remoteFetcher: ModelManifestFetcher,
) {
    private var started: Boolean = false
    private val mutex: Mutex = Mutex()
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + DefaultValues.defaultSpec)

    /**
     * Runs once: seeds the catalog and the prompts from the bundled assets when they are empty,
     * then refreshes them from the remote manifest. Each step logs its own failure and does not
     * stop the following steps.
     */
    suspend fun bootstrap() {
        // Locked outside the try so the finally only unlocks a lock this call holds.
        mutex.lock()
        try {
            // Checked and set while holding the mutex, so a concurrent caller waits and then
            // returns; set before any step, so a failed run is never retried.
            if (started) return
            started = true
            log("starting bootstrap")

            runCatching {
                // This cast throws if another DAO is injected; runCatching turns that into the
                // logged failure below.
                val catalogDao = catalog.dao as CatalogDaoImpl
                val count = (performSuspending(
                    catalogDao.db,
                    true,
                    false,
                    CatalogQueryBlock(11),
                ) as Number).toInt()
                log("catalog row count = $count")
                // Bundled models are used only for an empty catalog; a non-empty one is left for
                // the remote refresh.
                if (count == 0) {
                    bundledManifest.load()
                        .onSuccess { dto ->
                            if (dto.models.isEmpty()) {
                                log("bundled models.json parsed OK but had 0 models")
                            } else {
                                catalog.saveManifest(dto)
                                log("SEEDED " + dto.models.size + " models from bundled asset")
                            }
                        }
                        .onFailure { e ->
                            log("bundled models.json seed FAILED: " + e::class.simpleName + " \u2014 " + e.message, true)
                        }
                }
            }.onFailure { e ->
                log("catalog seed step threw: " + e::class.simpleName + " \u2014 " + e.message, true)
            }

            runCatching {
                val stored = promptStore.load()
                // A row counts as existing when either prompt is non-blank; only both blank
                // triggers seeding.
                val exists = !(stored.system.isBlank() && stored.repeat.isBlank())
                log("prompts row exists = $exists")
                if (stored.system.isBlank() && stored.repeat.isBlank()) {
                    val dto: PromptsDto = bundledPrompts.loadPrompts()
                    if (dto.system.isBlank() && dto.repeat.isBlank()) {
                        log("bundled prompts.json parsed OK but both fields empty")
                    } else {
                        promptStore.save(dto.system, dto.repeat)
                        log("SEEDED prompts from bundled asset")
                    }
                }
            }.onFailure { e ->
                log("prompts seed step threw: " + e::class.simpleName + " \u2014 " + e.message, true)
            }

            // The outcome of the remote refresh is not needed; a thrown error is dropped here.
            runCatching {
                log("fetching remote manifest\u2026")
                remoteFetcher.fetchManifest()
                    .onSuccess { dto ->
                        log("remote OK: " + dto.models.size + " models, system=" + (dto.system != null) +
                            ", repeat=" + (dto.repeat != null))
                        // Runs after both seed steps, so remote data is written after any bundled
                        // data.
                        syncModels(dto)
                    }
                    .onFailure { e ->
                        log("remote refresh failed: " + e::class.simpleName + " \u2014 " + e.message)
                    }
            }
            log("bootstrap finished")
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Stores the models of a manifest, then overwrites the stored prompts with the manifest's
     * non-blank system and repeat prompts, keeping the stored value for a blank or missing one.
     */
    suspend fun syncModels(dto: ModelManifestDto) {
        catalog.saveManifest(dto)
        println("[CatalogBootstrap] synced " + dto.models.size + " models from remote endpoint")
        val system = dto.system
        val repeat = dto.repeat
        // Both blank or null: prompts are not loaded or saved at all.
        if (system.isNullOrBlank() && repeat.isNullOrBlank()) return
        val stored = promptStore.load()
        // Example: system "S" and repeat null save ("S", stored repeat).
        val newSystem = if (system.isNullOrBlank()) stored.system else system
        val newRepeat = if (repeat.isNullOrBlank()) stored.repeat else repeat
        promptStore.save(newSystem, newRepeat)
        println("[CatalogBootstrap] prompts updated from remote endpoint")
    }

    /**
     * Prints a line tagged with "[CatalogBootstrap] "; error lines get an "E " prefix.
     */
    fun log(message: String, isError: Boolean = false) {
        val sb = StringBuilder()
        sb.append("[CatalogBootstrap] ")
        sb.append(message)
        var outMessage = sb.toString()
        // Error lines read "E [CatalogBootstrap] message": the prefix goes before the tag.
        if (isError) {
            val errSb = StringBuilder()
            errSb.append("E ")
            errSb.append(outMessage)
            outMessage = errSb.toString()
        }
        println(outMessage)
    }
}
