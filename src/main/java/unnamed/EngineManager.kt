/*
 * Adds the operations the chat code calls to LiteRtEngineManager as extension functions over its
 * own members. generate turns the manager's callback-based sending into a flow of pieces paired
 * with the running text. reload unloads the model and loads either the current model or a given
 * one with its own settings.
 */
package unnamed

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

/** What [LiteRtEngineManager] is declared as; the callers use the manager itself. */
interface EngineManager

// One engine under every name the app gives it: AndroidModule binds ChatEngine(context) as
// ChatEngineApi, the view models take it as InferenceEngine/ModelEngine, and merged lambdas cast it
// to ModelEngineImpl/LocalModelManager. Koin then finds the one binding under any of them.
typealias ChatEngine = LiteRtEngineManager
typealias ChatEngineApi = LiteRtEngineManager
typealias InferenceEngine = LiteRtEngineManager
typealias ModelEngine = LiteRtEngineManager
typealias ModelEngineImpl = LiteRtEngineManager
typealias LocalModelManager = LiteRtEngineManager

// ── The names ChatViewModel and the chat actions read ────────────────────────

/** Load state of the engine. */
val LiteRtEngineManager.state: StateFlow<EngineState> get() = stateFlow

/** The model loaded now, or null. */
val LiteRtEngineManager.activeModel: ModelConfig? get() = loadedModel

/** The backend the loaded model runs on (GPU, or CPU after a fallback), or null. */
val LiteRtEngineManager.activeBackend: BackendType? get() = backend

/** Replaces the conversation with one that replays [turns]. */
suspend fun LiteRtEngineManager.setHistory(turns: List<HistoryTurn>) = resetConversation(turns)

/** Stops the reply being generated, if any. */
fun LiteRtEngineManager.stop() {
    // Any error from cancelling is swallowed, and nothing happens without a conversation, so stop
    // can be called at any time.
    try { conversation?.cancelProcess() } catch (_: Throwable) {}
}

/**
 * Streams the reply to [prompt] (with [images] and [audios]) as pairs of the new piece and the
 * whole reply so far. A failed start or a failed reply throws with its message; a stop ends the
 * flow with what was generated.
 */
fun LiteRtEngineManager.generate(
    prompt: String,
    images: List<ByteArray>,
    audios: List<ByteArray>,
    enableThinking: Boolean,
): Flow<Pair<String, String>> = flow {
    // Collects every piece so that each emission also carries the whole reply; for example, pieces
    // "Hel" and "lo" emit ("Hel", "Hel") and then ("lo", "Hello").
    val full = StringBuilder()
    callbackFlow { sendChatMessage(this@generate, images, audios, prompt, enableThinking) }
        .collect { chunk ->
            chunk.error?.let { throw IllegalStateException(it) }
            full.append(chunk.content)
            emit(chunk.content to full.toString())
        }
}

/**
 * Loads the loaded model again, from [model] when given (a config saved since), so a changed file,
 * context size or sampler takes effect. Vision and audio are loaded as the model supports them.
 */
suspend fun LiteRtEngineManager.reload(model: ModelConfig? = null): Result<Unit> {
    // With no model given and none loaded there is nothing to reload, so the result is success.
    val target = model ?: loadedModel ?: return Result.success(Unit)
    // Read before unloadModel and passed to loadModel, so the reload keeps the system prompt that
    // was in effect before it.
    val systemPrompt = defaultSystemPrompt
    unloadModel()
    return loadModel(target, target.visionEnabled, target.audioEnabled, target.samplerDefaults, systemPrompt, false)
}
