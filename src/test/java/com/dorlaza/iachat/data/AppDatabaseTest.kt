/*
 * Checks the Room database end to end on a real bundled SQLite file under Robolectric. Each test
 * gets a fresh database, writes through the catalog DAO or through ModelQuery, and then checks the
 * rows, flow emissions and files on disk that result. ModelQuery is built over the model DAO with
 * a deleting lambda, so the tests can check a removed or replaced model against the file system.
 * The JUnit hooks open the database before each test and close it after.
 */
package com.dorlaza.iachat.data

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.dorlaza.iachat.data.db.AppDatabase
import com.dorlaza.iachat.domain.model.SamplerDefaults
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import unnamed.CatalogDaoImpl
import unnamed.CatalogModel
import unnamed.DbExecutor
import unnamed.ModelBackend
import unnamed.ModelConfig
import unnamed.ModelQuery
import unnamed.ModelSource
import unnamed.ReadBlock

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // The file sits in the rule's temporary folder, so every test starts from an empty
        // database and the folder is removed afterwards.
        val file = File(temp.root, "iachat.db")
        // Room gets an absolute path instead of a plain database name, and the bundled driver
        // supplies its own SQLite build instead of the platform one.
        db = Room.databaseBuilder<AppDatabase>(RuntimeEnvironment.getApplication(), file.absolutePath)
            .setDriver(BundledSQLiteDriver())
            .build()
    }

    @After
    fun close() = db.close()

    /**
     * The lambda receives a model's file path and deletes it with java.io.File, so tests can
     * assert on file existence after an update or delete.
     */
    private fun models() = ModelQuery(db.getModelDao(), Json) { path -> File(path).delete() }

    /**
     * Every field is filled and the path points at a real file, so equality checks cover the whole
     * row and a deletion on disk can be observed.
     */
    private fun model(id: String, file: File) = ModelConfig(
        id, "Modelo $id", "1.0.0", file.name, file.absolutePath, 1234L, ModelSource.DOWNLOAD, "abc",
        ModelBackend.GPU, 4096, SamplerDefaults(20, 0.9f, 0.5f), true, false, "Descripción", null, 42L,
    )

    private fun catalog(id: String, name: String) = CatalogModel(
        id, name, "d", "https://example.org/$id", 10L, 2048, null, false, true, 4096, 0.7f, 0.9f, 40,
        null, "[]", "[]",
    )

    /**
     * Reads id and name straight from catalog_models with a prepared statement, bypassing the
     * DAO's mapping, so the test sees exactly what was written.
     */
    private suspend fun catalogNames(store: CatalogDaoImpl): Map<String, String> =
        DbExecutor.performSuspending(store.db, true, false) { connection ->
            connection.prepare("SELECT `id`, `name` FROM `catalog_models`").use { statement ->
                val rows = LinkedHashMap<String, String>()
                while (statement.step()) rows[statement.getText(0)] = statement.getText(1)
                rows
            }
        }

    @Test
    fun deleteStaleModelsKeepsOnlyTheNewListAndWritesIt() = runBlocking {
        val store = db.getCatalogDao() as CatalogDaoImpl
        store.deleteStaleModels(arrayListOf(catalog("a", "A"), catalog("b", "B")))
        // The second list holds b and c: a is dropped as stale, b is overwritten with the name B2
        // and c is added.
        store.deleteStaleModels(arrayListOf(catalog("b", "B2"), catalog("c", "C")))
        assertEquals(mapOf("b" to "B2", "c" to "C"), catalogNames(store))
        // A second read through DbExecutor with ReadBlock(10) must give the same ids; toSet makes
        // the check ignore row order.
        assertEquals(setOf("b", "c"), DbExecutor.performSuspending(store.db, true, false, ReadBlock(10)).toSet())
    }

    @Test
    fun insertedModelReadsBackWhole() = runBlocking {
        val query = models()
        val model = model("m1", temp.newFile("m1.task"))
        assertTrue(query.insertModel(model).isSuccess)
        assertEquals(model, query.getModelById("m1"))
        // An unknown id reads back as null rather than failing.
        assertNull(query.getModelById("otro"))
    }

    @Test
    fun modelListFlowEmitsAgainAfterAWrite() = runBlocking {
        val query = models()
        val seen = Channel<Any?>(Channel.UNLIMITED)
        // The collector runs on Dispatchers.Default while the test thread goes on, and the
        // unlimited channel never makes it wait to send.
        val job = launch(Dispatchers.Default) { query.getAllModels().collect { seen.send(it) } }
        // The first emission is the current, empty table; the timeout turns a missing emission
        // into a failure instead of a hang.
        assertEquals(emptyList<ModelConfig>(), withTimeout(10_000) { seen.receive() })
        val model = model("m1", temp.newFile("m1.task"))
        query.insertModel(model).getOrThrow()
        assertEquals(listOf(model), withTimeout(10_000) { seen.receive() })
        // runBlocking waits for its child jobs, so the endless collector must be cancelled for the
        // test to return.
        job.cancel()
    }

    @Test
    fun replacingTheFileUpdatesTheRowAndDeletesTheOldFile() = runBlocking {
        val query = models()
        val oldFile = temp.newFile("old.task")
        val newFile = temp.newFile("new.task")
        query.insertModel(model("m1", oldFile)).getOrThrow()
        // Given the old model plus a new path, name and size, it returns the stored config, and
        // the old file goes through the deleting lambda.
        val updated = query.updateModel(model("m1", oldFile), newFile.absolutePath, newFile.name, 99L).getOrThrow()
        assertEquals(updated, query.getModelById("m1"))
        assertEquals(newFile.absolutePath, updated.path)
        assertEquals(99L, updated.fileSizeBytes)
        assertFalse(oldFile.exists())
        assertTrue(newFile.exists())
    }

    @Test
    fun deletingAModelRemovesItsRowAndFile() = runBlocking {
        val query = models()
        val file = temp.newFile("m1.task")
        val model = model("m1", file)
        query.insertModel(model).getOrThrow()
        assertTrue(query.deleteModel(model).isSuccess)
        // Deleting removes both the row and, through the lambda, the file.
        assertNull(query.getModelById("m1"))
        assertFalse(file.exists())
    }
}
