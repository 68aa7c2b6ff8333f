/*
 * Defines the coroutine blocks and flows ChatViewModel launches. Each class runs one behaviour
 * chosen by a kind number and throws IllegalArgumentException for any other. At start-up,
 * QueryLambda 15 runs in a write transaction and CleanupStats records how many rows it changed.
 * The lifecycle task imports shared conversation files and stops generation, and the input task
 * adds images and refreshes the token figures. ChatFlowTransform and ChatUiStateFlow derive the
 * per-chat and screen state from the open chat's id, the engine and the composer. The send, attach
 * and model blocks hand their work to continuation objects or functions.
 */
@file:Suppress("UNUSED_PARAMETER")

package unnamed

import android.util.Log
import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import com.dorlaza.iachat.domain.model.MessagePromptDebug
import com.dorlaza.iachat.ui.chat.ChatViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.yield

// The blocks ChatViewModel launches and the flows it combines, each under the name it gives them.

/** What ChatViewModel is declared as; callers use the view model itself. */
interface ChatViewModelContract

/** The view model's callback, as the holder keeps it. */
class ChatViewModelCallback(val viewModel: ChatViewModel)

class CallbackHolder(val callback: ChatViewModelCallback)

/** The context use the send task checks before compacting: the tokens counted after the last reply. */
class ContextUsage(private val status: StateFlow<EngineStatus>) {
    /**
     * Reads the status flow's value at the moment of the call without waiting for a new one; null
     * means the current status holds no token count.
     */
    fun lastTokenCount(): Int? = status.value.tokens
}

/** Opens a conversation: the chat's flows follow the selected id. */
class ConversationSelection(private val currentChatId: MutableStateFlow<String?>) {
    /**
     * A MutableStateFlow ignores an assignment equal to its current value, so selecting the chat
     * already open emits nothing and the per-chat flows keep running undisturbed.
     */
    fun select(chatId: String) {
        currentChatId.value = chatId
    }
}

/**
 * The view model's start-up block [kind] 12 (ChatLambdaContinuation's case 12): finishes the
 * replies a closed app left streaming, and records how many.
 */
class StartupCleanupTask(
    private val viewModel: ChatViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other kind throws IllegalArgumentException before the database is touched.
        require(kind == 12) { "StartupCleanupTask kind $kind" }
        // Catching Throwable means any failure, cancellation included, ends the block quietly, and
        // CleanupStats keeps its previous count.
        val count = try {
            // Runs QueryLambda kind 15 on a writable connection inside a transaction (the false
            // and true arguments), so the update and the changes() query after it share one
            // connection.
            performSuspending((viewModel.chatStore as ChatStoreImpl).databaseHolder.database, false, true, QueryLambda(15))
        } catch (e: Throwable) {
            // A failing query ends the block and nothing is recorded.
            return
        }
        // The lambda returns Any?, so the boxed count is read back through Number; with no
        // interrupted replies the recorded count is 0.
        CleanupStats.record((count as Number).toInt())
    }
}

/** Write statements on the chat tables; [kind] 15 clears the streaming flag of every message, giving the count. */
class QueryLambda(private val kind: Byte) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind.toInt()) {
        15 -> {
            // Binding 0 to the first placeholder and 1 to the second turns every message with
            // isPartial = 1 into isPartial = 0; finished messages are not matched and not counted.
            connection.prepare("UPDATE `messages` SET `isPartial` = ? WHERE `isPartial` = ?").use { statement ->
                statement.bindLong(1, 0)
                statement.bindLong(2, 1)
                statement.step()
            }
            // changes() reports the rows changed by the last statement on this connection, so it
            // has to run right after the UPDATE on the same connection: three interrupted replies
            // give 3. If no row comes back, the count is 0.
            connection.prepare("SELECT changes()").use { statement ->
                if (statement.step()) statement.getLong(0).toInt() else 0
            }
        }
        else -> throw IllegalArgumentException("QueryLambda kind $kind")
    }
}

/** How many streaming replies the last start-up cleanup finished. */
object CleanupStats {
    /**
     * Volatile so a read on another thread sees the latest recorded count; the private setter
     * leaves record as the only writer.
     */
    @Volatile var lastCount: Int = 0
        private set

    /**
     * Overwrites rather than adds, so only the latest start-up's count is kept.
     */
    @JvmStatic fun record(count: Int) {
        lastCount = count
        Log.i("CleanupStats", "interrupted replies finished: $count")
    }
}

