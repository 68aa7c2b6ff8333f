/*
 * load and save both reach the raw RoomDatabase by casting the DAO to PromptDaoImpl. Each runs one
 * SQL statement through DbExecutor against the row with id 1. fetch builds on load and only
 * renames the fields. The three aliases mean every caller shares this single class.
 */
package unnamed

import com.dorlaza.iachat.data.remote.PromptsDto

// One prompts store under every name the app gives it: CatalogBootstrap's PromptsRepository, the
// PromptsRemote that PromptsFetcher reads, and the DefaultModelCatalogStore that AndroidModule
// builds from the PromptDao.
typealias PromptsRepository = PromptsRepositoryImpl
typealias PromptsRemote = PromptsRepositoryImpl
typealias DefaultModelCatalogStore = PromptsRepositoryImpl

/** The stored prompts as PromptsFetcher reads them: the system prompt and the repeat prompt. */
data class PromptsResponse(
    val systemPrompt: String,
    val guardrails: String,
)

/**
 * The system and repeat prompts, kept in the one row of the prompts table. CatalogBootstrap seeds
 * them from the bundled prompts.json and overwrites them from the remote manifest; the chat reads
 * them through PromptsFetcher.
 */
class PromptsRepositoryImpl(
    private val dao: PromptDao,
) {
    /** The stored prompts; both blank while nothing is stored. */
    suspend fun load(): PromptsDto {
        // Only a PromptDaoImpl works here, because the cast is the only way the database is
        // reached.
        val db = (dao as PromptDaoImpl).database
        return DbExecutor.performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT `system`, `repeat` FROM `prompts` WHERE `id` = ?").use { statement ->
                statement.bindLong(1, ROW_ID)
                // When no row with id 1 exists yet, step() returns false and the no-argument
                // PromptsDto is returned.
                if (statement.step()) PromptsDto(statement.getText(0), statement.getText(1)) else PromptsDto()
            }
        }
    }

    /** Replaces both stored prompts. */
    suspend fun save(system: String, repeat: String) {
        val db = (dao as PromptDaoImpl).database
        // Every write targets id 1, the same row that load reads.
        DbExecutor.performSuspending(db, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO `prompts` (`id`, `system`, `repeat`) VALUES (?, ?, ?)")
                .use { statement ->
                    statement.bindLong(1, ROW_ID)
                    statement.bindText(2, system)
                    statement.bindText(3, repeat)
                    // A single step runs the insert, and nothing is read back.
                    statement.step()
                }
        }
    }

    /** The stored prompts under the names PromptsFetcher maps from. */
    suspend fun fetch(): PromptsResponse {
        val stored = load()
        // The stored repeat prompt goes into the guardrails field, so the two names refer to the
        // same value.
        return PromptsResponse(stored.system, stored.repeat)
    }

    private companion object {
        /**
         * The single row id that both load and save bind.
         */
        const val ROW_ID = 1L
    }
}
