/*
 * Backs the chat screen. It holds the composer state, the open chat id and the engine status, and
 * merges them with the conversation list, the models, the settings and the engine state into one
 * screen state. Public actions check their input first, then launch task objects on
 * viewModelScope. The helper methods do three jobs: they fit the newest chat turns into a
 * character budget and push them to the engine, they fit document text into the context window or
 * return a ContextOverflow, and they build the report payload. lastPrefilledKey links loading and
 * pushing: loadModel clears it, so the next history build pushes again.
 */
package com.dorlaza.iachat.ui.chat

import androidx.lifecycle.ViewModel
import androidx.room.coroutines.createFlow
import androidx.lifecycle.viewModelScope
import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.MediaAttachment
import com.dorlaza.iachat.domain.model.MessageRole
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AttachmentStore
import unnamed.AudioStore
import unnamed.CallbackHolder
import unnamed.ChatExporter
import unnamed.ChatFlowTransform
import unnamed.ChatImportSource
import unnamed.ChatImporter
import unnamed.ChatInputTask
import unnamed.ChatLifecycleTask
import unnamed.ChatRepository
import unnamed.ChatRepositoryImpl
import unnamed.ChatShareService
import unnamed.ChatState
import unnamed.ChatUiStateFlow
import unnamed.ChatViewModelCallback
import unnamed.ChatViewModelContract
import unnamed.CompactContextJob
import unnamed.ComposerState
import unnamed.ContextOverflow
import unnamed.ContextUsage
import unnamed.ConversationSelection
import unnamed.ConversationListFlow
import unnamed.ConversationsQuery
import unnamed.CrashReporter
import unnamed.CrashReporterImpl
import unnamed.DocContext
import unnamed.DocumentAttachTask
import unnamed.DocumentChunk
import unnamed.DocumentContextResult
import unnamed.EngineLoadState
import unnamed.EngineStatus
import unnamed.HistoryTurn
import unnamed.InferenceCoroutine
import unnamed.InferenceEngine
import unnamed.ModelConfig
import unnamed.ModelInfo
import unnamed.ModelRepository
import unnamed.PendingChatImports
import unnamed.PromptsProvider
import unnamed.ReportApi
import unnamed.StartupCleanupTask
import unnamed.SearchResult
import unnamed.SendMessageTask
import unnamed.SettingsRepository
import unnamed.VectorStore
import unnamed.VectorStoreImpl
import unnamed.activeBackend
import unnamed.activeModel
import unnamed.contextTokens
import unnamed.documentName
import unnamed.engineOption
import unnamed.find
import unnamed.observeModels
import unnamed.setHistory
import unnamed.state
import unnamed.stop
import unnamed.supportsAudio
import unnamed.supportsVision
import unnamed.fg6
import unnamed.ChatLambdaContinuation
import unnamed.StatusProvider
import com.dorlaza.iachat.data.remote.ReportPayload
import kotlinx.datetime.Clock
import unnamed.s01
import unnamed.ConversationSource
import com.dorlaza.iachat.domain.model.MessagePromptDebug
import java.util.Locale

