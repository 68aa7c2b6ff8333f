/*
 * Holds the demo parameters as process-wide mutable properties. Read-only extension properties
 * expose some of them under the names the chat screen uses.
 */
package unnamed

/** Parámetros de demo que MainActivity lee de los extras del intent en builds depurables. */
object DemoConfig {
    var demoModel: String? = null
    var demoPrompt: String? = null
    /**
     * Defaults to true, so a given prompt is sent unless this is set otherwise; autoSend reads it.
     */
    var demoSend: Boolean = true
    var demoImage: String? = null
    var demoDocument: String? = null
    var demoSection: String? = null
    // Kept in sg7.demoTheme, where the app root reads it.
    var demoTheme: String?
        get() = sg7.demoTheme
        set(value) {
            sg7.demoTheme = value
        }
    /**
     * Stays null when not given, which is distinct from an explicit false; it is read as toggle.
     */
    var demoMetrics: Boolean? = null
    var demoAttachMenu: Boolean = false
    var demoDrawer: Boolean = false
    var demoMode: Boolean = false
}

/** The chat screen reads the same demo parameters under these names. */
typealias LaunchOptions = DemoConfig

/**
 * These extensions only read values; every write goes through the DemoConfig properties.
 */
val DemoConfig.enabled: Boolean get() = demoMode
val DemoConfig.openDrawer: Boolean get() = demoDrawer
val DemoConfig.modelName: String? get() = demoModel
val DemoConfig.toggle: Boolean? get() = demoMetrics
val DemoConfig.imagePath: String? get() = demoImage
val DemoConfig.documentPath: String? get() = demoDocument
val DemoConfig.prompt: String? get() = demoPrompt
val DemoConfig.autoSend: Boolean get() = demoSend

/** Bytes of a file given by a demo parameter, or null when it cannot be read. */
fun readFileBytes(path: String): ByteArray? = runCatching { java.io.File(path).readBytes() }.getOrNull()
