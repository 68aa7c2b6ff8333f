/*
 * Runs MainActivity under Robolectric with the app's real Koin graph and drives the chat screen
 * through the TextViews, Buttons and EditTexts found in the window's view tree. Each test first
 * seeds state through install() and the static DemoConfig flags, then starts the activity with
 * chat(). It then polls with await or stepUntil until the ChatViewModel's screenState and
 * composerState agree with the rendered texts. The ChatViewModel is always read back from the
 * activity's ViewModelStore, so it is the instance the screen uses. close() closes the engine,
 * stops Koin and resets DemoConfig after every test, so each test starts from the same blank
 * state.
 */
package com.dorlaza.iachat.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorlaza.iachat.MainActivity
import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.domain.model.SamplerDefaults
import com.dorlaza.iachat.screens.await
import com.dorlaza.iachat.ui.chat.ChatViewModel
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import java.io.File
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.util.DataSource
import unnamed.AudioPlayer
import unnamed.DemoConfig
import unnamed.ModelBackend
import unnamed.ModelConfig
import unnamed.ModelDao
import unnamed.ModelQuery
import unnamed.ModelSource
import unnamed.activeModel

/**
 * The chat screen from the app's own start (IaChatApplication, its Koin modules, MainActivity on
 * the start route), driven through the views the stand-in renderer shows.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    /**
     * Holds the model, image, document and note files; the TemporaryFolder rule deletes it after
     * each test.
     */
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * A getter, so each read returns Robolectric's application for the current test rather than
     * one captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set only by chat(); it stays null in a test that never starts the activity, and close() then
     * skips closing the engine.
     */
    private var activity: MainActivity? = null

    @After
    fun close() {
        // Closes the engine of the ViewModel the screen used. DemoConfig is a static object, so
        // its fields must be reset here or the next test's chat() would send the same demo extras.
        activity?.let { viewModel(it).engine.closeEngine() }
        stopKoin()
        DemoConfig.demoModel = null
        DemoConfig.demoPrompt = null
        DemoConfig.demoAttachMenu = false
        DemoConfig.demoMode = false
    }

    /** A small model file registered as an installed model. */
    private fun install(id: String, name: String, active: Boolean = false): ModelConfig = runBlocking {
        // 4096 bytes of a repeating pattern, so the model has a non-empty file whose real length
        // is stored in the config below.
        val file = File(temp.root, "$name.litertlm").apply { writeBytes(ByteArray(4096) { (it * 7).toByte() }) }
        // Positional ModelConfig arguments; the tests later find models by this id and by this
        // name. The DAO is cast to ModelQuery to reach insertModel, and getOrThrow makes a failed
        // insert fail the test.
        val model = ModelConfig(
            id, name, "1", file.name, file.path, file.length(), ModelSource.IMPORT, null, ModelBackend.GPU,
            4096, SamplerDefaults(), true, false, null, null, 0L,
        )
        (GlobalContext.get().get<ModelDao>() as ModelQuery).insertModel(model).getOrThrow()
        // With active set, the id is written through the Koin ChatViewModel's settings before
        // chat() runs, so the screen opens with that model selected.
        if (active) viewModelOfKoin().settings.setSelectedModelId(id)
        model
    }

    /**
     * install() runs before any activity exists, so the ViewModel comes from Koin here and not
     * from a ViewModelStore.
     */
    private fun viewModelOfKoin(): ChatViewModel = GlobalContext.get().get()

    /** MainActivity on the start route; the demo extras are those DemoConfig holds. */
    private fun chat(): MainActivity {
        // Only the DemoConfig values that are set become extras; demo_attach_menu is sent as the
        // string "true", not as a boolean.
        val intent = Intent(app, MainActivity::class.java)
        DemoConfig.demoModel?.let { intent.putExtra("demo_model", it) }
        DemoConfig.demoPrompt?.let { intent.putExtra("demo_prompt", it) }
        if (DemoConfig.demoAttachMenu) intent.putExtra("demo_attach_menu", "true")
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // screen has been composed when this returns.
        val started = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity = started
        return started
    }

    /**
     * Looks up the ChatViewModel already held in the activity's store. The factory throws, so if
     * the screen had not created one, the test fails with that message instead of silently getting
     * a second instance.
     */
    private fun viewModel(activity: MainActivity): ChatViewModel =
        ViewModelProvider(activity.viewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = throw AssertionError("not resolved by the screen")
        })[ChatViewModel::class.java]

    /**
     * Buttons and EditTexts are TextView subclasses, so they are dropped here. A button or field
     * whose text matches a message therefore never counts as that message being shown.
     */
    private fun texts(activity: Activity) = views(activity.window.decorView)
        .filter { it is TextView && it !is Button && it !is EditText }.map { (it as TextView).text.toString() }

    /**
     * Waits until exactly one Button carries the label; with two matches singleOrNull returns
     * null, so await keeps waiting.
     */
    private fun button(activity: Activity, label: String): Button = try {
        await(label) { views(activity.window.decorView).filterIsInstance<Button>().singleOrNull { it.text.toString() == label } }
    } catch (e: AssertionError) {
        // On timeout, the message lists every button's text, which shows at once whether the label
        // changed or the screen is elsewhere.
        throw AssertionError("${e.message}; buttons: ${views(activity.window.decorView).filterIsInstance<Button>().map { it.text }}")
    }

    /**
     * single() throws unless exactly one EditText is in the tree, so this is only used while no
     * dialog with its own field is open.
     */
    private fun field(activity: Activity) = views(activity.window.decorView).filterIsInstance<EditText>().single()

    /** Runs the main looper one task at a time until [value] gives something. */
    private fun <T> stepUntil(what: String, value: () -> T?): T {
        // Unlike await, this never idles the whole looper: it runs scheduled tasks one at a time
        // so that value() can see a state the looper would otherwise pass through.
        val looper = shadowOf(Looper.getMainLooper())
        // A 20-second wall-clock limit, counted in real time rather than looper time.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            value()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // If a task is due, exactly one runs; if none is, a 2 ms sleep gives the background
            // threads time to post more work.
            if (looper.nextScheduledTaskTime != Duration.ZERO) looper.runOneTask() else Thread.sleep(2)
        }
    }

    /** The finished reply of the open chat, once it shows. */
    private fun reply(activity: MainActivity, count: Int = 2) = await("reply") {
        // count is the expected message total, which is 2 for the first question and answer. The
        // last message must be a finished, non-blank assistant message whose text is already on
        // screen, not only in state.
        viewModel(activity).screenState.value.messages.takeIf { it.size == count && !viewModel(activity).composerState.value.isGenerating }
            ?.last()?.takeIf { it.role == MessageRole.ASSISTANT && !it.isStreaming && it.content.isNotBlank() && it.content in texts(activity) }
    }

    @Test
    fun demoExtrasPickTheModelAndSendThePrompt() {
        // Not active, so only the demo_model extra can pick it. The extra is "prueba" and the name
        // is "Prueba", so the pick must not depend on case.
        install("m1", "Prueba")
        DemoConfig.demoMode = true
        DemoConfig.demoModel = "prueba"
        DemoConfig.demoPrompt = "Hola"
        val activity = chat()
        // The prompt extra is sent without any typing; reply() waits for the question and the
        // answer.
        reply(activity)
        assertTrue("Hola" in texts(activity))
        assertEquals("m1", viewModel(activity).engine.activeModel?.id)
    }

    @Test
    fun typingAndSendShowsTheReplyAndStopEndsAGeneration() {
        // Active, so the composer can send straight away.
        install("m1", "Prueba", active = true)
        val activity = chat()
        field(activity).setText("Hola")
        button(activity, "Enviar").performClick()
        reply(activity)
        // After sending, the composer field is empty again.
        assertEquals("", field(activity).text.toString())

        // A long prompt, so the generation lasts long enough to be stopped while it is still
        // streaming.
        field(activity).setText("Cuéntame una historia larga sobre el mar, las montañas del norte y los pueblos de pescadores")
        button(activity, "Enviar").performClick()
        // The reply streams within one idle of the looper: its tasks run one by one until it is streaming.
        stepUntil("Detener") {
            views(activity.window.decorView).filterIsInstance<Button>().singleOrNull { it.text.toString() == "Detener" }
                ?.takeIf { viewModel(activity).composerState.value.streamingText.isNotEmpty() }
        }.performClick()
        // Four messages: the first pair, the new question and the stopped answer, which must no
        // longer be streaming.
        val stopped = await("stopped") {
            viewModel(activity).screenState.value.messages.takeIf { it.size == 4 && !it.last().isStreaming && !viewModel(activity).composerState.value.isGenerating }?.last()
        }
        // What streamed before the stop is kept; a stopped reply is not taken as pushed history.
        assertTrue(stopped.content.isNotBlank())
        assertNull(viewModel(activity).lastSessionKey)
        // button() waits for the single Enviar button, so this passes only once the composer is
        // back from its stop state.
        button(activity, "Enviar")
    }

    @Test
    fun messageActionsRegenerateSwitchReadAloudShowTheSheetsReportAndDelete() {
        install("m1", "Prueba", active = true)
        val activity = chat()
        // sendMessage on the ViewModel skips the composer, because only the actions on the reply
        // are under test here.
        viewModel(activity).sendMessage("Hola")
        val first = reply(activity)
        // Regenerar adds a second variant to the same assistant message rather than a new message.
        button(activity, "Regenerar").performClick()
        await("variant") { viewModel(activity).screenState.value.messages.last().takeIf { it.variants.size == 2 && !it.isStreaming } }
        // Anterior selects variant 0, so the first reply's text shows again.
        button(activity, "Anterior").performClick()
        await("first variant") { viewModel(activity).screenState.value.messages.last().takeIf { it.selectedVariantIndex == 0 } }
        assertTrue(first.content in texts(activity))

        // Read aloud speaks the answer shown (Robolectric's engine ends each utterance at once).
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("es-ES"))
        button(activity, "Leer en voz alta").performClick()
        // The TTS instance is created by the click; the test then reports its init as successful
        // by hand, and speaking starts only after that.
        val tts = await("tts") { ShadowTextToSpeech.getLastTextToSpeechInstance() }
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        // The spoken pieces joined with spaces must equal the reply, so the text may be split into
        // several utterances but not changed.
        await("spoken") { shadowOf(tts).spokenTextList.takeIf { it.joinToString(" ") == first.content } }

        // The stats sheet and the prompt sent from it, each closed again.
        button(activity, "Detalle").performClick()
        // await waits for a non-null value, so each condition becomes true or null.
        await("stats") { if ("Tokens generados" in texts(activity)) true else null }
        button(activity, "Ver prompt enviado").performClick()
        // The prompt viewer's title names the action that produced the prompt, here Regenerar.
        await("prompt") { if ("Prompt enviado (Regenerar)" in texts(activity)) true else null }
        button(activity, "Cerrar").performClick()
        await("closed") { if ("Prompt enviado (Regenerar)" !in texts(activity)) true else null }
        // The stats sheet closes through its button labelled with the ✕ glyph.
        button(activity, "\u2715").performClick()
        await("stats closed") { if ("Tokens generados" !in texts(activity)) true else null }

        // Más → Reportar: an empty report only asks for a description; a described one reaches the server.
        fun reports() = runBlocking { Json.parseToJsonElement(HttpClient(OkHttp).use { it.get("https://api.reports.example/chat/report").bodyAsText() }).jsonArray }
        // The report server's list is read before and after sending, so only reports added by this
        // test are compared.
        val before = reports()
        button(activity, "Más").performClick()
        button(activity, "Reportar").performClick()
        await("report dialog") { if ("Reportar respuesta" in texts(activity)) true else null }
        // last() picks the dialog's Enviar, because the composer's Enviar button is still in the
        // tree before it.
        fun send() = views(activity.window.decorView).filterIsInstance<Button>().last { it.text.toString() == "Enviar" }.performClick()
        // Nothing has been typed, so the dialog asks for a category or a description instead of
        // sending.
        send()
        await("asked") { if ("Indica una categoría o describe el problema." in texts(activity)) true else null }
        // nanoTime makes the note unique, so this test's report can be told apart from any report
        // already stored on the server.
        val note = "capital equivocada ${System.nanoTime()}"
        views(activity.window.decorView).filterIsInstance<EditText>().last().setText(note)
        send()
        await("thanked") { if ("Gracias, recibimos tu reporte." in texts(activity)) true else null }
        // Each new report is flattened to its string field values; the single new report must hold
        // both the note and the answer it reports.
        val sent = reports().drop(before.size).map { r -> r.jsonObject.values.mapNotNull { it.jsonPrimitive.contentOrNull } }
        assertTrue(sent.toString(), sent.size == 1 && note in sent[0] && first.content in sent[0])

        // Delete asks, then removes the answer; the question stays.
        button(activity, "Eliminar").performClick()
        await("asked") { if ("¿Eliminar este mensaje?" in texts(activity)) true else null }
        // last() picks the confirmation dialog's Eliminar over the message action with the same
        // label.
        views(activity.window.decorView).filterIsInstance<Button>().last { it.text.toString() == "Eliminar" }.performClick()
        // The message with the first reply's id must be gone from state, and its text must be gone
        // from the screen.
        await("deleted") { viewModel(activity).screenState.value.messages.takeIf { m -> m.none { it.id == first.id } && first.content !in texts(activity) } }
        assertTrue("Hola" in texts(activity))
    }

    @Test
    fun modelPickerSelectsAModel() {
        // Neither model is active, so a model can only be chosen through the picker.
        install("m1", "Prueba")
        install("m2", "Otra")
        val activity = chat()
        button(activity, "Seleccionar modelo").performClick()
        button(activity, "Otra").performClick()
        // The "2 modelos disponibles" text must also be gone, so this passes only once the picker
        // has closed.
        await("selected") { viewModel(activity).engine.activeModel?.takeIf { it.id == "m2" && "2 modelos disponibles" !in texts(activity) } }
        // A single Otra button is still shown after the picker has closed.
        button(activity, "Otra")
        // The choice is saved in settings, not only held by the engine.
        assertEquals("m2", runBlocking { viewModel(activity).settings.flow.first().selectedModelId })
    }

    @Test
    fun attachMenuAttachesAnImageAndADocumentWhosePreviewShowsItsText() {
        install("m1", "Prueba", active = true)
        DemoConfig.demoMode = true
        // With demo_attach_menu set, Imagen is clicked straight after start. For the document
        // below, the menu is opened through Adjuntar first.
        DemoConfig.demoAttachMenu = true
        val activity = chat()
        button(activity, "Imagen").performClick()
        // The picker never runs. The request is read from the shadow and answered with a file Uri
        // through receiveResult.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // 64 bytes of counting values; the test checks only the attachment's type and its button.
        val image = File(temp.root, "foto.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        val attached = await("attached") { viewModel(activity).composerState.value.attachments.singleOrNull() }
        assertEquals(AttachmentType.IMAGE, attached.type)
        // The attachment's button shows its display name; when there is none, it shows the last
        // segment of the path.
        button(activity, attached.displayName ?: attached.path.substringAfterLast('/'))

        // A document through its picker; its pending button previews the text the model reads.
        button(activity, "Adjuntar").performClick()
        button(activity, "Documento").performClick()
        val open = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.action)
        val notes = File(temp.root, "notas.txt").apply { writeText("La reunión es el jueves a las diez.") }
        // receiveResult delivers the notes file's Uri as if it had been picked.
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(notes)))
        val document = await("document") { viewModel(activity).composerState.value.attachments.firstOrNull { it.type == AttachmentType.DOCUMENT } }
        // The document's display name must be set; otherwise !! fails the test.
        button(activity, document.displayName!!).performClick()
        // The preview may show the file's text inside a longer label, so this checks for a
        // substring.
        await("preview") { if (texts(activity).any { "La reunión es el jueves a las diez." in it }) true else null }
    }

    @Test
    fun dictatedTextLandsInTheComposer() {
        // A recognition service is registered with the package manager, so the screen finds speech
        // recognition available.
        val service = ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = "com.example.voz"; name = "Reconocedor" }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE), service)
        val activity = chat()
        // The field already holds "Di", so the dictated text must be appended to it rather than
        // replace it.
        field(activity).setText("Di")
        button(activity, "Dictar").performClick()
        val recognizer = await("recognizer") { ShadowSpeechRecognizer.getLatestSpeechRecognizer() }
        button(activity, "Detener dictado").performClick()
        // Results arrive after the stop; " hola mundo " must come out trimmed and joined to "Di"
        // with one space.
        shadowOf(recognizer).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(" hola mundo "))
        })
        await("dictated") { field(activity).takeIf { it.text.toString() == "Di hola mundo" } }
        // Dictar shows again once dictation has ended.
        button(activity, "Dictar")
    }

    @Test
    fun aVoiceNoteRecordedInTheComposerIsSentAndPlaysFromItsMessage() {
        // Granted before the click, so no permission request stands between the click and the
        // recording.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A microphone that gives 16 kHz 16-bit mono in real time: 32 bytes a millisecond.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Sleeps size/32 ms, at least 1, so reads keep a real-time pace: a 3200-byte read
                // takes 100 ms.
                Thread.sleep(maxOf(1L, size / 32L))
                return size
            }
        })
        install("m1", "Prueba", active = true)
        val activity = chat()
        button(activity, "Nota de voz").performClick()
        await("recording") { if (viewModel(activity).audioStore.state.recording) true else null }
        // About 300 ms of audio, roughly 9600 bytes at that rate.
        Thread.sleep(300)
        button(activity, "Nota de voz").performClick()
        // The note becomes the composer's only attachment once recording has stopped.
        val note = await("note") { viewModel(activity).composerState.value.takeIf { !it.isRecording }?.attachments?.singleOrNull() }
        assertEquals(AttachmentType.AUDIO, note.type)
        // Robolectric's MediaPlayer needs media info registered for the path before it can play.
        // The duration is the note's own, with a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(note.path), ShadowMediaPlayer.MediaInfo(note.durationMs!!.toInt(), 0))
        field(activity).setText("Escucha esta nota")
        button(activity, "Enviar").performClick()
        reply(activity)
        button(activity, "Reproducir").performClick()
        // AudioPlayer.playing holds the path being played, and it must be the note's path.
        await("playing") { AudioPlayer.playing.value?.takeIf { it == note.path } }
    }
}
