// Stand-in for LiteRT-LM's ConversationConfig (com.google.ai.edge.litertlm), which is served only
// as Android native code. Written from the app's callers.
package com.google.ai.edge.litertlm

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * How a [Conversation] starts: its system instruction, the tools offered to the model (the
 * stand-in model calls none), the messages replayed as history before the first new one, and the
 * sampler (null = the engine's default).
 */
class ConversationConfig(
    internal val systemInstruction: Contents? = null,
    internal val tools: List<Any> = emptyList(),
    internal val initialMessages: List<Message> = emptyList(),
    internal val samplerConfig: SamplerConfig? = null,
) {
    /**
     * The defaults-filling form the app's Java caller (unnamed/CreateConversation.java)
     * calls, which javac cannot reach as Kotlin's synthetic one: fourteen parameters, then
     * [defaultsMask] (bit i set = parameter i takes its default) and a marker. That caller passes
     * the four above and leaves the other ten, [option4] .. [option13], at their defaults; no
     * caller names or sets them, so they are accepted with the types that call passes and have no
     * effect in the stand-in.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        systemInstruction: Contents?,
        tools: List<Any>?,
        initialMessages: List<Message>?,
        samplerConfig: SamplerConfig?,
        option4: Boolean,
        option5: Any?,
        option6: Any?,
        option7: Any?,
        option8: Boolean,
        option9: Any?,
        option10: Any?,
        option11: Boolean,
        option12: Any?,
        option13: Any?,
        defaultsMask: Int,
        marker: DefaultConstructorMarker?,
    ) : this(
        systemInstruction = if (defaultsMask and 1 != 0) null else systemInstruction,
        tools = if (defaultsMask and 2 != 0 || tools == null) emptyList() else tools,
        initialMessages = if (defaultsMask and 4 != 0 || initialMessages == null) emptyList() else initialMessages,
        samplerConfig = if (defaultsMask and 8 != 0) null else samplerConfig,
    )
}
