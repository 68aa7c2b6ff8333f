// Stand-in for the library names of CatalogUtil.java besides the catalog screen's Compose calls:
// Compose slot table and layout internals, foundation selection, kotlinx.coroutines internals,
// kotlin-reflect, kotlinx.serialization, Coil sizes, DataStore, intellij-markdown and the
// markdown-renderer. No job runs their library bodies: plain declarations.
package unnamed

import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor

// --- CatalogUtil's own statics ------------------------------------------------------------------

/** A lazily created shared instance holder. */
class SharedInstanceHolder

/** A log level. */
enum class QuietLogLevel { QUIET }

/** ComposableSingletons lambdas of the file (kinds 2-4): nothing to show. */
class ComposableSingletonLambdas(private val kind: Byte) : x62, AnyFunction3 {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = Unit
}

/** A shared key. */
class SharedKey(private val kind: Byte)

/** RectangleShape, the shape background() is given. */
class RectangleShape(private val kind: Byte) : ShapeValue

// --- Compose runtime slot table ---------------------------------------------------------------

/** SlotReader. */
class SlotReader {
    @JvmField val b: IntArray = IntArray(0)

    fun l(group: Int): Boolean = notRun()

    fun n(group: Int): Any? = notRun()
}

/** SlotWriter. */
class SlotWriter {
    @JvmField val c: Array<Any?> = arrayOf()

    fun g(index: Int): Int = notRun()
}

/** Invalidation (b = location). */
class Invalidation {
    @JvmField val b: Int = 0
}

/** RecomposerInfoImpl. */
class RecomposerInfoImpl

/** PersistentHashMap. */
class PersistentHashMap(@JvmField val b: TrieNode?, @JvmField val n: Int) : PersistentMapName {
    override fun get(key: Any?): Any? = notRun()

    override fun g(key: Any?, value: Any?): PersistentHashMap = notRun()

    companion object {
        // The empty map's root b is null and its size is 0, whereas
        // kotlinx.collections.immutable's PersistentHashMap.EMPTY holds the empty TrieNode rather
        // than null.
        @JvmField val z = PersistentHashMap(null, 0)
    }
}

/** TrieNode. */
class TrieNode {
    fun v(hash: Int, shift: Int, key: Any?): TrieNode? = notRun()
}

// --- Compose UI internals ---------------------------------------------------------------------

/** DelegatableNode. */
interface DelegatableNodeType

/** Lazy layout info (r = packed viewport size). */
class LazyLayoutInfo {
    @JvmField val r: Long = 0L
}

/** FlowLine measure policy. */
interface FlowLineMeasurePolicy {
    fun b(mainAxisLayoutSize: Int, childSizes: IntArray, positions: IntArray, scope: MeasureScopeType): Unit = notRun()

    fun c(mainAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int, flag: Boolean): Long = notRun()

    fun f(
        placeables: Array<PlaceableNode?>, scope: MeasureScopeType, positions: IntArray, mainAxisSize: Int, crossAxisSize: Int,
        crossAxisOffsets: IntArray?, lineIndex: Int, start: Int, end: Int,
    ): MeasureResultType = notRun()

    fun h(placeable: PlaceableNode): Int = notRun()

    fun j(placeable: PlaceableNode): Int = notRun()
}

/** MeasureScope. */
interface MeasureScopeType

/** MeasureResult. */
interface MeasureResultType

/** RowColumnParentData (b = fill). */
class RowColumnParentData {
    @JvmField val b: Boolean = true
}

/** Error helpers. */
object IllegalStateErrors {
    @JvmStatic fun throwIllegalStateException(message: String): Unit = throw IllegalStateException(message)
}

/** A modifier of a layout lambda. */
class LayoutLambdaModifier(private val block: x62) : ModifierValue

/** Semantics and pointer modifiers merged under one name: a = pointerInput(key1, key2, block). */
object PointerSemanticsModifiers {
    /**
     * This returns the modifier unchanged, ignores both keys and takes no block at all. Compose's
     * pointerInput(key1, key2, block) instead appends a pointer-input element that restarts its
     * block whenever a key changes.
     */
    @JvmStatic fun a(modifier: ComposeModifier, key1: Any?, key2: Any?): ComposeModifier = modifier

