// Stand-in for the library names of AppUtilKt.java besides the catalog screen's Compose calls:
// Compose slot table and layout internals, foundation selection, kotlinx.coroutines internals,
// kotlin-reflect, kotlinx.serialization, Coil sizes, DataStore, intellij-markdown and the
// markdown-renderer. No job runs their library bodies: plain declarations.
package unnamed

import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor

// --- AppUtilKt's own statics ------------------------------------------------------------------

/** A lazily created shared instance holder. */
class lw0

/** A log level. */
enum class gm6 { QUIET }

/** ComposableSingletons lambdas of the file (kinds 2-4): nothing to show. */
class wr0(private val kind: Byte) : x62, y62 {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = Unit
}

/** A shared key. */
class kf(private val kind: Byte)

/** RectangleShape, the shape background() is given. */
class se2(private val kind: Byte) : um5

// --- Compose runtime slot table ---------------------------------------------------------------

/** SlotReader. */
class gr5 {
    @JvmField val b: IntArray = IntArray(0)

    fun l(group: Int): Boolean = notRun()

    fun n(group: Int): Any? = notRun()
}

/** SlotWriter. */
class lr5 {
    @JvmField val c: Array<Any?> = arrayOf()

    fun g(index: Int): Int = notRun()
}

/** Invalidation (b = location). */
class rs2 {
    @JvmField val b: Int = 0
}

/** RecomposerInfoImpl. */
class rz3

/** PersistentHashMap. */
class uj4(@JvmField val b: sc6?, @JvmField val n: Int) : PersistentMapName {
    override fun get(key: Any?): Any? = notRun()

    override fun g(key: Any?, value: Any?): uj4 = notRun()

    companion object {
        @JvmField val z = uj4(null, 0)
    }
}

/** TrieNode. */
class sc6 {
    fun v(hash: Int, shift: Int, key: Any?): sc6? = notRun()
}

// --- Compose UI internals ---------------------------------------------------------------------

/** DelegatableNode. */
interface sl1

/** Lazy layout info (r = packed viewport size). */
class vb3 {
    @JvmField val r: Long = 0L
}

/** FlowLine measure policy. */
interface y85 {
    fun b(mainAxisLayoutSize: Int, childSizes: IntArray, positions: IntArray, scope: it3): Unit = notRun()

    fun c(mainAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int, flag: Boolean): Long = notRun()

    fun f(
        placeables: Array<nl4?>, scope: it3, positions: IntArray, mainAxisSize: Int, crossAxisSize: Int,
        crossAxisOffsets: IntArray?, lineIndex: Int, start: Int, end: Int,
    ): ht3 = notRun()

    fun h(placeable: nl4): Int = notRun()

    fun j(placeable: nl4): Int = notRun()
}

/** MeasureScope. */
interface it3

/** MeasureResult. */
interface ht3

/** RowColumnParentData (b = fill). */
class z85 {
    @JvmField val b: Boolean = true
}

/** Error helpers (b = throwIllegalStateException). */
object xn2 {
    @JvmStatic fun b(message: String): Unit = throw IllegalStateException(message)
}

/** A modifier of a layout lambda. */
class n46(private val block: x62) : ModifierValue

/** Semantics and pointer modifiers merged under one name: a = pointerInput(key1, key2, block). */
object h16 {
    @JvmStatic fun a(modifier: zy3, key1: Any?, key2: Any?): zy3 = modifier

    /** pointerInput(key, handler): no pointer input on the renderer. */
    @JvmStatic fun a(modifier: zy3, key: Any?, handler: androidx.compose.ui.input.pointer.PointerInputEventHandler): zy3 = modifier
}

/** A modifier element (b). */
object s32 {
    @JvmField val b: zy3 = wy3.b
}

// --- foundation selection ---------------------------------------------------------------------

/** Saver. */
interface ww3

/** SelectionContainer's remembered selection state (d = its Saver). */
class fh5 {
    fun a(): Any? = notRun()

    companion object {
        @JvmField val d: ww3 = object : ww3 {}
    }
}

/** SelectionRegistrarImpl (l = its Saver). */
class dh5 {
    companion object {
        @JvmField val l: ww3 = object : ww3 {}
    }
}

/** Selection. */
class tf5 {
    @JvmField val a: Any? = null
    @JvmField val b: Any? = null
}

