/*
 * Tests model storage on a real Room file and on real files in the app's directories. Download
 * rows written through the DAO are read back through the repository the view models use. The
 * importer copies picked files into an imports folder under safe names, and the repository can
 * later point a row at a replacement copy and delete the old file. Lists of WorkManager download
 * work are turned into per-model statuses by the orchestrator's collector. The Models screen
 * combiner folds those statuses with the operation state into the screen state. open() and close()
 * bracket each test with its own database, and the repository is created lazily afterwards.
 */
package com.dorlaza.iachat.data

import android.net.Uri
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.work.Data
import androidx.work.WorkInfo
import com.dorlaza.iachat.data.db.AppDatabase
import com.dorlaza.iachat.domain.model.SamplerDefaults
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppSettings
import unnamed.DownloadCompleted
import unnamed.DownloadFailed
import unnamed.DownloadInProgress
import unnamed.DownloadQueued
import unnamed.FileDirProvider
import unnamed.ImportProgress
import unnamed.ModelBackend
import unnamed.ModelConfig
import unnamed.ModelDaoImpl
import unnamed.ModelEntity
import unnamed.ModelImporter
import unnamed.ModelOrchestratorImpl
import unnamed.ModelQuery
import unnamed.ModelRepository
import unnamed.ModelRepositoryImpl
import unnamed.ModelSource
import unnamed.ModelStorageImpl
import unnamed.ModelStore
import unnamed.ModelsOperationState
import unnamed.ModelsUiState
import unnamed.ModelsUiStateCombiner
import unnamed.MultiFlowCollector
import unnamed.find
import unnamed.findModel
import unnamed.insert
import unnamed.json
import unnamed.modelsFlow
import unnamed.replaceModelFile
import unnamed.toEntity
import unnamed.upsert

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModelRepositoryTest {
    /**
     * Holds the database, the source files and the temporary files; it is deleted after each test.
     */
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Read on each use, so it always returns the application Robolectric started for the running
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Shared with the repository and used to encode sampler defaults, so stored JSON and decoded
     * values agree.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }
    private lateinit var db: AppDatabase

    // As AndroidModule opens the database and builds the ModelDao binding, on a file of this test.
    @Before
    fun open() {
        // Destructive migration lets Room rebuild the tables instead of failing if a schema
        // version has no migration.
        db = Room.databaseBuilder<AppDatabase>(app, File(temp.root, "iachat.db").absolutePath)
            .setDriver(BundledSQLiteDriver())
            .fallbackToDestructiveMigration(true)
            .build()
    }

    /**
     * Closed before TemporaryFolder removes the file.
     */
    @After
    fun close() = db.close()

    /**
     * Lazy, so it is built only after open() has assigned db. The lambda is the file deleter: it
     * returns false instead of throwing if the delete fails.
     */
    private val repository: ModelRepository by lazy {
        ModelQuery(db.getModelDao(), json) { path -> runCatching { File(path).delete() }.getOrDefault(false) }
    }

    /**
     * A new importer on each call, copying into directories that FileDirProvider resolves for the
     * test application.
     */
    private fun importer() = ModelImporter(app, FileDirProvider(app))

    @Test
    fun aDownloadedModelComesBackThroughTheViewModelsRepository() = runBlocking {
        // 64 bytes, so the size 64L in the row matches the real file.
        val file = temp.newFile("gemma.task").apply { writeBytes(ByteArray(64)) }
        // The row the download worker stores.
        val store: ModelStore = db.getModelDao()
        // The positional values must line up with the ModelConfig fields checked below; enums are
        // stored by name and sampler defaults as JSON.
        store.upsert(ModelEntity(
            "gemma", "Gemma", "1.0", file.name, file.absolutePath, 64L, ModelSource.DOWNLOAD.name, "abc",
            ModelBackend.GPU.name, 4096, json.encodeToString(SamplerDefaults.serializer(), SamplerDefaults(40, 0.95f, 0.8f)),
            true, false, "Modelo de prueba", "Apache-2.0", 42L,
        ))

        // single() also asserts that exactly one row exists.
        val listed = (repository as ModelRepositoryImpl).modelsFlow().first().single()
        // Maps back field by field: enum names are parsed back to values and the sampler JSON is
        // decoded to an equal SamplerDefaults.
        assertEquals(
            ModelConfig(
                "gemma", "Gemma", "1.0", file.name, file.absolutePath, 64L, ModelSource.DOWNLOAD, "abc",
                ModelBackend.GPU, 4096, SamplerDefaults(40, 0.95f, 0.8f), true, false, "Modelo de prueba",
                "Apache-2.0", 42L,
            ),
            listed,
        )
        // find looks up by id and must give the same mapped value; an unknown id gives null.
        assertEquals(listed, repository.find("gemma"))
        assertNull(repository.find("otro"))
        // The Model config screen without a model id finds nothing.
        assertNull(repository.findModel(null))
    }

    @Test
    fun anImportedFileIsCopiedRegisteredAndItsFileCanBeReplaced() = runBlocking {
        // 50,000 bytes cycling through 0 to 250, so a truncated or shifted copy would fail the
        // array comparison.
        val bytes = ByteArray(50_000) { (it % 251).toByte() }
        val source = temp.newFile("descarga.bin").apply { writeBytes(bytes) }

        // The display name has '/' and ':', which must not reach the file name.
        val steps = importer().importModel(Uri.fromFile(source).toString(), "mi/modelo:v1.task").toList()
        // The first step reports nothing copied and a total of -1, meaning the size is not yet
        // known.
        assertEquals(ImportProgress(0L, -1L, false), steps.first())
        val done = steps.last()
        assertTrue(done.finished)
        assertNull(done.error)
        assertEquals(bytes.size.toLong(), done.copiedBytes)
        val copy = File(done.filePath!!)
        // Traced: each '/' and ':' becomes '_', giving mi_modelo_v1.task.
        assertEquals("mi_modelo_v1.task", copy.name)
        // Copies are written into a folder named imports.
        assertEquals("imports", copy.parentFile!!.name)
        assertArrayEquals(bytes, copy.readBytes())

        // Registered as the Models screen does once the copy has finished.
        val repo = repository as ModelRepositoryImpl
        val imported = ModelConfig(
            "imp_1f", "Mi modelo", "local", copy.name, copy.path, done.copiedBytes, ModelSource.IMPORT, null,
            ModelBackend.CPU, 20000, SamplerDefaults(), false, false, null, null, 7L,
        )
        (db.getModelDao() as ModelDaoImpl).insert(imported.toEntity(repo.json))
        assertEquals(listOf(imported), repo.modelsFlow().first())

        // Replacing its file points the row at the new copy and drops the old one.
        val second = importer().importModel(Uri.fromFile(source).toString(), "mi/modelo:v1.task").toList().last()
        assertEquals("mi_modelo_v1_1.task", File(second.filePath!!).name)
        // Returns a Result; getOrThrow fails the test if the replacement failed.
        val replaced = repo.replaceModelFile(imported, second.filePath!!, "mi_modelo_v1_1.task", second.copiedBytes).getOrThrow()
        assertEquals(replaced, repo.find("imp_1f"))
        assertEquals(second.filePath, replaced.path)
        // The first copy is deleted once the row points at the new one.
        assertFalse(copy.exists())
    }

    /** The map MultiFlowCollector kind 0 emits for one list of download work, as the orchestrator's status flow does. */
    private suspend fun downloadStatuses(orchestrator: ModelOrchestratorImpl, infos: List<WorkInfo>): Map<*, *> {
        // Filled by the downstream collector; the cast below assumes exactly one emission of a
        // map.
        var emitted: Any? = null
        // Feeds the list straight into the collector and captures what it passes downstream, with
        // no WorkManager involved.
        MultiFlowCollector(FlowCollector<Any?> { emitted = it }, orchestrator, 0).emit(infos)
        return emitted as Map<*, *>
    }

    @Test
    fun rulesOfImportDownloadStatusAndScreenState() = runBlocking {
        // A source that cannot be read ends in an error and leaves no partial copy.
        val missing = File(temp.root, "no-existe.bin")
        // The source file does not exist, so the last progress step must carry an error.
        val failed = importer().importModel(Uri.fromFile(missing).toString(), "roto.bin").toList().last()
        assertTrue(failed.finished)
        assertNotNull(failed.error)
        assertNull(failed.filePath)
        // No partial file is left in imports under the external files dir, or under filesDir when
        // there is none.
        assertFalse(File(File(app.getExternalFilesDir(null) ?: app.filesDir, "imports"), "roto.bin").exists())

        // Download work back to a status per model id, keyed by the tag that is neither bookkeeping
        // nor WorkManager's.
        val storage = ModelStorageImpl(app)
        val orchestrator = ModelOrchestratorImpl(app, storage, json)
        // A 300-byte partial file for model b, under a folder named after it with the temporary
        // suffix.
        File(storage.modelsDirectory(), "b").apply { mkdirs() }.let { dir ->
            File(dir, "b.task.gallerytmp").writeBytes(ByteArray(300))
        }
        // Builds WorkInfo directly from id, state, tags, output data, progress data and run
        // attempt count.
        fun work(state: WorkInfo.State, tags: Set<String>, attempts: Int = 0, output: Data = Data.EMPTY, progress: Data = Data.EMPTY) =
            WorkInfo(UUID.randomUUID(), state, tags, output, progress, attempts)
        val statuses = downloadStatuses(orchestrator, listOf(
            work(WorkInfo.State.RUNNING, setOf("model_download", "a", "model_size:1000"),
                progress = Data.Builder().putLong("p_bytes_downloaded", 250L).putLong("p_total_bytes", 1000L).build()),
            work(WorkInfo.State.ENQUEUED, setOf("model_download", "b", "model_size:2000", "androidx.work.impl.Worker"), attempts = 2),
            work(WorkInfo.State.ENQUEUED, setOf("model_download", "c")),
            work(WorkInfo.State.FAILED, setOf("model_download", "d"), output = Data.Builder().putString("out_error_message", "HTTP 404").build()),
            work(WorkInfo.State.SUCCEEDED, setOf("model_download", "e")),
            work(WorkInfo.State.RUNNING, setOf("model_download", "model_size:5")),
        ))
        // Traced: a has 250 of 1000 from its progress data. b is enqueued after 2 attempts and has
        // a partial file, giving 300 of 2000 and a last field of true. c is queued, d keeps its
        // output error and e is completed. The last work has no id tag and is left out.
        assertEquals(
            mapOf(
                "a" to DownloadInProgress("a", 250L, 1000L, 0L, 0L, false),
                "b" to DownloadInProgress("b", 300L, 2000L, 0L, 0L, true),
                "c" to DownloadQueued("c"),
                "d" to DownloadFailed("d", "HTTP 404"),
                "e" to DownloadCompleted("e"),
            ),
            statuses,
        )

        // The Models screen state: the operation fields pass through, and any running download
        // makes it busy.
        val combiner = ModelsUiStateCombiner(null)
        // Operation values true, 0.5 and null must pass through to the screen state unchanged.
        val operation = ModelsOperationState(true, 0.5f, null)
        // The statuses include a DownloadInProgress for a, so the final busy flag is true.
        assertEquals(
            ModelsUiState(emptyList(), listOf("x"), true, 0.5f, null, true),
            combiner(emptyList<ModelConfig>(), listOf("x"), statuses, operation, AppSettings()),
        )
        // With only a completed download, isBusy is false even though the operation's first flag
        // is true.
        assertFalse((combiner(emptyList<ModelConfig>(), emptyList<String>(), mapOf("e" to DownloadCompleted("e")), operation, AppSettings()) as ModelsUiState).isBusy)
    }
}
