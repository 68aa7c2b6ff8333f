package unnamed

import android.content.Context
import android.util.Log
import com.google.ai.edge.litertlm.Backend
import com.google.ai.edge.litertlm.Content
import com.google.ai.edge.litertlm.Contents
import com.google.ai.edge.litertlm.Conversation
import com.google.ai.edge.litertlm.ConversationConfig
import com.google.ai.edge.litertlm.Engine
import com.google.ai.edge.litertlm.EngineConfig
import com.google.ai.edge.litertlm.ExperimentalFlags
import com.google.ai.edge.litertlm.Message
import com.google.ai.edge.litertlm.SamplerConfig
import com.google.android.gms.tflite.client.TfLiteInitializationOptions
import com.google.android.gms.tflite.java.TfLite
import com.dorlaza.iachat.domain.model.SamplerDefaults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Wrapper sobre la API de LiteRT-LM (Engine + Conversation) con soporte de:
 *  - Backend GPU o CPU.
 *  - Backends opcionales de visión y audio.
 *  - System instruction, top-K, top-P y temperature personalizables.
 *  - Reset de conversación reconstruyendo la [ConversationConfig] con el
 *    historial anterior como mensajes iniciales.
 *  - Conteo de tokens (`getTokenCount()`).
 *  - TfLite inicializada con GPU delegate support, con reintento sin opciones si falla.
 *  - Lock exclusivo (`loadMutex`) que serializa load/reset/unload.
 *  - Cancelación cooperativa: si se pide cancelar la carga (`cancelRequested`),
 *    se cierra el [Engine] recién creado y se propaga [CancellationException].
 *  - Carga del modelo en [Dispatchers.Default].
 *  - Estado expuesto vía StateFlow: [EngineState] + `loadingFlow`.
 */
