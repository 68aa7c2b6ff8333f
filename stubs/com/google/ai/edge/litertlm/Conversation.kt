// Stand-in for LiteRT-LM's Conversation (com.google.ai.edge.litertlm), which is served only as
// Android native code. Written from the app's callers (unnamed/LiteRtEngineManager.kt,
// unnamed/SendChatMessageCoroutine.kt).
package com.google.ai.edge.litertlm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * A chat on an [Engine]: it keeps its system instruction and its history (the initial messages,
 * then every message sent and every reply) and streams each reply, a few words per emission, on a
 * coroutine of its own. One reply at a time; [cancelProcess] stops the current one and [close]
 * stops it and refuses further messages.
 */
class Conversation internal constructor(
    private val engine: Engine,
    config: ConversationConfig,
) : AutoCloseable {

    private val lock = Any()
    private val systemInstruction: Contents? = config.systemInstruction
    private val sampler: SamplerConfig =
        config.samplerConfig ?: SamplerConfig(topK = 40, topP = 0.95, temperature = 0.8)
    private val history = ArrayList<Message>(config.initialMessages)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var current: Job? = null
    private var partialReply = ""
    private var closed = false

    /** Tokens in the context: system instruction, history and the reply streamed so far. */
    val tokenCount: Int
        get() = synchronized(lock) {
            StandInModel.tokens(systemInstruction) +
                history.sumOf { StandInModel.tokens(it.contents) } +
                StandInModel.tokens(partialReply)
        }

    /**
     * Adds [contents] to the history as a user message and starts streaming the reply to
     * [callback]. Throws at once when the conversation is closed, a reply is still streaming, the
     * message is empty, or it holds an image or audio part that the engine has no backend for.
     * [extraContext] holds template options (such as "enable_thinking"); the stand-in model has
     * no template, so they do not change the reply.
     */
    fun sendMessageAsync(contents: Contents, callback: MessageCallback, extraContext: Map<String, Any>) {
        synchronized(lock) {
            check(!closed) { "Conversation is closed" }
            check(current?.isActive != true) { "A reply is still being generated" }
            require(contents.contents.isNotEmpty()) { "Message has no content" }
            if (engine.engineConfig.visionBackend == null) {
                require(contents.contents.none { it is Content.ImageBytes }) {
                    "Image input needs an engine with a vision backend"
                }
            }
            if (engine.engineConfig.audioBackend == null) {
                require(contents.contents.none { it is Content.AudioBytes }) {
                    "Audio input needs an engine with an audio backend"
                }
            }
            val earlier = history.toList()
            val userMessage = Message.user(contents)
            history += userMessage
            // In this stub the whole reply is computed at once from the prompt, history and model
            // fingerprint, unlike LiteRT-LM, which generates it token by token with the loaded
            // model.
            val reply = StandInModel.reply(
                modelName = engine.modelName,
                modelFingerprint = engine.modelFingerprint,
                systemInstruction = systemInstruction,
                earlier = earlier,
                prompt = contents,
                sampler = sampler,
            )
            val promptTokens = StandInModel.tokens(systemInstruction) +
                history.sumOf { StandInModel.tokens(it.contents) }
            // ATOMIC: the body always runs, so a cancel before it starts still ends in onError.
            current = scope.launch(start = CoroutineStart.ATOMIC) {
                stream(userMessage, reply, promptTokens, callback)
            }
        }
    }

    private suspend fun stream(userMessage: Message, reply: String, promptTokens: Int, callback: MessageCallback) {
        val limit = engine.engineConfig.maxNumTokens
        val wordsPerStep = if (engine.speculativeDecoding) 5 else 3
        val out = StringBuilder()
        var failure: Throwable? = null
        try {
            if (limit != null && promptTokens > limit) {
                // The message does not fit the context: it is not kept, so the next one can.
                synchronized(lock) { history.remove(userMessage) }
                throw IllegalStateException(
                    "Input is $promptTokens tokens, more than the engine's maximum of $limit",
                )
            }
            var budget = if (limit == null) Int.MAX_VALUE else limit - promptTokens
            for (step in reply.split(' ').filter { it.isNotEmpty() }.chunked(wordsPerStep)) {
                // Each step waits a fixed 25 ms here, so streaming speed depends on neither the
                // model nor the backend, unlike a real engine.
                delay(STEP_MILLIS)
                val piece = (if (out.isEmpty()) "" else " ") + step.joinToString(" ")
                val cost = StandInModel.tokens(piece)
                if (cost > budget) break // the context is full: the reply ends here
                budget -= cost
                synchronized(lock) {
                    out.append(piece)
                    partialReply = out.toString()
                }
                callback.onMessage(Message.model(Contents.of(listOf(Content.Text(piece)))))
            }
        } catch (t: Throwable) {
            failure = t
        }
        synchronized(lock) {
            partialReply = ""
            if (out.isNotEmpty()) history += Message.model(Contents.of(listOf(Content.Text(out.toString()))))
        }
        if (failure == null) callback.onDone() else callback.onError(failure)
        if (failure is CancellationException) throw failure
    }

    /** Stops the reply being streamed, if any; its callback gets onError(CancellationException). */
    fun cancelProcess() {
        val job = synchronized(lock) { current }
        job?.cancel(CancellationException("Generation cancelled"))
    }

    /** Stops any reply and releases the conversation; later messages are refused. */
    override fun close() {
        val job: Job?
        synchronized(lock) {
            if (closed) return
            closed = true
            job = current
        }
        job?.cancel(CancellationException("Conversation closed"))
        scope.cancel(CancellationException("Conversation closed"))
        engine.forget(this)
    }

    private companion object {
        const val STEP_MILLIS = 25L
    }
}
