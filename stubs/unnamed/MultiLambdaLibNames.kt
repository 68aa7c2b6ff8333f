// Library names of MultiSuspendLambda's library cases: c70 = Ktor ByteReadChannel (k = cancel),
// su6 = a channel element holder, ei4 / a55 = lambda arguments, r35 = Firebase Sessions
// RemoteSettings (e = the settings cache, c = store configs; g = default cache duration), h96 =
// its TimeProvider, pj5 = SessionConfigs, an0 / sa / a25.Z / oj = a sink and its item, at5 / nr4 =
// a collector and its target, p70 / zi5.a / iy4 / jy4 = Ktor ByteReadChannel.copyTo, ai4 = an
// argument of fd6.a, e12 = a FlowCollector in continuation-passing form.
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
interface r35 {
    val e: SettingsCacheName

    companion object {
        @JvmField val g: Int = 86400
    }
}

interface SettingsCacheName {
    fun c(configs: pj5, continuation: Any?): Any? = notRun()
}

object h96 {
    @JvmStatic fun a(): TimeName = notRun()
}

interface TimeName {
    val c: Long
}

class pj5(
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

/** Z: a library call (not run); j / i = Modifier.background(color, shape) / background(brush) on the stand-in renderer. */
object a25 {
    /** The catalog's ComposableSingletons: a = the search icon, c = the refresh label, d = the download-again label. */
    @JvmField val a: x62 = CatalogWidgets.searchIcon
    @JvmField val c: AnyFunction3 = CatalogWidgets.refreshLabel
    @JvmField val d: AnyFunction3 = CatalogWidgets.downloadAgainLabel

    /** Modifier.onGloballyPositioned of the selection container. */
    @JvmStatic fun O(modifier: ComposeModifier, callback: Any?): ComposeModifier = modifier

    /** intercepted / createCoroutineUnintercepted. */
    @JvmStatic fun I(continuation: Any?): Any? = notRun()

    @JvmStatic fun p(receiver: Any?, completion: Any?, block: x62): Any? = notRun()

    /** createType(classifier, arguments, nullable). */
    @JvmStatic fun s(classifier: Any?, arguments: java.util.ArrayList<*>?, nullable: Boolean, mask: Int): ReflectKType = notRun()

    @JvmStatic fun Z(source: oj): Any? = notRun()

    /** The default value of a KType. */
    @JvmStatic fun u(type: KTypeValue): Any? = notRun()

    @JvmStatic fun j(modifier: ComposeModifier, color: Long, shape: Any?): ComposeModifier = Mods.add(modifier, ModKind.BACKGROUND, action = color)

    @JvmStatic fun i(modifier: ComposeModifier, brush: ComposeBrush?): ComposeModifier = modifier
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
interface e12 {
    fun emit(value: Any?, continuation: Any?): Any? = notRun()
}
