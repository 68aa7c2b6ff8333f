/*
 * Robolectric tests that compose single chat pieces into a host view, then check their texts and
 * the callbacks their buttons fire. Callbacks are lambdas or small objects that record each call,
 * and the assertions compare the records with the clicks in order. Stateful inputs are Compose
 * states the test writes, followed by an idle of the main looper before the views are read again.
 * A second class starts the real application so that Koin builds ChatViewModel. It drives the
 * context-limit prompt against that view model and reads the stored setting back from DataStore.
 */
package com.dorlaza.iachat.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.MediaAttachment
import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.domain.model.SamplerDefaults
import com.dorlaza.iachat.ui.chat.ChatViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import com.dorlaza.iachat.screens.await
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import unnamed.AttachmentPreviewContent
import unnamed.ChatViewModelAction
import unnamed.ComposeLambdaFunction
import unnamed.ComposeHostView
import unnamed.ConstraintsScope
import unnamed.ContentSlot
import unnamed.ItemListContent
import unnamed.Lambda0
import unnamed.MarkdownNode
import unnamed.MessageBubble
import unnamed.MessageGroup
import unnamed.ModelBackend
import unnamed.ModelConfig
import unnamed.ModelPickerSupport
import unnamed.ModelSource
import unnamed.NoArgFunction
import unnamed.NodeKind
import unnamed.NodeType
import unnamed.OneArgFunction
import unnamed.OpcodeComposable
import unnamed.PromptCardsFunction
import unnamed.RenderWidgets
import unnamed.ScopeInstance
import unnamed.SettingsKeys
import unnamed.StandInState
import unnamed.MaterialText
import unnamed.StateFactories
import unnamed.oe6
import unnamed.TextStyleBase
import unnamed.StandInComposer
import unnamed.TableRowIndexLocal

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatPartsTest {

    /**
     * Shortcut for a Material text with default styling; the table slots use it to render their
     * strings.
     */
    private fun text(composer: StandInComposer, value: String) =
        MaterialText.Text(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)

    /**
     * Minimal imported CPU model config for the picker test: only the id and the name differ
     * between models, and the file name and path are built from the name.
     */
    private fun model(id: String, name: String) = ModelConfig(
        id, name, "1", "$name.litertlm", "/models/$name.litertlm", 1L, ModelSource.IMPORT, null, ModelBackend.CPU, 1024,
        SamplerDefaults(), false, false, null, null, 0L,
    )

    /**
     * Adapts a Kotlin lambda to NoArgFunction; invoke returns the block's result.
     */
    private fun noArg(block: () -> Unit) = object : NoArgFunction {
        override fun invoke(): Any? = block()
    }

    /**
     * Trace of the clicks: Regenerar, Copiar and Copiar como texto each call their action and then
     * dismiss, and the two copies differ only in the plain flag. Reportar and Leer en voz alta
     * call back without a dismiss, and Eliminar calls nothing but stores the message in the
     * deleting state.
     */
    @Test
    fun messageBubbleShowsTheAnswerAndItsActionsCallBack() {
        val answer = MessageGroup("m1", "c1", MessageRole.ASSISTANT, "La capital es Lima.", emptyList(), false, null, emptyList(), 0, 1L, null)
        val calls = ArrayList<String>()
        // Starts null; only the Eliminar button writes to it.
        val deleting = StateFactories.mutableStateOf(null)
        val bubble = MessageBubble(
            listOf(answer), "", "", null, "", { _: Any? -> }, 1f, "m1",
            { m: Any? -> calls.add("menu ${(m as MessageGroup).id}") }, { calls.add("dismiss") },
            { m: Any? -> calls.add("report ${(m as MessageGroup).id}") },
            { m: Any?, plain: Any? -> calls.add("copy ${(m as MessageGroup).content} $plain") },
            { m: Any? -> calls.add("regenerate ${(m as MessageGroup).id}") }, null,
            { m: Any? -> calls.add("speak ${(m as MessageGroup).id}") },
            setOf("m1"), StateFactories.mutableStateOf(null), StateFactories.mutableStateOf(null), deleting,
        )
        val host = host()
        host.setContent { c ->
            RenderWidgets.lazyList(c, null, false, 0f) { items -> items.items(1, null) { scope, index, ic -> bubble.invoke(scope, index, ic, 0) } }
        }
        // The rendered texts serve as the failure message, so a miss shows what was actually on
        // screen.
        assertTrue(texts(host).toString(), "La capital es Lima." in texts(host))
        assertTrue(views(host).any { it.contentDescription == "Marcado" })
        button(host, "Regenerar").performClick()
        button(host, "Copiar").performClick()
        button(host, "Copiar como texto").performClick()
        button(host, "Reportar").performClick()
        button(host, "Leer en voz alta").performClick()
        button(host, "Eliminar").performClick()
        assertEquals(
            listOf("regenerate m1", "dismiss", "copy La capital es Lima. false", "dismiss", "copy La capital es Lima. true", "dismiss", "report m1", "speak m1"),
            calls,
        )
        assertEquals(answer, deleting.value)
    }

    @Test
    fun streamingBubbleShowsThePlaceholderAndNoActions() {
        val partial = MessageGroup("m2", "c1", MessageRole.ASSISTANT, "", emptyList(), true, null, emptyList(), 0, 1L, null)
        val bubble = MessageBubble(
            listOf(partial), "m2", "Pensando…", null, "", { _: Any? -> }, 1f, null, { _: Any? -> }, {}, { _: Any? -> },
            { _: Any?, _: Any? -> }, { _: Any? -> }, null, { _: Any? -> }, emptySet<String>(), StateFactories.mutableStateOf(null), StateFactories.mutableStateOf(null), StateFactories.mutableStateOf(null),
        )
        val host = host()
        host.setContent { c ->
            RenderWidgets.lazyList(c, null, false, 0f) { items -> items.items(1, null) { scope, index, ic -> bubble.invoke(scope, index, ic, 0) } }
        }
        assertEquals(listOf("Pensando…"), texts(host))
        assertTrue(views(host).none { it is Button })
    }

    @Test
    fun promptCardClickSendsItsPrompt() {
        val sent = ArrayList<Any?>()
        val host = host()
        host.setContent { c -> PromptCardsFunction(null, true, { p: Any? -> sent.add(p) }, {}).invoke(ConstraintsScope(700f), c, 0) }
        assertEquals(8, views(host).count { it is Button })
        button(host, "Traduce al inglés").performClick()
        assertEquals(1, sent.size)
        assertTrue(sent[0].toString(), (sent[0] as String).startsWith("Traduce al inglés esta frase"))
    }

    @Test
    fun modelPickerListsTheModelsAndAClickSelectsOne() {
        val models = listOf(model("gemma", "Gemma"), model("qwen", "Qwen"))
        val selected = ArrayList<Any?>()
        var closed = 0
        val onSelect = object : OneArgFunction {
            override fun invoke(p1: Any?): Any? = selected.add(p1)
        }
        val host = host()
        host.setContent { c ->
            ModelPickerSupport.modelPicker(models, models[0], false, "Modelos", onSelect, noArg {}, noArg {}, noArg { closed++ }, c, 0)
        }
        assertTrue(texts(host).toString(), listOf("Seleccionar modelo", "2 modelos disponibles").all { it in texts(host) })
        button(host, "Qwen").performClick()
        assertEquals(listOf<Any?>("qwen"), selected)
        assertTrue(views(host).any { it is Button && it.text.toString() == "Gemma (actual)" })
        button(host, "Cerrar").performClick()
        assertEquals(1, closed)

        // A fresh host in the loading state, where Cancelar calls the sixth argument; this time
        // the sixth argument is the counting one, so closed goes from 1 to 2.
        val loading = host()
        loading.setContent { c ->
            ModelPickerSupport.modelPicker(models, models[1], true, "Modelos", onSelect, noArg { closed++ }, noArg {}, noArg {}, c, 0)
        }
        assertTrue(texts(loading).toString(), listOf("Cargando modelo", "Qwen").all { it in texts(loading) })
        button(loading, "Cancelar").performClick()
        assertEquals(2, closed)
    }

    @Test
    fun attachmentPreviewShowsTheDocumentTextAndCloses() {
        var closed = 0
        val attachment = MediaAttachment(AttachmentType.DOCUMENT, "/docs/c1/informe.txt", "text/plain")
        val text: StandInState = StateFactories.mutableStateOf(null)
        val onClose = object : Lambda0 {
            override fun invoke(): Any? = closed++
        }
        val host = host()
        host.setContent { c -> AttachmentPreviewContent(false, onClose, attachment, StateFactories.mutableStateOf(null), text, 0).invoke(c, 0) }
        assertTrue(texts(host).toString(), listOf("informe.txt", "Texto que el modelo puede leer de este archivo", "Leyendo el documento…").all { it in texts(host) })
        text.value = "Ventas de marzo"
        shadowOf(Looper.getMainLooper()).idle()
        // Ventas de marzo has 15 characters, so the count reads 15 caracteres.
        assertTrue(texts(host).toString(), listOf("Ventas de marzo", "15 caracteres").all { it in texts(host) })
        button(host, "Cerrar").performClick()
        assertEquals(1, closed)
    }

    @Test
    fun markdownTableShowsItsHeaderAndNumberedRows() {
        val header = MarkdownNode(oe6.HEADER)
        val table = MarkdownNode(NodeType("TABLE"), listOf(header, MarkdownNode(NodeKind.b), MarkdownNode(oe6.ROW), MarkdownNode(oe6.ROW)))
        val headerSlot = object : ContentSlot {
            override fun B(content: Any?, node: Any?, width: Any?, style: Any?, composer: Any?, changed: Any?): Any? =
                text(composer as StandInComposer, "Cabecera de $content")
        }
        // Numbers each row with the value consumed from the composer, which gives 1 for the first
        // ROW node and 2 for the second.
        val rowSlot = object : ContentSlot {
            override fun B(content: Any?, node: Any?, width: Any?, style: Any?, composer: Any?, changed: Any?): Any? =
                text(composer as StandInComposer, "Fila ${(composer as StandInComposer).consume(TableRowIndexLocal.a)}")
        }
        val host = host()
        host.setContent { c -> ItemListContent(120f, table, headerSlot, "tabla", TextStyleBase(), rowSlot).invoke(ConstraintsScope(360f), c, 0) }
        // Only the header and the two ROW nodes produce text, and the header slot gets tabla as
        // its content.
        assertEquals(listOf("Cabecera de tabla", "Fila 1", "Fila 2"), texts(host))
    }

    @Test
    fun modelsHeaderShowsItsTitleAndDescription() {
        val host = host()
        host.setContent { c -> OpcodeComposable(26).invoke(ScopeInstance, c, 0) }
        assertEquals(
            listOf("Modelos instalados", "Modelos disponibles en este dispositivo. Toca \"+ Añadir modelo\" para descargar uno nuevo del catálogo."),
            texts(host),
        )
    }

    @Test
    fun imageViewerShowsTheImageAndItsCaptionAndCloses() {
        var closed = 0
        val onClose = object : Lambda0 {
            override fun invoke(): Any? = closed++
        }
        val image = MediaAttachment(AttachmentType.IMAGE, "/files/foto.png", "image/png")
        val host = host()
        host.setContent { c -> ComposeLambdaFunction(onClose, image, 0.toByte()).invoke(c, 0) }
        assertTrue(views(host).any { it.contentDescription == "Imagen" })
        assertTrue(texts(host).toString(), "foto.png" in texts(host))
        button(host, "Cerrar").performClick()
        assertEquals(1, closed)
    }
}