/** HapticFeedback. */
interface wc2

/** TextToolbar. */
interface x76

/** SelectionManager. */
class ug5(registrar: dh5) {
    @JvmField var A: Any? = null
    @JvmField var B: wc2? = null
    @JvmField var C: m62? = null
    @JvmField var E: Any? = null
    @JvmField var Q: uz0? = null
    @JvmField var R: Any? = null

    fun o(selection: Any?): Unit = notRun()

    fun k(): Unit = notRun()

    fun h(): Any? = notRun()

    fun j(): Boolean = notRun()

    fun i(): tf5? = notRun()
}

/** Selection lambdas of SelectionContainer. */
class xy4(private val kind: Byte) : j62 {
    override fun invoke(): Any? = notRun()
}

class yf5(first: Any?, second: Any?, private val kind: Byte) : m62 {
    override fun invoke(p1: Any?): Any? = notRun()
}

class xf5(manager: ug5, private val kind: Byte)

class dz0(manager: ug5, observer: xf5, private val kind: Byte)

class ag5(manager: ug5, private val kind: Byte) : m62 {
    override fun invoke(p1: Any?): Any? = notRun()
}

class ed(target: Any?, private val kind: Byte) : m62 {
    override fun invoke(p1: Any?): Any? = notRun()
}

class zf5(manager: ug5, registrar: dh5, content: or0) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? = notRun()
}

/** SelectionContainer's restart lambda. */
class wf5(modifier: zy3?, content: or0, changed: Int, private val kind: Byte) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? = notRun()
}

/** The text-selection handle kinds. */
enum class rf5 { StaticText }

/** rememberTextSelectionKind. */
object um4 {
    @JvmStatic fun b(kind: rf5, value: Any?, composer: xs0, changed: Int): Any? = notRun()
}

/** isInTouchMode. */
object no3 {
    @JvmStatic fun a(): Boolean = false
}

/** SimpleLayout of the selection container. */
object cp5 {
    @JvmStatic fun a(modifier: zy3, content: or0, composer: xs0, changed: Int): Unit = notRun()
}

// --- kotlinx.coroutines internals -------------------------------------------------------------


/** EmptyCoroutineContext under the minified context name. */
object EmptyContextName : lz0, CoroutineContext by kotlin.coroutines.EmptyCoroutineContext {
    override fun toString() = "EmptyCoroutineContext"
}

/** CoroutineStart. */
enum class xz0 { DEFAULT, LAZY, ATOMIC, UNDISPATCHED }

/** StandaloneCoroutine (p0 = start). */
open class jv5(private val context: lz0, active: Boolean) {
    /** Starts [block] in a coroutine of the context; the coroutine's scope is its receiver. */
    fun p0(start: xz0, receiver: Any?, block: x62) {
        kotlinx.coroutines.CoroutineScope(context).launch(start = kotlinx.coroutines.CoroutineStart.valueOf(start.name)) {
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> block.invoke(this, ContinuationName.of(c)) }
        }
    }
}

/** LazyStandaloneCoroutine. */
class if3(context: lz0, block: x62) : jv5(context, false)

/** DeferredCoroutine. */
class z91(context: lz0, active: Boolean) : jv5(context, active)

/** ScopeCoroutine. */
class id5(continuation: yx0, context: lz0)

/** DispatchedCoroutine (B = the _decision field offset). */
class jh1(continuation: yx0, context: lz0) {
    fun U(): Any? = notRun()

    companion object {
        @JvmField val B: Long = 0L
    }
}

/** UndispatchedCoroutine (z = its context). */
class oh6(continuation: yx0, context: lz0) {
    @JvmField val z: lz0 = context
}

/** CompletedExceptionally. */
class fq0(@JvmField val a: Throwable)

/** Unsafe. */
object po {
    @JvmField val a: sun.misc.Unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").let {
        it.isAccessible = true
        it.get(null) as sun.misc.Unsafe
    }
}

// --- kotlin-reflect, stdlib reflection --------------------------------------------------------

/** KType: H = classifier, w = isMarkedNullable. */
interface n23 {
    fun H(): d13? = notRun()

    fun getArguments(): List<*> = notRun()

    fun w(): Boolean = notRun()
}

/** KClassifier. */
interface d13

