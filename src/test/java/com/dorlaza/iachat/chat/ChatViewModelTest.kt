/*
 * Tests ChatViewModel end to end against the Koin graph that the app's own startup builds. Before
 * each test, Dispatchers.Main is pointed at a private single-thread executor and a fresh view
 * model is fetched. Tests register small model files in the DAO, then drive sends, attachments,
 * recording, reports, streaming, regeneration, model loading, context-limit actions and shared
 * imports. Results are read by waiting on the view model's flows with a 15-second limit. After
 * each test the scope and engine are closed, the main thread is shut down, and Koin is stopped, in
 * that order, so the next test's startup starts clean.
 */
package com.dorlaza.iachat.chat

import androidx.datastore.core.DataStore
import kotlin.jvm.internal.Ref
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.dorlaza.iachat.IaChatApplication
import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.domain.model.SamplerDefaults
import com.dorlaza.iachat.ui.chat.ChatViewModel
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import android.Manifest
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import unnamed.ChatActionCoroutine
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BackendType
import unnamed.ChatMessage
import unnamed.ContextOverflow
import unnamed.ReplyChunk
import unnamed.ModelBackend
import unnamed.ModelConfig
import unnamed.ModelDao
import unnamed.ModelQuery
import unnamed.ModelSource
import unnamed.SelectModelCoroutine
import unnamed.SettingsKeys
import unnamed.StreamChunkCollector
import unnamed.activeBackend
import unnamed.activeModel
import unnamed.generate
import unnamed.regenerateMessage
import unnamed.selectChatVariant

