package stubs.server

import android.app.Application
import com.dorlaza.iachat.data.remote.PromptsDto
import com.dorlaza.iachat.data.remote.dto.ModelDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readRawBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ModelManifestFetcher

/** The app's Json (CommonModule) and HttpClient (AndroidModule's provideHttpClient). */
private val appJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

private fun appClient() = HttpClient(OkHttp) {
    install(ContentNegotiation) { json(appJson) }
    install(HttpTimeout) {
        requestTimeoutMillis = 30_000L
        connectTimeoutMillis = 15_000L
        socketTimeoutMillis = 60_000L
    }
    install(Logging) { level = LogLevel.INFO }
}

private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

/** The manifest's entries read as the download worker's ModelDto. */
private suspend fun manifestModels(client: HttpClient): List<ModelDto> {
    val raw = client.get("https://api.chat-models.example/models?v=2").bodyAsText()
    val models = appJson.parseToJsonElement(raw).jsonObject.getValue("models").jsonArray
    return appJson.decodeFromJsonElement(ListSerializer(ModelDto.serializer()), models)
}

/** The code's URLs reach the stand-in server through the hosts file and trust store of pom.xml. */
class StubServerTest {

    private val client = appClient()

    @Before
    fun start() {
        StubServer.ensureStarted()
    }

    @After
    fun close() = client.close()

    @Test
    fun manifestThroughTheAppFetcher() = runBlocking {
        val manifest = ModelManifestFetcher(client).fetchManifest().getOrThrow()
        assertEquals(listOf("prueba-mini", "prueba-vision"), manifest.models.map { it.modelId })
        assertEquals("gpu,cpu", manifest.models[0].defaultConfig.accelerators)
        assertTrue(manifest.system!!.isNotBlank() && manifest.repeat!!.isNotBlank())
        val prompts = client.get("https://api.chat-models.example/prompts").body<PromptsDto>()
        assertEquals(manifest.system, prompts.system)
    }

    @Test
    fun modelFileWholeAndResumed() = runBlocking {
        val dto = manifestModels(client).first()
        val whole = client.get(dto.url) { header("Authorization", "Bearer token") }
        assertEquals(200, whole.status.value)
        assertEquals(dto.sizeBytes.toString(), whole.headers[HttpHeaders.ContentLength])
        val bytes = whole.readRawBytes()
        assertEquals(dto.sha256, sha256(bytes))

        // The worker's resume request.
        val offset = 1_000_000
        val part = client.get(dto.url) {
            header("Range", "bytes=$offset-")
            header("Authorization", "Bearer token")
        }
        assertEquals(206, part.status.value)
        assertEquals("bytes $offset-${bytes.size - 1}/${bytes.size}", part.headers[HttpHeaders.ContentRange])
        assertEquals((bytes.size - offset).toString(), part.headers[HttpHeaders.ContentLength])
        assertArrayEquals(bytes.copyOfRange(offset, bytes.size), part.readRawBytes())

        val past = client.get(dto.url) { header("Range", "bytes=${bytes.size}-") }
        assertEquals(416, past.status.value)
    }

    @Test
    fun reportIsRecorded() = runBlocking {
        val response = client.post("https://api.reports.example/chat/report") {
            contentType(ContentType.Application.Json)
            header("x-platform", "android")
            setBody(buildJsonObject {
                put("modelId", "prueba-mini")
                put("description", "respuesta incorrecta")
                put("platform", "android")
            })
        }
        assertEquals(200, response.status.value)
        assertTrue(StubServer.reports().any { "respuesta incorrecta" in it })
    }
}

/** The same inside Robolectric's sandbox, where the app's client runs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StubServerRobolectricTest {

    @Test
    fun codeUrlsReachTheServer() = runBlocking {
        val client = appClient()
        try {
            val manifest = ModelManifestFetcher(client).fetchManifest().getOrThrow()
            assertEquals(2, manifest.models.size)
            val dto = manifestModels(client).last()
            val part = client.get(dto.url) { header("Range", "bytes=-100") }
            assertEquals(206, part.status.value)
            assertEquals(100, part.readRawBytes().size)
            client.post("https://api.reports.example/chat/report") {
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject { put("description", "desde robolectric") })
            }
            // Read back over HTTP: the sandbox has its own copy of StubServer's class.
            val reports = client.get("https://api.reports.example/chat/report").bodyAsText()
            assertTrue("desde robolectric" in reports)
        } finally {
            client.close()
        }
    }
}
