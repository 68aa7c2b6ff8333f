// Stand-in for the library names of MiscHelpers.java and LabelRenderer.java, the files of the
// app root (SystemThemeEffect, LabelRenderer case 8): protobuf-lite (CodedOutputStream writer, CodedOutputStreamWriter,
// IntArrayList/LongArrayList lists, UnknownFieldSetLite unknown fields, GeneratedMessageLiteBase...), Compose FlowRow and node internals (FlowMeasurePolicy, FlowLayoutOverflowState, ModifierNodeBase...),
// Room schema reading (SqlStatement, SqlConnection, TableIndexInfo, ForeignKeyWithSequence), intellij-markdown (TokensIterator, ElementType, LocalParsingResult, SequentialParserNode), kotlin-reflect
// (CallableDescriptor, ReflectKType, TypeParameterImpl, TypeProjectionValue), Firebase components (ComponentSpec, ComponentNode, DependencyKey, ComponentDependency) and markdown-renderer defaults (MarkdownComponents,
// MarkdownComponentDefaults). No job runs their library bodies: plain declarations.
package unnamed

import java.io.FileNotFoundException

/** ImageVector. */
open class ImageVector

/** An empty chunk (size, keys, values). */
class EmptyChunk(size: Int, keys: LongArray, values: Array<Any?>)

/** MarkdownComponents: 22 component slots. */
class MarkdownComponents(vararg components: ComposableLambdaImpl?) {
    /**
     * The components passed to the constructor are never stored. o, p and u are always fresh
     * lambdas with key 0 and a null block, so a custom component given here is not used, unlike
     * markdown-renderer, whose components object holds what it is given.
     */
    @JvmField val o: ComposableLambdaImpl = ComposableLambdaImpl(0, false, null)
    @JvmField val p: ComposableLambdaImpl = ComposableLambdaImpl(0, false, null)
    @JvmField val u: ComposableLambdaImpl = ComposableLambdaImpl(0, false, null)
}

/** Markdown component defaults. */
object MarkdownComponentDefaults {
    /**
     * Each slot wraps a null block under keys 1 to 22. None of them carries the default composable
     * that markdown-renderer supplies for its element, so a default slot renders nothing of its
     * own.
     */
    private fun slot(key: Int) = ComposableLambdaImpl(key, false, null)
    @JvmField val c = slot(1)
    @JvmField val d = slot(2)
    @JvmField val e = slot(3)
    @JvmField val f = slot(4)
    @JvmField val g = slot(5)
    @JvmField val h = slot(6)
    @JvmField val i = slot(7)
    @JvmField val j = slot(8)
    @JvmField val k = slot(9)
    @JvmField val l = slot(10)
    @JvmField val m = slot(11)
    @JvmField val n = slot(12)
    @JvmField val o = slot(13)
    @JvmField val p = slot(14)
    @JvmField val q = slot(15)
    @JvmField val r = slot(16)
    @JvmField val s = slot(17)
    @JvmField val t = slot(18)
    @JvmField val u = slot(19)
    @JvmField val v = slot(20)
    @JvmField val w = slot(21)
    @JvmField val x = slot(22)
}

// --- FlowRow measuring ---------------------------------------------------------------------------

/** Measurable: x = measure, l = maxIntrinsicWidth, T = the cross-axis size. */
interface IntrinsicMeasurable {
    fun x(constraints: Long): PlaceableNode

    fun l(height: Int): Int

    fun T(width: Int): Int
}

/** Placeable. */
interface PlaceableNode {
    fun Z(): Int

    fun W(): Int
}

/** Arrangement.Horizontal of FlowRow (b = spacing). */
interface FlowHorizontalArrangement {
    fun b(): Float
}

/** Arrangement.Vertical of FlowRow (b = spacing). */
interface FlowVerticalArrangement {
    fun b(): Float
}

/** FlowLayoutOverflowState. */
class FlowLayoutOverflowState

/** CrossAxisAlignment. */
class CrossAxisAlignment(kind: Byte)

/** FlowMeasurePolicy. */
class FlowMeasurePolicy(main: FlowHorizontalArrangement, cross: FlowVerticalArrangement, mainSpacing: Float, crossAlignment: CrossAxisAlignment, crossSpacing: Float, state: FlowLayoutOverflowState)

