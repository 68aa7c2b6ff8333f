package unnamed

import com.dorlaza.iachat.domain.model.MessagePromptDebug
import kotlin.jvm.internal.Ref
import com.dorlaza.iachat.domain.model.MessageStats
import com.dorlaza.iachat.ui.chat.ChatViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.math.round

/**
 * Corre una inferencia completa en una coroutine: prefill, colección del stream, métricas,
 * guardado del chat y limpieza.
 */
class InferenceCoroutine(
    private val model: ChatViewModel,
    private val prompt: String,
    private val images: List<ByteArray>,
    private val audios: List<ByteArray>,
    private val modelConfig: ModelConfig,
    private val debug: MessagePromptDebug,
    private val thinkingEnabled: Boolean,
    private val isRegenerate: Boolean,
    private val history: List<String>,
    private val messageId: String,
) {
    suspend fun run() {

        val response = StringBuilder()
        val thinking = StringBuilder()
        var error: String? = null
        var content = ""
        val startMillis = ChatViewModel.nowMillis()

        var firstTokenAt: Long? = null
        // Cleared at the start so that only a value set during this run stops the session from
        // being remembered at the end.
        model.stopRequested = false

        // Takes the current settings once; later changes do not affect this run.
        val settings: AppSettings = model.settings.settings.first()
        val generationFlag = settings.generationFlag

        // Entrar a fase de prefill (estado de carga) con el tope de tokens del modelo.
        model.uiState.update {
            it.copy(
                LoadingState.Prefill,
                null,
                null,
                0,
                budget = modelConfig.maxTokens,
                backend = (model.engine.backend ?: modelConfig.backend)?.name,
            )
        }

        // Any Throwable, cancellation included, becomes the error text, and the run still goes on
        // to save and clean up. StreamChunkCollector takes each chunk: it shows the reply as it
        // streams, splits off a <think> part and saves the answer at most every 600 ms.
        val errorText = Ref.ObjectRef<Any?>()
        val answer = Ref.ObjectRef<Any?>().apply { element = "" }
        val firstToken = Ref.ObjectRef<Any?>()
        try {
            coroutineScope {
                model.engine.replyChunks(prompt, images, audios, generationFlag).collect(
                    StreamChunkCollector(
                        errorText, response, answer, thinkingEnabled, model, Ref.BooleanRef(), firstToken,
                        Ref.LongRef(), this, thinking, startMillis, messageId,
                    ),
                )
            }
        } catch (e: Throwable) {
            error = e.message ?: "Error inesperado en la inferencia"
        }
        // The text of an error chunk, when one came, is the one shown.
        (errorText.element as String?)?.let { error = it }
        firstTokenAt = firstToken.element as Long?
        content = answer.element as String

        // The stored answer falls back in this order: the answer after the <think> split, then the
        // joined pieces, then the error text, then an empty string.
        val raw = content.ifEmpty { response.toString() }.ifEmpty { error ?: "" }
        val endMillis = ChatViewModel.nowMillis()
        // Stats exist only for an answer without error that is not blank, so a blank answer logs
        // neither event.
        val stats: MessageStats? = if (error == null && raw.isNotBlank()) {
            val total = endMillis - startMillis
            // Tokens are estimated at 3.5 characters each, with a minimum of 1. For example, 700
            // chars gives 200 tokens, and over 4000 ms that is 50.0 tokens/s.
            val tokens = (raw.length / 3.5)
                .toInt()
                .coerceAtLeast(1)
            val speed = if (total > 0) tokens * 1000.0 / total.toDouble() else null
            MessageStats(
                modelConfig.id,
                modelConfig.name,
                modelConfig.backend?.name,
                firstTokenAt?.minus(startMillis),
                total,
                tokens,
                speed?.let { round(it * 10.0) / 10.0 },
                debug,
            )
        } else {
            null
        }

        // ── Telemetría de inferencia ──
        if (stats != null) model.analytics.log(
            event = "inference_completed",
            params = mapOf(
                "model_name" to stats.modelName,
                "backend" to stats.backend,
                "first_token_latency_ms" to stats.firstTokenLatencyMs,
                "duration_ms" to stats.totalDurationMs,
                "tokens_generated" to stats.tokensGenerated,
                "tokens_per_second" to stats.tokensPerSecond,
                "is_reasoning" to thinkingEnabled,
                "is_regenerate" to debug.isRegenerate,
            ),
        ) else error?.let {
            // The error text is cut to 200 characters for analytics and to 500 for the crash
            // report.
            model.analytics.log(
                event = "inference_failed",
                params = mapOf(
                    "model_name" to modelConfig.name,
                    "backend" to modelConfig.backend?.name,
                    "error" to it.take(200),
                    "is_regenerate" to debug.isRegenerate,
                ),
            )
            model.crashReporter.report("inference_failed: ${it.take(500)}")
        }

        // Needs the concrete implementation to reach json and chatDao; any other type makes the
        // cast throw.
        val repository = model.chatRepository as ChatRepositoryImpl
        if (isRegenerate) {
            // The new answer is added as one more alternative. For example, 2 history entries plus
            // raw give 3 answers at index 2.
            val answers = if (raw.isNotEmpty()) history + raw else history
            val replacement = answers.lastOrNull() ?: ""
            val index = answers.size - 1
            val replacementIndex = if (index < 0) 0 else index
            // The list is stored only when there is more than one alternative.
            val answersJson = if (answers.size > 1) {
                repository.json.encodeToString(ListSerializer(String.serializer()), answers)
            } else {
                null
            }
            // Always 0 for an empty list, otherwise the last position.
            val lastIndex = if (answers.isEmpty()) 0 else replacementIndex.coerceIn(0, answers.size - 1)
            val statsJson = stats?.let { repository.json.encodeToString(MessageStats.serializer(), it) }
            repository.chatDao.replaceLastAnswer(
                replacement,
                answersJson,
                lastIndex,
                error,
                statsJson,
                messageId,
            )
        } else {
            val statsJson = stats?.let { repository.json.encodeToString(MessageStats.serializer(), it) }
            repository.chatDao.updateLastAnswer(raw, error, statsJson, messageId)
        }

        // Recordar la sesión solo si no hubo error, no se marcó [ChatViewModel.stopRequested] y hay chat actual.
        val chatId = model.currentChatId.value
        model.lastSessionKey = if (error == null && !model.stopRequested && chatId != null) {
            ChatViewModel.chatSessionKey(chatId, messageId)
        } else null

        // If counting fails, tokens stay null and the near-limit banner is not shown.
        val tokens = try {
            model.engine.getTokenCount()
        } catch (_: Throwable) {
            null
        }
        val budget = modelConfig.maxTokens
        val engineBackend = model.engine.backend
        // Guardar los totales y pasar el loading a la fase de cierre (Done).
        model.uiState.update {
            it.copy(
                loading = LoadingState.Done,
                tokens = tokens,
                budget = budget,
                backend = (engineBackend ?: modelConfig.backend)?.name,
            )
        }

        // 60% del tope → banner de cerca del límite.
        val nearLimit = tokens != null && tokens > 0 && budget > 0 && tokens >= budget * 0.6
        model.composerState.update {
            it.copy(nearLimit = nearLimit)
        }
        model.composerState.update {
            it.copy(
                "",
                "",
                null,
                false,
                statusText = null,
                error = error,
            )
        }
    }
}
