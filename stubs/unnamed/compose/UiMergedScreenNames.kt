// Stand-in for the Compose runtime, foundation and material3 names SwitchableComposable calls under invented
// names: composer helpers, node setters, layouts and Text render on the stand-in renderer (Renderer.kt,
// Widgets.kt); measuring, pointer input, indicators and dividers only compile.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

// --- kotlin stdlib ----------------------------------------------------------------------------------

/** kotlin.jvm.functions.Function2 (composer, changed). */
interface SuspendFunction : Function2<Any?, Any?, Any?>

// --- Compose runtime --------------------------------------------------------------------------------

/** Composer.Empty. */
object ComposerConstants {
    @JvmField val EMPTY: EmptyMarker = ComposerEmpty.a
}

/** A CompositionLocal under its own name. */
open class CompositionLocal(defaultFactory: (android.content.Context) -> Any?) : ComposableKey(defaultFactory), NodeLocalKey

/** LocalContext as the screen content reads it (the pointer handler's context). */
object CompositionLocals {
    @JvmField val LOCAL_CONTEXT = CompositionLocal { context -> context }

    /** LocalDensity as ComposeSlotLambda reads it: no density on the renderer. */
    @JvmField val LocalContext = CompositionLocal { _ -> null }
}

/** The app's Material theme local (the one AppThemeSetup.AppTheme provides). */
object AppThemes {
    @JvmField val LOCAL_THEME: CompositionLocal = MaterialThemeLocal.key
}

/** ComposeUiNode.Constructor. */
interface NodeConstructor : Function0<Any?>

object LayoutNodes {
    @JvmField val CONSTRUCTOR: NodeConstructor = object : NodeConstructor {
        override fun invoke(): Any? = LayoutNodeImpl()
    }
}

/** A node setter (Function2(node, value)). */
interface NodeSetter : x62

/** A node property setter (Function2(node, value)). */
interface NodePropertySetter : x62

private class NodeSetterOf(private val kind: Byte) : NodeSetter, NodePropertySetter {
    override fun invoke(node: Any?, value: Any?): Any? {
        SetterKinds.set(kind, node, value)
        return Unit
    }
}

/** ComposeUiNode.SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier. */
// NodeSetters: in UiChatComposeNames.kt (one object for both batches).

/** Updater.set (the node being set up) and the composite-key-hash step after it. */
object Updater {
    @JvmStatic fun set(composer: ComposerApi, setter: x62, value: Any?) = UpdaterSteps.set(composer, setter, value)

    @JvmStatic fun finishHash(composer: ComposerApi) {}

    @JvmStatic fun end(composer: ComposerApi) = UpdaterSteps.d(composer)
}

/** The composite-key-hash setter of a node written in one step. */
object NodeHelpers {
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: ComposerApi, setter: x62, composer2: ComposerApi) = UpdaterSteps.set(composer, setter, hash)
}

/** materializeModifier: the modifier as it is. */
object ComposedModifiers {
    /**
     * The modifier comes back unchanged, whereas materializeModifier in Compose expands composed
     * elements into concrete modifiers for the current composition.
     */
    @JvmStatic fun materialize(composer: ComposerApi, modifier: Modifier): Modifier = modifier
}

// --- Compose ui: modifiers, layouts, measuring ----------------------------------------------------------

/** Modifier.Companion under its own name (INSTANCE / Default). */
class ModifierCompanion private constructor() : EmptyModifier() {
    companion object {
        @JvmField val INSTANCE = ModifierCompanion()
        @JvmField val Default = INSTANCE
    }
}

private fun mods(modifier: Modifier?): ComposeModifier = modifier as? ComposeModifier ?: EmptyModifierCompanion.b

/** Size modifiers. */
// SizeModifiers: in UiChatComposeNames.kt (one object for both batches).

/** Modifier.background(color, shape). */
object Backgrounds {
    /**
     * The shape argument is dropped and only the colour is recorded, whereas Modifier.background
     * in Compose fills the given shape with the colour.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Any?): Modifier = Mods.add(mods(modifier), ModKind.BACKGROUND, action = color)
}

/** PaddingValues. */
class ContentPadding(
    @JvmField val start: Float = 0f,
    @JvmField val top: Float = 0f,
    @JvmField val end: Float = 0f,
    @JvmField val bottom: Float = 0f,
)

/** A pointer-input context read from the composition. */
interface PointerContext

/** The screen content's pointer handler (no pointer input on the renderer). */
class PointerHandlers(context: Any?, kind: Byte) : PointerInputEventHandler {
    override suspend fun androidx.compose.ui.input.pointer.PointerInputScope.invoke() {}
}

/** Modifier.pointerInput(key, handler): no pointer input on the renderer. */
object PointerInputs {
    /**
     * The key and the handler are dropped and the modifier comes back as it was, whereas
     * Modifier.pointerInput in Compose appends an element that runs the handler and restarts it
     * when the key changes.
     */
    @JvmStatic fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): UiModifier = modifier as UiModifier
}

