/*
 * Builds the whole chat route in one composable. It collects the view model's flows into local
 * values and keeps each dialog's and sheet's open state in remembered mutable states. It draws the
 * top bar, metrics, banners, cards, messages, pending attachments and composer in a column, then
 * the overlays after it. Clicks draw nothing directly: they write one of these states or call the
 * view model, and the next pass draws the overlay whose state is non-null. Side work runs in
 * launched effects and activity-result launchers, which read picked files into bytes before
 * handing them to the view model.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import com.dorlaza.iachat.AppNavigator
import com.dorlaza.iachat.R
import com.dorlaza.iachat.app.Route
import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.MediaAttachment
import com.dorlaza.iachat.domain.model.MessagePromptDebug
import com.dorlaza.iachat.domain.model.MessageStats
import com.dorlaza.iachat.ui.chat.ChatViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

// The chat screen on the stand-in renderer: the other files hold its parts, not the screen.

object ChatScreen {
    // Whether the demo launch ran, kept with the view model (as a saved state): once per activity.
    private val demoHandled = java.util.WeakHashMap<ChatViewModel, StandInState>()

    /** The chat route: top bar, drawer (ChatDrawer), messages and composer. */
    @JvmStatic fun Screen(navigator: AppNavigator, viewModel: ChatViewModel, composer: StandInComposer) {
        val c = composer
        val vm = viewModel
        // The holder itself is kept, not only its value, because the demo launch and ChatTask read
        // it later than this pass.
        val chatHolder = EffectSupport.collectAsState(c, vm.screenState, vm.screenState.value)
        val chat = chatHolder.value as ChatState
        val input = EffectSupport.collectAsState(c, vm.composerState, vm.composerState.value).value as ChatUiState
        val metricsVisible = EffectSupport.collectAsState(c, vm.metricsVisible, vm.metricsVisible.value).value as Boolean
        val status = EffectSupport.collectAsState(c, vm.uiState, vm.uiState.value).value as EngineStatus
        // The speech and dictation ports are fetched from Koin's global context once and
        // remembered, so each pass reuses the same instances.
        val speech = c.remember { GlobalContext.get().get<SpeechPort>() }
        val dictation = c.remember { GlobalContext.get().get<SpeechRecognizerPort>() }
        val speaking = EffectSupport.collectAsState(c, speech.speakingId, speech.speakingId.value).value
        val heard = EffectSupport.collectAsState(c, dictation.dictationState, dictation.dictationState.value).value
        val scope = EffectSupport.scope(c)
        val drawer = c.remember { DrawerController() }
        val pickerOpen = c.remember { StateFactories.mutableStateOf(false) }
        val pendingModel = c.remember { StateFactories.mutableStateOf(null) }
        // The attach menu starts open when DemoConfig.demoAttachMenu is set.
        val attachMenuOpen = c.remember { StateFactories.mutableStateOf(DemoConfig.demoAttachMenu) }
        val cardsExpanded = c.remember { StateFactories.mutableStateOf(false) }
        val menuMessage = c.remember { StateFactories.mutableStateOf(null) }
        val viewedAttachment = c.remember { StateFactories.mutableStateOf(null) }
        val statsMessage = c.remember { StateFactories.mutableStateOf(null) }
        val deletedMessage = c.remember { StateFactories.mutableStateOf(null) }
        val promptDebug = c.remember { StateFactories.mutableStateOf(null) }
        val previewed = c.remember { StateFactories.mutableStateOf(null) }
        val reportNotes = c.remember { StateFactories.mutableStateOf("") }
        // This state is not remembered in the tree but kept in the WeakHashMap per view model. The
        // demo therefore runs at most once per view model, even when the screen leaves and
        // re-enters, and the entry goes away once the view model is collected.
        val handled = demoHandled.getOrPut(vm) { StateFactories.mutableStateOf(false) }
        // Reads and writes the composer text in the view model, so the demo's typing shows in the
        // field.
        val inputText = c.remember { ChatComposerInput(vm) }
        val context = c.context

        // The demo launch; ChatCoroutineLambda reads the installed models once, so it gets them as stored.
        EffectSupport.launched(c, Unit) {
            // The stored models are copied into a state of their own, not into chatHolder, so the
            // view model's screen state is left as it is.
            val models = vm.modelRepo.observeModels().first()
            ChatCoroutineLambda(drawer, vm, handled, StateFactories.mutableStateOf((chatHolder.value as ChatState).copy(models = models)), inputText).run(this)
        }
        // Dictation: the recognised text lands in the composer, then the recognizer goes idle.
        EffectSupport.launched(c, dictation) {
            // Collection lasts as long as the effect, which is keyed by the dictation instance.
            dictation.dictationState.collect { state ->
                if (state is TextResult) {
                    // Blank input is replaced outright. Otherwise the end is trimmed and one space
                    // added: "hola  " plus "mundo" gives "hola mundo".
                    vm.composerState.update { it.copy(input = if (it.input.isBlank()) state.text else it.input.trimEnd() + " " + state.text) }
                    dictation.cancelDictation()
                }
            }
        }

        // Each image is attached separately, and a file that cannot be read is skipped without
        // notice.
        val imagePicker = EffectSupport.launcher(c, ActivityResultContracts.GetMultipleContents()) { uris ->
            for (uri in uris) readUri(context, uri)?.let { vm.attachImage(it) }
        }
        val documentPicker = EffectSupport.launcher(c, ActivityResultContracts.OpenDocument()) { uri ->
            val bytes = uri?.let { readUri(context, it) }
            // The type is guessed from the name alone: a name ending in .pdf or .PDF goes as
            // application/pdf, anything else as text/plain.
            if (bytes != null) {
                val name = displayName(uri)
                ChatViewModelAction(vm, 1).invoke(bytes, name, if (name.endsWith(".pdf", ignoreCase = true)) "application/pdf" else "text/plain")
            }
        }
        val audioPicker = EffectSupport.launcher(c, ActivityResultContracts.GetContent()) { uri ->
            val bytes = uri?.let { readUri(context, it) }
            if (bytes != null) ChatViewModelAction(vm, 0).invoke(bytes, displayName(uri), context.contentResolver.getType(uri) ?: "audio/*")
        }

        RenderWidgets.layout(c, ViewKind.COLUMN, null, 8f) {
            // Top bar: menu, title, model picker.
            RenderWidgets.layout(c, ViewKind.ROW, null, 8f) {
                // drawer.open() suspends, so it runs in the composition's scope.
                button(c, "Menú") { scope.launch { drawer.open() } }
                // Without a conversation, the title falls back to the app name. The 1 fills the
                // single-line slot.
                RenderWidgets.text(c, chat.currentConversation?.title ?: context.getString(R.string.app_name), null, 0L, null, 1, u17.typography(c).titleMedium)
                button(c, chat.selectedModel?.name ?: "Seleccionar modelo") { pickerOpen.value = true }
            }
            // A group left out of a pass is dropped: its effect stops, its states start afresh.
            if (metricsVisible) {
                c.group("metrics") {
                    EffectSupport.launchedLambda(c, Unit, ChatMetricsPoll(vm, context))
                    // The cards map the status collected above, so they change whenever uiState
                    // emits.
                    ComposeSlotLambda(metricsOf(status), 1).invoke(null, c, 0)
                }
            }
            // The engine state is read from stateFlow.value, not collected. The card needs both
            // the screen state's isLoadingModel and an engine in Loading, which supplies the model
            // name.
            val loading = vm.engine.stateFlow.value as? EngineState.Loading
            if (chat.isLoadingModel && loading != null) {
                c.group("loading") {
                    // Remembered inside the loading group, so it starts false each time loading
                    // begins again.
                    val cancelling = c.remember { StateFactories.mutableStateOf(false) }
                    val cancel = c.remember { DispatchingFunction(0, vm, ChatViewModel::class.java, "f", "f()V", 0, 8) }
                    ModelLoadingLambda(loading.modelName, 0, cancel, cancelling, null, ChatNoProgress).invoke(c, 0)
                }
            }
            // The drawer is drawn only while open, so its group starts afresh on every opening.
            if (drawer.isOpen) c.group("drawer") { ChatDrawer.Drawer(navigator, vm, drawer, c) }
            c.group("banners") {
                // Each banner has its own group, so its remembered dismiss handler belongs to that
                // banner alone.
                input.error?.let { c.group("error") { ErrorBannerContent.show(it, c.remember { DispatchingFunction(0, vm, ChatViewModel::class.java, "f", "f()V", 0, 5) }, c, 0) } }
                input.notice?.let { c.group("notice") { ErrorBannerContent.show(it, c.remember { DispatchingFunction(0, vm, ChatViewModel::class.java, "f", "f()V", 0, 6) }, c, 0) } }
                (heard as? ErrorState)?.let { e -> c.group("dictation") { ErrorBannerContent.show(e.message, c.remember { ClickAction { dictation.cancelDictation() } }, c, 0) } }
                // The context-limit prompt shows only while the screen state reports nearLimit.
                if (chat.nearLimit) c.group("limit") { ChatViewModelAction(vm, 2).invoke(ScopeInstance, c, 0) }
            }
            if (chat.showPromptCards) {
                c.group("cards") {
                    // A card click sends its prompt straight away; expanding only flips the local
                    // flag.
                    PromptCardsFunction(chat.selectedModel, cardsExpanded.value as Boolean, { prompt: Any? -> vm.sendMessage(prompt as String) }, { cardsExpanded.value = true })
                        .invoke(ConstraintsScope(context.resources.configuration.screenWidthDp.toFloat()), c, 0)
                }
            }
            val messages = chat.messages
            // Messages are keyed by id, so a row's remembered state follows its message when the
            // list changes.
            RenderWidgets.lazyList(c, null, false, 8f) { items ->
                items.items(messages.size, { messages[it].id }) { itemScope, index, ic ->
                    val message = messages[index]
                    // The variant handler gets an absolute index and passes selectChatVariant its
                    // difference from the one shown: picking 2 while 0 shows passes 2, and picking
                    // 0 while 2 shows passes -2. The menu state holds a message id, and null
                    // closes the menu. Speaking compares ids, so tapping the message being read
                    // stops it, and any other tap reads that message.
                    MessageBubble(
                        messages, input.streamingMessageId, input.streamingText, input.statusText, "",
                        { offset: Any? -> vm.viewModelScope.launch { vm.selectChatVariant(offset as Int - message.selectedVariantIndex, message.id) } },
                        1f, menuMessage.value as String?, { m: Any? -> menuMessage.value = (m as MessageGroup).id }, { menuMessage.value = null },
                        { m: Any? -> vm.composerState.update { it.copy(reportingMessage = m as MessageGroup) } }, { m: Any?, _: Any? -> copy(context, (m as MessageGroup).content) },
                        { m: Any? -> vm.viewModelScope.launch { regenerateMessage(vm, (m as MessageGroup).id) } }, speaking as String?,
                        { m: Any? -> (m as MessageGroup).let { if (speaking == it.id) speech.stop() else speech.readAloud(it.id, it.content) } },
                        chat.markedMessageIds, viewedAttachment, statsMessage, deletedMessage,
                    ).invoke(itemScope, index, ic, 0)
                }
            }
            // Pending attachments: a click shows what the model reads of a document.
            c.group("attachments") {
                // Each attachment gets a group named by its path, so a chip keeps its own state
                // when others are removed.
                for (attachment in input.attachments) {
                    c.group(attachment.path) {
                        button(c, attachment.displayName ?: attachment.path.substringAfterLast('/')) { previewed.value = attachment }
                    }
                }
            }
            // The composer.
            RenderWidgets.layout(c, ViewKind.ROW, null, 8f) {
                button(c, "Adjuntar") { attachMenuOpen.value = true }
                // Every keystroke goes straight into composerState; the screen keeps no copy of
                // the text.
                RenderWidgets.textField(c, input.input, { text: Any? -> vm.composerState.update { it.copy(input = text as String) } }, null, true, null, ChatInputHint)
                // Gets the collected state: partial text and level fall back to an empty string
                // and 0 when not listening. The click checks the live state, not the collected
                // one, to choose between stopping and starting.
                ComposeLambdaDispatcher(
                    DictationUiState(heard is ListeningState, (heard as? ListeningState)?.partial ?: "", (heard as? ListeningState)?.level ?: 0f),
                    c.remember { ClickAction { if (dictation.dictationState.value is ListeningState) dictation.stopDictation() else dictation.startDictation() } },
                    2,
                ).invoke(ScopeInstance, c, 0)
                // Disabled while a reply is generated. The shown value is the view model's
                // isRecording.
                RenderWidgets.toggle(c, input.isRecording, { on: Any? -> record(vm, on == true) }, null, !input.isGenerating, asSwitch = true).text = "Nota de voz"
                // The group name follows the mode, so switching between stop and send replaces the
                // button's subtree.
                c.group(if (input.isGenerating) "stop" else "send") {
                    if (input.isGenerating) {
                        MaterialButtons.e(ClickAction { vm.stopGeneration() }, null, true, null, null, null, null, e11.rememberComposableLambda(25, SwitchableComposable(25), c), c, 0, 0)
                    } else {
                        // Sends the text read from composerState at click time, not the value
                        // collected in this pass.
                        MaterialButtons.e(ClickAction { vm.sendMessage(vm.composerState.value.input) }, null, true, null, null, null, null, e11.rememberComposableLambda(9, SwitchableComposable(9), c), c, 0, 0)
                    }
                }
            }
        }

        // Overlays.
        if (pickerOpen.value == true) {
            c.group("picker") {
                // Closes the picker once the pending id is the selected model's and loading has
                // finished. The picker is still drawn in this pass.
                if (pendingModel.value != null && chat.selectedModel?.id == pendingModel.value && !chat.isLoadingModel) {
                    pickerOpen.value = false
                    pendingModel.value = null
                }
                // The selection goes through ChatTask, which is given the same states this check
                // reads.
                val select = ChatTask(vm, chatHolder, pickerOpen, pendingModel, 2)
                ModelPickerSupport.modelPicker(
                    chat.models, chat.selectedModel, chat.isLoadingModel, "Seleccionar modelo", ChatSelect { select.invoke(it) },
                    c.remember { DispatchingFunction(0, vm, ChatViewModel::class.java, "f", "f()V", 0, 8) },
                    ClickAction { pickerOpen.value = false; navigator.navigate(Route.Catalog) }, ClickAction { pickerOpen.value = false }, c, 0,
                )
            }
        }
        if (attachMenuOpen.value == true) {
            c.group("attachMenu") {
                // Each choice closes the menu before launching its picker.
                RenderWidgets.dialog(c, { attachMenuOpen.value = false }) { dc, _ ->
                    button(dc as StandInComposer, "Imagen") { attachMenuOpen.value = false; imagePicker.launch("image/*") }
                    // The document picker offers only plain text and PDF.
                    button(dc, "Documento") { attachMenuOpen.value = false; documentPicker.launch(arrayOf("text/plain", "application/pdf")) }
                    button(dc, "Audio") { attachMenuOpen.value = false; audioPicker.launch("audio/*") }
                    Unit
                }
            }
        }
        c.group("viewer") {
            val attachment = viewedAttachment.value as? MediaAttachment
            // Only images open in the viewer. Any other attachment is moved to the preview state
            // and the viewer state is cleared, so it shows as a document preview.
            if (attachment != null && attachment.type == AttachmentType.IMAGE) {
                ComposeLambdaFunction(ClickAction { viewedAttachment.value = null }, attachment, 0.toByte()).invoke(c, 0)
            } else if (attachment != null) {
                previewed.value = attachment
                viewedAttachment.value = null
            }
        }
        c.group("preview") {
            val attachment = previewed.value as? MediaAttachment
            if (attachment != null) {
                // Grouped by path, so moving to another attachment drops the old read's states and
                // starts a new read.
                c.group(attachment.path) {
                    val error = c.remember { StateFactories.mutableStateOf(null) }
                    val text = c.remember { StateFactories.mutableStateOf(null) }
                    EffectSupport.launched(c, attachment) {
                        // Keyed by the attachment, so the read runs once for each attachment. A
                        // failure leaves text null and stores the exception's message; an
                        // exception without a message leaves both null.
                        val read = runCatching { vm.readAttachmentBytes(attachment) }
                        text.value = read.getOrNull()
                        error.value = read.exceptionOrNull()?.message
                    }
                    AttachmentPreviewContent(false, ClickAction { previewed.value = null }, attachment, error, text, 0).invoke(c, 0)
                }
            }
        }
        c.group("stats") {
            val message = statsMessage.value as? MessageGroup
            val stats = message?.stats
            // A message without stats opens no sheet, even when statsMessage is set.
            if (stats != null) {
                val close = ClickAction { statsMessage.value = null }
                // One close handler serves both as the sheet's dismiss and as its close button.
                ComposeLambdaFunction(close, ChatStatsBody(stats, message, close, promptDebug), 9.toByte()).invoke(c, 0)
            }
        }
        c.group("prompt") {
            val debug = promptDebug.value as? MessagePromptDebug
            if (debug != null) {
                // Both PromptDebugContent kinds draw in one dialog, followed by a close button.
                // Dismissing and closing both clear promptDebug.
                RenderWidgets.dialog(c, { promptDebug.value = null }) { dc, _ ->
                    PromptDebugContent(debug, 0).invoke(dc, 0)
                    PromptDebugContent(debug, 1).invoke(dc, 0)
                    button(dc as StandInComposer, "Cerrar") { promptDebug.value = null }
                    Unit
                }
            }
        }
        c.group("deleteMessage") {
            // The message the bubble's delete action holds, removed once confirmed.
            val deleting = deletedMessage.value as? MessageGroup
            if (deleting != null) {
                RenderWidgets.alertDialog(
                    c, ClickAction { deletedMessage.value = null },
                    { bc, _ ->
                        MaterialButtons.e(ClickAction {
                            // Cleared before the delete is launched, so the dialog goes at once.
                            // The delete runs in the view model's scope and so outlives this
                            // screen.
                            deletedMessage.value = null
                            vm.viewModelScope.launch { vm.chatRepo.deleteMessage(deleting.id) }
                        }, null, true, null, null, null, null, e11.rememberComposableLambda(14, SwitchableComposable(14), bc as StandInComposer), bc, 0, 0)
                        Unit
                    },
                    { bc, _ -> button(bc as StandInComposer, "Cancelar") { deletedMessage.value = null }; Unit },
                    null,
                    { tc, _ -> RenderWidgets.text(tc as StandInComposer, "¿Eliminar este mensaje?", null, 0L, null, 0, null); Unit },
                )
            }
        }
        c.group("report") {
            // Follows reportingMessage in the view model's composer state, which a bubble's report
            // action sets.
            val reported = input.reportingMessage
            if (reported != null) {
                RenderWidgets.dialog(c, null) { dc, _ ->
                    val d = dc as StandInComposer
                    RenderWidgets.text(d, "Reportar respuesta", null, 0L, null, 0, u17.typography(d).titleMedium)
                    RenderWidgets.textField(d, reportNotes.value as String, { reportNotes.value = it }, null, true, null, ChatReportHint)
                    RenderWidgets.layout(d, ViewKind.ROW, null, 8f) {
                        MaterialButtons.e(c.remember { DispatchingFunction(0, vm, ChatViewModel::class.java, "f", "f()V", 0, 9) }, null, true, null, null, null, null, e11.rememberComposableLambda(10, SwitchableComposable(10), d), d, 0, 0)
                        // Sends the notes with the message id, then empties the field so the next
                        // report starts blank.
                        MaterialButtons.e(ClickAction { ComposeLambdaDispatcher(vm, reported.id, 4).invoke(null, reportNotes.value, null); reportNotes.value = "" }, null, true, null, null, null, null, e11.rememberComposableLambda(9, SwitchableComposable(9), d), d, 0, 0)
                    }
                    Unit
                }
            }
        }
    }

    /** Starts a voice note (RecordingState is cleared by the recorder) or stops the one being recorded. */
    private fun record(vm: ChatViewModel, on: Boolean) {
        // Turning recording on marks isRecording before the recorder coroutine starts, so the
        // toggle shows on at once. The coroutine runs in the view model's scope.
        if (on) {
            vm.composerState.update { it.copy(isRecording = true) }
            vm.viewModelScope.launch { ChatActionCoroutine(vm, 1.toByte()).invoke(this) }
        } else {
            DispatchingFunction(0, vm, ChatViewModel::class.java, "f", "f()V", 0, 2).invoke()
        }
    }

    /**
     * Returns null on any failure to open or read, or when the provider gives no stream. The whole
     * file is read into memory.
     */
    private fun readUri(context: Context, uri: Uri): ByteArray? =
        runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()

    /**
     * Keeps the text after the last slash of the last path segment: "primary:Download/nota.pdf"
     * gives "nota.pdf". The name is "archivo" when there is no segment.
     */
    private fun displayName(uri: Uri): String = uri.lastPathSegment?.substringAfterLast('/') ?: "archivo"

    private fun copy(context: Context, text: String) {
        // Only plain text is copied, under the clip label "mensaje".
        val clipboard = context.getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("mensaje", text))
    }

    /** The live metrics cards' figures from the engine's status. */
    private fun metricsOf(status: EngineStatus) = MetricsState(
        status.loading, status.budget, status.tokens, status.generationTps, status.ttftMs, status.ramBytes, status.ramTotalBytes, status.backend,
    )
}