/**
 * The constructor needs the implementation classes behind three interfaces, because chatRepo,
 * vectors and crash are cast to ChatRepositoryImpl, VectorStoreImpl and CrashReporterImpl below;
 * other implementations throw ClassCastException at those casts.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ChatViewModel(
    val chatRepo: ChatRepository,
    val modelRepo: ModelRepository,
    val settings: SettingsRepository,
    @JvmField val engine: InferenceEngine,
    val attachments: AttachmentStore,
    val audio: AudioStore,
    val vectors: VectorStore,
    val chatExporter: ChatExporter,
    val chatShareService: ChatShareService,
    val chatImporter: ChatImporter,
    val chatImportSource: ChatImportSource,
    val pendingChatImports: PendingChatImports,
    val promptsProvider: PromptsProvider,
    @JvmField val analytics: Analytics,
    val crash: CrashReporter,
    val reportApi: ReportApi,
) : ViewModel(), ChatViewModelContract {

    // Key of the conversation state last pushed into the engine; see historyKey().
    var lastPrefilledKey: String? = null
    @Volatile @JvmField var started = false

    val callbackHolder = CallbackHolder(ChatViewModelCallback(this))

    /**
     * The engine status starts Idle, with every optional field null and the count at zero.
     * playbackState and generationStats return this same flow, so writes through those names
     * change it too.
     */
    @JvmField val uiState = MutableStateFlow(
        EngineStatus(EngineLoadState.Idle, null, null, 0, null, null, null, null, null, null)
    )
    val uiStateFlow: StateFlow<EngineStatus> = uiState.asStateFlow()

    /**
     * Both tasks run in viewModelScope, so clearing the view model cancels them; lifecycle mode 0
     * here pairs with mode 2 in onCleared.
     */
    init {
        viewModelScope.launch(block = StartupCleanupTask(this, null, 12))
        viewModelScope.launch(block = ChatLifecycleTask(0, null, this))
    }

    /**
     * Null means no conversation exists yet: ensureChatId creates one on demand, and
     * startNewChatFromContextLimit sets the value back to null.
     */
    val currentChatId = MutableStateFlow<String?>(null)

    /**
     * The composer starts with empty texts, every flag false, no attachments and an empty map of
     * marked messages per chat.
     */
    @JvmField val composerState = MutableStateFlow(
        ComposerState("", "", null, false, false, false, null, emptyList(), null, null, null, false, emptyMap())
    )

    /**
     * Combines seven flows. The Room flow re-runs the conversation query whenever the
     * "conversations" or "messages" table changes. The two transformLatest flows cancel their work
     * for the old chat whenever currentChatId changes. WhileSubscribed(5000) keeps the upstream
     * running for five seconds after the last collector leaves, and the default ChatState is shown
     * until the first combined value arrives.
     */
    val screenState: StateFlow<ChatState> = ChatUiStateFlow(
        arrayOf(
            ConversationListFlow(
                createFlow(
                    (chatRepo as ChatRepositoryImpl).chatDao.database,
                    false,
                    arrayOf("conversations", "messages"),
                    ConversationsQuery(1)
                ),
                0
            ),
            currentChatId.transformLatest(ChatFlowTransform(1, null, this)),
            currentChatId.transformLatest(ChatFlowTransform(0, null, this)),
            modelRepo.observeModels(),
            settings.flow,
            engine.state,
            composerState
        ),
        0
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        ChatState(
            emptyList(), null, emptyList(), "", "", null, false, false, emptyList(), null, emptyList(),
            false, false, null, null, false, null, null, false, false, true, false, emptySet()
        )
    )

    override fun onCleared() {
        super.onCleared()
        // The scope is already cancelled here: an undispatched start still runs the stop.
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED, block = ChatLifecycleTask(2, null, this))
    }

    /**
     * A message with blank text passes when at least one attachment is present; nothing is
     * launched while a reply is being generated.
     */
    fun sendMessage(text: String) {
        val state = composerState.value
        if ((text.isBlank() && state.attachments.isEmpty()) || state.isGenerating) return
        viewModelScope.launch(block = SendMessageTask(this, text, null))
    }

    /**
     * The limit is 5,000,000 bytes, so a file of 5,000,001 bytes sets the composer error and no
     * task starts.
     */
    fun attachFile(name: String, mime: String, bytes: ByteArray) {
        if (bytes.size > 5000000) {
            composerState.update { it.copy(error = "El documento excede el tama\u00f1o m\u00e1ximo (5 MB).") }
            return
        }
        viewModelScope.launch(block = DocumentAttachTask(this, bytes, name, mime, null))
    }

    /**
     * Only IMAGE attachments are counted: with five already present the sixth is refused, while
     * documents do not count toward the limit.
     */
    fun attachImage(bytes: ByteArray) {
        val count = composerState.value.attachments.count { it.type == AttachmentType.IMAGE }
        if (count >= 5) {
            composerState.update { it.copy(error = "M\u00e1ximo 5 im\u00e1genes por mensaje.") }
            return
        }
        viewModelScope.launch(block = ChatInputTask(this, bytes, null, 5))
    }

    /**
     * Reads the stored attachment as text, capped at 5,000,000; any read failure comes back as
     * null.
     */
    suspend fun readAttachmentBytes(attachment: MediaAttachment): String? {
        return attachments.read(attachment.path, 5000000).getOrNull()
    }

    fun refreshState() {
        viewModelScope.launch(block = ChatInputTask(this, null, 4))
    }

    /**
     * A new chat is created with the id from the current settings and a fixed default title, then
     * becomes the open chat.
     */
    suspend fun ensureChatId(): String {
        currentChatId.value?.let { return it }
        val chat = chatRepo.create(settings.flow.first().id, "Nueva conversaci\u00f3n")
        currentChatId.value = chat.id
        return chat.id
    }

    /**
     * Returns at once when this model is already active. Otherwise it clears lastPrefilledKey
     * before loading, so the next buildPromptHistory pushes the history to the new model even for
     * an unchanged chat.
     */
    suspend fun loadModel(modelId: String, useVision: Boolean, useAudio: Boolean) {
        if (engine.activeModel?.id == modelId) return
        lastPrefilledKey = null
        val model = modelRepo.find(modelId) ?: run {
            composerState.update { it.copy(error = "Modelo no encontrado en la base de datos.") }
            return
        }
        // A blank system prompt is passed as null.
        val systemPrompt = promptsProvider.load().system.takeUnless { it.isBlank() }
        val startedAt = nowMillis()
        analytics.log("model_load_started", mapOf(
            "model_name" to model.name,
            "backend" to model.backend.name,
        ))
        // A feature is enabled only when it is both requested and supported: useVision true on a
        // model without vision gives false.
        val vision = useVision && model.supportsVision
        val audioInput = useAudio && model.supportsAudio
        val defaults = model.samplerDefaults
        val appSettings = settings.flow.first()
        val result = engine.loadModel(model, vision, audioInput, defaults, systemPrompt, appSettings.engineOption)
        result.onSuccess {
            analytics.log("model_load_completed", mapOf(
                "model_name" to model.name,
                "backend" to model.backend.name,
                "duration_ms" to (nowMillis() - startedAt),
            ))
            // The engine may have fallen back to another backend than the one requested.
            val actualBackend = engine.activeBackend
            if (actualBackend != null && actualBackend != model.backend) {
                analytics.log("model_load_backend_fallback", mapOf(
                    "model_name" to model.name,
                    "backend" to actualBackend.name,
                ))
            }
            // Shows the backend the engine reports, or the requested one when the engine reports
            // none.
            uiState.update { it.copy(backend = (actualBackend ?: model.backend).name) }
        }
        result.onFailure { e ->
            analytics.log("model_load_failed", mapOf(
                "model_name" to model.name,
                "backend" to model.backend.name,
                "error" to (e.message ?: "unknown").take(200),
                "error_class" to e::class.simpleName,
            ))
            val logMessage = "model_load_failed: ${model.name} (${model.backend.name})"
            // Crash log breadcrumb written before the exception itself is recorded.
            val reporter = crash as CrashReporterImpl
            val core = reporter.client.a
            val timestamp = System.currentTimeMillis() - core.d
            core.o.n.b(s01(core, timestamp, logMessage))
            reporter.recordException(e)
            // The message text is put into the template as is, so a null message shows as the word
            // "null".
            composerState.update { it.copy(error = "No se pudo cargar el modelo: ${e.message}") }
        }
    }

    /**
     * With no messageId, the message marked is the one just before the message whose id is key.
     * For messages [a, b, c] and key c, b is marked. A key that is first in the list or not found
     * leaves the state unchanged, and marking twice has no effect because the value is a set.
     */
    suspend fun addSelection(chatId: String, messageId: String?, key: String) {
        val target = messageId ?: run {
            val allMessages = chatRepo.messages(chatId).first()
            val idx = allMessages.indexOfFirst { it.id == key }
            (if (idx > 0) allMessages[idx - 1].id else null) ?: return
        }
        composerState.update {
            val current = it.markedMessageIds[chatId] ?: emptySet()
            it.copy(markedMessageIds = it.markedMessageIds + (chatId to (current + target)))
        }
    }

    /**
     * Without an active model it returns an empty list and neither pushes to the engine nor
     * changes lastPrefilledKey.
     */
    suspend fun buildPromptHistory(chatId: String, beforeMessageId: String? = null, force: Boolean = false): List<HistoryTurn> {
        if (engine.activeModel?.id == null) return emptyList()
        var all = chatRepo.messages(chatId).first()
        if (beforeMessageId != null) {
            val idx = all.indexOfFirst { it.id == beforeMessageId }
            // History stops just before the message beforeMessageId. An unknown id keeps
            // the whole list.
            if (idx >= 0) all = all.take(idx)
        }
        // The budget comes from the model chosen in settings, not from the engine's active model;
        // with neither known, 4096 tokens are assumed.
        val activeModelId = settings.flow.first().id
        val model = if (activeModelId == null) null else modelRepo.find(activeModelId)
        val contextTokens = model?.contextTokens ?: 4096
        val turns = ArrayList<HistoryTurn>()
        for (message in all) {
            val content = message.content
            val id = message.id
            val role = message.role
            // Failed assistant replies and messages with "i_" / "w_" ids are not sent to the model.
            val turn = if (!content.isBlank() && (message.error == null || role != MessageRole.ASSISTANT) &&
                !id.startsWith("i_") && !id.startsWith("w_")
            ) {
                // Messages with roles other than USER and ASSISTANT produce no turn, and a failed
                // USER message is still kept.
                if (role == MessageRole.USER) {
                    HistoryTurn(content, true)
                } else if (role == MessageRole.ASSISTANT) {
                    HistoryTurn(content, false)
                } else {
                    null
                }
            } else {
                null
            }
            if (turn != null) turns.add(turn)
        }
        // For 4096 tokens: 4096 × 0.45 × 3.5 = 6451 characters. The 2048 floor applies below about
        // 1301 tokens, for example 1300 gives 2047, raised to 2048.
        var charBudget = (contextTokens * 0.45 * 3.5).toInt()
        if (charBudget < 2048) charBudget = 2048
        // Keep the newest turns that fit the budget, always at least one.
        val selected = ArrayList<HistoryTurn>()
        var usedChars = 0
        // Walks from newest to oldest, counting 32 extra characters per turn. It stops at the
        // first turn that overflows, so older, shorter turns are not tried. A newest turn of 3000
        // characters against a 2048 budget is still sent alone.
        for (turn in turns.asReversed()) {
            usedChars += turn.text.length + 32
            if (usedChars > charBudget && selected.isNotEmpty()) break
            selected.add(turn)
        }
        // Turns the newest-first selection back into chronological order.
        val history = selected.asReversed()
        // The key uses the last message of the possibly shortened list, even one filtered out of
        // the turns: "c1#m9", or "c1#" for an empty chat.
        val key = historyKey(chatId, all.lastOrNull()?.id)
        // Skips setHistory when this chat and last message were already pushed. force = true
        // pushes it again.
        if (!force && lastPrefilledKey == key) return history
        engine.setHistory(turns = history)
        lastPrefilledKey = key
        return history
    }

    suspend fun buildDocumentContext(
        text: String,
        documents: List<MediaAttachment>,
        chatId: String,
        maxTokens: Int,
        modelName: String?
    ): DocumentContextResult {
        // Keeps 35% of maxTokens (at least 256) for the reply and gives the rest (at least 256) to
        // the input, at 3.5 characters per token, minus the question and a fixed 400. For 4096
        // tokens: 1433 reserved, 2663 input, 9320 characters; with a 200-character question, the
        // budget is 8720.
        var reservedTokens = (maxTokens * 0.35).toInt()
        if (reservedTokens < 256) reservedTokens = 256
        var inputTokens = maxTokens - reservedTokens
        if (inputTokens < 256) inputTokens = 256
        val inputChars = (inputTokens * 3.5).toInt()
        val textLength = text.length
        var budget = inputChars - textLength - 400
        if (budget < 0) budget = 0

        var hits: List<SearchResult> = emptyList()
        // Search runs only for a non-blank question and only when the embedder has a model. It
        // returns the top 8 results for this chat, and a search error counts as no results, which
        // leads to the whole-document path below.
        if (!text.isBlank() && (vectors as VectorStoreImpl).embedder.model != null) {
            hits = runCatching { vectors.search(text, chatId, 8) }.getOrDefault(emptyList())
        }

        if (hits.isNotEmpty()) {
            val builder = StringBuilder("[CONTEXTO RECUPERADO DE DOCUMENTOS]\n")
            var included = false
            var skipped = 0
            var usedChars = 0
            // If the first hit does not fit, the call returns ContextOverflow at once, so
            // hits.first() is that same hit. After one hit fits, a later hit that is too large is
            // counted as skipped, and a smaller hit after it can still be added.
            for (hit in hits) {
                val block = "\n--- " + hit.documentName + " (fragmento " + (hit.chunkIndex + 1) + ") ---\n" +
                    hit.text + "\n"
                if (block.length + usedChars > budget) {
                    if (!included) {
                        return ContextOverflow(
                            hit.text.orEmpty().length,
                            maxTokens,
                            recommendedContextTokens(hit.text.orEmpty().length, textLength),
                            hits.first().documentName,
                            modelName
                        )
                    }
                    skipped++
                    continue
                }
                builder.append(block)
                usedChars += block.length
                included = true
            }
            builder.append("[FIN DE CONTEXTO]\n\n")
            if (!text.isBlank()) builder.append(text)
            // The notice appears only when some hits were skipped, and it gives how many.
            val notice = if (skipped > 0) {
                "Se incluyeron solo los fragmentos m\u00e1s relevantes (" + skipped +
                    " omitidos por l\u00edmite de contexto)."
            } else {
                null
            }
            return DocContext(builder.toString(), notice)
        }

        // No hits and no documents returns the question unchanged, without markers.
        if (documents.isEmpty()) return DocContext(text, null)
        // The budget is split evenly, with at least 256 characters each: 8720 over 3 documents
        // gives 2906. A budget of 0 still allows 256 per document.
        var perDocument = budget / documents.size
        if (perDocument < 256) perDocument = 256
        val builder = StringBuilder()
        builder.append("[CONTEXTO DE DOCUMENTOS ADJUNTOS]\n")
        for (attachment in documents) {
            val documentName = attachment.displayName ?: attachment.path.substringAfterLast('/')
            // Reads up to 200,000 characters. A failed read becomes a placeholder text, which is
            // then checked against the share like real content.
            val content = attachments.read(attachment.path, 200000)
                .getOrElse { "(no se pudo leer el documento: " + it.message + ")" }
            // The first document over its share ends the call and discards what was built so far.
            // The recommendation assumes every document is that size (count × length).
            if (content.length > perDocument) {
                return ContextOverflow(
                    content.length,
                    maxTokens,
                    recommendedContextTokens(documents.size * content.length, textLength),
                    documentName,
                    modelName
                )
            }
            builder.append("\n--- $documentName ---\n")
            builder.append(content)
            builder.append('\n')
        }
        builder.append("[FIN DE CONTEXTO]\n\n")
        if (!text.isBlank()) builder.append(text)
        return DocContext(builder.toString(), null)
    }

    /**
     * Unreadable or blank text is not indexed; whether ingestion succeeds or fails, the only
     * effect here is clearing isIndexingDocument.
     */
    suspend fun ingestAttachment(attachment: MediaAttachment, chatId: String) {
        val text = attachments.read(attachment.path, 5000000).getOrNull()
        if (text == null || text.isBlank()) {
            composerState.update { it.copy(isIndexingDocument = false) }
            return
        }
        val displayName = attachment.displayName ?: attachment.path.substringAfterLast('/')
        // Without a recorded byte size, the character count stands in as the size.
        val size = attachment.sizeBytes ?: text.length.toLong()
        val result = vectors.ingestAttachment(text, displayName, attachment.mime, size, chatId)
        if (result.exceptionOrNull() != null) {
            composerState.update { it.copy(isIndexingDocument = false) }
        } else {
            composerState.update { it.copy(isIndexingDocument = false) }
        }
    }

    // Context size (in tokens, rounded up to the next thousand) needed to fit the given characters.
    fun recommendedContextTokens(charCount: Int, promptLength: Int): Int {
        // 0.65 undoes the 35% reply reserve and 400 is the same fixed allowance as in
        // buildDocumentContext. For 10,000 characters and a 200-character prompt: 10,600 / 0.65 =
        // 16,307, / 3.5 = 4659, × 1.2 = 5590, rounded up to 6000.
        val totalChars = ((charCount + promptLength + 400) / 0.65).toInt()
        val tokens = (totalChars / 3.5).toInt()
        val withMargin = (tokens * 1.2).toInt()
        return (withMargin + 999) / 1000 * 1000
    }

    // The same collaborators and state under the names the chat tasks read.
    val chatRepository: ChatRepository get() = chatRepo
    val chatStore: ChatRepository get() = chatRepo
    val modelRepository: ModelRepository get() = modelRepo
    val settingsRepository: SettingsRepository get() = settings
    val attachmentStore: AttachmentStore get() = attachments
    val attachmentReader: AttachmentStore get() = attachments
    @JvmField val audioStore: AudioStore = audio
    val crashReporter: CrashReporter get() = crash
    val errorReporter: CrashReporter get() = crash
    val reportRepository: ReportApi get() = reportApi
    val conversationImporter: ChatImporter get() = chatImporter
    val fileReader: ChatImportSource get() = chatImportSource
    val playbackState: MutableStateFlow<EngineStatus> get() = uiState
    // The status source the metrics poll reads; null until one is attached.
    val statusHolder = MutableStateFlow<StatusProvider?>(null)

    // Reports an answer: builds the payload from the message and the prompt before it, then sends it.
    fun reportAnswer(messageId: String, reason: String?, notes: String, details: String?) {
        viewModelScope.launch {
            // With no open chat, or a message id not in that chat, nothing happens and no notice
            // is shown.
            val chatId = currentChatId.value ?: return@launch
            val messages = chatRepo.messages(chatId).first()
            val idx = messages.indexOfFirst { it.id == messageId }
            if (idx < 0) return@launch
            val description = notes.trim()
            // A report needs either a category or a description.
            if (description.isBlank() && reason.isNullOrBlank()) {
                composerState.update { it.copy(notice = "Indica una categor\u00eda o describe el problema.") }
                return@launch
            }
            // The prompt is the nearest USER message before the reported one, or null when there
            // is none.
            val prompt = messages.subList(0, idx).lastOrNull { it.role == MessageRole.USER }?.content
            val model = engine.activeModel
            // Blank notes fall back to the reason as the description; a blank reason or blank
            // details are sent as null, and the platform is always "android".
            val payload = ReportPayload(
                model?.id, model?.name, prompt, messages[idx].content,
                description.ifBlank { reason ?: "" }, reason?.takeUnless { it.isBlank() },
                details?.trim()?.takeUnless { it.isBlank() }, null, "android", null,
            )
            // The report dialog is closed before sending starts.
            composerState.update { it.copy(reportingMessage = null) }
            fg6.launch(viewModelScope, null, null, ChatLambdaContinuation(this@ChatViewModel, payload, null, 13.toByte()), 3)
        }
    }
    val generationStats: MutableStateFlow<EngineStatus> get() = uiState
    // The composer state as the Java screens update it, and the open conversation the report dialog reads.
    @Suppress("UNCHECKED_CAST")
    @JvmField val composerFlow: MutableStateFlow<Any?> = composerState as MutableStateFlow<Any?>
    @JvmField val conversation = ConversationSource(screenState)
    /**
     * Both names read and write lastPrefilledKey itself, so setting either to null makes the next
     * history build push to the engine.
     */
    var lastRequestKey: String? get() = lastPrefilledKey; set(value) { lastPrefilledKey = value }
    var lastSessionKey: String? get() = lastPrefilledKey; set(value) { lastPrefilledKey = value }

    // Whether the live metrics panel shows; the demo launch sets it.
    val metricsVisible = MutableStateFlow(false)

    fun applyToggle(show: Boolean) {
        metricsVisible.value = show
    }

    // Set when a reply is stopped, so the engine is not taken to hold that reply's history.
    @Volatile var stopRequested = false

    /**
     * Both are views over existing state: the engine status flow and the open chat id.
     */
    val contextUsage = ContextUsage(uiState)
    val conversationSelection = ConversationSelection(currentChatId)

    suspend fun getOrCreateChatId(): String = ensureChatId()

    /**
     * Keeps loadModel's rule of returning at once when this model is already active.
     */
    suspend fun ensureModelLoaded(id: String, useVision: Boolean, useAudio: Boolean) = loadModel(id, useVision, useAudio)

    /** Replaces the engine's conversation with the history of [chatId]. */
    suspend fun resetConversation(chatId: String) {
        // force = true pushes even when the key is unchanged, but nothing is pushed while no model
        // is active.
        buildPromptHistory(chatId, null, true)
    }

    /**
     * Compacts the engine's context: only the newest turns of [chatId] that fit the history budget
     * (those before [beforeMessageId], when given) are pushed again. Hides the context-limit banner.
     */
    suspend fun compactContext(chatId: String, lastMessageId: String?, beforeMessageId: String?) {
        buildPromptHistory(chatId, beforeMessageId, true)
        // The banner flag is cleared after the push, and also when the push returned early because
        // no model is active.
        composerState.update { it.copy(nearLimit = false) }
    }

    suspend fun compactHistory(chatId: String, lastMessageId: String?, beforeMessageId: String?) =
        compactContext(chatId, lastMessageId, beforeMessageId)

    /** Generates the reply into the assistant message [messageId]: InferenceCoroutine's run. */
    suspend fun generateReply(
        prompt: String,
        images: List<ByteArray>,
        audios: List<ByteArray>,
        config: ModelConfig,
        debug: MessagePromptDebug,
        thinkingEnabled: Boolean,
        isRegenerate: Boolean,
        history: List<String>,
        messageId: String,
    ) = InferenceCoroutine(this, prompt, images, audios, config, debug, thinkingEnabled, isRegenerate, history, messageId).run()

    /**
     * Uses the same name and id match as isReasoningModel.
     */
    fun isStreamingModel(model: ModelConfig): Boolean = isReasoningModel(model)

    fun buildContextWarning(overflow: ContextOverflow): String = contextOverflowMessage(overflow)

    /** Stops the reply being generated; what streamed so far is kept. */
    fun stopGeneration() {
        stopRequested = true
        engine.stop()
    }

    /** The context-limit banner's "compact now"; [enableAuto] also turns automatic compaction on. */
    fun compactContextNow(enableAuto: Boolean) {
        // The banner is hidden and isCompacting is set before the job starts, so the screen
        // reflects both at once.
        composerState.update { it.copy(nearLimit = false, isCompacting = true) }
        viewModelScope.launch { CompactContextJob(this@ChatViewModel, enableAuto).run() }
    }

    /** The banner's "new chat": the next message starts a conversation; [enableAuto] as above. */
    fun startNewChatFromContextLimit(enableAuto: Boolean) {
        // With the chat id cleared, ensureChatId creates a fresh chat on the next send. Compaction
        // is turned on in settings only when enableAuto is true.
        composerState.update { it.copy(nearLimit = false) }
        currentChatId.value = null
        if (enableAuto) viewModelScope.launch { settings.setContextCompaction(true) }
    }

    fun dismissContextLimit() {
        composerState.update { it.copy(nearLimit = false) }
    }

    companion object {

        /**
         * Builds keys in the same format buildPromptHistory compares against lastPrefilledKey.
         */
        fun chatSessionKey(chatId: String, messageId: String?): String = historyKey(chatId, messageId)

        /**
         * Calls the ModelInfo overload below, built from the config's name and id; this is not
         * recursion.
         */
        fun isReasoningModel(model: ModelConfig): Boolean = isReasoningModel(ModelInfo(model.name, model.id))

        /**
         * Builds a Markdown warning in the app's language with steps for raising the context
         * window. With 12,000 characters the estimate is 12,000 / 3.5 = 3428 tokens, shown as
         * "3.428"; without a model name, a generic label for the active model is used.
         */
        fun contextOverflowMessage(overflow: ContextOverflow): String {
            val charCount = overflow.charCount
            val recommended = overflow.recommendedTokens
            val estimatedTokens = (charCount / 3.5).toInt()
            val modelName = overflow.modelName
            val modelLabel = if (modelName != null) "\u00ab" + modelName + "\u00bb" else "el modelo activo"
            val documentLine = "**Documento:** `" + overflow.documentName + "`"
            val sizeLine = "**Tama\u00f1o estimado:** ~" + formatCount(estimatedTokens) + " tokens (" +
                formatCount(charCount) + " caracteres)."
            val windowLine = "**Ventana actual de " + modelLabel + ":** " + formatCount(overflow.contextTokens) +
                " tokens."
            val minimumLine = "**M\u00ednimo recomendado:** " + formatCount(recommended) +
                " tokens (incluye margen para tu pregunta y la respuesta)."
            val stepTwo = "2. Localiza " + modelLabel + " y toca **Opciones** \u2192 **Configuraci\u00f3n**."
            val stepThree = "3. En la secci\u00f3n **Contexto**, cambia **Max tokens** a `" + formatCount(recommended) +
                "` o m\u00e1s."
            return "**\u26a0\ufe0f El documento no cabe en la ventana actual del modelo.**\n\n" + documentLine + "\n" +
                sizeLine + "\n" + windowLine + "\n" + minimumLine +
                "\n\n**C\u00f3mo aumentar la ventana:**\n1. Abre el men\u00fa lateral (\u2630) \u2192 **Modelos**.\n" +
                stepTwo + "\n" + stepThree +
                "\n4. Toca **Guardar**. La app reimportar\u00e1 el modelo con la nueva ventana.\n\n> \u26a0\ufe0f Aumentar la ventana sube el consumo de memoria al cargar el modelo. Si el dispositivo va corto de RAM puede fallar la carga; en ese caso usa un documento m\u00e1s corto o div\u00eddelo en partes.\n"
        }

        /**
         * Wall-clock epoch milliseconds, used by loadModel to measure the load duration.
         */
        fun nowMillis(): Long = Clock.System.now().toEpochMilliseconds()

        /**
         * A null message id leaves nothing after the separator, as in "c1#".
         */
        fun historyKey(chatId: String, messageId: String?): String = chatId + "#" + (messageId ?: "")

        // Groups digits in threes with '.', e.g. 12345 -> "12.345".
        fun formatCount(count: Int): String {
            // Values below 1000, including every negative number, are returned without grouping.
            if (count < 1000) return count.toString()
            return count.toString().reversed().chunked(3).joinToString(".").reversed()
        }

        /**
         * A case-insensitive substring match on name and id together: "Qwen3-4B" matches and
         * "qwen2.5" does not.
         */
        fun isReasoningModel(model: ModelInfo): Boolean {
            val label = (model.name + " " + model.id).lowercase(Locale.ROOT)
            return label.contains("deepseek-r1") || label.contains("r1-distill") || label.contains("qwen3") ||
                label.contains("qwen-3") || label.contains("qwq")
        }
    }
}
