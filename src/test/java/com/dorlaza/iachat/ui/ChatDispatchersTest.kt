/*
 * Robolectric tests that compose single pieces of the chat, catalog and models screens into a host
 * view, then check the labels shown and what the clicks do. Most tests build a dispatcher from the
 * test's data, a selector value and a recording callback, and set it as the host's content. They
 * then click buttons found by label and check the recorded calls or the changed state. Tests that
 * write Compose state idle the main looper first, so recomposition has run before views are looked
 * up. One test starts the real application and its Koin graph, and drives ChatViewModel through
 * method references; the shared teardown stops Koin, closes the database and cancels the I/O
 * scope.
 */
package com.dorlaza.iachat.ui

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.dorlaza.iachat.IaChatApplication
import com.dorlaza.iachat.data.db.AppDatabase
import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.ui.chat.ChatViewModel
import com.dorlaza.iachat.ui.catalog.ModelCatalogViewModel
import com.dorlaza.iachat.ui.models.ModelsViewModel
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.MediaAttachment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.AccentColor
import unnamed.AnalyticsLogger
import unnamed.AudioPlayer
import unnamed.ComposeSlotLambda
import unnamed.EngineLoadState
import unnamed.MetricsState
import unnamed.AndroidModelSharer
import unnamed.CatalogInputState
import unnamed.CatalogRepositoryImpl
import unnamed.ChatMessage
import unnamed.ComposeLambdaDispatcher
import unnamed.CrashReporterImpl
import unnamed.DictationUiState
import unnamed.DispatchingFunction
import unnamed.FileDirProvider
import unnamed.LiteRtEngineManager
import unnamed.ModelCatalogUiState
import unnamed.ModelImporter
import unnamed.ModelLoadingLambda
import unnamed.ModelManifestFetcher
import unnamed.ModelOrchestratorImpl
import unnamed.ModelQuery
import unnamed.ModelStorageImpl
import unnamed.ModelsOperationState
import unnamed.ScopeInstance
import unnamed.SwitchableComposable
import unnamed.MaterialButtons
import unnamed.e11
import unnamed.SettingsRepositoryImpl
import unnamed.StateFactories
import unnamed.NoArgFunction
import unnamed.AnyFunction1
import unnamed.FloatReadState

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatDispatchersTest {

    /**
     * Holds the database and settings files; JUnit deletes the folder after each test, so every
     * test starts with empty stores.
     */
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Read on each access, so it always returns the application Robolectric set up for the running
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Scope that runs the DataStore's work. SupervisorJob keeps one failed child from cancelling
     * the others, and close() cancels the scope so no writer outlives the test folder.
     */
    private val io = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Set by database() and closed after the test; it stays null in tests that never open a
     * database.
     */
    private var db: AppDatabase? = null

    @After
    fun close() {
        // Cancelled first so DataStore stops using settings.preferences_pb before the temporary
        // folder is removed.
        io.cancel()
        // Safe call because only the two view model tests open a database.
        db?.close()
        // Only the chat references' test starts the real app (and Koin).
        stopKoin()
    }

    /**
     * Runs every task queued on Robolectric's paused main looper, which lets Compose recompose
     * after a state write before views are looked up.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Adapts a Kotlin lambda to the NoArgFunction shape the composables take as click callbacks;
     * invoke returns whatever the block returns.
     */
    private fun action(block: () -> Unit) = object : NoArgFunction {
        override fun invoke(): Any? = block()
    }

    /** The view models' stores, as the screens' tests build them. */
    private fun database(): AppDatabase = Room.databaseBuilder<AppDatabase>(app, File(temp.root, "iachat.db").absolutePath)
        .setDriver(BundledSQLiteDriver())
        .build()
        .also { db = it }

    /**
     * Both clicks reach the same callback while the button's label follows the dictation state, so
     * the counter reads 1 after Dictar and 2 after Detener dictado.
     */
    @Test
    fun dictationMicShowsItsStateAndItsClickToggles() {
        var toggles = 0
        // Starts idle, with empty text and a zero level; in this state the button is labelled
        // Dictar.
        val state = StateFactories.mutableStateOf(DictationUiState(false, "", 0f))
        val host = host()
        host.setContent { c -> ComposeLambdaDispatcher(state.value, action { toggles++ }, 2).invoke(ScopeInstance, c, 0) }
        button(host, "Dictar").performClick()
        assertEquals(1, toggles)
        state.value = DictationUiState(true, "hola", 0.5f)
        // Without idling, the old Dictar view would still be in place and the lookup for the stop
        // label would fail.
        idle()
        button(host, "Detener dictado").performClick()
        assertEquals(2, toggles)
    }

    /**
     * Each string is shown as its own clickable text in list order; clicking the second hands
     * exactly that string back, so the recorded list holds one item.
     */
    @Test
    fun messageBlocksShowEachBlockAndHandAClickedOneBack() {
        val clicked = ArrayList<Any?>()
        val onBlock = object : AnyFunction1 {
            override fun invoke(block: Any?): Any? = clicked.add(block)
        }
        val host = host()
        host.setContent { c -> ComposeLambdaDispatcher(listOf("Primer bloque", "Segundo bloque"), onBlock, 3).invoke(ScopeInstance, c, 0) }
        assertEquals(listOf("Primer bloque", "Segundo bloque"), texts(host))
        views(host).single { it is TextView && it.text.toString() == "Segundo bloque" }.performClick()
        assertEquals(listOf("Segundo bloque"), clicked)
    }

    /**
     * The copy button only calls back; one click must give exactly one call.
     */
    @Test
    fun textCardShowsItsTextAndItsCopyButtonCalls() {
        var copies = 0
        val host = host()
        host.setContent { c -> ComposeLambdaDispatcher("Texto de la tarjeta", action { copies++ }, 8).invoke(ScopeInstance, c, 0) }
        assertTrue("Texto de la tarjeta" in texts(host))
        button(host, "Copiar").performClick()
        assertEquals(1, copies)
    }

    /**
     * One click both raises the shared cancelling flag and calls the cancel action; after
     * recomposition the button reads Cancelando… and is disabled.
     */
    @Test
    fun modelLoadingCardShowsProgressAndItsCancelMarksCancellingThenCancels() {
        var cancels = 0
        val cancelling = StateFactories.mutableStateOf(false)
        val progress = object : FloatReadState {
            override fun g(): Float = 0.42f
        }
        val host = host()
        host.setContent { c -> ModelLoadingLambda("Gemma 3 1B", 42, action { cancels++ }, cancelling, null, progress).invoke(c, 0) }
        // Title, model name and percentage must all be present; their order is not checked.
        assertTrue(texts(host).containsAll(listOf("Cargando modelo", "Gemma 3 1B", "42%")))
        button(host, "Cancelar").performClick()
        // Idling lets the flag write recompose the button before its label and enabled state are
        // read.
        idle()
        assertEquals(1, cancels)
        assertEquals(true, cancelling.value)
        assertTrue("Cancelando\u2026" in texts(host))
        assertFalse(button(host, "Cancelando\u2026").isEnabled)
    }

    /**
     * Builds a real ModelCatalogViewModel over temp-folder stores so its dismiss action can run.
     * The row shows the error from the separate shown state, while Cerrar clears the error in the
     * view model's catalogState.
     */
    @Test
    fun catalogErrorRowShowsTheErrorAndItsDismissClearsIt() {
        val json = Json { ignoreUnknownKeys = true }
        val client = HttpClient(OkHttp)
        val storage = ModelStorageImpl(app)
        val settings = SettingsRepositoryImpl(PreferenceDataStoreFactory.create(scope = io) { File(temp.root, "settings.preferences_pb") })
        val database = database()
        val vm = ModelCatalogViewModel(
            CatalogRepositoryImpl(database.getCatalogDao(), json), ModelManifestFetcher(client),
            ModelOrchestratorImpl(app, storage, json), ModelQuery(database.getModelDao(), json) { true }, settings, AnalyticsLogger(app),
        )
        // Seeds the view model with the same error the row shows, so a null afterwards proves the
        // dismiss reached the view model.
        vm.catalogState.value = CatalogInputState("", "Sin conexi\u00f3n", false)
        val shown = StateFactories.mutableStateOf(ModelCatalogUiState(emptyList(), 0, "", false, "Sin conexi\u00f3n"))
        val host = host()
        host.setContent { c -> ComposeLambdaDispatcher(vm, shown, 6).invoke(ScopeInstance, c, 0) }
        assertTrue("Sin conexi\u00f3n" in texts(host))
        button(host, "Cerrar").performClick()
        assertNull((vm.catalogState.value as CatalogInputState).error)
    }

    /**
     * The banner text comes from the string argument, while Cerrar acts through the view model, so
     * importError in modelsState must become null.
     */
    @Test
    fun modelsErrorBannerShowsTheErrorAndItsDismissClearsIt() {
        val json = Json { ignoreUnknownKeys = true }
        val settings = SettingsRepositoryImpl(PreferenceDataStoreFactory.create(scope = io) { File(temp.root, "settings.preferences_pb") })
        val storage = ModelStorageImpl(app)
        val vm = ModelsViewModel(
            ModelQuery(database().getModelDao(), json) { true }, ModelImporter(app, FileDirProvider(app)), AndroidModelSharer(app),
            storage, settings, ModelManifestFetcher(HttpClient(OkHttp)), ModelOrchestratorImpl(app, storage, json),
            LiteRtEngineManager(app), AnalyticsLogger(app), CrashReporterImpl(),
        )
        vm.modelsState.value = ModelsOperationState(false, null, "No se pudo copiar el modelo")
        val host = host()
        host.setContent { c -> ComposeLambdaDispatcher("No se pudo copiar el modelo", vm, 7).invoke(ScopeInstance, c, 0) }
        assertTrue("No se pudo copiar el modelo" in texts(host))
        button(host, "Cerrar").performClick()
        assertNull((vm.modelsState.value as ModelsOperationState).importError)
    }

    /**
     * Static content: the title, then the body in that exact order, plus exactly one view
     * described as Insights.
     */
    @Test
    fun liveMetricsBannerShowsItsTitleAndText() {
        val host = host()
        host.setContent { c -> SwitchableComposable(4).invoke(ScopeInstance, c, 0) }
        assertEquals(listOf("Nuevo: m\u00e9tricas en vivo", "Velocidad, contexto y memoria mientras el modelo responde."), texts(host))
        assertEquals(1, views(host).count { it.contentDescription == "Insights" })
    }

    /**
     * Composes three buttons in one content. Clicks append their names, so the list order shows
     * that each click reached its own button only.
     */
    @Test
    fun buttonLabelsShowOnTheirButtonsAndTheClickCalls() {
        val clicks = ArrayList<String>()
        val host = host()
        host.setContent { c ->
            for ((variant, name) in listOf(9 to "enviar", 25 to "detener", 21 to "copiar")) {
                // Each selector value is also the key of the remembered label lambda, so the three
                // labels stay distinct within one composition.
                val label = e11.rememberComposableLambda(variant, SwitchableComposable(variant.toByte()), c)
                MaterialButtons.e(action { clicks += name }, null, true, null, null, null, null, label, c, 0, 0)
            }
        }
        button(host, "Enviar").performClick()
        button(host, "Detener").performClick()
        button(host, "Copiar todo").performClick()
        assertEquals(listOf("enviar", "detener", "copiar"), clicks)
    }

    /**
     * Uses IaChatApplication, so Koin is started and ChatViewModel is built with its real
     * dependencies.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    @Config(application = IaChatApplication::class)
    fun chatReferencesCancelTheModelLoadAndDismissTheComposerLines() {
        val main = Executors.newSingleThreadExecutor()
        // Backs Dispatchers.Main with a single worker thread, so viewModelScope work runs there
        // instead of waiting on the paused Robolectric looper.
        Dispatchers.setMain(main.asCoroutineDispatcher())
        val vm = GlobalContext.get().get<ChatViewModel>()
        // Calls a no-argument view-model method through DispatchingFunction; each kind value picks
        // a different action, and the assertion after each call names the state that action must
        // change.
        fun call(kind: Int) = DispatchingFunction(0, vm, ChatViewModel::class.java, "f", "f()V", 0, kind.toByte()).invoke()
        try {
            call(8)
            // The engine is read as LiteRtEngineManager to check its atomic cancelRequested flag.
            assertTrue((vm.engine as LiteRtEngineManager).cancelRequested.get())

            val reported = ChatMessage("a_1", "c_1", MessageRole.ASSISTANT, "Mil\u00e1n", createdAt = 1L)
            // Sets all four composer fields together; each following call is then checked for
            // clearing one of them.
            vm.composerState.value = vm.composerState.value.copy(error = "Fallo", reportingMessage = reported, notice = "Aviso", nearLimit = true)
            call(5)
            assertNull(vm.composerState.value.error)
            call(6)
            assertNull(vm.composerState.value.notice)
            call(7)
            assertFalse(vm.composerState.value.nearLimit)
            call(9)
            assertNull(vm.composerState.value.reportingMessage)
        } finally {
            // The scope is cancelled before Main is reset, so no view-model coroutine is
            // dispatched to the executor after shutdownNow; the engine is also closed so it does
            // not outlive the test.
            vm.viewModelScope.cancel()
            vm.engine.closeEngine()
            Dispatchers.resetMain()
            main.shutdownNow()
        }
    }

    /**
     * Worked values: 23.47 becomes 23,5 tok/s with a decimal comma, 1234 becomes 1,2 s, 2048 of
     * 4096 is 50 %, and 1536 × 1048576 bytes is 1,5 GB. The null argument appears as the dash, and
     * gpu becomes GPU.
     */
    @Test
    fun liveMetricsRowShowsEachCardValueAndLabel() {
        val metrics = MetricsState(EngineLoadState.Decode, 4096, 2048, 23.47, 1234L, 1536L * 1048576L, null, "gpu")
        val host = host()
        host.setContent { c -> ComposeSlotLambda(metrics, 1.toByte()).invoke(null, c, 0) }
        assertEquals(
            listOf("23,5 tok/s", "Velocidad", "1,2 s", "1.\u00aa palabra", "50 %", "Contexto \u00b7 2048/4096", "\u2014", "RAM \u00b7 app 1,5 GB", "GPU", "Acelerador"),
            texts(host),
        )
    }

    /**
     * Playing a real file path means Robolectric's MediaPlayer shadow needs media info registered
     * for that data source. The 65000 ms duration is shown as 1:05.
     */
    @Test
    fun audioRowShowsItsNameAndItsPlayButtonPlaysTheFile() {
        val path = File(temp.root, "nota.m4a").apply { writeBytes(ByteArray(16)) }.absolutePath
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(65000, 0))
        val audio = MediaAttachment(AttachmentType.AUDIO, path, "audio/mp4", "Nota de voz", 65000L)
        val host = host()
        host.setContent { c -> ComposeSlotLambda(audio, 2.toByte()).invoke(null, c, 0) }
        assertEquals(listOf("Nota de voz", "1:05"), texts(host))
        button(host, "Reproducir").performClick()
        idle()
        // AudioPlayer.playing holds the path being played and becomes null once playback is
        // stopped.
        assertEquals(path, AudioPlayer.playing.value)
        button(host, "Detener").performClick()
        idle()
        assertNull(AudioPlayer.playing.value)
        // After stopping, the row shows exactly one play button again.
        assertEquals(1, views(host).count { it is Button && (it as Button).text.toString() == "Reproducir" })
    }

    /**
     * Each tag's text appears once, in list order; the accent colours are not checked.
     */
    @Test
    fun statusTagsShowEachTag() {
        val tags = listOf(Pair("GPU", AccentColor.Teal), Pair("Razonamiento", AccentColor.Purple))
        val host = host()
        host.setContent { c -> ComposeSlotLambda(tags, 6.toByte()).invoke(null, c, 0) }
        assertEquals(listOf("GPU", "Razonamiento"), texts(host))
    }
}