/**
 * The view model's lifetime blocks: [kind] 0, at start, imports each shared conversation file as
 * it arrives; 2, when the view model is cleared, stops a reply still being generated.
 */
class ChatLifecycleTask(
    private val kind: Int,
    completion: Continuation<*>?,
    private val viewModel: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Launched from the constructor: the imports wait until the view model is built.
                yield()
                // Each reference the pending imports emit goes to ChatEventHandler kind 1. collect
                // suspends until that flow completes or the scope is cancelled.
                viewModel.pendingChatImports.refs.collect(ChatEventHandler(viewModel, 1))
            }
            // Called unconditionally, whether or not a reply is in progress when the view model is
            // cleared.
            2 -> viewModel.engine.stop()
            else -> throw IllegalArgumentException("ChatLifecycleTask kind $kind")
        }
    }
}

/** Sends [text]: SendMessageContinuation's run. */
class SendMessageTask(
    private val viewModel: ChatViewModel,
    private val text: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A new SendMessageContinuation is built for every send.
     */
    override suspend fun invoke(scope: CoroutineScope) = SendMessageContinuation(viewModel, text).run()
}

/** Attaches a document: AttachmentSuspendLambda's attachFile. */
class DocumentAttachTask(
    private val viewModel: ChatViewModel,
    private val bytes: ByteArray,
    private val name: String,
    private val mime: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes the launching scope on with the document's bytes, name and MIME type, using a new
     * AttachmentSuspendLambda each time.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        AttachmentSuspendLambda().attachFile(scope, viewModel, bytes, name, mime)
}

/**
 * The composer's input blocks: [kind] 5 saves an image ([bytes]) as an attachment of the current
 * chat; 4 refreshes the engine status with the tokens in the context, the model's limit and the
 * backend in use.
 */
class ChatInputTask(
    private val viewModel: ChatViewModel,
    private val bytes: ByteArray?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * For blocks that need no bytes, such as kind 4; kind 5 built this way fails at bytes!!
     * because bytes is null.
     */
    constructor(viewModel: ChatViewModel, completion: Continuation<*>?, kind: Int) : this(viewModel, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            5 -> {
                // The chat id comes first because ingestImage stores the image under it.
                val chatId = viewModel.ensureChatId()
                // update reruns its lambda if the composer changed meanwhile, so the image is
                // appended to the latest attachment list. A failure leaves the attachments
                // unchanged and sets an error carrying the exception's message.
                viewModel.attachments.ingestImage(bytes!!, chatId)
                    .onSuccess { image -> viewModel.composerState.update { it.copy(attachments = it.attachments + image) } }
                    .onFailure { e -> viewModel.composerState.update { it.copy(error = "No se pudo a\u00f1adir la imagen: ${e.message}") } }
            }
            4 -> {
                val engine = viewModel.engine
                val model = engine.activeModel
                // getTokenCount runs inside the update lambda and is called again if update
                // retries. budget is null with no active model. backend prefers the engine's
                // active backend, then the model's own, and stays null with neither.
                viewModel.uiState.update {
                    it.copy(
                        tokens = engine.getTokenCount(),
                        budget = model?.maxTokens,
                        backend = (engine.activeBackend ?: model?.backend)?.name,
                    )
                }
            }
            else -> throw IllegalArgumentException("ChatInputTask kind $kind")
        }
    }
}

/**
 * The per-chat flows of the screen state, run by transformLatest on the open chat's id: [kind] 0
 * gives its messages, 1 its conversation (null, and no messages, with no chat open).
 */
