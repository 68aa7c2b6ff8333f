/*
 * Forwards a low-memory signal to the engine by unloading its model; it holds no state of its own.
 */
package unnamed

/** Frees the engine when the system is short of memory. */
class ModelLifecycle(private val engine: LiteRtEngineManager) {

    /** Unloads the model; the next chat loads it again. */
    suspend fun trimMemory() {
        engine.unloadModel()
    }
}
