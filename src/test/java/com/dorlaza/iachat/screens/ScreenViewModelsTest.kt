/*
 * Tests the catalog, Models, Model config and Settings view models wired by the app's own Koin
 * graph under Robolectric. The shared helpers clear FileProvider's cache, empty the models folder,
 * poll the main looper until a condition holds, and report a network to WorkManager. Each test
 * gets its own WorkManagerImpl, installed as the delegate before the test and removed afterwards.
 * Flows that use WhileSubscribed are kept alive by collectors on an IO scope, and close() cancels
 * those collectors first. The second class captures stdout from before the application starts, so
 * it can check the start-up bootstrap log and a foreground download.
 */
package com.dorlaza.iachat.screens

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.room.Room
import androidx.core.content.FileProvider
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import com.dorlaza.iachat.IaChatApplication
import com.dorlaza.iachat.domain.model.SamplerDefaults
import com.dorlaza.iachat.ui.catalog.ModelCatalogViewModel
import com.dorlaza.iachat.ui.chat.ChatViewModel
import com.dorlaza.iachat.ui.models.ModelConfigViewModel
import com.dorlaza.iachat.ui.models.ModelsViewModel
import com.dorlaza.iachat.ui.settings.SettingsViewModel
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.PrintStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.AppSettings
import unnamed.BundledManifestLoader
import unnamed.CatalogBootstrap
import unnamed.CatalogUiState
import unnamed.DownloadFailed
import unnamed.DownloadInProgress
import unnamed.DownloadStatus
import unnamed.LiteRtEngineManager
import unnamed.ModelBackend
import unnamed.ModelConfig
import unnamed.ModelConfigUiState
import unnamed.ModelDao
import unnamed.ModelManifestFetcher
import unnamed.ModelQuery
import unnamed.ModelSource
import unnamed.ModelStorageImpl
import unnamed.ModelsUiState
import unnamed.PromptsRepository
import unnamed.SettingsKeys
import unnamed.SettingsRepositoryImpl
import unnamed.ThemeMode
import unnamed.activeModel
import unnamed.find

/**
 * FileProvider keeps the roots it parsed in a static cache, and each Robolectric test has a data
 * directory of its own: a test that shares a file starts with that cache empty.
 */
internal fun forgetFileProviderRoots() {
    // Reflection on FileProvider's static field, so cached roots pointing at an earlier test's
    // directory are dropped.
    val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    (cache.get(null) as HashMap<*, *>).clear()
}

/** Empties the models folder: it is under the external files dir, which outlives each Robolectric test. */
internal fun emptyModelsFolder() {
    // Uses the same directory that ModelStorageImpl gives the app.
    File(ModelStorageImpl(RuntimeEnvironment.getApplication()).modelsDirectory()).deleteRecursively()
}

/** Runs the main looper (viewModelScope) until [done] holds. */
internal fun <T> await(what: String, timeoutMs: Long = 20_000, value: () -> T?): T {
    // Each pass drains the main looper so work posted to viewModelScope runs, and then checks the
    // value; a non-null value ends the wait.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        // After the timeout, the label is put in the AssertionError.
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        // A short pause lets IO threads make progress between passes.
        Thread.sleep(20)
    }
}

/** Robolectric reports no network to WorkManager's constraint trackers: tell them it is up. */
internal fun networkUp() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    // With no active network there is nothing to report, so it returns.
    val network = connectivity.activeNetwork ?: return
    // The network reports internet, validated and Wi-Fi.
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
    // Each registered callback is also told the network is available with these capabilities.
    for (callback in shadowOf(connectivity).networkCallbacks) {
        callback.onAvailable(network)
        callback.onCapabilitiesChanged(network, capabilities)
    }
}