    /** pointerInput(key, handler): no pointer input on the renderer. */
    @JvmStatic fun a(modifier: ComposeModifier, key: Any?, handler: androidx.compose.ui.input.pointer.PointerInputEventHandler): ComposeModifier = modifier
}

/** A modifier element (b). */
object s32 {
    @JvmField val b: ComposeModifier = EmptyModifierCompanion.b
}

// --- foundation selection ---------------------------------------------------------------------

/** Saver. */
interface SaverType

/** SelectionContainer's remembered selection state (d = its Saver). */
class SelectionContainerState {
    fun a(): Any? = notRun()

    companion object {
        // This is an object with no members, whereas a Compose Saver has save and restore, so
        // nothing reached through d can store or restore a selection.
        @JvmField val d: SaverType = object : SaverType {}
    }
}

/** SelectionRegistrarImpl (l = its Saver). */
class SelectionRegistrarImpl {
    companion object {
        /**
         * This is also a memberless object rather than a Saver with save and restore.
         */
        @JvmField val l: SaverType = object : SaverType {}
    }
}

/** Selection. */
class TextSelection {
    @JvmField val a: Any? = null
    @JvmField val b: Any? = null
}

/** HapticFeedback. */
interface HapticFeedback

/** TextToolbar. */
interface TextToolbar

/** SelectionManager. */
class SelectionManagerImpl(registrar: SelectionRegistrarImpl) {
    @JvmField var A: Any? = null
    @JvmField var B: HapticFeedback? = null
    @JvmField var C: AnyFunction1? = null
    @JvmField var E: Any? = null
    @JvmField var Q: uz0? = null
    @JvmField var R: Any? = null

    fun o(selection: Any?): Unit = notRun()

    fun k(): Unit = notRun()

    fun h(): Any? = notRun()

    fun j(): Boolean = notRun()

    fun i(): TextSelection? = notRun()
}

/** Selection lambdas of SelectionContainer. */
class SelectionLambdas(private val kind: Byte) : NoArgFunction {
    override fun invoke(): Any? = notRun()
}

class SelectionStateCallbacks(first: Any?, second: Any?, private val kind: Byte) : AnyFunction1 {
    override fun invoke(p1: Any?): Any? = notRun()
}

class SelectionDragObserver(manager: SelectionManagerImpl, private val kind: Byte)

class SelectionPointerHandler(manager: SelectionManagerImpl, observer: SelectionDragObserver, private val kind: Byte)

class SelectionManagerLambdas(manager: SelectionManagerImpl, private val kind: Byte) : AnyFunction1 {
    override fun invoke(p1: Any?): Any? = notRun()
}

class SelectionModifierLambdas(target: Any?, private val kind: Byte) : AnyFunction1 {
    override fun invoke(p1: Any?): Any? = notRun()
}

class SelectionContainerContent(manager: SelectionManagerImpl, registrar: SelectionRegistrarImpl, content: ComposableLambdaImpl) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? = notRun()
}

/** SelectionContainer's restart lambda. */
class SelectionContainerRestart(modifier: ComposeModifier?, content: ComposableLambdaImpl, changed: Int, private val kind: Byte) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? = notRun()
}

/** The text-selection handle kinds. */
enum class SelectionHandleKind { StaticText }

/** rememberTextSelectionKind. */
object TextSelectionKinds {
    @JvmStatic fun b(kind: SelectionHandleKind, value: Any?, composer: ComposerApi, changed: Int): Any? = notRun()
}

/** isInTouchMode. */
object TouchModeCheck {
    @JvmStatic fun a(): Boolean = false
}

/** SimpleLayout of the selection container. */
object SelectionSimpleLayout {
    @JvmStatic fun a(modifier: ComposeModifier, content: ComposableLambdaImpl, composer: ComposerApi, changed: Int): Unit = notRun()
}

// --- kotlinx.coroutines internals -------------------------------------------------------------


/** EmptyCoroutineContext under the short context name. */
object EmptyContextName : lz0, CoroutineContext by kotlin.coroutines.EmptyCoroutineContext {
    override fun toString() = "EmptyCoroutineContext"
}

/** CoroutineStart. */
enum class CoroutineStartMode { DEFAULT, LAZY, ATOMIC, UNDISPATCHED }