/** Alignment.Vertical under its own name. */
interface VerticalAlignment : AlignmentVertical

private class VerticalAlignmentValue : VerticalAlignment

/** Alignment constants: TOP_START, START, CENTER_VERTICALLY. */
// Alignments: in UiChatComposeNames.kt (one object for both batches).

/** Arrangement.Top. */
// Arrangements: in UiChatComposeNames.kt.

/** The alignment of Arrangement.spacedBy. */
class SpacingAlignment(kind: Byte)

/** Arrangement.spacedBy(space, alignment). */
class Spacing(private val space: Float, alignment: SpacingAlignment?) : VerticalArrangement, ArrangementHorizontal {
    override val spacingDp: Float get() = space
}

class RowMeasurePolicy(arrangement: Any?, alignment: Any?) : MeasurePolicy, MeasurePolicyKind {
    override val nodeKind: ViewKind get() = ViewKind.ROW
    /**
     * Only the spacing of the arrangement is kept, and an arrangement that is not an
     * ArrangementHorizontal gives 0. The alignment is dropped, while Compose's row policy places
     * children by both the arrangement and the alignment.
     */
    override val spacingDp: Float = (arrangement as? ArrangementHorizontal)?.spacingDp ?: 0f
}

class ColumnMeasurePolicy(arrangement: Any?, alignment: Any?) : MeasurePolicy, MeasurePolicyKind {
    override val nodeKind: ViewKind get() = ViewKind.COLUMN
    override val spacingDp: Float = (arrangement as? VerticalArrangement)?.spacingDp ?: 0f
}

private class BoxMeasurePolicy : MeasurePolicy, MeasurePolicyKind {
    override val nodeKind: ViewKind get() = ViewKind.BOX
}

object Rows {
    @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: ComposerApi, changed: Int) = RowMeasurePolicy(arrangement, alignment)
}

object Columns {
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: ComposerApi, changed: Int) = ColumnMeasurePolicy(arrangement, alignment)
}

/** Box: its measure policy, and an empty Box(modifier). */
object Boxes {
    /**
     * Both arguments are ignored, while Compose's Box policy aligns its children by alignment and
     * passes its min constraints on to them when propagateMinConstraints is true.
     */
    @JvmStatic fun boxMeasurePolicy(alignment: Any?, propagateMinConstraints: Boolean): MeasurePolicy = BoxMeasurePolicy()

    @JvmStatic fun Box(modifier: Modifier, composer: ComposerApi, changed: Int) {
        RenderWidgets.layout(composer as StandInComposer, ViewKind.BOX, mods(modifier), 0f, null)
    }
}

/** Constraints (value = the packed form). */
class Constraints(@JvmField val value: Long) {
    companion object {
        /** Constraints.copy with its defaults mask (library; the value as it is). */
        @JvmStatic fun create(value: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Long = value
    }
}

/** Constraints.offset(horizontal, vertical) on the packed form (not rebuilt). */
object ConstraintOffsets {
    /**
     * The packed constraints come back unchanged, whereas Constraints.offset in Compose shifts the
     * min and max bounds by the given amounts and keeps them from going below zero.
     */
    @JvmStatic fun offset(constraints: Long, horizontal: Int, vertical: Int): Long = constraints
}

/** The placement of a child offset by an inset (no layout pass on the renderer). */
class OffsetPlacement(private val placeable: Placeable, private val offset: Int, private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = notRun()
}

// --- material3 --------------------------------------------------------------------------------------

/** The scopes content lambdas get (RowScope of a button, ColumnScope, a progress indicator's). */
interface ButtonScope

interface ColumnScope

interface ProgressScope

/** material3 Text under its own name: Text(text, modifier, color, fontSize, fontWeight, ...). */
object TextKt {
    @JvmStatic
    fun Text(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyleBase?, composer: ComposerApi, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Only the text, modifier, colour, weight, maxLines and style reach the renderer. The
        // fontSize, letterSpacing, decoration, lineHeight, overflow, softWrap and minLines
        // arguments are dropped, though material3 Text applies each of them.
        RenderWidgets.text(composer as StandInComposer, text, modifier as? ComposeModifier, color, fontWeight, maxLines, style)
    }
}

/** FontWeight constants. */
object FontWeights {
    @JvmField val BOLD: FontWeight = FontWeightValue.Bold
}

/** CircularProgressIndicator: not drawn. */
object LoadingIndicators {
    @JvmStatic fun Spinner(composer: ComposerApi, changed: Int) {}
}

/** The tab row's slot scope: bounds, selection and colours of its indicator and divider. */
class ChipScope(@JvmField val bounds: Any?, @JvmField val selection: Any?, @JvmField val colors: ChipColors)

class ChipColors(@JvmField val indicatorColor: Long, @JvmField val dividerColor: Long)

/** The tab indicator: not drawn. */
object Indicators {
    @JvmStatic fun indicatorOffset(bounds: Any?, selection: Any?): Any? = null