/** The FlowRow content wrapper. */
class FlowRowContentWrapper(content: ComposableLambdaImpl, kind: Byte)

/** combineAsVirtualLayouts. */
class VirtualLayoutCombiner(contents: List<*>, kind: Byte)

/** MultiContentMeasurePolicyImpl. */
class MultiContentMeasurePolicyImpl(policy: FlowMeasurePolicy)

/** Restart lambdas of MiscHelpers.FlowRowLayout and, below, of MiscHelpers.FlowRowWithOptions. */
class FlowRowRestart(modifier: ComposeModifier, main: FlowHorizontalArrangement, cross: FlowVerticalArrangement, alignment: AlignmentVertical, maxItems: Int, maxLines: Int, content: ComposableLambdaImpl, changed: Int)

class FlowRowWithOptionsRestart(modifier: ComposeModifier, main: FlowHorizontalArrangement, cross: FlowVerticalArrangement, options: AlignmentConstants, content: ComposableLambdaImpl, changed: Int, kind: Byte)

// --- markdown parsing ----------------------------------------------------------------------------

/** IElementType. */
open class ElementType

/** TokensCache.Iterator: a = index, a() = advance, f() = type. */
abstract class TokensIterator {
    @JvmField var a: Int = 0

    abstract fun a(): TokensIterator

    abstract fun f(): ElementType?
}

/** MarkdownTokenTypes (u = LBRACKET, v = RBRACKET). */
object MarkdownTokenTypes {
    // markdown renderer (OpcodeComposable's component lambdas)
    /** SETEXT_CONTENT. */
    @JvmField val H = NodeType("SETEXT_CONTENT")

    /** MarkdownImage(content, node, composer, changed): no images here. */
    @JvmStatic fun d(content: String, node: AstNode?, composer: ComposerApi, changed: Int) {}

    @JvmField val L = ElementType()
    @JvmField val O = ElementType()

    @JvmStatic fun s(modifier: ComposeModifier, focus: Any?): ComposeModifier = modifier
    @JvmField val u = ElementType()
    @JvmField val v = ElementType()
}

/** IntRange (start, endInclusive, step); A = its companion. */
class StepIntRange(start: Int, end: Int, step: Int) {
    companion object {
        @JvmField val A: Any = Any()
    }
}

/** SequentialParser.Node. */
class SequentialParserNode(range: StepIntRange, type: ElementType)

/** LocalParsingResult. */
class LocalParsingResult(iterator: TokensIterator, parsed: List<*>, ranges: List<*>)

// --- modifier elements ---------------------------------------------------------------------------

interface af

class kn4(element: af) : EmptyModifier()

interface i23

interface je3

interface oe4 {
    companion object {
        @JvmField val Vertical: oe4 = object : oe4 {}
    }
}

class le3(first: i23, second: je3, third: oe4, flag: Boolean) : EmptyModifier()

// --- Room schema reading -------------------------------------------------------------------------

/** SQLiteStatement: Q = step, G = getText. */
interface SqlStatement {
    fun Q(): Boolean

    fun getLong(index: Int): Long

    fun G(index: Int): String
}

/** SQLiteConnection: T = prepare. */
interface SqlConnection {
    fun T(sql: String): SqlStatement
}

/** ForeignKeyWithSequence. */
class ForeignKeyWithSequence(id: Int, sequence: Int, from: String, to: String)

/** TableInfo.Index. */
class TableIndexInfo(name: String, unique: Boolean, columns: List<*>, orders: List<*>)

/** A comparator by key. */
class KeyComparator(kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = notRun()
}

/** A mutable list builder. */
class MutableListBuilder : ArrayList<Any?>()

/** Column index lookup. */
object ColumnIndexLookup {
    /** The card's primary action button (Descargar, Actualizar, Reintentar). */
    @JvmStatic fun n(text: String, enabled: Boolean, onClick: NoArgFunction, composer: ComposerApi, changed: Int) =
        CatalogWidgets.primaryButton(composer as StandInComposer, text, enabled, onClick)