/** StandaloneCoroutine (p0 = start). */
open class StandaloneCoroutine(private val context: lz0, active: Boolean) {
    /** Starts [block] in a coroutine of the context; the coroutine's scope is its receiver. */
    fun p0(start: CoroutineStartMode, receiver: Any?, block: x62) {
        // This ignores receiver and the active flag and launches a separate coroutine in a new
        // CoroutineScope(context), giving the block that coroutine's scope as receiver.
        // kotlinx.coroutines' AbstractCoroutine.start instead runs the block as this coroutine,
        // with the given receiver. The returned Job is dropped, so with LAZY the block never
        // starts. CoroutineStart.valueOf(start.name) matches by name, so the four
        // CoroutineStartMode constants must keep kotlinx's names or valueOf throws.
        kotlinx.coroutines.CoroutineScope(context).launch(start = kotlinx.coroutines.CoroutineStart.valueOf(start.name)) {
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> block.invoke(this, ContinuationName.of(c)) }
        }
    }
}

/** LazyStandaloneCoroutine. */
class LazyStandaloneCoroutine(context: lz0, block: x62) : StandaloneCoroutine(context, false)

/** DeferredCoroutine. */
class DeferredCoroutine(context: lz0, active: Boolean) : StandaloneCoroutine(context, active)

/** ScopeCoroutine. */
class ScopeCoroutine(continuation: yx0, context: lz0)

/** DispatchedCoroutine (B = the _decision field offset). */
class DispatchedCoroutine(continuation: yx0, context: lz0) {
    fun U(): Any? = notRun()

    companion object {
        @JvmField val B: Long = 0L
    }
}

/** UndispatchedCoroutine (z = its context). */
class UndispatchedCoroutine(continuation: yx0, context: lz0) {
    @JvmField val z: lz0 = context
}

/** CompletedExceptionally. */
class CompletedExceptionally(@JvmField val a: Throwable)

/** Unsafe. */
object UnsafeHelpers {
    @JvmField val a: sun.misc.Unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").let {
        it.isAccessible = true
        it.get(null) as sun.misc.Unsafe
    }
}

// --- kotlin-reflect, stdlib reflection --------------------------------------------------------

/** KType: H = classifier, w = isMarkedNullable. */
interface KTypeValue {
    fun H(): KClassifier? = notRun()

    fun getArguments(): List<*> = notRun()

    fun w(): Boolean = notRun()
}

/** KClassifier. */
interface KClassifier

/** ParameterizedTypeImpl. */
class ParameterizedTypeImpl(rawType: Class<*>, ownerType: Type?, arguments: List<*>) : Type

/** GenericArrayTypeImpl. */
class GenericArrayTypeImpl(elementType: Type) : Type

/** WildcardTypeImpl (z = the star). */
class WildcardTypeImpl(upper: Type?, lower: Type?) : Type {
    companion object {
        @JvmField val z = WildcardTypeImpl(null, null)
    }
}

/** KotlinType. */
interface KotlinType

/** TypeProjection: a = variance, b = type, c = isStarProjection. */
interface TypeProjection {
    fun a(): Variance = notRun()

    fun b(): KotlinType = notRun()

    fun c(): Boolean = notRun()
}

/** TypeParameterDescriptor (F = variance). */
interface TypeParameterDescriptor {
    fun F(): Variance = notRun()
}

/** Variance. */
enum class Variance { INVARIANT, IN_VARIANCE, OUT_VARIANCE }

/** TypeProjectionImpl. */
class TypeProjectionImpl(type: KotlinType) : TypeProjection

/** StorageManager. */
interface StorageManager

/** LockBasedStorageManager (e = NO_LOCKS). */
object LockBasedStorageManager {
    @JvmField val e: StorageManager = object : StorageManager {}
}

/** A lazy type computation. */
class LazyTypeComputation(projection: TypeProjection, private val kind: Byte) : NoArgFunction {
    override fun invoke(): Any? = notRun()
}

/** LazyWrappedType. */
class LazyWrappedType(storage: StorageManager, computation: LazyTypeComputation) : KotlinType

/** CapturedTypeConstructorImpl. */
class CapturedTypeConstructorImpl(projection: TypeProjection)

/** TypeAttributes (z = Empty). */
class TypeAttributes {
    companion object {
        @JvmField val z = TypeAttributes()
    }
}

/** CapturedType. */
class CapturedType(projection: TypeProjection, constructor: CapturedTypeConstructorImpl, nullable: Boolean, attributes: TypeAttributes) : KotlinType

