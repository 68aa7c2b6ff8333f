// Library names of MultiSuspendLambda's library cases: c70 = Ktor ByteReadChannel (k = cancel),
// su6 = a channel element holder, ei4 / a55 = lambda arguments, RemoteSettings,
// SettingsCache, SessionConfigs = the Firebase Sessions classes of those names, h96 = their
// TimeProvider, an0 / sa / a25.Z / oj = a sink and its item, at5 / nr4 =
// a collector and its target, p70 / zi5.a / iy4 / jy4 = Ktor ByteReadChannel.copyTo, ai4 = an
// argument of fd6.a, ContinuationFlowCollector = a FlowCollector in continuation-passing form.
// No job runs them.
package unnamed

/** Ktor ByteReadChannel: k = cancel. */
interface c70 {
    fun k(): Any? = notRun()
}

interface su6 {
    val b: Any?
}

interface ei4

interface a55

/** Firebase Sessions RemoteSettings. */
interface RemoteSettings {
    val settingsCache: SettingsCache

    companion object {
        @JvmField val defaultCacheDurationSeconds: Int = 86400
    }
}

interface SettingsCache {
    fun updateConfigs(configs: SessionConfigs, continuation: Any?): Any? = notRun()
}

object h96 {
    @JvmStatic fun a(): TimeName = notRun()
}

interface TimeName {
    val c: Long
}

class SessionConfigs(
    @JvmField val sessionsEnabled: Boolean?,
    @JvmField val samplingRate: Double?,
    @JvmField val sessionTimeoutSeconds: Int?,
    @JvmField val cacheDurationSeconds: Int?,
    @JvmField val fetchTime: Long,
)

interface an0

interface sa {
    fun a(item: Any?): Unit = notRun()
}

interface oj

/** Z: a library call (not run); background = Modifier.background(color, shape) / background(brush) on the stand-in renderer. */
object a25 {
    /** The catalog's ComposableSingletons: the search icon, the refresh label, the download-again label. */
    @JvmField val searchIcon: x62 = CatalogWidgets.searchIcon
    @JvmField val refreshLabel: AnyFunction3 = CatalogWidgets.refreshLabel
    @JvmField val downloadAgainLabel: AnyFunction3 = CatalogWidgets.downloadAgainLabel

    /** Modifier.onGloballyPositioned of the selection container. */
    @JvmStatic fun onGloballyPositioned(modifier: ComposeModifier, callback: Any?): ComposeModifier = modifier

    /** intercepted / createCoroutineUnintercepted. */
    @JvmStatic fun intercepted(continuation: Any?): Any? = notRun()

    @JvmStatic fun createCoroutineUnintercepted(receiver: Any?, completion: Any?, block: x62): Any? = notRun()

    /** createType(classifier, arguments, nullable). */
    @JvmStatic fun createType(classifier: Any?, arguments: java.util.ArrayList<*>?, nullable: Boolean, mask: Int): ReflectKType = notRun()

    @JvmStatic fun Z(source: oj): Any? = notRun()

    /** The default value of a KType. */
    @JvmStatic fun defaultValue(type: KTypeValue): Any? = notRun()

    @JvmStatic fun background(modifier: ComposeModifier, color: Long, shape: Any?): ComposeModifier = Mods.add(modifier, ModKind.BACKGROUND, action = color)

    /**
     * Compose's Modifier.background with a brush adds an element that paints that brush; this
     * overload returns the modifier unchanged, so nothing is painted.
     */
    @JvmStatic fun background(modifier: ComposeModifier, brush: ComposeBrush?): ComposeModifier = modifier
}

interface nr4

class at5(target: nr4, kind: Byte)

/** ByteReadChannel: a = cancel, b = closedCause, e = awaitContent, h = readBuffer, i = isClosedForRead. */
interface p70 {
    fun a(cause: Throwable?)

    fun b(): Throwable?

    fun e(min: Int, continuation: ay0): Any?

    fun h(): p40

    fun i(): Boolean
}

interface jy4

class iy4(adapter: jy4)

/** SerialKind as PluginSerialDescriptor returns it; a library read of a channel (not run). */
interface zi5 {
    companion object {
        @JvmStatic fun a(source: p70, adapter: iy4, limit: Long, continuation: Any?): Any? = notRun()
    }
}

interface ai4

/** FlowCollector in continuation-passing form. */
interface ContinuationFlowCollector {
    fun emit(value: Any?, continuation: Any?): Any? = notRun()
}