/** ParameterizedTypeImpl. */
class kh4(rawType: Class<*>, ownerType: Type?, arguments: List<*>) : Type

/** GenericArrayTypeImpl. */
class z92(elementType: Type) : Type

/** WildcardTypeImpl (z = the star). */
class dp6(upper: Type?, lower: Type?) : Type {
    companion object {
        @JvmField val z = dp6(null, null)
    }
}

/** KotlinType. */
interface u73

/** TypeProjection: a = variance, b = type, c = isStarProjection. */
interface af6 {
    fun a(): bl6 = notRun()

    fun b(): u73 = notRun()

    fun c(): Boolean = notRun()
}

/** TypeParameterDescriptor (F = variance). */
interface se6 {
    fun F(): bl6 = notRun()
}

/** Variance. */
enum class bl6 { INVARIANT, IN_VARIANCE, OUT_VARIANCE }

/** TypeProjectionImpl. */
class rv5(type: u73) : af6

/** StorageManager. */
interface bl3

/** LockBasedStorageManager (e = NO_LOCKS). */
object jl3 {
    @JvmField val e: bl3 = object : bl3 {}
}

/** A lazy type computation. */
class w3(projection: af6, private val kind: Byte) : j62 {
    override fun invoke(): Any? = notRun()
}

/** LazyWrappedType. */
class sf3(storage: bl3, computation: w3) : u73

/** CapturedTypeConstructorImpl. */
class ub0(projection: af6)

/** TypeAttributes (z = Empty). */
class sd6 {
    companion object {
        @JvmField val z = sd6()
    }
}

/** CapturedType. */
class rb0(projection: af6, constructor: ub0, nullable: Boolean, attributes: sd6) : u73

/** TypeSubstitution. */
interface ff6

/** IndexedParametersSubstitution. */
class qm2(@JvmField val b: Array<se6>, @JvmField val c: Array<af6>, approximate: Boolean) : ff6

/** DelegatedTypeSubstitution. */
class vb0(substitution: ff6, private val kind: Byte) : ff6

/** TypeConstructor. */
interface yd6

/** Type-walk functions (generateSequence steps). */
object de1 {
    @JvmField val U: m62 = object : m62 {
        override fun invoke(p1: Any?): Any? = notRun()
    }
}

object eg6 {
    @JvmField val E: m62 = object : m62 {
        override fun invoke(p1: Any?): Any? = notRun()
    }
}

/** Sequence. */
interface ii5 : Iterable<Any?>

/** generateSequence (Y), last (a0). */
object ki5 {
    @JvmStatic fun Y(seed: Any?, next: m62): ii5 = notRun()

    @JvmStatic fun a0(sequence: ii5): Any? = notRun()
}


/** FqName (f = pathSegments). */
class p52(name: String, parent: Any?, shortName: s44) {
    companion object {
        @JvmStatic fun f(fqName: p52): List<*> = notRun()
    }
}

/** Name (b = asString). */
interface s44 {
    fun b(): String? = notRun()
}

/** ClassId (c = the root holder, its a = ROOT). */
class o52(fqName: p52) {
    class Root {
        @JvmField val a: Any? = null
    }

    companion object {
        @JvmField val c = Root()
    }
}

/** Kotlin keywords. */
object z33 {
    @JvmField val a: Set<String> = setOf(
        "as", "break", "class", "continue", "do", "else", "false", "for", "fun", "if", "in", "interface", "is",
        "null", "object", "package", "return", "super", "this", "throw", "true", "try", "typealias", "typeof",
        "val", "var", "when", "while",
    )
}

/** Extension registry entries: d53 = an extension, e53 = its type. */
interface d53 {
    fun getType(): Any? = notRun()
}

interface e53


/** kotlin.Pair (b = first, n = second). */
class yg4(@JvmField val b: Any?, @JvmField val n: Any?)


/** Error helpers (w = throw NoSuchElementException). */
object vv3 {
    @JvmStatic fun w(message: String): Unit = throw NoSuchElementException(message)

    /** checkArgument's failure. */
    @JvmStatic fun d(): Unit = throw IllegalArgumentException()
}

// --- kotlinx.serialization ---------------------------------------------------------------------

/** ContextDescriptor (b = captured KClass). */
open class sx0 {
    @JvmField val b: n03? = null
}

/** SerialDescriptorForNullable (a = the original). */
open class ti5 {
    @JvmField val a: SerialDescriptor? = null
}