class ChatFlowTransform(
    private val kind: Int,
    completion: Continuation<*>?,
    private val viewModel: ChatViewModel,
) : suspend (FlowCollector<Any?>, String?) -> Unit {
    /**
     * Run by transformLatest, so when the id changes the running emitAll is cancelled and the new
     * chat's flow takes over.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, chatId: String?) {
        when (kind) {
            // With no chat open, an empty list is emitted once. Otherwise emitAll follows the
            // repository's message flow until the id changes.
            0 -> if (chatId == null) collector.emit(emptyList<ChatMessage>()) else collector.emitAll(viewModel.chatRepo.messages(chatId))
            1 -> if (chatId == null) {
                collector.emit(null)
            } else {
                // createFlow reruns ConversationsQuery kind 2 for this id whenever the
                // conversations table changes, outside a transaction (the false argument), and
                // emits each result.
                collector.emitAll(createFlow(viewModel.chatRepo.chatDao.database, false, arrayOf("conversations"), ConversationsQuery(2, chatId)))
            }
            else -> throw IllegalArgumentException("ChatFlowTransform kind $kind")
        }
    }
}

/**
 * The chat screen's state, [kind] 0 combining, in this order: the conversations, the open
 * conversation, its messages, the installed models, the settings, the engine state and the
 * composer state. The selected model is the one loaded, else the one picked in the settings.
 */
class ChatUiStateFlow(
    private val flows: Array<out Flow<*>>,
    private val kind: Int,
) : Flow<ChatState> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<ChatState>) {
        require(kind == 0) { "ChatUiStateFlow kind $kind" }
        // combine emits nothing until every flow has emitted once, then rebuilds the whole state
        // on each new value from any of them. The casts below depend on the flows arriving in the
        // order the class comment names; another order fails with ClassCastException.
        combine(flows.map { it as Flow<Any?> }) { values ->
            val conversation = values[1] as Conversation?
            val messages = values[2] as List<ChatMessage>
            val models = values[3] as List<ModelConfig>
            val settings = values[4] as AppSettings
            val engine = values[5] as EngineState
            val composer = values[6] as ChatUiState
            // Only a Ready engine yields a loaded model: the installed one whose name equals its
            // modelName. Otherwise the choice falls back to the model whose id matches
            // settings.selectedModelId. For example, with the engine Ready on model A and the
            // settings picking B, A is selected.
            val loaded = (engine as? EngineState.Ready)?.let { ready -> models.firstOrNull { it.name == ready.modelName } }
            // Marks are looked up under the open conversation's id, giving an empty set with no
            // chat open or nothing marked. Prompt cards show only with no messages and no reply
            // generating, so a first reply streaming into an empty chat hides them.
            ChatState(
                conversations = values[0] as List<Conversation>,
                currentConversation = conversation,
                messages = messages,
                input = composer.input,
                streamingText = composer.streamingText,
                streamingMessageId = composer.streamingMessageId,
                isGenerating = composer.isGenerating,
                isLoadingModel = engine is EngineState.Loading,
                models = models,
                selectedModel = loaded ?: models.firstOrNull { it.id == settings.selectedModelId },
                attachments = composer.attachments,
                isIndexingDocument = composer.isIndexingDocument,
                isRecording = composer.isRecording,
                statusText = composer.statusText,
                error = composer.error,
                nearLimit = composer.nearLimit,
                reportingMessage = composer.reportingMessage,
                notice = composer.notice,
                isCompacting = composer.isCompacting,
                isModelReady = engine is EngineState.Ready,
                showPromptCards = messages.isEmpty() && !composer.isGenerating,
                hasModelError = engine is EngineState.Error,
                markedMessageIds = conversation?.let { composer.markedMessageIds[it.id] } ?: emptySet(),
                reasoningText = composer.reasoningText,
            )
        }.collect(collector)
    }
}

/**
 * The model blocks of the chat: [kind] 1 picks [modelId] as the active model and loads it; 0
 * loads the model of the conversation [modelId] and replays its history.
 */
class SelectModelCoroutine(
    private val viewModel: ChatViewModel,
    private val modelId: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : x62 {
    /** Launched as a (scope, continuation) block; returns the outcome or the suspension marker. */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { invoke(scope as CoroutineScope) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /**
     * Runs the block for this kind; an unknown kind throws IllegalArgumentException only once the
     * block starts, not at construction.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> selectModel(viewModel, modelId)
            0 -> restoreChatModel(viewModel, modelId)
            else -> throw IllegalArgumentException("SelectModelCoroutine kind $kind")
        }
    }
}

/** Generates the reply of a sent message into the assistant message [messageId]: InferenceCoroutine's run. */
suspend fun SendMessageBlock(
    model: ChatViewModel,
    prompt: String,
    images: List<ByteArray>,
    audios: List<ByteArray>,
    config: ModelConfig,
    debug: MessagePromptDebug,
    thinkingEnabled: Boolean,
    isRegenerate: Boolean,
    history: List<String>,
    messageId: String,
) = InferenceCoroutine(model, prompt, images, audios, config, debug, thinkingEnabled, isRegenerate, history, messageId).run()