    /** Markdown: the first child of a type. */
    @JvmStatic fun D(node: AstNode, type: ElementType?): AstNode? = notRun()

    @JvmStatic fun v(statement: SqlStatement, name: String): Int = notRun()
}

/** closeFinally. */
object CloseFinally {
    @JvmStatic fun k(closeable: Any?, cause: Throwable?): Unit = notRun()
}

/** Kotlin collection helpers. */
object KotlinCollections {
    @JvmStatic fun u(): MutableListBuilder = MutableListBuilder()

    /** The built list: the builder itself. */
    @JvmStatic fun m(builder: MutableListBuilder): MutableListBuilder = builder

    /** CardDefaults.cardColors(containerColor, contentColor). */
    @JvmStatic fun n(container: Long, content: Long, composer: ComposerApi, changed: Int): CardColorsName = CardColorsName(container, content)

    /** The suspend helper SuspendStateMachine re-enters. */
    @JvmStatic fun K(job: Any?, scope: Any?, flow: Any?, block: Any?, continuation: Any?): Any? = notRun()
}

// --- DataStore -----------------------------------------------------------------------------------

/** DirectBootUsageException. */
class m(cause: FileNotFoundException) : Exception(cause)

// --- protobuf-lite -------------------------------------------------------------------------------

/** GeneratedMessageLite: zzc = unknown fields. */
open class GeneratedMessageLiteBase {
    @JvmField var zzc: UnknownFieldSetLite? = null
}

/** UnknownFieldSetLite: a = count, b = tags, c = values, e = mutable. */
class UnknownFieldSetLite(@JvmField var a: Int, @JvmField var b: IntArray, @JvmField var c: Array<Any?>, @JvmField var e: Boolean) {
    fun e(capacity: Int): Unit = notRun()

    fun d(tag: Int, value: Long): Unit = notRun()

    companion object {
        @JvmField val f = UnknownFieldSetLite(0, IntArray(0), arrayOfNulls(0), false)
    }
}

/** checkMutable's throw. */
object MutabilityChecks {
    @JvmStatic fun k(first: String, second: Any?, third: String, fourth: Any?, fifth: String): Unit =
        throw IllegalStateException(first + second + third + fourth + fifth)

    @JvmStatic fun q(value: Any?, message: String): Unit = throw IllegalStateException(message + value)

    @JvmStatic fun throwNullPointerException(message: String): Unit = throw NullPointerException(message)

    @JvmStatic fun t(): Unit = notRun()
}

/** ProtobufList. */
open class ProtobufArrayList : ArrayList<Any?>()

/** EnumVerifier. */
interface EnumVerifierType {
    fun a(value: Int): Boolean
}

/** getBuilderFromMessage; a predicate when built with a kind. */
class BuilderFromMessage(kind: Byte) {
    companion object {
        @JvmStatic fun g(message: Any?): Any? = notRun()
    }
}

/** CodedOutputStreamWriter: n = its output. */
class CodedOutputStreamWriter {
    @JvmField var n: Any? = null
}

/** CodedOutputStream. */
abstract class CodedOutputStream {
    fun Q0(fieldNumber: Int, wireType: Int): Unit = notRun()

    fun i1(value: Int): Unit = notRun()

    fun h1(value: Int): Unit = notRun()

    fun k1(value: Long): Unit = notRun()

    fun l1(value: Long): Unit = notRun()

    fun j1(value: Int): Unit = notRun()

    fun g1(value: Byte): Unit = notRun()

    fun S0(fieldNumber: Int, value: Int): Unit = notRun()

    fun U0(fieldNumber: Int, value: Int): Unit = notRun()

    fun W0(fieldNumber: Int, value: Int): Unit = notRun()

    fun X0(fieldNumber: Int, value: Long): Unit = notRun()

    fun Y0(fieldNumber: Int, value: Long): Unit = notRun()

    fun Z0(fieldNumber: Int, value: Boolean): Unit = notRun()
}

/** IntArrayList: z = size, e = getInt. */
open class IntArrayList {
    @JvmField var z: Int = 0

    fun e(index: Int): Int = notRun()
}