class LiteRtEngineManager(
    val context: Context,
) : EngineManager {

    // ── Estado del motor ──────────────────────────────────────────────────────
    var engine: Engine? = null
    var conversation: Conversation? = null

    var loadedModel: ModelConfig? = null
    var modelKey: String? = null
    var modelLoaded = false
    var backend: BackendType? = null

    // Lock exclusivo: load/reset/unload se serializan.
    val loadMutex = Mutex()

    // Estado reactivo
    val _state = MutableStateFlow<EngineState>(EngineState.Idle)
    val stateFlow: StateFlow<EngineState> = _state.asStateFlow()

    val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow.asStateFlow()
    // Set while a reply streams (SendChatMessageCoroutine, MessageCallback, InferenceBlock).
    val loadingState: MutableStateFlow<Boolean> get() = _loadingFlow

    val tfliteInitialized = AtomicBoolean(false)

    // ── TfLite init (con GPU delegate support) ────────────────────────────────

    suspend fun initTfLite() {
        // This fast path skips initialization once either attempt has succeeded.
        if (tfliteInitialized.get()) return
        try {
            val options = TfLiteInitializationOptions.builder()
                .setEnableGpuDelegateSupport(true)
                .build()
            TfLite.initialize(context, options).await()
            // The flag is set only after a successful init, so a failed init is tried again on the
            // next load.
            tfliteInitialized.set(true)
        } catch (e: Throwable) {
            // Fallback sin GPU delegate
            Log.w(TAG, "TfLite Play Services init falló (continuando): ${e.message}")
            // This is a second attempt without options. Its failure is swallowed, so loading goes
            // on without TfLite being initialized.
            try {
                TfLite.initialize(context).await()
                tfliteInitialized.set(true)
            } catch (_: Throwable) { /* sigue */ }
        }
    }

    // ── LOAD ──────────────────────────────────────────────────────────────────

    /**
     * Carga el modelo bajo `loadMutex`. Si el mismo modelo ya está cargado no hace nada;
     * si el archivo no existe, pasa a [EngineState.Error]. La creación del motor corre en
     * [Dispatchers.Default]; una cancelación pedida vía `cancelRequested` cierra el motor
     * recién creado y propaga [CancellationException].
     */
    suspend fun loadModel(
        model: ModelConfig,
        useVision: Boolean,
        useAudio: Boolean,
        sampler: SamplerDefaults,
        systemInstruction: String?,
        speculativeDecoding: Boolean,
    ): Result<Unit> = loadMutex.withLock {
        if (loadedModel?.name == model.name) {
            return Result.success(Unit)
        }
        if (!File(model.path).exists()) {
            val msg = "Archivo del modelo no encontrado: ${model.path}"
            _state.value = EngineState.Error(model.name, msg)
            return Result.failure(IllegalStateException(msg))
        }

        // Any previous engine and conversation are closed first, so a failed load leaves nothing
        // loaded.
        closeEngine()
        // A cancel request left over from an earlier load is cleared so it cannot abort this one.
        cancelRequested.set(false)
        _state.value = EngineState.Loading(model.name)

        return runCatching {
            initTfLite()
            withContext(Dispatchers.Default) {
                // GPU por defecto; si la creación falla, se reintenta en CPU
                var selectedBackend = BackendType.GPU
                val session = try {
                    createEngineSession(
                        model, selectedBackend, useVision, useAudio, sampler,
                        systemInstruction, speculativeDecoding,
                    )
                } catch (e: CancellationException) {
                    // Cancellation is rethrown here so it does not fall through to the CPU retry.
                    // If the CPU attempt also throws, that error reaches onFailure.
                    throw e
                } catch (_: Throwable) {
                    selectedBackend = BackendType.CPU
                    createEngineSession(
                        model, selectedBackend, useVision, useAudio, sampler,
                        systemInstruction, speculativeDecoding,
                    )
                }

                engine = session.first
                conversation = session.second
                modelKey = model.name
                loadedModel = model
                backend = selectedBackend
                modelLoaded = true
                // These are kept so resetConversation rebuilds with the same sampler and prompt.
                defaults = sampler
                defaultSystemPrompt = systemInstruction
                _state.value = EngineState.Ready(model.name)
            }
        }.onFailure { e ->
            // Cancelación: solo se registra, sin marcar el modelo como fallado
            if (e is CancellationException) {
                // On cancellation, createEngineSession has already closed the engine and set Idle.
                Log.i(TAG, "load cancelled by user")
            } else {
                Log.e(TAG, "load failed", e)
                closeEngine()
                _state.value = EngineState.Error(model.name, e.message ?: "Error al cargar el modelo")
            }
        }
    }

    // Solicitud de cancelación cooperativa de la carga en curso.
    @JvmField val cancelRequested = AtomicBoolean(false)

    // Sampler usado al reconstruir la conversación.
    var defaults = SamplerDefaults()

    // System prompt of the last load, kept for the rebuilt conversation.
    @JvmField var defaultSystemPrompt: String? = null

    /**
     * This builds and initializes the engine, then the conversation. On any failure or
     * cancellation, whatever was created here is closed before the throw, so the caller owns the
     * pair only on success.
     */
    fun createEngineSession(
        model: ModelConfig,
        backendType: BackendType,
        useVision: Boolean,
        useAudio: Boolean,
        sampler: SamplerDefaults,
        systemInstruction: String?,
        speculativeDecoding: Boolean,
    ): Pair<Engine, Conversation> {
        val primaryBackend = when (backendType) {
            BackendType.GPU -> Backend.GPU()
            BackendType.CPU -> Backend.CPU()
        }
        val visionBackend = if (useVision) model.visionEnabled.let { _ ->
            when (backendType) {
                BackendType.GPU -> Backend.GPU()
                BackendType.CPU -> Backend.CPU()
            }
        }.takeIf { useVision && model.visionEnabled } else null
        // Audio always runs on CPU, whichever primary backend is chosen.
        val audioBackend = if (useAudio && model.audioEnabled) Backend.CPU() else null

        val engineConfig = EngineConfig(
            modelPath = model.path,
            backend = primaryBackend,
            visionBackend = visionBackend,
            audioBackend = audioBackend,
            maxNumTokens = model.maxTokens,
            cacheDir = context.cacheDir.absolutePath,
        )

        val eng = Engine(engineConfig).also { created ->
            // Speculative decoding activo solo durante initialize()
            ExperimentalFlags.enableSpeculativeDecoding = speculativeDecoding
            try {
                created.initialize()
            } catch (e: Throwable) {
                // The engine is closed on failure and the original error is rethrown. A failure in
                // close is ignored.
                try { created.close() } catch (_: Throwable) {}
                throw e
            } finally {
                ExperimentalFlags.enableSpeculativeDecoding = false
            }
        }

        // Chequear cancelación ANTES de crear la conversación
        if (cancelRequested.getAndSet(false)) {
            try { eng.close() } catch (_: Throwable) {}
            _state.value = EngineState.Idle
            throw CancellationException("Carga cancelada por el usuario")
        }

        val conv = try {
            val sys = systemInstruction?.let { Contents.of(listOf(Content.Text(it))) }
            eng.createConversation(
                ConversationConfig(
                    systemInstruction = sys,
                    tools = emptyList(),
                    samplerConfig = SamplerConfig(
                        topK = sampler.topK,
                        topP = sampler.topP.toDouble(),
                        temperature = sampler.temperature.toDouble(),
                    ),
                )
            )
        } catch (e: Throwable) {
            try { eng.close() } catch (_: Throwable) {}
            throw e
        }

        // This second check covers a cancel that arrives while the conversation is being created.
        // The conversation is closed before the engine.
        if (cancelRequested.getAndSet(false)) {
            try { conv.close() } catch (_: Throwable) {}
            try { eng.close() } catch (_: Throwable) {}
            _state.value = EngineState.Idle
            throw CancellationException("Carga cancelada por el usuario")
        }

        return Pair(eng, conv)
    }

    // ── RESET CONVERSATION ────────────────────────────────────────────────────

    suspend fun resetConversation(history: List<HistoryTurn>): Unit = loadMutex.withLock {
        // With no engine this is a no-op and the state is unchanged.
        val eng = engine ?: return

        // Cancelar el proceso en curso y cerrar la conversación anterior
        try { conversation?.cancelProcess() } catch (_: Throwable) {}
        try { conversation?.close() } catch (_: Throwable) {}

        val sampler = defaults
        val key = loadedModel?.name ?: return

        // Loading is emitted only when there is history to replay; with empty history the state
        // goes straight to Ready.
        if (history.isNotEmpty()) {
            _state.value = EngineState.Loading(key)
        }

        try {
            // Blank turns are dropped. Each remaining turn becomes a user or model message
            // according to isUser.
            val messages = history.mapNotNull { turn ->
                if (turn.text.isBlank()) return@mapNotNull null
                val contents = Contents.of(listOf(Content.Text(turn.text)))
                if (turn.isUser) Message.user(contents) else Message.model(contents)
            }
            val newConv = withContext(Dispatchers.Default) {
                // The replayed messages, the stored system prompt and sampler are set on the new
                // conversation.
                eng.createConversation(
                    ConversationConfig(
                        systemInstruction = defaultSystemPrompt?.let { Contents.of(listOf(Content.Text(it))) },
                        initialMessages = messages,
                        samplerConfig = SamplerConfig(
                            topK = sampler.topK,
                            topP = sampler.topP.toDouble(),
                            temperature = sampler.temperature.toDouble(),
                        ),
                    )
                )
            }
            conversation = newConv
            _state.value = EngineState.Ready(key)
        } catch (e: Throwable) {
            Log.e(TAG, "resetConversation failed", e)
            // The old conversation is closed already; none is kept.
            conversation = null
            _state.value = EngineState.Error(key, e.message ?: "Error al reiniciar conversación")
        }
    }

    /**
     * This returns null when there is no conversation or when reading the count throws.
     */
    fun getTokenCount(): Int? = try {
        conversation?.tokenCount
    } catch (_: Throwable) { null }

    // ── UNLOAD ────────────────────────────────────────────────────────────────

    suspend fun unloadModel() = loadMutex.withLock {
        closeEngine()
    }

    fun closeEngine() {
        // Each close is guarded so one failure does not stop the rest of the cleanup. The
        // conversation is closed before its engine.
        try { conversation?.close() } catch (_: Throwable) {}
        try { engine?.close() } catch (_: Throwable) {}
        conversation = null
        engine = null
        loadedModel = null
        modelLoaded = false
        backend = null
        _state.value = EngineState.Idle
    }

    companion object {
        private const val TAG = "LiteRtEngine"
    }
}
