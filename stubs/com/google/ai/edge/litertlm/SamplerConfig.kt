// Stand-in for LiteRT-LM's SamplerConfig (com.google.ai.edge.litertlm), which is served only as
// Android native code. Written from the app's callers.
package com.google.ai.edge.litertlm

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Sampling settings of a [Conversation]. In the stand-in, [topK] bounds how many of the prompt's
 * key words the reply picks and [topP] the share of candidates it picks from; [temperature] above
 * 0 lets a generator seeded by [seed] reorder them (the reply is deterministic for the same inputs).
 */
class SamplerConfig(
    internal val topK: Int,
    internal val topP: Double,
    internal val temperature: Double,
    internal val seed: Int,
) {
    /** [seed] left at its default, 0: the form the Kotlin callers use with named arguments. */
    constructor(topK: Int, topP: Double, temperature: Double) : this(topK, topP, temperature, DEFAULT_SEED)

    /**
     * The defaults-filling form the app's Java caller (unnamed/CreateConversation.java)
     * calls: bit 3 of [defaultsMask] set means [seed] takes its default. javac cannot call the
     * synthetic constructor Kotlin makes for a default value, so this one is declared and [seed]
     * has no Kotlin default.
     */
    constructor(
        topK: Int,
        topP: Double,
        temperature: Double,
        seed: Int,
        defaultsMask: Int,
        @Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?,
    ) : this(topK, topP, temperature, if (defaultsMask and 8 != 0) DEFAULT_SEED else seed)

    private companion object {
        const val DEFAULT_SEED = 0
    }
}