/** A click lambda of the screens. */
internal class ClickAction(private val block: () -> Any?) : NoArgFunction, Lambda0 {
    /**
     * Runs the block and drops its result, always returning Unit, so any lambda fits both
     * NoArgFunction and Lambda0.
     */
    override fun invoke(): Any? {
        block()
        return Unit
    }
}

private class ChatSelect(private val block: (Any?) -> Any?) : OneArgFunction {
    /**
     * Passes the argument and the block's result through unchanged.
     */
    override fun invoke(p1: Any?): Any? = block(p1)
}

/** The composer field's placeholder. */
private object ChatInputHint : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        RenderWidgets.text(composer as StandInComposer, "Escribe un mensaje…", null, 0L, null, 0, null)
        return Unit
    }
}

private object ChatReportHint : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        RenderWidgets.text(composer as StandInComposer, "Describe el problema", null, 0L, null, 0, null)
        return Unit
    }
}

/** The loading card's bar: the engine reports no load progress. */
private object ChatNoProgress : FloatReadState {
    /**
     * Always 0, so the bar never moves.
     */
    override fun g(): Float = 0f
}

/** The composer's text as the demo launch fills it. */
private class ChatComposerInput(private val vm: ChatViewModel) : ComposeMutableState {
    /**
     * Reads always go to the live composerState; a write that is not a String fails the cast.
     */
    override var value: Any?
        get() = vm.composerState.value.input
        set(text) = vm.composerState.update { it.copy(input = text as String) }
}