/** The chat parts that need the chat view model as Koin builds it at the app's own start. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatPartsAppTest {
    /**
     * Thread behind Dispatchers.Main for the view model's coroutines; it is shut down after each
     * test.
     */
    private lateinit var main: ExecutorService
    private lateinit var vm: ChatViewModel

    @Before
    fun build() {
        main = Executors.newSingleThreadExecutor()
        Dispatchers.setMain(main.asCoroutineDispatcher())
        // Resolved from the Koin graph the application started, after Main was swapped, so its
        // scope dispatches to the executor.
        vm = GlobalContext.get().get()
    }

    @After
    fun close() {
        // The scope is cancelled and the engine closed before Main is reset and the executor is
        // shut down, so no coroutine is sent to a dead thread.
        vm.viewModelScope.cancel()
        vm.engine.closeEngine()
        Dispatchers.resetMain()
        main.shutdownNow()
        // The application starts Koin again for every test, so it must be stopped here.
        stopKoin()
    }

    @Test
    fun contextLimitPromptDismissesOrStartsANewChatWithAutomaticCompaction() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A real activity hosts the view, so the prompt can be composed and its buttons clicked
        // like the app's own.
        val host = ComposeHostView(activity).also { activity.setContentView(it) }
        host.setContent { c -> ChatViewModelAction(vm, 2).invoke(ScopeInstance, c, 0) }
        // Collects the root and all its descendants depth first.
        fun views(root: View): List<View> =
            listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
        // CompoundButton is excluded because a CheckBox is itself a Button, so only plain buttons
        // match a label.
        fun button(label: String) = views(host).single { it is Button && it !is CompoundButton && it.text.toString() == label }
        assertTrue(views(host).any { it is TextView && it.text.toString() == "La conversación llegó al límite de contexto" })

        // nearLimit is raised again before each action because every action clears it.
        vm.composerState.update { it.copy(nearLimit = true) }
        button("Cerrar").performClick()
        assertFalse(vm.composerState.value.nearLimit)

        vm.composerState.update { it.copy(nearLimit = true) }
        // A current chat is set, so the Nuevo chat action has a value to clear.
        vm.currentChatId.value = "c1"
        (views(host).single { it is CheckBox } as CheckBox).performClick()
        // Idle so the checkbox's new state is recomposed before Nuevo chat reads it.
        shadowOf(Looper.getMainLooper()).idle()
        button("Nuevo chat").performClick()
        assertNull(vm.currentChatId.value)
        assertFalse(vm.composerState.value.nearLimit)
        val dataStore = GlobalContext.get().get<DataStore<Preferences>>()
        // The DataStore write runs asynchronously, so the test waits until contextCompaction reads
        // true.
        await("compaction stored") { if (runBlocking { dataStore.data.first() }[SettingsKeys.contextCompaction] == true) true else null }
        // runBlocking returns its last value; ending with Unit keeps the test method's return type
        // Unit, as JUnit requires.
        Unit
    }
}