/**
 * The catalog, Models, Model config and Settings view models with the app's own collaborators: Room
 * on a file, the DataStore, WorkManager running DownloadWorker against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenViewModelsTest {

    @get:Rule
    val temp = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()
    /**
     * SupervisorJob, so one failing collector does not cancel the others; the scope is cancelled
     * in close().
     */
    private val io = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Collectors started by subscribe(), cancelled in close() before WorkManager shuts down.
     */
    private val subscribers = ArrayList<Job>()
    /**
     * Created in open() on this test's application.
     */
    private lateinit var workManager: WorkManagerImpl

    /**
     * Lazy, so each binding is resolved from the Koin graph started by this test's application.
     */
    private val settings by lazy { koin.get<SettingsRepositoryImpl>() }
    private val storage by lazy { koin.get<ModelStorageImpl>() }
    private val engine by lazy { koin.get<LiteRtEngineManager>() }
    /**
     * Cast to ModelQuery to reach find and insertModel.
     */
    private val models by lazy { koin.get<ModelDao>() as ModelQuery }

    @Before
    fun open() {
        // The app's own Application must be running, since the Koin graph comes from it.
        assertTrue(app is IaChatApplication)
        // The start's catalog bootstrap has ended (a second call waits for the first).
        runBlocking { koin.get<CatalogBootstrap>().bootstrap() }
        // One WorkManager per test, on this test's application (WorkManager keeps a static one).
        workManager = WorkManagerImpl(app, Configuration.Builder().build())
        // Makes WorkManager.getInstance return this test's instance.
        WorkManagerImpl.setDelegate(workManager)
        // Logs are cleared so analytics checks only see this test's events.
        ShadowLog.clear()
        // Shares need this test's data directory, not a cached earlier one.
        forgetFileProviderRoots()
        // Leftover model files would make models look installed or partly downloaded.
        emptyModelsFolder()
    }

    @After
    fun close() {
        // Collectors stop first, then all work is cancelled and awaited, and only then is
        // WorkManager closed and the delegate cleared.
        subscribers.forEach { it.cancel() }
        workManager.cancelAllWork().result.get()
        workManager.close()
        WorkManagerImpl.setDelegate(null)
        // Stopped before the IO scope is cancelled, so the next test's application can start Koin
        // again.
        stopKoin()
        io.cancel()
    }

    /** Keeps a WhileSubscribed state running, as the screen does while it shows. */
    private fun subscribe(flow: Flow<Any?>) {
        // Collects and discards values; the Job is kept for cancellation.
        subscribers += io.launch { flow.collect {} }
    }

    /**
     * A CPU model whose size is the file's length when called.
     */
    private fun model(id: String, file: File) = ModelConfig(
        id, "Modelo $id", "1", file.name, file.path, file.length(), ModelSource.IMPORT, null, ModelBackend.CPU,
        2048, SamplerDefaults(), false, false, null, null, 1L,
    )

    /**
     * Covers refresh failure and dismissal, search, a tracked download through to install, and
     * cancelling a download.
     */
    @Test
    fun catalogRefreshesSearchesDismissesErrorsAndDownloadsWithProgress() {
        // A failed refresh shows its error; dismissing clears it.
        val down = HttpClient(OkHttp) { engine { addInterceptor(Interceptor { throw IOException("sin conexión") }) } }
        // The Koin view model rebuilt with only the manifest fetcher swapped for one whose every
        // request throws.
        val failing = koin.get<ModelCatalogViewModel>().let {
            ModelCatalogViewModel(it.catalogRepo, ModelManifestFetcher(down), it.orchestrator, models, settings, it.analytics)
        }
        // Subscribed before refresh, so the state flow is running when the error arrives.
        subscribe(failing.catalogUiState)
        failing.refresh()
        val error = await("error") { (failing.catalogUiState.value as CatalogUiState).error }
        // The assertion message shows the error text if the check fails.
        assertTrue(error, error.contains("sin conexión"))
        failing.clearError()
        // Dismissed means no error and no refresh in progress.
        await("dismissed") { (failing.catalogUiState.value as CatalogUiState).takeIf { it.error == null && !it.loading } }

        val vm = koin.get<ModelCatalogViewModel>()
        subscribe(vm.catalogUiState)
        fun state() = vm.catalogUiState.value as CatalogUiState

        // The remote manifest fills the catalog; the query filters it.
        vm.refresh()
        // Waits until the refresh has filled the catalog; totalCount is then the unfiltered size.
        await("catalog") { state().models.takeIf { it.isNotEmpty() } }
        val total = state().totalCount
        vm.setQuery("mini")
        // Waits until the state reflects the query, so the list is not one from before the filter.
        val found = await("search") { state().models.takeIf { state().query == "mini" } }
        assertTrue(found.isNotEmpty() && found.size < total)
        // Matching ignores case, on either the display name or the model id.
        assertTrue(found.all { it.model.name.contains("mini", true) || it.model.modelId.contains("mini", true) })

        // The download runs as unique work, its progress reaches the catalog state, and the model
        // then shows as installed.
        val item = found.first()
        // Starts the download for the first search hit.
        vm.download(item.details)
        // The unique work name is "model_download_" plus the model's id.
        await("enqueued") {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("model_download_" + item.details.id).get().singleOrNull()
        }
        // Statuses seen while polling, used for the assertion and the failure message.
        val seen = ArrayList<DownloadStatus>()
        // Reports the network up on every poll, since the worker needs it. On timeout, the last
        // three statuses, the work info and the catalog are put in the error.
        try { await("installed", 30_000) {
            networkUp()
            val current = state().models.first { it.details.id == item.details.id }
            seen += current.downloadStatus
            current.takeIf { it.installed }
        } } catch (e: AssertionError) { throw AssertionError("" + seen.takeLast(3) + " " + WorkManager.getInstance(app).getWorkInfosForUniqueWork("model_download_" + item.details.id).get() + " " + state().models) }
        // Progress with bytes downloaded must have reached the catalog state at least once.
        assertTrue(seen.toString(), seen.any { it is DownloadInProgress && it.downloadedBytes > 0 })
        val installed = runBlocking { models.find(item.details.id) }
        assertNotNull(installed)
        // The stored file has exactly the size the catalog listed.
        assertEquals(item.details.sizeBytes, File(installed!!.path).length())
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("model_downloaded") })

        // A cancelled download ends as cancelled.
        vm.setQuery("")
        // Clearing the query shows all models again, and one that is not installed is picked.
        val other = await("all models") { state().models.firstOrNull { !it.installed } }
        vm.download(other.details)
        // Cancelled right after being enqueued.
        vm.cancelDownload(other.details.id)
        // A cancelled work counts as finished, which ends the wait.
        await("cancelled") {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("model_download_" + other.details.id).get()
                .singleOrNull()?.state?.takeIf { it.isFinished }
        }
    }

    /**
     * A wrong partial file makes the resumed download fail its whole-file digest check, and
     * nothing is installed.
     */
    @Test
    fun aDownloadResumesFromItsPartialFileAndChecksTheWholeDigest() {
        val vm = koin.get<ModelCatalogViewModel>()
        subscribe(vm.catalogUiState)
        fun state() = vm.catalogUiState.value as CatalogUiState
        // Waits for the catalog entry with id prueba-mini.
        val item = await("catalog") { state().models.firstOrNull { it.details.id == "prueba-mini" } }

        // An earlier, interrupted run left a partial file whose bytes are not the served ones: the
        // worker asks only for the rest, so the whole file fails its SHA-256 check.
        File(storage.modelsDirectory(), item.details.id + "/" + item.details.fileName + ".gallerytmp")
            .apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1_000_000))
        // The partial file already exists, so the worker resumes from its length.
        vm.download(item.details)
        // Reports the network on every poll until the entry's status is DownloadFailed.
        val failed = await("failed", 30_000) {
            networkUp()
            state().models.first { it.details.id == "prueba-mini" }.downloadStatus as? DownloadFailed
        }
        // The failure message names the digest mismatch.
        assertEquals("SHA-256 mismatch", failed.message)
        assertFalse(state().models.first { it.details.id == "prueba-mini" }.installed)
        // No row is stored for the failed model.
        assertNull(runBlocking { models.find("prueba-mini") })
    }

    /**
     * Goes through import, a second import under the same name, file replacement, an import error,
     * sharing, selection and deletion on the Models screen.
     */
    @Test
    fun modelsImportReplaceDeleteSelectAndDismissErrors() {
        val vm = koin.get<ModelsViewModel>()
        // Subscribed so the uiState flow keeps running while the test polls it.
        subscribe(vm.uiState)
        fun state() = vm.uiState.value as ModelsUiState

        // A picked file is copied in and registered.
        val picked = temp.newFile("mi.modelo.task").apply { writeBytes(ByteArray(40_000) { it.toByte() }) }
        // Imports the picked file under its own name.
        vm.importModel(Uri.fromFile(picked).toString(), "mi.modelo.task")
        // Waits for exactly one model with the import flag cleared.
        val imported = await("import") { state().models.singleOrNull()?.takeIf { !state().isImporting } }
        assertEquals("mi.modelo.task", imported.name)
        assertEquals(ModelSource.IMPORT, imported.source)
        // The copy holds all 40,000 bytes.
        assertEquals(40_000L, File(imported.path).length())
        // The chat loads it.
        runBlocking { koin.get<ChatViewModel>().loadModel(imported.id, false, false) }
        // The chat view model's load makes it the engine's active model.
        assertEquals(imported.id, engine.activeModel?.id)

        // The same name again does not overwrite: the copy is cut at the last dot.
        vm.importModel(Uri.fromFile(picked).toString(), "mi.modelo.task")
        // Traced: "mi.modelo.task" becomes "mi.modelo_1.task", with _1 placed before the last dot.
        val second = await("second import") { state().models.takeIf { it.size == 2 && !state().isImporting } }
        assertTrue(second.map { File(it.path).name }.containsAll(listOf("mi.modelo.task", "mi.modelo_1.task")))

        // Replacing a model's file (SuspendTask kind 11 copies it in) points it at the new copy.
        val replacement = temp.newFile("nuevo.task").apply { writeBytes(ByteArray(1234)) }
        // Replaces the file of the first imported model.
        vm.replaceModelFile(imported, Uri.fromFile(replacement).toString(), "nuevo.task")
        // Waits for the stored row to carry the new file name once importing has ended.
        val replaced = await("replaced") { runBlocking { models.find(imported.id) }?.takeIf { it.fileName == "nuevo.task" && !state().isImporting } }
        assertEquals("nuevo.task", replaced.fileName)
        assertEquals(1234L, replaced.fileSizeBytes)
        // The old copy is deleted.
        assertFalse(File(imported.path).exists())

        // A failed copy shows its error until dismissed.
        vm.importModel(Uri.fromFile(File(temp.root, "no-existe.task")).toString(), "x.task")
        // A missing source ends in an import error on the state.
        await("import error") { state().importError }
        // Dismisses the error.
        vm.clearError()
        // await needs a non-null value, so true is returned once the error is cleared.
        await("dismissed") { if (state().importError == null) true else null }

        // Share: the share sheet gets a SEND of the file's content URI.
        vm.shareModel(replaced)
        // The chooser's wrapped SEND intent.
        val send = await("shared") { shadowOf(app).nextStartedActivity }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The authority is the package name plus ".fileprovider".
        assertEquals(app.packageName + ".fileprovider", uri.authority)
        // The shared content is the 1234-byte replacement.
        assertEquals(1234, app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.size)

        // Select, then delete: the row and its file go.
        vm.selectModel(replaced)
        // Selection is written to settings; polled until the flow shows it.
        assertEquals(replaced.id, await("selected") { runBlocking { settings.settingsFlow.first() }.selectedModelId })
        vm.deleteModel(replaced)
        // Waits until the model is gone from the list.
        await("deleted") { if (state().models.none { it.id == replaced.id }) true else null }
        // The file is removed along with the row.
        assertFalse(File(replaced.path).exists())
        // Deletion logs an analytics event.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("model_deleted") })
    }

    /**
     * Loading by id fills the state; an unknown id reports an error.
     */
    @Test
    fun modelConfigLoadsTheModelOrReportsAMissingOne() {
        val file = temp.newFile("cfg.litertlm").apply { writeBytes(ByteArray(2048)) }
        // Inserted straight into the DAO; the view model must read it back equal.
        runBlocking { models.insertModel(model("cfg", file)).getOrThrow() }
        val vm = koin.get<ModelConfigViewModel>()
        fun state() = vm.uiState.value as ModelConfigUiState

        vm.load("cfg")
        // Waits for a model with loading finished.
        val loaded = await("load") { state().model?.takeIf { !state().isLoading } }
        assertEquals(model("cfg", file), loaded)

        vm.load("otro")
        assertEquals("Modelo no encontrado en la base de datos.", await("missing") { state().errorMessage })
        // A failed lookup sets the error but keeps the model shown before.
        assertEquals(loaded, state().model)
    }

    /**
     * Saving an edit stores it and reloads the engine's model with the new config.
     */
    @Test
    fun modelConfigSavesTheEditAndReloadsTheLoadedModel() {
        val file = temp.newFile("cfg.litertlm").apply { writeBytes(ByteArray(2048)) }
        val original = model("cfg", file)
        // Stored and loaded into the engine first, so the save must reload it.
        runBlocking {
            models.insertModel(original).getOrThrow()
            engine.loadModel(original, false, false, SamplerDefaults(), null, false).getOrThrow()
        }
        val vm = koin.get<ModelConfigViewModel>()
        fun state() = vm.uiState.value as ModelConfigUiState
        vm.load("cfg")
        await("load") { state().model?.takeIf { !state().isLoading } }

        // Changes the max tokens and the backend.
        val edited = original.copy(maxTokens = 8192, backend = ModelBackend.GPU)
        vm.save(edited)
        // Waits for saved with no save in progress.
        await("saved") { if (state().isSaved && !state().isSaving) true else null }
        assertEquals(edited, state().model)
        assertNull(state().errorMessage)
        // Kept in Room, and the loaded model was reloaded with the new config.
        assertEquals(edited, runBlocking { models.find("cfg") })
        // The engine's loaded model is the edited config.
        assertEquals(edited, engine.loadedModel)
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("model_config_saved") })
    }

    /**
     * Setters reach the settings state and the preferences file on disk, and storage falls back to
     * the models directory.
     */
    @Test
    fun settingsKeepThemeNumbersTextAndShowTheStorage() {
        val vm = koin.get<SettingsViewModel>()
        subscribe(vm.settingsState)
        // Both flows are kept running while the test reads them.
        subscribe(vm.uiState)
        fun state() = vm.settingsState.value as AppSettings

        vm.setThemeMode(ThemeMode.DARK)
        vm.setTemperature(0.3f)
        vm.setMaxTokens(512)
        vm.setContextSize(8192)
        vm.setSystemPrompt("Responde en castellano")
        // Polls until all five setter values show up in the settings state.
        await("saved") {
            state().takeIf { it.themeMode == ThemeMode.DARK && it.temperature == 0.3f && it.maxTokens == 512 &&
                it.contextSize == 8192 && it.systemPrompt == "Responde en castellano" }
        }
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("theme_changed") })
        // Kept on disk: a new DataStore over (a copy of) the app's file reads them back, as after a restart.
        val copy = await("settings file") { app.dataStoreFile("settings.preferences_pb").takeIf { it.exists() } }
            .copyTo(temp.newFile("restart.preferences_pb"), true)
        // Read through a separate DataStore over a copy, since two active DataStores on the same
        // file in one process are not allowed.
        val onDisk = runBlocking { PreferenceDataStoreFactory.create(scope = io) { copy }.data.first() }
        assertEquals(ThemeMode.DARK.name, onDisk[SettingsKeys.themeMode])
        assertEquals(512, onDisk[SettingsKeys.maxTokens])
        assertEquals("Responde en castellano", onDisk[SettingsKeys.systemPrompt])
        // No folder picked: the storage shows the models directory.
        assertEquals(storage.modelsDirectory(), vm.uiState.value)
        // No model has been selected.
        assertNull(runBlocking { settings.settingsFlow.first() }.selectedModelId)
    }
}