/** LongArrayList: z = size, d = getLong. */
open class LongArrayList {
    @JvmField var z: Int = 0

    fun d(index: Int): Long = notRun()
}

/** Schema (c = getSerializedSize). */
interface ProtoSchema {
    fun c(message: Any?): Int
}

/** MessageLite. */
interface MessageLiteType

// --- layout coordinates --------------------------------------------------------------------------

/** LayoutCoordinates: D = parent, M = localBoundingBoxOf, k = size, d = localToWindow. */
interface LayoutCoordinates {
    fun D(): LayoutCoordinates?

    fun M(child: LayoutCoordinates, clip: Boolean): RectValue

    fun k(): Long

    fun d(position: Long): Long
}

/** NodeCoordinator: T = wrappedBy. */
abstract class NodeCoordinator : LayoutCoordinates {
    @JvmField var T: NodeCoordinator? = null
}

// --- animation -----------------------------------------------------------------------------------

/** AnimationVector1D. */
class AnimationVector1D(@JvmField val a: Float)

/** AnimationState<Float>: n = value state, z = velocity vector, A/B = times, C = running, b = converter. */
class FloatAnimationState(
    @JvmField val b: Any?,
    value: Float?,
    @JvmField val z: Any?,
    @JvmField val A: Long,
    @JvmField val B: Long,
    @JvmField val C: Boolean,
) {
    @JvmField val n: StateValue = StandInState(value)
}

// --- kotlin-reflect ------------------------------------------------------------------------------

/** KTypeProjection's type; b = its Java type provider. */
interface ReflectKType : KTypeValue {
    companion object {
        @JvmField val b: JavaTypeProvider? = null
    }
}

/** KTypeParameter. */
abstract class TypeParameterImpl : KClassifier {
    @JvmField val n: Lazy<Any?> = lazy { null }

    fun b(): String = notRun()

    fun getUpperBounds(): List<*> = notRun()
}

/** KTypeProjection(type, variance). */
class TypeProjectionValue(type: ReflectKType?, variance: ProjectionVariance?) {
    @JvmField val a: ProjectionVariance? = variance
    @JvmField val b: KTypeValue? = type

    companion object {
        /** STAR. */
        @JvmField val c = TypeProjectionValue(null, null)
    }
}

enum class ProjectionVariance { INVARIANT, IN, OUT }

/** KFunction marker. */
interface KFunctionMarker

/** A callable descriptor. */
interface CallableDescriptor {
    fun getName(): Any?

    fun N(): List<*>

    fun q(): Collection<*>
}

/** BuiltinSpecialProperties. */
object BuiltinSpecialProperties {
    /**
     * Both tables are empty here, so any lookup or membership test against them finds nothing. In
     * kotlin-reflect the special-property tables are not empty: they list built-in properties such
     * as an enum's name and ordinal or a collection's size.
     */
    @JvmField val c: Iterable<*> = emptyList<Any?>()
    @JvmField val d: Set<*> = emptySet<Any?>()
}

object ie1 {
    @JvmStatic fun c(symbol: CallableDescriptor): Any? = notRun()
}

object c63 {
    @JvmStatic fun A(symbol: CallableDescriptor): Boolean = notRun()
}

/** KClass parameters. */
object KClassParameters {
    /** The screen's insets modifiers (safeDrawing, windowInsetsPadding): no insets here. */
    @JvmStatic fun B(fill: FillElement): ComposeModifier = fill

    @JvmStatic fun x(modifier: ComposeModifier): ComposeModifier = modifier

    /** Continuation.resumeCancellableWith. */
    @JvmStatic fun G(continuation: Any?, value: Any?): Unit = notRun()

    @JvmStatic fun f(type: n03): Iterable<*> = notRun()

    /** The app's full-size icon preview content. */
    @JvmField val e: x62 = object : x62 {
        override fun invoke(composer: Any?, changed: Any?): Any? = Unit
    }
}

/** A merged lambda: kind 17 = a type-walk predicate over other, kind 28 = the selection container's modifier lambda. */
class KindPredicateLambda(other: Any?, kind: Byte)

/** A traversal order. */
enum class TraversalOrder { E }

// --- Firebase components -------------------------------------------------------------------------