    @JvmStatic fun Indicator(offset: Any?, bounds: Any?, shape: Any?, color: Long, composer: ComposerApi, changed: Int, defaults: Int) {}

    /** The mark of a marked chat message: a placeholder described as marked. */
    @JvmStatic
    fun HighlightMarker(composer: ComposerApi, changed: Int) {
        val c = composer as StandInComposer
        RenderWidgets.icon(c, "Marcado", null, u17.colorScheme(c).tertiary)
    }
}

/** The tab row's divider: not drawn. */
object Dividers {
    /** HorizontalDivider(modifier, thickness, color). */
    @JvmStatic fun horizontal(thickness: Float, changed: Int, defaults: Int, color: Long, composer: ComposerApi, modifier: ComposeModifier?) {
        // The thickness argument is ignored and the line is always 1 high, whereas material3
        // HorizontalDivider draws it at the given thickness.
        RenderWidgets.spacer(composer as StandInComposer, Mods.add(modifier, ModKind.BACKGROUND, action = color).let { SizeModifierHelpers.height(it, 1f) })
    }

    @JvmStatic fun Divider(selection: Any?, bounds: Any?, color: Long, a: Any?, b: Any?, c: Any?, composer: ComposerApi, changed: Int) {}
}

// --- the app's theme and icon badges ------------------------------------------------------------------

/** An image with its colour (the coloured bar's). */
class ImageSource(@JvmField val color: Long)

/** The coloured bar's sizes. */
object Dimensions {
    @JvmField val BAR_PADDING: Float = 8f
    @JvmField val BAR_HEIGHT: Float = 4f
    @JvmField val UNSPECIFIED: Float = Float.NaN
}

/** An icon by its name. */
open class IconData(@JvmField val name: String) : ImageVector()

/** The default badge icon. */
object BadgeIcons {
    @JvmField val DEFAULT = IconData("Insights")
}

object IconFactory {
    @JvmStatic fun create(icon: IconData): IconData = icon

    /** ImageVector.Builder as materialIcon(name) builds it; the path is not drawn. */
    @JvmStatic fun create(name: String, size: Int, pathData: String): IconImage = IconImage(name)
}

/** The badge colours. */
enum class BadgeColor { Purple, Blue, Teal, Orange, Slate }

/** A tinted icon badge: an icon placeholder described by its icon's name. */
object IconBadges {
    @JvmField val SHAPE: Any = RoundedCornerShape(999f)

    @JvmStatic
    fun Badge(icon: IconData?, color: BadgeColor, modifier: Modifier?, size: Float, iconSize: Float, composer: ComposerApi, changed: Int, defaults: Int) {
        RenderWidgets.icon(composer as StandInComposer, icon?.name, Mods.add(mods(modifier), ModKind.SIZE, size), 0L)
    }
}

/** A screen's inner content slot: the content is not among the app's files, so nothing shows. */
object InnerContent {
    @JvmStatic fun Content(composer: ComposerApi, changed: Int) {}
}

/** The app's Material theme as its composables read it: colors and typography (MaterialThemeValues is it). */
open class AppTheme(colors: ColorSchemeValues, typography: Typography) : Theme(colors, typography)

/** The same theme under the names ComposeSlotLambda and DurationSource (Theme) and ComposeLambdaFunction (ThemeHolder) read it by. */
open class Theme(colors: ColorSchemeValues, typography: Typography) : ThemeHolder(colors, typography)

// --- Compose animation (AnimatedContent's per-child block, AnimatedVisibility's post-exit check) -------

/** Composer.Empty as the slot marker type (EmptySlot is it). */
interface EmptyMarker

/** ComposableLambda (ComposableLambdaImpl is one). */
interface ComposableLambda

/** rememberComposableLambda. */
object ComposableLambdas {
    @JvmStatic fun remember(key: Int, block: Any?, composer: ComposerApi): ComposableLambdaImpl = e11.rememberComposableLambda(key, block, composer)
}

/** The AnimatedContent scope's defaults. */
interface ContentDefaults

/** The AnimatedContent's content tools. */
interface ContentTools

/** Transition.Segment(initial, target). */
class TransitionSegment(defaults: Any?, private val initial: Any?, private val target: Any?) {
    fun initialState(): Any? = initial