/**
 * The catalog from the app's own start (IaChatApplication and its Koin modules): seeded from the
 * bundled manifest, refreshed from the stand-in server's, and a catalog entry downloaded through
 * the catalog view model installs under the entry's id.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogFromAppStartTest {
    /**
     * Read on each use, giving the application started for this test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds the catalog collector and the restart DataStore; cancelled in close().
     */
    private val io = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Created in open() on this test's application.
     */
    private lateinit var workManager: WorkManagerImpl

    @Before
    fun open() {
        // Leftover files would make prueba-mini look installed or resumable.
        emptyModelsFolder()
        // A WorkManager for this test, made the delegate, so download work runs on it.
        workManager = WorkManagerImpl(app, Configuration.Builder().build())
        WorkManagerImpl.setDelegate(workManager)
    }

    @After
    fun close() {
        // Collectors stop before work is cancelled and WorkManager is closed.
        io.cancel()
        workManager.cancelAllWork().result.get()
        workManager.close()
        WorkManagerImpl.setDelegate(null)
        stopKoin()
    }

    @Test
    fun startSeedsAndRefreshesTheCatalogAndADownloadInstallsUnderTheEntryId() {
        // The app's own Application must be running, since the Koin graph and the bootstrap come
        // from its start.
        assertTrue(app is IaChatApplication)
        val koin = GlobalContext.get()
        // The bundled manifest, loaded directly to give the expected model count and names.
        val bundled = runBlocking { koin.get<BundledManifestLoader>().load().getOrThrow() }
        // The start's bootstrap seeds the bundled models, then takes the server manifest's prompts.
        await("bootstrap") { if (log.toString().contains("[CatalogBootstrap] bootstrap finished")) true else null }
        // The seeding and remote log lines both report the bundled manifest's model count.
        assertTrue(log.toString().contains("SEEDED ${bundled.models.size} models from bundled asset"))
        assertTrue(log.toString().contains("remote OK: ${bundled.models.size} models"))
        // The system prompt comes from the manifest fetched after seeding.
        assertEquals(
            "Eres un asistente útil. Responde en español, con claridad y sin rodeos.",
            runBlocking { koin.get<PromptsRepository>().load() }.system,
        )

        val vm = koin.get<ModelCatalogViewModel>()
        fun state() = vm.catalogUiState.value as CatalogUiState
        // Keeps the catalog state running while the test polls it.
        io.launch { vm.catalogUiState.collect {} }
        // Waits until the catalog holds every bundled model.
        await("catalog") { state().models.takeIf { it.size == bundled.models.size } }
        assertEquals(bundled.models.map { it.modelId }.sorted(), state().models.map { it.details.id }.sorted())
        assertEquals(bundled.models.map { it.name }.sorted(), state().models.map { it.details.name }.sorted())
        vm.refresh()
        // A manual refresh must end without an error.
        await("refresh") { if (!state().loading && state().error == null) true else null }

        val item = state().models.first { it.model.modelId == "prueba-mini" }
        vm.download(item.details)
        // Reports the network on every poll until the entry shows as installed.
        await("installed", 30_000) {
            networkUp()
            state().models.first { it.model.modelId == "prueba-mini" }.takeIf { it.installed }
        }
        // Stored under the catalog entry's id.
        val installed = runBlocking { koin.get<ModelDao>().find("prueba-mini") }!!
        assertEquals("Prueba Mini", installed.name)
        // The file size equals the catalog's size in bytes.
        assertEquals(item.model.sizeInBytes, File(installed.path).length())
        // The download ran in the foreground with its progress notification.
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        // Drains every started-service intent; the foreground start carries the download
        // notification.
        val notification = started.first { it.action == "ACTION_START_FOREGROUND" }.getParcelableExtra<Notification>("KEY_NOTIFICATION")!!
        assertEquals("Descargando modelo", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Prueba Mini", notification.extras.getString(Notification.EXTRA_TEXT))
    }

    companion object {
        /** What the app prints, kept from before the sandbox starts the application. */
        private val log = ByteArrayOutputStream()
        /**
         * The real stdout, written to alongside the log and restored in untee().
         */
        private val out: PrintStream = System.out

        @JvmStatic
        @BeforeClass
        fun tee() {
            // Installed before any test, so output printed while the application starts is
            // captured. Each byte goes to the real stdout and, under a lock on log, into log.
            System.setOut(PrintStream(object : java.io.OutputStream() {
                override fun write(b: Int) { out.write(b); synchronized(log) { log.write(b) } }
            }, true, "UTF-8"))
        }

        /**
         * Restores the real stdout once the class's tests finish.
         */
        @JvmStatic
        @AfterClass
        fun untee() = System.setOut(out)
    }
}
