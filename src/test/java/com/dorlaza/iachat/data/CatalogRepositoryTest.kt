/*
 * Tests the catalog and prompt layer: Room storage of catalog and prompts, and the bootstrap that
 * seeds them from bundled assets and refreshes them remotely. It also covers start-up index
 * repair, the catalog screen's state combiner, and the manifest, quota and report HTTP clients. No
 * request reaches the network: an OkHttp interceptor under the Ktor client records each request in
 * sent and answers with whatever reply holds. So a test sets reply before a call and inspects sent
 * afterwards. Koin is started before and stopped after every test, and the database is rebuilt
 * each time, so no state crosses tests.
 */
package com.dorlaza.iachat.data

import androidx.room.Room
import androidx.room.coroutines.createFlow
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.dorlaza.iachat.data.db.AppDatabase
import com.dorlaza.iachat.data.remote.PromptsDto
import com.dorlaza.iachat.data.remote.ReportPayload
import com.dorlaza.iachat.data.remote.dto.CatalogModelDto
import com.dorlaza.iachat.data.remote.dto.DefaultConfigDto
import com.dorlaza.iachat.data.remote.dto.ModelManifestDto
import com.dorlaza.iachat.domain.model.SamplerDefaults
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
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
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.BundledManifestLoader
import unnamed.BundledPromptsAsset
import unnamed.CatalogBootstrap
import unnamed.CatalogDaoImpl
import unnamed.CatalogInputState
import unnamed.CatalogModel
import unnamed.CatalogRepositoryImpl
import unnamed.CatalogUiStateCombiner
import unnamed.CloudQuota
import unnamed.CloudQuotaRepository
import unnamed.DownloadIdle
import unnamed.DownloadQueued
import unnamed.InstalledModel
import unnamed.ModelBackend
import unnamed.ModelCatalog
import unnamed.ModelCatalogUiState
import unnamed.ModelConfig
import unnamed.ModelManifestFetcher
import unnamed.ModelQuery
import unnamed.ModelSource
import unnamed.PromptsFetcher
import unnamed.PromptsRepositoryImpl
import unnamed.ReportSender
import unnamed.CatalogRowsBlock
import unnamed.MergedFlowOperator
import androidx.lifecycle.ViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogRepositoryTest {
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Lenient and ignoring unknown keys, so the extra field in the network test's manifest decodes
     * without error.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }
    private lateinit var db: AppDatabase
    private lateinit var catalog: CatalogRepositoryImpl
    private lateinit var prompts: PromptsRepositoryImpl

    /** Requests the HTTP client was asked to send; none leaves the machine. */
    private val sent = ArrayList<Request>()

    /** The answer of every request: status and JSON body. */
    private var reply: Pair<Int, String> = 503 to "servicio caído"

    // The code's URLs stay; an interceptor answers in place of the network.
    private val client by lazy {
        // Lazy, so the client is only built on first use; close() still calls client.close(),
        // which builds it at that point if no test used it.
        HttpClient(OkHttp) {
            engine {
                addInterceptor(Interceptor { chain ->
                    sent.add(chain.request())
                    // Every request gets the same synthetic response with the status and body held
                    // in reply and a JSON content type, whatever its URL or method.
                    Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(reply.first)
                        .message("respuesta de prueba")
                        .header("Content-Type", "application/json")
                        .body(reply.second.toResponseBody("application/json".toMediaType()))
                        .build()
                })
            }
            // Content negotiation with the test's Json lets the clients decode response bodies and
            // send the report payload as JSON.
            install(ContentNegotiation) { json(json) }
        }
    }

    @Before
    fun open() {
        // The bundled files are read through the Koin context, as in the app.
        startKoin { androidContext(RuntimeEnvironment.getApplication()) }
        db = Room.databaseBuilder<AppDatabase>(
            RuntimeEnvironment.getApplication(),
            File(temp.root, "iachat.db").absolutePath,
        ).setDriver(BundledSQLiteDriver()).build()
        // Both repositories sit on the fresh database, so every test starts with an empty catalog
        // and blank prompts.
        catalog = CatalogRepositoryImpl(db.getCatalogDao(), json)
        prompts = PromptsRepositoryImpl(db.getPromptDao())
    }

    @After
    fun close() {
        // Teardown runs in reverse of set-up: the client first, then the database, then Koin.
        client.close()
        db.close()
        stopKoin()
    }

    /**
     * Wires the real repositories, both bundled loaders and a manifest fetcher on the intercepted
     * client, so bootstrap only ever sees the canned replies.
     */
    private fun bootstrap() = CatalogBootstrap(
        catalog, prompts, PromptsFetcher(prompts), BundledManifestLoader(json), BundledPromptsAsset(json),
        ModelManifestFetcher(client),
    )

    /**
     * The version string "2.0" is what the state test compares with an installed 1.0; the
     * description defaults to text built from the name and may be set to null.
     */
    private fun dto(name: String, description: String? = "Descripción de $name") = CatalogModelDto(
        name = "Modelo $name",
        modelId = name,
        modelFile = "https://api.chat-models.example/files/$name.litertlm",
        description = description,
        sizeInBytes = 2048L,
        minDeviceMemoryInGb = 4,
        commitHash = "2.0",
        llmSupportImage = true,
        llmSupportAudio = false,
        defaultConfig = DefaultConfigDto(8192, 0.7f, 0.9f, 32, "Sé breve."),
        taskTypes = listOf("chat"),
        bestForTaskTypes = listOf("code", "chat"),
    )

    /** The catalog flow as the catalog view model builds it: Room's flow over catalog_models. */
    private fun catalogRows() = createFlow((catalog.dao as CatalogDaoImpl).db, false, arrayOf("catalog_models"), CatalogRowsBlock(9))

    /**
     * Takes one snapshot of the flow and keeps the ids in row order, which the assertions show is
     * by id: saving c then b reads back as b, c.
     */
    private suspend fun storedIds(): List<String> =
        (catalogRows().first() as List<CatalogModel>).map { it.id }

    @Test
    fun bootstrapSeedsAnEmptyCatalogAndPromptsFromTheBundledFiles() = runBlocking {
        // The bundled files are loaded directly so the test can compare them with what bootstrap
        // stores.
        val bundled = BundledManifestLoader(json).load().getOrThrow()
        val bundledPrompts = BundledPromptsAsset(json).loadPrompts()
        assertTrue(bundled.models.isNotEmpty())
        // The bundled repeat prompt must contain the previous-answer placeholder.
        assertTrue(bundledPrompts.system.isNotBlank() && bundledPrompts.repeat.contains("{{previous_answer}}"))

        // With an empty database, bootstrap seeds both catalog and prompts; the default 503 reply
        // makes the remote refresh fail.
        bootstrap().bootstrap()

        // The bundled ids are sorted to match the id order in which the stored rows read back.
        assertEquals(bundled.models.map { it.modelId }.sorted(), storedIds())
        assertEquals(bundledPrompts, prompts.load())
        // The remote refresh ran and failed without undoing the seeds.
        assertEquals("https://api.chat-models.example/models?v=2", sent.single().url.toString())
    }

    @Test
    fun bootstrapLeavesAStoredCatalogAndStoredPrompts() = runBlocking {
        // A catalog and prompts stored first must survive bootstrap, which seeds only empty ones;
        // the refresh still fails on the default reply.
        catalog.saveManifest(ModelManifestDto(listOf(dto("propio"))))
        prompts.save("Sistema propio", "")

        bootstrap().bootstrap()

        assertEquals(listOf("propio"), storedIds())
        assertEquals(PromptsDto("Sistema propio", ""), prompts.load())
    }

    @Test
    fun catalogFlowMapsStoredRowsToTheDtosAndFollowsEverySave() = runBlocking {
        val seen = Channel<List<CatalogModelDto>>(Channel.UNLIMITED)
        val job = launch(Dispatchers.Default) {
            // Mapped back by MultiFlowCollector kind 1, as the catalog view model's flow does.
            MergedFlowOperator(catalogRows(), catalog, 1).collect { seen.send(it as List<CatalogModelDto>) }
        }
        // A save deletes and writes in two steps, so the flow may pass through the state between.
        suspend fun awaitList(expected: List<CatalogModelDto>) = withTimeout(10_000) {
            // Skips any intermediate emission until the expected list arrives, or fails when the
            // timeout runs out.
            while (seen.receive() != expected) Unit
        }
        awaitList(emptyList())

        val first = listOf(dto("a"), dto("b"))
        catalog.saveManifest(ModelManifestDto(first))
        awaitList(first)

        // A null description reads back empty; the accelerators are not kept.
        catalog.saveManifest(ModelManifestDto(listOf(dto("b", description = null))))
        // Saving a one-entry manifest drops a, and b's null description reads back as an empty
        // string.
        awaitList(listOf(dto("b", description = "")))
        job.cancel()
    }

    @Test
    fun storageRules() = runBlocking {
        // A manifest replaces the catalog; an empty one empties it.
        catalog.saveManifest(ModelManifestDto(listOf(dto("a"), dto("b"))))
        // c and b replace a and b; reading back gives b then c.
        catalog.saveManifest(ModelManifestDto(listOf(dto("c"), dto("b"))))
        assertEquals(listOf("b", "c"), storedIds())
        // A manifest with default arguments has no models and clears the table.
        catalog.saveManifest(ModelManifestDto())
        assertEquals(emptyList<String>(), storedIds())

        // Prompts: blank until saved; the chat reads them through PromptsFetcher under both names.
        val fetcher = PromptsFetcher(prompts)
        // Before any save both load paths give the default PromptsDto.
        assertEquals(PromptsDto(), fetcher.load())
        prompts.save("S", "R {{previous_question}}")
        assertEquals(PromptsDto("S", "R {{previous_question}}"), fetcher.fetchPrompts())
        assertEquals(fetcher.fetchPrompts(), fetcher.load())

        // A remote manifest replaces the models and only its non-blank prompts.
        bootstrap().syncModels(ModelManifestDto(listOf(dto("remoto")), system = "S2", repeat = " "))
        assertEquals(listOf("remoto"), storedIds())
        assertEquals(PromptsDto("S2", "R {{previous_question}}"), prompts.load())
    }

    @Test
    fun startUpIndexRules() = runBlocking {
        // The lambda deletes a model's file by path; the files here are never created.
        val models = ModelQuery(db.getModelDao(), json) { path -> File(path).delete() }
        val modelCatalog = ModelCatalog(catalog, models, BundledManifestLoader(json), bootstrap())
        // A minimal installed model on CPU with default sampler values and a path inside the
        // temporary folder.
        fun installed(id: String, source: ModelSource) = ModelConfig(
            id, id, "1.0.0", "$id.litertlm", File(temp.root, "$id.litertlm").path, 10L, source, null,
            ModelBackend.CPU, 4096, SamplerDefaults(), false, false, null, null, 1L,
        )
        models.insertModel(installed("prueba-mini", ModelSource.DOWNLOAD)).getOrThrow()
        models.insertModel(installed("importado", ModelSource.IMPORT)).getOrThrow()

        // A lost (empty) remote index is seeded again from the bundled manifest, once.
        assertTrue(modelCatalog.healOlderRemoteIndexLosses())
        assertFalse(modelCatalog.healOlderRemoteIndexLosses())
        // The reseeded catalog lists prueba-mini, so that installed model is no longer custom.
        assertTrue("prueba-mini" in storedIds())

        // The custom index holds the installed models the catalog does not list.
        modelCatalog.refreshCustomIndex()
        assertEquals(listOf("importado"), modelCatalog.customModels.value.map { it.id })
    }

    @Test
    fun catalogScreenStateRules() = runBlocking {
        // A bare anonymous ViewModel is enough to build the combiner in this test.
        val combiner = CatalogUiStateCombiner(object : ViewModel() {}, null)
        val installed = InstalledModel(
            "a", "a", "1.0", "a.litertlm", "/m/a/a.litertlm", 2048L, ModelSource.DOWNLOAD, null, ModelBackend.GPU,
            4096, SamplerDefaults(), true, false, null, null, 1L,
        )
        // Takes the catalog, the installed models, download statuses keyed by id, and the input
        // state; the asserts show that state as query, error and loading.
        val state = combiner(
            listOf(dto("a"), dto("b"), dto("otro")),
            listOf(installed),
            mapOf("b" to DownloadQueued("b")),
            CatalogInputState(" A", "error", true),
        ) as ModelCatalogUiState

        // The query matches the name or id, ignoring case; the count is the whole catalog.
        assertEquals(listOf("a"), state.models.map { it.model.modelId })
        assertEquals(3, state.totalCount)
        assertEquals(" A", state.query)
        assertTrue(state.loading)
        assertEquals("error", state.error)
        val item = state.models.single()
        // Installed with version 1.0 while the catalog offers 2.0.
        assertTrue(item.installed && item.updateAvailable)
        // The queued status belongs to b, so a shows DownloadIdle; b itself is filtered out by the
        // query.
        assertEquals(DownloadIdle, item.downloadStatus)
        assertEquals("a.litertlm", item.details.fileName)
        assertEquals("https://api.chat-models.example/files/a.litertlm", item.details.url)
        assertEquals(8192, item.details.maxNumTokens)

        // With an empty query every entry is listed, and b takes its queued status from the map
        // even though nothing is installed.
        val all = combiner(listOf(dto("b")), emptyList<InstalledModel>(), mapOf("b" to DownloadQueued("b")),
            CatalogInputState("", null, false)) as ModelCatalogUiState
        assertEquals(DownloadQueued("b"), all.models.single().downloadStatus)
        assertFalse(all.models.single().installed)
    }

    @Test
    fun networkRules() = runBlocking {
        // A non-2xx status is a failure that names it, for the manifest; the quota keeps its value.
        val failed = ModelManifestFetcher(client).fetchManifest()
        assertEquals("HTTP 503: servicio caído", failed.exceptionOrNull()?.message)
        val quota = CloudQuotaRepository(client)
        // A failed refresh leaves the quota value as it was, here still null.
        quota.refresh()
        assertNull(quota.quota.value)

        // The model lists only three fields and the root has an unknown key, yet it decodes, since
        // missing fields fall back to defaults and unknown keys are skipped.
        reply = 200 to """{"models":[{"name":"x","modelId":"X","modelFile":"x.litertlm"}],"system":"S","extra":1}"""
        val manifest = ModelManifestFetcher(client).fetchManifest().getOrThrow()
        assertEquals(listOf("x"), manifest.models.map { it.name })
        assertEquals("S", manifest.system)
        reply = 200 to """{"used":3,"limit":10}"""
        quota.refresh()
        // After a 200 reply the refresh publishes the decoded used and limit values.
        assertEquals(CloudQuota(3, 10), quota.quota.value)

        // A report is POSTed as JSON with the platform header.
        reply = 204 to ""
        val payload = ReportPayload("a", "A", "¿Hola?", "Hola", "Mal", "otro", null, null, "android", null)
        assertTrue(ReportSender(client).send(payload).isSuccess)
        val request = sent.last()
        assertEquals("POST", request.method)
        assertEquals("https://api.reports.example/chat/report", request.url.toString())
        assertEquals("android", request.header("x-platform"))
        // Writes the request body captured by the interceptor into a buffer and decodes it back,
        // so the test can compare it with the payload.
        val body = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        assertEquals(payload, json.decodeFromString(ReportPayload.serializer(), body))
        reply = 500 to "no"
        // A 500 reply makes send fail, with the status and body in the message.
        assertEquals("HTTP 500: no", ReportSender(client).send(payload).exceptionOrNull()?.message)
    }
}