    fun targetState(): Any? = target
}

/** A Transition: its settled value. */
interface TransitionHolder {
    fun settledValue(): Any?
}

/** AnimatedContentTransitionScopeImpl: target and current values, the segment and its transition. */
abstract class ContentTransitionState(
    @JvmField val targetValue: MutableValue,
    @JvmField val currentValue: MutableValue,
    @JvmField val transition: TransitionHolder,
) {
    abstract fun segment(): TransitionSegment
}

/** EnterTransition. */
open class EnterSpec

/** ExitTransition (NONE = ExitTransition.None). */
open class ExitSpec {
    companion object {
        @JvmField val NONE = ExitSpec()
    }
}

/** A float state (zIndex). */
interface FloatValueState {
    fun floatValue(): Float
}

/** ContentTransform(enter, exit, zIndex). */
class ContentTransform(@JvmField val enter: EnterSpec, @JvmField val exit: ExitSpec, @JvmField val zIndexState: FloatValueState)

/** A child's visibility flags, as a modifier (no layout on the renderer). */
class ItemVisibility(current: Boolean) : ModifierValue {
    @JvmField val isCurrent: MutableValue = MutableValueOf(current)
    @JvmField val isLeaving: MutableValue = MutableValueOf(false)
}

private class MutableValueOf(initial: Any?) : StandInState(initial), MutableValue

/** Modifier.zIndex with the child's key (no layout on the renderer). */
class ZIndexedModifier(zIndex: Float, key: Any?) : ModifierValue

/** The child's key lambda. */
class KeyLambda(private val item: Any?, private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = item
}

/** The child's exit-finished lambda. */
class ExitLambda(private val exit: ExitSpec, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = false
}

/** The child's content lambda. */
class ItemContentLambda(item: Any?, tools: ContentTools?, defaults: ContentDefaults?, theme: ComposableLambda?)

/** AnimatedEnterExit of one child: not animated on the renderer (nothing shown for library content). */
object AnimatedItems {
    @JvmStatic
    fun item(
        state: ContentTransitionState, key: Function1<Any?, Any?>, modifier: UiModifier, enter: EnterSpec, exit: ExitSpec,
        shouldDispose: Function2<Any?, Any?, Any?>, content: ComposableLambda, composer: ComposerApi, changed: Int,
    ) {}
}

/** EnterExitState. */
enum class ExitState { PreEnter, Visible, PostExit }

/** A transition and its target state. */
open class TransitionSource(@JvmField val transition: TransitionStates, @JvmField val targetState: StateValue)

interface TransitionStates {
    fun currentState(): Any?
}

/** AnimatedVisibility's post-exit holder. */
class PostExitHolder(transition: TransitionStates, targetState: StateValue) : TransitionSource(transition, targetState)

// --- Compose ui-text links, node matching (library internals not run) ----------------------------------

object LinkKeys {
    @JvmField val start = Key()
    @JvmField val end = Key()
}

/** The annotated ranges a text layout collects. */
abstract class LayoutCollector {
    @JvmField val items = ArrayList<Any?>()

    abstract fun resolveLinks(start: Key, end: Key): IntArray
}

/** Unset checks. */
object Values {
    @JvmStatic fun isUnset(value: Any?): Boolean = value == null
}

/** A node and its children. */
open class Container {
    @JvmField val children = ArrayList<Any?>()
}

class ContainerNode : Container()

/** A child entry with its key. */
class Entry(@JvmField val key: Any?)

object EntryMatcher {
    @JvmStatic fun matches(node: Any?): Boolean = notRun()
}

object CommonUtils {
    @JvmField val defaultKey = Key()

    /** abs(value) < 0.5, as a fling tests what is left of its delta. */
    @JvmStatic fun isApproximatelyZero(value: Float): Boolean = kotlin.math.abs(value) < 0.5f
}

/** kotlin.jvm.internal.Lambda under its own name. */
abstract class BaseLambda(@JvmField val arity: Int)
