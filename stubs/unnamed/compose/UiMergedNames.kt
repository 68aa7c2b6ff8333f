// Stand-in for the Compose runtime, foundation, material3, ui-text and navigation names that the merged
// composable dispatchers (ComposeLambdaDispatcher, ModelLoadingLambda, DispatchingFunction) call by
// short names: layout and text pieces render on the stand-in renderer, the rest only compiles
// (the route serializer lambdas, which Kotlin cannot see, are in RouteSerializerKt.java).
package unnamed

import android.graphics.Typeface
import android.text.style.MetricAffectingSpan
import android.text.TextPaint
import androidx.compose.ui.input.pointer.PointerInputEventHandler

// --- Compose runtime ------------------------------------------------------------------------------

/** State<Float> as the loading card gets its progress. */
interface FloatState

/** The same State<Float> read through floatValue (g). */
interface FloatReadState : FloatState {
    fun g(): Float
}

/** derivedStateOf (b). */
object DerivedStates {
    @JvmStatic fun b(calculation: NoArgFunction): StateValue = object : StateValue {
        // The calculation runs again on every read of value, whereas Compose's derivedStateOf
        // caches its result and recalculates only after a state it read has changed.
        override val value: Any? get() = calculation.invoke()
    }
}

// --- Compose foundation -----------------------------------------------------------------------------

/** CompositionLocalProvider's content scope of the card variant (BoxScope). */
interface CardContentScope

/** RowScope. */
interface ui

/** LazyItemScope. */
interface LazyItemScope

/** ContextMenuColors. */
interface ContextMenuColors

/** ContextMenuScope: a = its items, a(colors) = the menu's column (items are not rebuilt). */
class ContextMenuScope {
    @JvmField val a = ArrayList<Any?>()

    fun a(colors: ContextMenuColors, composer: ComposerApi, changed: Int) {}
}

/** Offset.VectorConverter (b) and the visibility threshold of an animated offset (c). */
interface OffsetConverter

object OffsetAnimationDefaults {
    @JvmField val b: OffsetConverter = object : OffsetConverter {}
    @JvmField val c: Long = 0L
}

/** The magnifier's animated position provider (Function0 of the animation state). */
class MagnifierPositionProvider(private val state: FloatAnimationState, private val kind: Byte) : NoArgFunction {
    override fun invoke(): Any? = state.n.value
}

/** A pointer-input endpoint of the composed pointerInput modifier. */
interface PointerInputEndpoint

/** The DisposableEffect of a composed pointerInput modifier: it clears the pending event. */
class PointerInputDisposer(private val pending: ComposeMutableState, private val request: IndicationScope, private val kind: Byte) : AnyFunction1 {
    override fun invoke(scope: Any?): Any? = object : EffectDisposer {
        override fun dispose() {
            pending.value = null
        }
    }
}

/** The pointer-input handler of a composed pointerInput modifier (no pointer input on the renderer). */
class PointerInputHandler(scope: uz0, pending: ComposeMutableState, request: IndicationScope, endpoint: ComposeMutableState) : PointerInputEventHandler {
    override suspend fun androidx.compose.ui.input.pointer.PointerInputScope.invoke() {}
}

// --- Compose ui-text ---------------------------------------------------------------------------------

/** FontFamily. */
interface FontFamily

/** FontStyle (a = its value). */
class FontStyle(@JvmField val a: Int)

/** FontSynthesis (a = its value). */
class FontSynthesis(@JvmField val a: Int)

/** SpanStyle: c = fontWeight, d = fontStyle, e = fontSynthesis, f = fontFamily. */
class SpanStyle(
    @JvmField val c: FontWeightValue?,
    @JvmField val d: FontStyle?,
    @JvmField val e: FontSynthesis?,
    @JvmField val f: FontFamily?,
)

/** A resolved typeface (b = the Typeface). */
open class ResolvedTypeface(@JvmField val b: Any?)

/** FontFamily.Resolver: b = resolve(family, weight, style, synthesis). */
interface FontFamilyResolver {
    fun b(family: FontFamily?, weight: FontWeightValue, style: Int, synthesis: Int): ResolvedTypeface
}

/** The typeface resolution kept alive (A = its value). */
class TypefaceResult(resolved: ResolvedTypeface, previous: TypefaceResult?) {
    @JvmField val A: Any? = resolved.b
}

/** AndroidParagraphIntrinsics' text paint: B = the font-family resolver, G = the last resolution. */
class re(@JvmField val B: Any?) {
    @JvmField var G: TypefaceResult? = null
}

/** The span-style applier: n = its paragraph intrinsics. */
class SpanStyleApplier(@JvmField val n: Any?)

/** TypefaceSpan of a resolved typeface. */
class ResolvedTypefaceSpan(private val typeface: Typeface, private val kind: Byte) : MetricAffectingSpan() {
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }
}

// --- markdown and other library composables the restart lambdas forward to ---------------------------

/** The markdown renderer's state holder. */
interface MarkdownStateHolder

/** The restart lambda's unidentified pair of library values and their extra. */
interface RestartValues

interface vb6

interface ly1

// --- kotlin.jvm.internal ----------------------------------------------------------------------------