/** TypeSubstitution. */
interface ReflectTypeSubstitution

/** IndexedParametersSubstitution. */
class IndexedParametersSubstitution(@JvmField val b: Array<TypeParameterDescriptor>, @JvmField val c: Array<TypeProjection>, approximate: Boolean) : ReflectTypeSubstitution

/** DelegatedTypeSubstitution. */
class DelegatedTypeSubstitution(substitution: ReflectTypeSubstitution, private val kind: Byte) : ReflectTypeSubstitution

/** TypeConstructor. */
interface TypeConstructor

/** Type-walk functions (generateSequence steps). */
object TypeWalkSteps {
    @JvmField val U: AnyFunction1 = object : AnyFunction1 {
        override fun invoke(p1: Any?): Any? = notRun()
    }
}

object eg6 {
    @JvmField val E: AnyFunction1 = object : AnyFunction1 {
        override fun invoke(p1: Any?): Any? = notRun()
    }
}

/** Sequence. */
interface SequenceValue : Iterable<Any?>

/** generateSequence (Y), last (a0). */
object SequenceHelpers {
    @JvmStatic fun Y(seed: Any?, next: AnyFunction1): SequenceValue = notRun()

    @JvmStatic fun a0(sequence: SequenceValue): Any? = notRun()
}


/** FqName (f = pathSegments). */
class FqName(name: String, parent: Any?, shortName: ReflectName) {
    companion object {
        @JvmStatic fun f(fqName: FqName): List<*> = notRun()
    }
}

/** Name (b = asString). */
interface ReflectName {
    fun b(): String? = notRun()
}

/** ClassId (c = the root holder, its a = ROOT). */
class ClassId(fqName: FqName) {
    class Root {
        @JvmField val a: Any? = null
    }

    companion object {
        @JvmField val c = Root()
    }
}

/** Kotlin keywords. */
object KotlinKeywords {
    @JvmField val a: Set<String> = setOf(
        "as", "break", "class", "continue", "do", "else", "false", "for", "fun", "if", "in", "interface", "is",
        "null", "object", "package", "return", "super", "this", "throw", "true", "try", "typealias", "typeof",
        "val", "var", "when", "while",
    )
}

/** Extension registry entries: RegistryExtension = an extension, RegistryExtensionType = its type. */
interface RegistryExtension {
    fun getType(): Any? = notRun()
}

interface RegistryExtensionType


/** kotlin.Pair (b = first, n = second). */
class PairValue(@JvmField val b: Any?, @JvmField val n: Any?)


/** Error helpers. */
object NoSuchElementErrors {
    @JvmStatic fun throwNoSuchElementException(message: String): Unit = throw NoSuchElementException(message)

    /** checkArgument's failure. */
    @JvmStatic fun throwIllegalArgumentException(): Unit = throw IllegalArgumentException()
}

// --- kotlinx.serialization ---------------------------------------------------------------------

/** ContextDescriptor (b = captured KClass). */
open class ContextDescriptor {
    @JvmField val b: n03? = null
}

/** SerialDescriptorForNullable (a = the original). */
open class NullableDescriptor {
    @JvmField val a: SerialDescriptor? = null
}

// --- Coil sizes ---------------------------------------------------------------------------------

/** Dimension. */
interface ImageDimension

/** Dimension.Pixels. */
class ImagePixels(@JvmField val a: Int) : ImageDimension

/** Size (c = ORIGINAL); the recomposer's task (RecomposerNames.kt, az4) takes the same name. */
open class zp5(@JvmField val a: ImageDimension, @JvmField val b: ImageDimension) {
    companion object {
        /**
         * Both dimensions are anonymous objects rather than ImagePixels, where Coil's
         * Size.ORIGINAL uses Dimension.Undefined for both. Because zp5 is not a data class, c
         * equals only itself.
         */
        @JvmField val c = zp5(object : ImageDimension {}, object : ImageDimension {})
    }
}

/** Scale. */
enum class ImageScale { FILL, FIT }

// --- DataStore ----------------------------------------------------------------------------------

/** Preferences (c = get). */
interface PreferencesMap {
    fun c(key: PreferencesKey): Any? = notRun()
}

/** Preferences.Key. */
class PreferencesKey

// --- colour spaces ------------------------------------------------------------------------------