/** Component: b = provided, c = dependencies, e = multiple. */
class ComponentSpec(@JvmField val b: Set<*>, @JvmField val c: Set<*>, @JvmField val e: Boolean)

/** ComponentNode: a = component, b = dependencies, c = dependents. */
class ComponentNode(@JvmField val a: ComponentSpec) {
    @JvmField val b: MutableSet<ComponentNode> = HashSet()
    @JvmField val c: MutableSet<ComponentNode> = HashSet()
}

/** Dep key. */
data class DependencyKey(val type: Any?, val set: Boolean)

/** Qualified. */
interface Qualified

/** Dependency: a = type, b = kind, c = injection. */
class ComponentDependency(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int)

/** DependencyCycleException. */
class DependencyCycleException(message: String, kind: Byte) : RuntimeException(message)

// --- Koin ----------------------------------------------------------------------------------------

/** NoDefinitionFoundException. */
class NoDefinitionFoundException(message: String) : RuntimeException(message)

/** MissingAndroidContextException. */
class MissingAndroidContextException(message: String, kind: Byte) : RuntimeException(message)

// --- app icons -----------------------------------------------------------------------------------

/** The app's icon set. */
class AppIconSet private constructor() {
    companion object {
        @JvmField val a = AppIconSet()

        /** The icon as a box's content shows it. */
        @JvmStatic fun a(icon: ImageVector, flag: Boolean): ImageVector = icon
    }
}

/** Builds an icon from a path string. */
object PathIconBuilder {
    @JvmStatic fun b(name: String, size: Int, path: String): ImageVector = ImageVector()
}

// --- modifier nodes (LabelRenderer's node cases) -------------------------------------------------

/** Modifier.Node: A = aggregate kind set, z = kind set, C = child, b = node, K = attached, G = pending. */
open class ModifierNodeBase {
    @JvmField var A: Int = 0
    @JvmField var z: Int = 0
    @JvmField var C: ModifierNodeBase? = null
    @JvmField var B: ModifierNodeBase? = null
    @JvmField var b: ModifierNodeBase = this
    @JvmField var K: Boolean = false
    @JvmField var G: Boolean = false

    open fun P() {}
}

/** CompositionLocalConsumerModifierNode. */
interface CompositionLocalConsumerNode

/** DelegatingNode: M = its delegate. */
open class DelegatingNode : ModifierNodeBase() {
    @JvmField var M: ModifierNodeBase? = null
}

/** MutableVector of nodes. */
class NodeVector(items: Array<ModifierNodeBase?>) {
    fun b(item: ModifierNodeBase?): Unit = notRun()
}

/** The node chain: f = head. */
class NodeChain {
    @JvmField var f: ModifierNodeBase = ModifierNodeBase()
    @JvmField var e: ModifierNodeBase? = null
}

/** LayoutDirection-like node state; Ltr = left to right. */
interface LayoutDirectionState {
    companion object {
        @JvmField val Ltr: LayoutDirectionState = object : LayoutDirectionState {}
    }
}

/** ViewConfiguration. */
interface UiViewConfiguration

/** Owner. */
interface NodeOwner

/** AndroidComposeView. */
abstract class AndroidComposeView : NodeOwner {
    abstract fun invalidate()
}

/** The composition locals a node reads (h = density, n = layout direction, t = view configuration). */
object NodeLocals {
    /**
     * Every key here defaults to null. In Compose UI, LocalDensity, LocalLayoutDirection and
     * LocalViewConfiguration throw when they are read with no value provided.
     */
    @JvmField val f = CompositionLocalKey { _ -> null }
    @JvmField val l = CompositionLocalKey { _ -> null }
    @JvmField val r = CompositionLocalKey { _ -> null }
    @JvmField val h = CompositionLocalKey { _ -> null }
    @JvmField val n = CompositionLocalKey { _ -> null }
    @JvmField val t = CompositionLocalKey { _ -> null }
}

/** CompositionLocal key of a modifier node. */
interface NodeLocalKey