/** FunctionReferenceImpl: n = the bound receiver. */
abstract class BoundFunctionReference(
    arity: Int,
    @JvmField val n: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : KFunctionMarker, ReflectedFunction

// --- androidx.core content capture ------------------------------------------------------------------

/** ViewCompat.setImportantForContentCapture (g): not rebuilt. */
object ContentCaptureViewCompat {
    /**
     * The view is left untouched, whereas ViewCompat.setImportantForContentCapture in
     * androidx.core sets the view's content-capture importance on API 30 and above.
     */
    @JvmStatic fun g(view: android.view.View) {}
}

/** ViewCompat.getContentCaptureSession (a): none on the host. */
object ContentCaptureSessions {
    /**
     * Always null here, whereas ViewCompat.getContentCaptureSession returns the view's session on
     * API 29 and above when the view has one.
     */
    @JvmStatic fun a(view: android.view.View): android.view.contentcapture.ContentCaptureSession? = null
}

/** ContentCaptureSessionCompat. */
class ContentCaptureSessionCompat(session: Any?, view: android.view.View, kind: Byte)

// --- Firebase executors, Compose focus --------------------------------------------------------------

/** The Firebase executors' thread check owner. */
class ExecutorThreadCheck

/** A lazily built value (O = its value). */
interface LazyBuiltValue {
    fun O(): Any?
}

/** FocusStateImpl. */
enum class FocusStateImpl { Active, ActiveParent, Captured, Inactive }

/** MutableScatterSet: a = metadata, b = elements; c = remove, l = remove, b() = clear. */
class MutableScatterSet {
    @JvmField var a: LongArray = LongArray(1)
    @JvmField var b: Array<Any?> = arrayOfNulls(0)

    fun c(element: Any?): Boolean = notRun()

    fun l(element: Any?): Unit = notRun()

    fun b(): Unit = notRun()
}

/** FocusEventModifierNode: C = onFocusEvent. */
interface FocusEventNode {
    fun C(state: FocusStateImpl)
}

/** FocusTargetNode: a1 = invalidate, Z0 = focusState, c1 = an unattached node's state. */
abstract class FocusTargetNode : ModifierNodeBase(), CompositionLocalConsumerNode {
    abstract fun a1()

    abstract fun Z0(): FocusStateImpl

    companion object {
        @JvmStatic fun c1(owner: Any?): FocusTargetNode = notRun()
    }
}

/** FocusOwnerImpl: c = root focus node, f = active focus target, c() = clear focus. */
abstract class FocusOwner {
    @JvmField var c: FocusTargetNode? = null

    abstract fun f(): FocusTargetNode?

    abstract fun c()
}

/** FocusInvalidationManager: a = owner, c / d = the focus target and event sets, e = scheduled. */
class FocusInvalidationManager(@JvmField val a: FocusOwner) {
    @JvmField val c = MutableScatterSet()
    @JvmField val d = MutableScatterSet()
    @JvmField var e: Boolean = false
}

/** A focus owner with S. */
class FocusOwnerHolder(@JvmField val S: Any?)

// --- kotlin-reflect ---------------------------------------------------------------------------------

/** A Java type provider (Function0). */
interface JavaTypeProvider : Function0<Any?>

/** KParameter.Kind. */
enum class ParameterKind { INSTANCE, EXTENSION_RECEIVER, VALUE, CONTEXT }

/** KParameter: M = isOptional-like check, D = isVararg-like check. */
interface ReflectParameter {
    fun getKind(): ParameterKind

    fun getType(): KTypeValue

    fun getIndex(): Int

    fun M(): Boolean

    fun D(): Boolean
}

/** KCallable: h = parameters, f = has an instance receiver. */
interface ReflectCallable {
    fun h(): List<*>

    fun f(): Boolean
}

/** KCallableImpl. */
abstract class CallableImpl : ReflectCallable

/** Reflection type helpers: i = is inline class type, f = default primitive value. */
object ReflectTypeHelpers {
    @JvmStatic fun i(type: KTypeValue): Boolean = notRun()

    @JvmStatic fun f(type: java.lang.reflect.Type?): Any? = notRun()
}

// --- Room -------------------------------------------------------------------------------------------

/** The database's coroutine scope. */
interface DatabaseScope : kotlinx.coroutines.CoroutineScope

/** A connection pool. */
interface ConnectionPool {
    fun close()
}

/** SupportSQLiteOpenHelper. */
interface SupportOpenHelper : java.io.Closeable

/** RoomConnectionManager: g = the pool, h = the open helper. */
class RoomConnectionManager(@JvmField val g: Any?, @JvmField val h: Any?)

// --- the chat screen's blocks that no caller in the tree starts -------------------------------------

/** Chat screen blocks (kinds 1 and 3); their bodies are not among the app's files. */
class ChatLaunchBlock(private val kind: Byte, completion: Any?, private val viewModel: Any?) : x62 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = notRun()
}

/** The chat screen's request block (kind 0); its body is not among the app's files. */
class ChatRequestBlock(private val viewModel: Any?, completion: Any?, private val kind: Byte) : x62 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = notRun()
}
