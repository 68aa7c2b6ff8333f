// Stand-in for LiteRT-LM's Backend (com.google.ai.edge.litertlm), which is served only as Android
// native code. Written from the app's callers; see Engine.kt for what the stand-in engine does.
package com.google.ai.edge.litertlm

/**
 * The processor a model part runs on. The stand-in computes on the JVM whichever is chosen; the
 * choice is kept in the engine so callers can see what they asked for.
 */
sealed class Backend {
    /** GPU backend. */
    class GPU : Backend() {
        override fun toString(): String = "GPU"
    }

    /** CPU backend. */
    class CPU : Backend() {
        override fun toString(): String = "CPU"
    }
}
