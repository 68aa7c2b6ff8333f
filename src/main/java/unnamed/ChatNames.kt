/*
 * Maps the chat tasks' names onto existing types through type aliases and extension properties,
 * and turns the engine's callback send into a Flow. Aliases create no new types, so LoadingState,
 * GenerationPhase and EngineLoadState are one type and can be mixed freely. The two AppSettings
 * properties ignore the settings and always return fixed values. replyChunks builds a cold
 * callbackFlow, so every collection calls sendChatMessage anew with its own producer scope.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// Names the chat tasks give to classes of the tree.

/** The active model as the send task names it. */
typealias ModelSettings = ModelConfig

/** A history turn as the regenerate task names it. */
typealias PromptTurn = HistoryTurn

/** The reply phase of the engine status, as the inference and stream tasks name it. */
typealias LoadingState = EngineLoadState
typealias GenerationPhase = EngineLoadState

/**
 * supportsImages only mirrors visionEnabled, and contextTokens below mirrors maxTokens in the same
 * way.
 */
val ModelConfig.supportsImages: Boolean get() = visionEnabled

/** The context window the model is loaded with, in tokens. */
val ModelConfig.contextTokens: Int get() = maxTokens

// No setting turns speculative decoding on, and the chat always asks a model's template for its
// thinking; these are the values the chat passes the engine for them.
val AppSettings.engineOption: Boolean get() = false
val AppSettings.generationFlag: Boolean get() = true

/** A retrieved fragment's document, as the chat view model names it. */
val SearchResult.documentName: String get() = title

/**
 * The reply to [prompt] (with [images] and [audios]) as the engine streams it, chunk by chunk: an
 * error to show comes as a chunk's error.
 */
fun LiteRtEngineManager.replyChunks(
    prompt: String,
    images: List<ByteArray>,
    audios: List<ByteArray>,
    enableThinking: Boolean,
): Flow<ReplyChunk> = callbackFlow { sendChatMessage(this@replyChunks, images, audios, prompt, enableThinking) }