// --- Coil sizes ---------------------------------------------------------------------------------

/** Dimension. */
interface ug1

/** Dimension.Pixels. */
class sg1(@JvmField val a: Int) : ug1

/** Size (c = ORIGINAL); the recomposer's task (RecomposerNames.kt, az4) takes the same name. */
open class zp5(@JvmField val a: ug1, @JvmField val b: ug1) {
    companion object {
        @JvmField val c = zp5(object : ug1 {}, object : ug1 {})
    }
}

/** Scale. */
enum class rc5 { FILL, FIT }

// --- DataStore ----------------------------------------------------------------------------------

/** Preferences (c = get). */
interface y24 {
    fun c(key: op4): Any? = notRun()
}

/** Preferences.Key. */
class op4

// --- colour spaces ------------------------------------------------------------------------------

/** A colour space (c = id). */
class ColorSpaceName(@JvmField val c: Int) : wo0


// --- intellij-markdown and the markdown renderer ----------------------------------------------

/** ASTNode: a = type, a() = children (MarkdownNode is the one the tree builds). */
open class g0(@JvmField val a: NodeType? = null) {
    open fun a(): List<*> = notRun()
}

/** GFMTokenTypes (d = CHECK_BOX). */
object j82 {
    @JvmField val d = uq3()
}

/** The markdown list lambdas (gq3: modifiers and semantics; hr3: the bullet and number markers). */
class gq3(private val kind: Byte) : m62 {
    override fun invoke(p1: Any?): Any? = notRun()
}

class hr3(handler: bs0?, content: String, depth: Int, style: w76?, private val kind: Byte) : y62 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = notRun()
}

/** Restart lambdas of the markdown list composables. */
class ir3(
    content: String, node: g0, style: w76?, depth: Int, marker: m62?, contentModifier: m62?, changed: Int,
    private val kind: Byte,
) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? = notRun()
}

class jr3(content: String, node: g0, depth: Int, marker: m62?, contentModifier: m62?, markerContent: or0?, changed: Int) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? = notRun()
}

class fr3(
    content: String, node: g0, listNode: g0, index: Int, startNumber: Int, depth: Int, components: m81?,
    typography: r81?, dimens: q81?, marker: m62?, contentModifier: m62?, markerContent: or0?, changed: Int, changed1: Int,
) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? = notRun()
}

class gr3(node: g0, content: String, depth: Int, components: m81?, typography: r81?, changed: Int) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? = notRun()
}

/** The bullet handler. */
interface bs0

/** MarkdownTypography: the text styles of text (g), code (h), headers h1-h6 (a-f), quote (j), paragraph (k), lists (l, m) and alerts (q). */
open class r81(
    @JvmField val a: w76? = null,
    @JvmField val b: w76? = null,
    @JvmField val c: w76? = null,
    @JvmField val d: w76? = null,
    @JvmField val e: w76? = null,
    @JvmField val f: w76? = null,
    @JvmField val g: w76? = null,
    @JvmField val h: w76? = null,
    @JvmField val j: w76? = null,
    @JvmField val k: w76? = null,
    @JvmField val l: w76? = null,
    @JvmField val m: w76? = null,
    @JvmField val q: w76? = null,
)

/** MarkdownDimens (a = list indent). */
class q81 {
    @JvmField val a: Float = 0f
}

/** The markdown extras map. */
interface lk4 : Map<String, Any?>

/** MarkdownComponentModel (ItemScope is its name in the component lambdas). */
class sq3(content: String, node: g0, typography: r81?, extras: lk4) : ItemScope(content, node as? MarkdownNode, typography, extras)

/** The markdown renderer's CompositionLocals. */
object cs0 {
    @JvmField val a = cn1 { _ -> null }
    @JvmField val b = cn1 { _ -> null }
    @JvmField val e = cn1 { _ -> null }
    @JvmField val f = cn1 { _ -> null }
    @JvmField val m = cn1 { _ -> null }
}

/** RowScopeInstance of the markdown list rows. */
class d95 private constructor() {
    companion object {
        @JvmField val a = d95()
    }
}

/** The when-mapping of KVariance. */
object dg6 {
    @JvmField val `$SwitchMap$unnamed$x23`: IntArray = IntArray(x23.values().size) { it + 1 }
}