/** Node helpers: f0 = pop, j0 = requireLayoutNode. */
object yv6 {
    /** A markdown element of text: shown as its text. */
    @JvmStatic fun g(text: String, node: AstNode?, state: MarkdownStateHolder?, density: Density?, onChange: AnyFunction1?, composer: ComposerApi, changed: Int) {
        // Only the raw text reaches the renderer: node, state, density and onChange are ignored,
        // so no inline styling or link handling from the markdown node is applied.
        RenderWidgets.text(composer as StandInComposer, text, null, 0L, null, 0, null)
    }

    /** lazy(mode, initializer). */
    @JvmStatic fun a0(mode: pf3, initializer: () -> Any?): bb3 = LazyValue(lazy(mode.kotlin, initializer))

    /** getUnescapedTextInNode. */
    @JvmStatic fun T(node: AstNode, content: String): String? = notRun()

    /** requireCoordinator. */
    @JvmStatic fun h0(node: DelegatableNodeType, kind: Int): CoordinatorName = notRun()

    /** A colour in a colour space this Android version supports. */
    @JvmStatic fun p0(color: Long): Long = notRun()

    @JvmStatic fun f0(vector: NodeVector?): ModifierNodeBase? = notRun()

    @JvmStatic fun j0(node: CompositionLocalConsumerNode): LayoutNodeImpl = notRun()

    /** Color(x, y, z, alpha, colorSpace) (not run). */
    @JvmStatic fun b(x: Float, y: Float, z: Float, alpha: Float, space: ColorSpace): Long = notRun()
}

/** invalidate a node. */
object NodeInvalidator {
    @JvmStatic fun c(node: ModifierNodeBase): Unit = notRun()
}

/** Error helpers. */
object ErrorHelpers {
    @JvmStatic fun b(message: String): Unit = notRun()
}

/** CircularProgressIndicator. */
object CircularProgressIndicator {
    /** LinearProgressIndicator(progress, modifier, ...): a placeholder described by its percentage. */
    @JvmStatic
    fun b(progress: NoArgFunction, modifier: ComposeModifier?, color: Long, trackColor: Long, cap: Int, gap: Float, stopIndicator: Any?, composer: ComposerApi, changed: Int) {
        // A result that is not a Float counts as 0, and the value is not clamped. For example,
        // 0.425f gives 42 because toInt truncates, and 1.5f gives 150. Material 3's
        // LinearProgressIndicator coerces progress into 0..1 and draws a bar; here colour, track
        // colour, cap, gap and stop indicator are ignored.
        val percent = ((progress.invoke() as? Float ?: 0f) * 100).toInt()
        RenderWidgets.progress(composer as StandInComposer, modifier, "Progreso $percent %")
    }

    /** LinearProgressIndicator() without progress. */
    @JvmStatic
    fun c(modifier: ComposeModifier?, color: Long, trackColor: Long, cap: Int, gap: Float, composer: ComposerApi, changed: Int) {
        // Shows only a fixed label. Material 3 draws an animated indeterminate bar, and the colour
        // and shape arguments are ignored here.
        RenderWidgets.progress(composer as StandInComposer, modifier, "Cargando")
    }

    /**
     * The body is empty, so the circular indicator adds nothing to the output, while Material 3's
     * CircularProgressIndicator draws an arc in the given colour and stroke width.
     */
    @JvmStatic
    fun a(modifier: ComposeModifier?, color: Long, strokeWidth: Float, trackColor: Long, cap: Int, gap: Float, composer: ComposerApi, changed: Int, defaults: Int) {}
}

/** Colors (c = white). */
class ColorConstants(@JvmField val value: Long) {
    companion object {
        @JvmField val c: Long = ColorFactory.argb(0xFFFFFFFFL)

        /** Color.convert to a colour space (not run). */
        @JvmStatic fun a(color: Long, space: ColorSpace): Long = notRun()

        /** Color.convert(colorSpace). */
        @JvmStatic fun a(color: Long, space: ColorSpaceName): Long = notRun()
    }
}

/** ComposeUiNode: h = its constructor holder. */
interface ComposeUiNodeType {
    companion object {
        @JvmField val h: Any = Any()
    }
}

/** NodeCoordinator (i1 = invalidateLayer). */
interface CoordinatorName {
    fun i1(): Unit = notRun()
}