/**
 * The stats sheet's content: its title (LabelRenderer 4), the prompt sent's button (ComposeLambdaFunction
 * kind 11, which puts it in promptDebug), its close button (5), then ComposeLambdaFunction kind 10.
 */
private class ChatStatsBody(private val stats: MessageStats, private val message: MessageGroup, private val onClose: ClickAction, private val promptDebug: ComposeMutableState) : Lambda3 {
    /**
     * The title, prompt button and close button sit in one row. The body is drawn below it, and
     * its result is what this lambda returns.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as StandInComposer
        RenderWidgets.layout(c, ViewKind.ROW, null, 8f) {
            LabelRenderer(4).invoke(c, 0)
            // Its StateSetter writes promptDebug, which opens the prompt dialog over the stats
            // sheet.
            ComposeLambdaFunction(stats.promptDebug, StateSetter(promptDebug, 2), 11.toByte()).invoke(c, 0)
            RenderWidgets.iconButton(c, onClose, null, true, LabelRenderer(5))
        }
        return ComposeLambdaFunction(stats, message, 10.toByte()).invoke(c, 0)
    }
}

/** The metrics poll (ChatLambdaContinuation kind 10) over the device's status, while the row shows. */
private class ChatMetricsPoll(private val vm: ChatViewModel, private val context: Context) : Function2<Any?, Any?, Any?> {
    /**
     * Created once per ChatMetricsPoll, starting as ChatScreenState(null, true).
     */
    private val polling = object : ObservableState {
        override var value: Any? = ChatScreenState(null, true)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // The status provider is created only on first use, from the application context rather
        // than the activity.
        if (vm.statusHolder.value == null) vm.statusHolder.value = DefaultStatusProvider(context.applicationContext)
        return ChatLambdaContinuation(vm, polling, null, 10.toByte()).invoke(scope, continuation)
    }
}
