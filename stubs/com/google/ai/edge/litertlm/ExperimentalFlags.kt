// Stand-in for LiteRT-LM's ExperimentalFlags (com.google.ai.edge.litertlm), which is served only
// as Android native code. Written from the app's callers.
package com.google.ai.edge.litertlm

/**
 * Process-wide switches read when an [Engine] is initialised. The stand-in engine reads
 * [enableSpeculativeDecoding] in [Engine.initialize]: with it on, each streamed emission carries
 * more words, as several tokens are accepted per step.
 */
object ExperimentalFlags {
    @Volatile
    var enableSpeculativeDecoding: Boolean = false
}