/** ChatViewModel as Koin builds it at the app's own start (IaChatApplication and its modules). */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Backs Dispatchers.Main for the view model's scope. It is shut down after each test.
     */
    private lateinit var main: ExecutorService
    private lateinit var dataStore: DataStore<Preferences>
    private lateinit var models: ModelQuery
    private lateinit var vm: ChatViewModel

    @Before
    fun build() {
        // The rest of the setup depends on Robolectric building the app's own Application, which
        // starts Koin.
        assertTrue(RuntimeEnvironment.getApplication() is IaChatApplication)
        // The view model's scope runs on a main thread of its own.
        main = Executors.newSingleThreadExecutor()
        // Main is set before the view model is fetched because viewModelScope dispatches on
        // Dispatchers.Main.
        Dispatchers.setMain(main.asCoroutineDispatcher())
        val koin = GlobalContext.get()
        dataStore = koin.get()
        // The DAO from Koin is cast to ModelQuery to reach insertModel. This throws if the binding
        // is some other type.
        models = koin.get<ModelDao>() as ModelQuery
        vm = koin.get()
    }

    @After
    fun close() {
        try {
            // The scope is cancelled before the engine closes, so no running coroutine reaches a
            // closed engine.
            vm.viewModelScope.cancel()
            vm.engine.closeEngine()
            // Main's thread ends before Main is reset, so nothing is dispatched to it meanwhile.
            main.shutdownNow()
            // Waits at most 5 seconds for the thread to end, then continues regardless.
            main.awaitTermination(5, TimeUnit.SECONDS)
            Dispatchers.resetMain()
        } finally {
            // Runs in finally so Koin is stopped even if cleanup throws. Otherwise the next test's
            // startup would find Koin already running.
            stopKoin()
        }
    }

    /** A small model file registered as an installed model, optionally made the active one. */
    private suspend fun register(id: String, name: String, maxTokens: Int = 4096, active: Boolean = true, vision: Boolean = false, audio: Boolean = false): ModelConfig {
        // Writes 4096 bytes of a fixed pattern, so the file exists with a known, non-zero length.
        val file = File(temp.root, "$name.litertlm").apply { writeBytes(ByteArray(4096) { (it * 7).toByte() }) }
        val model = ModelConfig(
            id, name, "1", file.name, file.path, file.length(), ModelSource.IMPORT, null, ModelBackend.GPU,
            maxTokens, SamplerDefaults(), vision, audio, null, null, 0L,
        )
        // getOrThrow turns a failed insert into a test failure here instead of a later timeout.
        models.insertModel(model).getOrThrow()
        // Only an active model is stored as the selected model id in settings.
        if (active) vm.settings.setSelectedModelId(id)
        return model
    }

    /**
     * Returns the first value that passes the test. Otherwise it throws
     * TimeoutCancellationException after 15 seconds, which fails the test.
     */
    private suspend fun <T> await(flow: Flow<T>, test: (T) -> Boolean): T = withTimeout(15_000) { flow.first(test) }

    /** Sends [text] and waits until its reply is finished; returns the chat's messages. */
    private suspend fun send(text: String): List<ChatMessage> {
        // Counts the messages already in the chat, so the wait below expects exactly two new ones.
        // With no chat open the count is 0.
        val before = vm.currentChatId.value?.let { vm.chatRepo.messages(it).first().size } ?: 0
        vm.sendMessage(text)
        val chatId = await(vm.currentChatId) { it != null }!!
        // The reply counts as finished when both the question and the reply are stored, the reply
        // has stats, and it is no longer streaming.
        val messages = await(vm.chatRepo.messages(chatId)) { list ->
            list.size == before + 2 && list.last().stats != null && !list.last().isStreaming
        }
        // Also waits for the composer to go idle, so a following send never starts while a
        // generation is still marked as running.
        await(vm.composerState) { !it.isGenerating }
        return messages
    }

    @Test
    fun aSentMessageStreamsItsReplyWhichIsSavedWithStats() = runBlocking {
        register("m1", "tiny")
        // Destructuring requires the chat to hold exactly the question and the reply, in that
        // order.
        val (question, reply) = send("Hola, ¿qué tal estás hoy?")
        val chatId = vm.currentChatId.value!!

        assertEquals(MessageRole.USER, question.role)
        assertEquals("Hola, ¿qué tal estás hoy?", question.content)
        assertEquals(MessageRole.ASSISTANT, reply.role)
        // "Hola, ¿qué tal estás hoy?" splits into 5 words, which matches the count the reply
        // reports.
        assertTrue(reply.content, reply.content.startsWith("tiny, turn 1: I received 5 words."))
        assertNull(reply.errorMessage)
        val stats = reply.stats!!
        assertEquals("m1", stats.modelId)
        assertEquals("tiny", stats.modelName)
        assertEquals("GPU", stats.backend)
        assertTrue(stats.tokensGenerated!! > 0)
        assertEquals("Hola, ¿qué tal estás hoy?", stats.promptDebug!!.userTurn)
        // The conversation takes the message as its title; the live metrics were filled.
        assertEquals("Hola, ¿qué tal estás hoy?", vm.chatRepo.getConversation(chatId)!!.title)
        assertTrue(vm.uiState.value.generatedTokens > 0)
        assertEquals("", vm.composerState.value.streamingText)
        // The engine holds this exchange, so the next message needs no history replay.
        assertEquals(ChatViewModel.historyKey(chatId, reply.id), vm.lastSessionKey)
        // screenState is waited on separately because it is a derived flow that can lag behind the
        // repository.
        val screen = await(vm.screenState) { it.messages.size == 2 }
        assertEquals("m1", screen.selectedModel?.id)

        // A second message in the same chat gets its own reply.
        val (_, second) = send("Y mañana").drop(2)
        // "Y mañana" is 2 words, and the turn counter has moved to 2.
        assertTrue(second.content, second.content.startsWith("tiny, turn 2: I received 2 words."))
        assertEquals(chatId, vm.currentChatId.value)
    }

    /** A one-page PDF holding [text], as pdfbox-android writes it. */
    private fun pdf(text: String): ByteArray = PDDocument().use { doc ->
        val page = PDPage()
        doc.addPage(page)
        PDPageContentStream(doc, page).use {
            it.beginText()
            it.setFont(PDType1Font.HELVETICA, 12f)
            it.newLineAtOffset(50f, 700f)
            it.showText(text)
            it.endText()
        }
        // The document is saved to memory and returned as bytes, which is what attachFile accepts.
        ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
    }

    @Test
    fun imagesAPdfAndAnIndexedDocumentReachTheModel() = runBlocking {
        register("m1", "tiny", vision = true)
        // The second attachment is the first array repeated, so the two images differ in content
        // and size.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10, 1, 2)
        vm.attachImage(png)
        vm.attachImage(png + png)
        await(vm.composerState) { it.attachments.size == 2 }
        val seen = send("¿Qué hay en estas fotos?").last()
        // One image description per attachment, so exactly 2 matches confirm both images reached
        // the prompt.
        assertEquals(seen.content, 2, Regex("""an image \(PNG""").findAll(seen.content).count())

        // A PDF's text is extracted into the prompt.
        vm.attachFile("acta.pdf", "application/pdf", pdf("Presupuesto aprobado en marzo"))
        // Sending cleared the earlier images, so a size of 1 means only the PDF is attached and
        // its indexing has finished.
        await(vm.composerState) { it.attachments.size == 1 && !it.isIndexingDocument }
        val read = send("¿Qué dice el acta?").last()
        assertTrue(read.stats!!.promptDebug!!.userTurn, read.stats!!.promptDebug!!.userTurn.contains("Presupuesto aprobado en marzo"))

        // A document is indexed in chunks and a question brings its closest chunk into the prompt first.
        val cooking = "La receta de la tortilla de patatas lleva huevos, patatas, cebolla y aceite de oliva. ".repeat(6)
        val football = "El partido de fútbol terminó con un gol del delantero en el último minuto del segundo tiempo. ".repeat(6)
        // The blank line separates the two topics, so each one can land in a chunk of its own.
        vm.attachFile("informe.txt", "text/plain", "$cooking\n\n$football".toByteArray())
        await(vm.composerState) { it.attachments.size == 1 && !it.isIndexingDocument }
        val asked = send("¿Quién marcó el gol del partido?").last().stats!!.promptDebug!!.userTurn
        // The question shares words with the football text (gol, partido), so fragment 2 is
        // expected to be retrieved first, right after the context header.
        assertTrue(asked, asked.startsWith("[CONTEXTO RECUPERADO DE DOCUMENTOS]\n\n--- informe.txt (fragmento 2) ---\n"))
        // The football text must appear before any fragment 1 header, which proves it is ranked
        // first and not just present somewhere.
        assertTrue(asked, asked.substringBefore("(fragmento 1)").contains("El partido de fútbol"))
    }

    @Test
    fun aRecordedNoteIsAttachedAndTheModelHearsIt() = runBlocking {
        // Without this grant the recording action could not use the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        register("m1", "tiny", audio = true)
        // A microphone that gives 16 kHz 16-bit mono in real time: 32 bytes a millisecond.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Example: a 3200-byte read sleeps 100 ms, which is 100 ms of 16 kHz 16-bit mono
                // audio. Reads are never shorter than 1 ms.
                Thread.sleep(maxOf(1L, size / 32L))
                return size
            }
        })
        // Runs on IO because the audio reads block. Kind 1 is the action that starts recording.
        val recording = launch(Dispatchers.IO) { ChatActionCoroutine(vm, 1.toByte()).invoke(this) }
        while (!vm.audioStore.state.recording) delay(20)
        // The extra 500 ms gives the note a measurable duration, which is checked below.
        delay(500)
        // What the composer's stop button sets.
        vm.audioStore.state.stopped = true
        // join waits until the recording action has seen the stop flag and returned.
        recording.join()
        val note = await(vm.composerState) { it.attachments.isNotEmpty() && !it.isRecording }.attachments.single()
        assertEquals(AttachmentType.AUDIO, note.type)
        assertTrue(note.durationMs!! > 0)
        val reply = send("Escucha esta nota").last()
        // "Escucha esta nota" is 3 words, and the reply reports the audio as well.
        assertTrue(reply.content, reply.content.contains("I received 3 words and audio ("))
    }

    @Test
    fun nothingIsSentWithoutTextAndNothingStoredWithoutAnActiveModel() = runBlocking {
        // Whitespace-only text is ignored before any chat is created.
        vm.sendMessage("   ")
        assertNull(vm.currentChatId.value)
        vm.sendMessage("Hola")
        // No model was registered, so the send stops with this error and does not create a chat.
        assertEquals("Selecciona un modelo activo en la pantalla de Modelos.", await(vm.composerState) { it.error != null }.error)
        assertNull(vm.currentChatId.value)
        assertFalse(vm.composerState.value.isGenerating)
    }

    @Test
    fun aReportedAnswerReachesTheServerAndTheComposerShowsTheOutcome() = runBlocking {
        val chat = vm.chatRepo.create(null, "Nueva conversación")
        vm.chatRepo.add(ChatMessage("u_1", chat.id, MessageRole.USER, "¿Capital de Francia?", createdAt = 1L))
        vm.chatRepo.add(ChatMessage("a_1", chat.id, MessageRole.ASSISTANT, "Berlín", createdAt = 2L))
        // Opening the chat by hand lets reportAnswer find the answer and its question without
        // running the model.
        vm.currentChatId.value = chat.id
        // nanoTime makes the note unique, so it can be found among reports left by other runs.
        val note = "capital equivocada ${System.nanoTime()}"
        vm.reportAnswer("a_1", "incorrecta", note, null)
        assertEquals("Gracias, recibimos tu reporte.", await(vm.composerState) { it.notice != null }.notice)
        // Read back over HTTP: the sandbox has its own copy of StubServer's class.
        val reports = HttpClient(OkHttp).use { it.get("https://api.reports.example/chat/report").bodyAsText() }
        // The report must contain both the note and the preceding user question.
        assertTrue(reports, note in reports && "¿Capital de Francia?" in reports)
    }

    @Test
    fun aThinkPartIsSplitFromTheStreamedAnswer() = runBlocking {
        val chat = vm.chatRepo.create(null, "Nueva conversación")
        vm.chatRepo.add(ChatMessage("a_1", chat.id, MessageRole.ASSISTANT, "", isStreaming = true, createdAt = 1L))
        // The collector writes the visible answer into this reference, which starts empty.
        val answer = Ref.ObjectRef<Any?>().apply { element = "" }
        // The think tag opens in one chunk and closes in the next, so the split has to work across
        // chunk boundaries.
        val chunks = flowOf(
            ReplyChunk("<think>Primero pienso", null, null, false),
            ReplyChunk(" un poco.</think>\n Hola.", null, null, false),
        )
        chunks.collect(
            StreamChunkCollector(
                Ref.ObjectRef<Any?>(), StringBuilder(), answer, true, vm, Ref.BooleanRef(), Ref.ObjectRef<Any?>(), Ref.LongRef(),
                this, StringBuilder(), 0L, "a_1",
            )
        )
        // The think part and the newline and space after its closing tag are removed, leaving only
        // "Hola.".
        assertEquals("Hola.", answer.element)
        assertEquals("Hola.", vm.composerState.value.streamingText)
        assertEquals("a_1", vm.composerState.value.streamingMessageId)
        val saved = vm.chatRepo.messages(chat.id).first().single()
        assertEquals("Hola.", saved.content)
        // The collector updates the saved content but does not end streaming. That is left to
        // whoever finishes the reply.
        assertTrue(saved.isStreaming)
    }

    @Test
    fun stopKeepsWhatStreamedSoFar() = runBlocking {
        register("m1", "tiny")
        // A long prompt keeps the reply going long enough to stop it partway.
        vm.sendMessage("Cuéntame una historia larga sobre el mar, las montañas del norte y los pueblos de pescadores")
        // Waits for the first streamed text, so the stop arrives during generation.
        await(vm.composerState) { it.streamingText.isNotEmpty() }
        vm.stopGeneration()
        await(vm.composerState) { !it.isGenerating }
        val reply = vm.chatRepo.messages(vm.currentChatId.value!!).first().last()
        assertFalse(reply.isStreaming)
        assertNull(reply.errorMessage)
        assertTrue(reply.content.startsWith("tiny, turn 1"))
        // The test treats "Read backwards" as text that appears only in a complete reply, so its
        // absence shows the stop cut the reply short.
        assertFalse(reply.content, reply.content.contains("Read backwards"))
        // A stopped reply is not taken as pushed history.
        assertNull(vm.lastSessionKey)

        // Clearing the view model, as when its screen is destroyed, stops a reply the engine is
        // still generating.
        val partial = async(Dispatchers.Default) { vm.engine.generate("Cuéntame otra historia larga sobre el mar y los pescadores", emptyList(), emptyList(), false).toList() }
        // Waits until the engine reports that it is busy before the view model is cleared.
        await(vm.engine.loadingState) { it }
        // Clearing a ViewModelStore clears every view model it holds, which runs this view model's
        // onCleared.
        ViewModelStore().apply { put("chat", vm) }.clear()
        // Joins the first element of each emitted pair into the partial text. This throws if the
        // stream has not ended within 10 seconds.
        val stopped = withTimeout(10_000) { partial.await() }.joinToString("") { it.first }
        assertFalse(stopped, stopped.contains("Read backwards"))
    }

    @Test
    fun regenerateAddsASecondVariantAndVariantsSwitch() = runBlocking {
        register("m1", "tiny")
        val first = send("Hola").last()
        regenerateMessage(vm, first.id)
        val chatId = vm.currentChatId.value!!
        // Waits until the reply holds two variants and has finished streaming.
        val regenerated = await(vm.chatRepo.messages(chatId)) { list ->
            list.last().variants.size == 2 && !list.last().isStreaming
        }.last()
        await(vm.composerState) { !it.isGenerating }
        assertEquals(first.content, regenerated.variants[0])
        assertNotEquals(first.content, regenerated.variants[1])
        // The new variant is selected and also becomes the message's content.
        assertEquals(1, regenerated.selectedVariantIndex)
        assertEquals(regenerated.variants[1], regenerated.content)
        assertTrue(regenerated.stats!!.promptDebug!!.isRegenerate)

        // With -1 the selection moves back one step, from variant 1 to variant 0.
        vm.selectChatVariant(-1, first.id)
        // Read once without waiting, which assumes selectChatVariant finished its write before
        // returning.
        val switched = vm.chatRepo.messages(chatId).first().last()
        assertEquals(0, switched.selectedVariantIndex)
        assertEquals(first.content, switched.content)
    }

    @Test
    fun modelsLoadOnGpuFallBackToCpuAndAConversationRestoresItsModel() = runBlocking {
        register("m1", "tiny")
        vm.loadModel("m1", false, false)
        assertEquals(BackendType.GPU, vm.engine.activeBackend)
        assertEquals("GPU", vm.uiState.value.backend)

        register("m2", "otro", active = false)
        // The property is set only around this load and cleared in finally, so other loads go back
        // to GPU. With it set to false, the load is expected to end on CPU.
        System.setProperty("litertlm.standin.gpu", "false")
        try {
            vm.loadModel("m2", false, false)
        } finally {
            System.clearProperty("litertlm.standin.gpu")
        }
        assertEquals("m2", vm.engine.activeModel?.id)
        assertEquals(BackendType.CPU, vm.engine.activeBackend)
        assertEquals("CPU", vm.uiState.value.backend)

        // A conversation held with m1 loads m1 again and replays its history into the engine.
        val chat = vm.chatRepo.create("m1", "Antigua")
        vm.chatRepo.add(ChatMessage("u_1", chat.id, MessageRole.USER, "Hola de nuevo", createdAt = 1L))
        vm.chatRepo.add(ChatMessage("a_1", chat.id, MessageRole.ASSISTANT, "Hola, aquí estoy.", createdAt = 2L))
        // Kind 0 opens a chat by id. The chat was held with m1, so m1 loads again, and a token
        // count above 0 shows the history was replayed.
        SelectModelCoroutine(vm, chat.id, null, 0).invoke(this)
        assertEquals("m1", vm.engine.activeModel?.id)
        assertTrue(vm.engine.getTokenCount()!! > 0)

        // Picking a model stores it as the active one and loads it.
        SelectModelCoroutine(vm, "m2", null, 1).invoke(this)
        assertEquals("m2", vm.settings.flow.first().selectedModelId)
        assertEquals("m2", vm.engine.activeModel?.id)

        // An id with no row gives an error in the composer and no exception.
        vm.loadModel("nada", false, false)
        assertEquals("Modelo no encontrado en la base de datos.", vm.composerState.value.error)
    }

    @Test
    fun theContextLimitBannerAndItsActions() = runBlocking {
        // A 100-token window is small enough that one long message reaches the limit.
        register("m1", "tiny", maxTokens = 100)
        send("Quiero planear un viaje largo por la costa con paradas en pueblos pequeños, mercados, museos y playas tranquilas")
        assertTrue(vm.composerState.value.nearLimit)
        assertTrue(await(vm.screenState) { it.nearLimit }.nearLimit)

        // Dismissing clears the banner without changing the chat.
        vm.dismissContextLimit()
        assertFalse(vm.composerState.value.nearLimit)

        // Compacting with true also stores that choice as the contextCompaction setting, which is
        // checked below.
        vm.compactContextNow(true)
        await(vm.composerState) { !it.isCompacting }
        assertFalse(vm.composerState.value.nearLimit)
        assertEquals(true, dataStore.data.first()[SettingsKeys.contextCompaction])

        // A new chat leaves no chat selected and clears the banner.
        vm.startNewChatFromContextLimit(false)
        assertNull(vm.currentChatId.value)
        assertFalse(vm.composerState.value.nearLimit)

        // With no chat open, compacting ends at once instead of staying busy.
        vm.compactContextNow(false)
        // The returned state must show compacting ended, since the wait would time out if it
        // stayed busy.
        assertFalse(await(vm.composerState) { !it.isCompacting }.isCompacting)
    }

    @Test
    fun historyKeepsTheNewestTurnsThatFitTheBudget() = runBlocking {
        register("m1", "tiny", maxTokens = 1000)
        vm.loadModel("m1", false, false)
        val chat = vm.chatRepo.create("m1", "Larga")
        for (i in 0 until 10) {
            val role = if (i % 2 == 0) MessageRole.USER else MessageRole.ASSISTANT
            // Each text is "i " padded to 500 characters. Even indexes are user turns and odd ones
            // are replies.
            vm.chatRepo.add(ChatMessage("m_$i", chat.id, role, "$i ".padEnd(500, 'x'), createdAt = i.toLong()))
        }
        // A notice and a failed reply are never sent to the model.
        vm.chatRepo.add(ChatMessage("i_1", chat.id, MessageRole.ASSISTANT, "Aviso", createdAt = 20L))
        vm.chatRepo.add(ChatMessage("a_x", chat.id, MessageRole.ASSISTANT, "fallo", errorMessage = "error", createdAt = 21L))

        // 1000 tokens give 1575 characters, raised to the 2048 floor: three turns of 532 fit.
        val history = vm.buildPromptHistory(chat.id)
        // Messages 7, 8 and 9 are the newest turns that fit, and they are kept in order.
        assertEquals(listOf("7 ", "8 ", "9 "), history.map { it.text.take(2) })
        // Index 7 is a reply, 8 a user turn and 9 a reply, so isUser reads false, true, false.
        assertEquals(listOf(false, true, false), history.map { it.isUser })
        // The prefilled key names the last message, a_x, even though a_x is not sent to the model.
        assertEquals(ChatViewModel.historyKey(chat.id, "a_x"), vm.lastPrefilledKey)
    }

    @Test
    fun anOversizedDocumentGetsTheOverflowMessage() = runBlocking {
        // The expected window for a 10,000-character document with 100 as the second argument is
        // 6,000 tokens.
        assertEquals(6000, vm.recommendedContextTokens(10000, 100))
        val message = ChatViewModel.contextOverflowMessage(ContextOverflow(10000, 4096, 6000, "informe.txt", "Gemma"))
        assertTrue(message.contains("**Documento:** `informe.txt`"))
        // Numbers use a period as the thousands separator, as the Spanish format writes them.
        assertTrue(message.contains("~2.857 tokens (10.000 caracteres)"))
        assertTrue(message.contains("**Ventana actual de «Gemma»:** 4.096 tokens."))
        assertTrue(message.contains("cambia **Max tokens** a `6.000`"))

        register("m1", "tiny")
        val chatId = vm.ensureChatId()
        // Saving directly skips attachFile's indexing, so the whole 20,000-character document is
        // sent at once.
        val doc = vm.attachments.save("x".repeat(20_000).toByteArray(), "informe.txt", "text/plain", chatId).getOrThrow()
        assertEquals(AttachmentType.DOCUMENT, doc.type)
        // The document is attached by editing the composer state directly.
        vm.composerState.update { it.copy(attachments = listOf(doc)) }
        vm.sendMessage("¿Qué dice el informe?")
        val reply = await(vm.chatRepo.messages(chatId)) { it.size == 2 && !it.last().isStreaming }.last()
        // The reply is the overflow message, not model output.
        assertTrue(reply.content.startsWith("**\u26a0\ufe0f El documento no cabe en la ventana actual del modelo.**"))
        assertTrue(reply.content.contains("`informe.txt`"))
        // Waits for the composer to go idle and clear its status, so the attachFile call below
        // runs with nothing in progress.
        await(vm.composerState) { !it.isGenerating && it.statusText == null }

        // 5,000,001 bytes is one byte past five million, enough to be rejected.
        vm.attachFile("grande.txt", "text/plain", ByteArray(5_000_001))
        assertEquals("El documento excede el tamaño máximo (5 MB).", vm.composerState.value.error)
        assertNotNull(vm.composerState.value.error)
    }

    @Test
    fun aSharedConversationFileIsImportedAndOpened() = runBlocking {
        val file = File(temp.root, "Viaje.nmiac").apply {
            // A minimal shared file with no messages is enough for the import to create and open a
            // chat.
            writeText("""{"formatVersion":1,"type":"nmiac.chat","exportedAt":1,
                "conversation":{"id":"c","title":"Viaje","createdAt":1,"updatedAt":1},"messages":[]}""")
        }
        // Takes the file's URI as a string. A successful import opens the new chat.
        vm.pendingChatImports.onSharedRef(android.net.Uri.fromFile(file).toString())
        val chatId = await(vm.currentChatId) { it != null }!!
        // The imported conversation keeps its title with a suffix that marks it as imported.
        assertEquals("Viaje (importada)", vm.chatRepo.getConversation(chatId)!!.title)

        // A file that does not exist is reported as an error in the composer, not as an exception.
        vm.pendingChatImports.onSharedRef(android.net.Uri.fromFile(File(temp.root, "no-existe.nmiac")).toString())
        assertEquals("No se pudo leer el archivo .nmiac.", await(vm.composerState) { it.error != null }.error)
    }
}