/** A colour space (c = id). */
class ColorSpaceName(@JvmField val c: Int) : ColorSpace


// --- intellij-markdown and the markdown renderer ----------------------------------------------

/** ASTNode: a = type, a() = children (MarkdownNode is the one the tree builds). */
open class AstNode(@JvmField val a: NodeType? = null) {
    open fun a(): List<*> = notRun()
}

/** GFMTokenTypes (d = CHECK_BOX). */
object GfmTokenTypes {
    @JvmField val d = ElementType()
}

/** The markdown list lambdas (MarkdownListModifiers: modifiers and semantics; MarkdownListMarker: the bullet and number markers). */
class MarkdownListModifiers(private val kind: Byte) : AnyFunction1 {
    override fun invoke(p1: Any?): Any? = notRun()
}

class MarkdownListMarker(handler: BulletHandler?, content: String, depth: Int, style: TextStyleBase?, private val kind: Byte) : AnyFunction3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = notRun()
}

/** Restart lambdas of the markdown list composables. */
class MarkdownBlockRestart(
    content: String, node: AstNode, style: TextStyleBase?, depth: Int, marker: AnyFunction1?, contentModifier: AnyFunction1?, changed: Int,
    private val kind: Byte,
) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? = notRun()
}

class MarkdownListRestart(content: String, node: AstNode, depth: Int, marker: AnyFunction1?, contentModifier: AnyFunction1?, markerContent: ComposableLambdaImpl?, changed: Int) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? = notRun()
}

class MarkdownListItemRestart(
    content: String, node: AstNode, listNode: AstNode, index: Int, startNumber: Int, depth: Int, components: MarkdownComponents?,
    typography: MarkdownTypography?, dimens: MarkdownDimens?, marker: AnyFunction1?, contentModifier: AnyFunction1?, markerContent: ComposableLambdaImpl?, changed: Int, changed1: Int,
) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? = notRun()
}

class MarkdownListEntryRestart(node: AstNode, content: String, depth: Int, components: MarkdownComponents?, typography: MarkdownTypography?, changed: Int) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? = notRun()
}

/** The bullet handler. */
interface BulletHandler

/** MarkdownTypography: the text styles of text (g), code (h), headers h1-h6 (a-f), quote (j), paragraph (k), lists (l, m) and alerts (q). */
open class MarkdownTypography(
    @JvmField val a: TextStyleBase? = null,
    @JvmField val b: TextStyleBase? = null,
    @JvmField val c: TextStyleBase? = null,
    @JvmField val d: TextStyleBase? = null,
    @JvmField val e: TextStyleBase? = null,
    @JvmField val f: TextStyleBase? = null,
    @JvmField val g: TextStyleBase? = null,
    @JvmField val h: TextStyleBase? = null,
    @JvmField val j: TextStyleBase? = null,
    @JvmField val k: TextStyleBase? = null,
    @JvmField val l: TextStyleBase? = null,
    @JvmField val m: TextStyleBase? = null,
    @JvmField val q: TextStyleBase? = null,
)

/** MarkdownDimens (a = list indent). */
class MarkdownDimens {
    @JvmField val a: Float = 0f
}

/** The markdown extras map. */
interface MarkdownExtras : Map<String, Any?>

/** MarkdownComponentModel (ItemScope is its name in the component lambdas). */
class MarkdownComponentModel(content: String, node: AstNode, typography: MarkdownTypography?, extras: MarkdownExtras) : ItemScope(content, node as? MarkdownNode, typography, extras)

/** The markdown renderer's CompositionLocals. */
object MarkdownLocals {
    @JvmField val a = CompositionLocalKey { _ -> null }
    @JvmField val b = CompositionLocalKey { _ -> null }
    @JvmField val e = CompositionLocalKey { _ -> null }
    @JvmField val f = CompositionLocalKey { _ -> null }
    @JvmField val m = CompositionLocalKey { _ -> null }
}

/** RowScopeInstance of the markdown list rows. */
class MarkdownRowScope private constructor() {
    companion object {
        @JvmField val a = MarkdownRowScope()
    }
}

/** The when-mapping of KVariance. */
object VarianceMapping {
    @JvmField val `$SwitchMap$unnamed$ProjectionVariance`: IntArray = IntArray(ProjectionVariance.values().size) { it + 1 }
}
