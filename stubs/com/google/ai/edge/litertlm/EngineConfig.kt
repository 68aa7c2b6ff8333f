// Stand-in for LiteRT-LM's EngineConfig (com.google.ai.edge.litertlm), which is served only as
// Android native code. Written from the app's callers.
package com.google.ai.edge.litertlm

/**
 * What an [Engine] loads and how: the model file, the backend of the main model and of the
 * optional vision and audio parts (null = that part is not loaded, so such input is refused), the
 * context size in tokens (null = no limit set) and a directory for the engine's cache files.
 */
class EngineConfig(
    internal val modelPath: String,
    internal val backend: Backend,
    internal val visionBackend: Backend?,
    internal val audioBackend: Backend?,
    internal val maxNumTokens: Int?,
    internal val cacheDir: String?,
)
