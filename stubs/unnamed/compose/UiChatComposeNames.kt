// Compose runtime, foundation and material3 under the descriptive names the chat screen's parts call
// (MessageBubble, ModelPickerContent, AttachmentPreviewContent, PromptCardsFunction, ItemListContent,
// StateReader...), each joined to the stand-in renderer's own names (ComposeNames.kt, Widgets.kt).
package unnamed

// --- kotlin function types under invented names -----------------------------------------------

/** kotlin.jvm.functions.Function0 / Function1. */
interface NoArgFunction : Function0<Any?>

interface OneArgFunction : Function1<Any?, Any?>

interface Lambda0 : Function0<Any?>

/** kotlin.jvm.functions.Function3. */
interface ThreeArgFunction : Function3<Any?, Any?, Any?, Any?>

/** kotlin.jvm.functions.Function4: LazyListScope.itemsIndexed content (scope, index, composer, changed). */
interface ComposableContent : Function4<Any?, Any?, Any?, Any?, Any?>

/** A composable content lambda with a scope (RowScope content of a button): Function3(scope, composer, changed). */
open class ComposableBlock(private val key: Int, private val tracked: Boolean, private val block: Any?) :
    Function3<Any?, Any?, Any?, Any?>, Function2<Any?, Any?, Any?> {
    constructor() : this(0, false, null)

    // ComposableLambdaImpl: runs its block with the arguments given.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(composer, changed)
}

/** kotlin.reflect.KFunction, as a bound function reference is seen. */
interface ReflectedFunction

// --- runtime ----------------------------------------------------------------------------------

/** Compose State: value. */
interface ReadableState : StateValue

/** Composer.Empty as the slot marker type (EmptySlot is one; EmptyMarker in UiMergedScreenNames.kt too). */
interface SlotMarker

/** Composer.Empty under the holder names the files read. */
object SlotMarkers {
    @JvmField val empty: SlotMarker = ComposerEmpty.a

    @JvmField val EMPTY: EmptyMarker = ComposerEmpty.a
}

object ComposerCompanion {
    @JvmField val EMPTY: Any = ComposerEmpty.a
}

/** updateChangedFlags: the renderer never skips, so the flags pass as they are. */
object ComposeFlags {
    /**
     * Passes the flags through unchanged, unlike the Compose runtime's updateChangedFlags, which
     * rewrites the static bits of the flags it is given.
     */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = flags
}

// --- scopes -----------------------------------------------------------------------------------

/**
 * LazyItemScope, the receiver of a lazy list's item content; the markdown component lambdas give the
 * same name to MarkdownComponentModel (MarkdownComponentModel): a = content, b = node, c = typography, d = extras.
 */
open class ItemScope(
    @JvmField val a: String = "",
    @JvmField val b: MarkdownNode? = null,
    @JvmField val c: MarkdownTypography? = null,
    @JvmField val d: MarkdownExtras? = null,
)

/** A composable receiver scope (ColumnScope / AnimatedVisibilityScope) of a content lambda. */
interface ContentScope

/** RowScopeImpl. */
object RowScopeImpl

/** BoxWithConstraintsScope: width() / b() = maxWidth in dp. */
interface Scope {
    fun width(): Float
}

interface MaxWidthScope : Scope {
    fun b(): Float = width()
}

/** A BoxWithConstraints scope of a given maximum width (the renderer measures nothing, so the caller gives it). */
class ConstraintsScope(private val maxWidthDp: Float) : MaxWidthScope {
    override fun width(): Float = maxWidthDp
}

/** Dp.compareTo. */
object FloatCompare {
    @JvmStatic fun compare(first: Float, second: Float): Int = first.compareTo(second)
}

// --- layout -----------------------------------------------------------------------------------

/** Alignment.Horizontal / Alignment.Vertical under the names the files give them. */
interface HorizontalAlign : AlignmentHorizontal

interface VerticalAlign : AlignmentVertical

/** One alignment value of every name. */
interface AlignmentName : HorizontalAlign, VerticalAlign, VerticalAlignment, Alignment2D

private class UiChatAlignment(val horizontalBias: Float, val verticalBias: Float) : AlignmentName

/** Alignment constants: start / START = Start, CENTER / CENTER_VERTICAL(LY) = CenterVertically, TOP_START. */
object Alignments {
    @JvmField val start: AlignmentName = UiChatAlignment(-1f, 0f)
    @JvmField val START: AlignmentName = start
    @JvmField val CENTER: AlignmentName = UiChatAlignment(0f, 0f)
    @JvmField val Start: AlignmentName = start
    @JvmField val Center: AlignmentName = CENTER
    @JvmField val CENTER_VERTICAL: AlignmentName = CENTER
    @JvmField val CENTER_VERTICALLY: AlignmentName = CENTER
    @JvmField val TOP_START: Alignment2D = AlignmentConstants.z
    @JvmField val BOTTOM_CENTER: Alignment2D = AlignmentConstants.D
}

/** Arrangement.Horizontal under the name the files give it. */
interface HorizontalArrangement : ArrangementHorizontal

/** Arrangement constants: TOP (vertical), START (horizontal). */
object Arrangements {
    @JvmField val TOP: VerticalArrangement = ArrangementConstants.c
    /**
     * START and CENTER are both empty objects with no behaviour, so a row gets no different
     * placement from either one, unlike Compose, where Arrangement.Start and Arrangement.Center
     * place children differently.
     */
    @JvmField val START: HorizontalArrangement = object : HorizontalArrangement {}
    @JvmField val CENTER: HorizontalArrangement = object : HorizontalArrangement {}
}

/** Arrangement.spacedBy(space, alignment) under the names the files give it. */
open class SpacedArrangement(private val space: Float, private val alignment: Any?) : VerticalArrangement, HorizontalArrangement {
    /**
     * Only the spacing is kept. The alignment argument is stored but never read, whereas Compose's
     * spacedBy uses it to place the children within the space left over.
     */
    override val spacingDp: Float get() = space
}

class ComposeText(space: Float, alignment: Any?) : SpacedArrangement(space, alignment)

/** The alignment lambda of Arrangement.spacedBy (Function2(size, layoutDirection)). */
class Aligner(private val kind: Byte) : x62 {
    /**
     * Gives offset 0 for every size and layout direction, unlike Compose's spacedBy alignment,
     * which computes an aligned offset within the given size.
     */
    override fun invoke(size: Any?, layoutDirection: Any?): Any? = 0
}

/** MeasurePolicy under the names the files give it (ColumnLayoutPolicy, RowLayoutPolicy are ones). */
interface LayoutPolicy

interface ColumnPolicy : LayoutPolicy

interface RowPolicy : LayoutPolicy

/** columnMeasurePolicy. */
object ColumnPolicies {
    @JvmStatic fun measurePolicy(arrangement: VerticalArrangement, alignment: AlignmentHorizontal, composer: ComposerApi, changed: Int): ColumnLayoutPolicy = ColumnPolicyFactory.columnMeasurePolicy(arrangement, alignment, composer, changed)

    @JvmStatic fun create(arrangement: VerticalArrangement, alignment: AlignmentHorizontal, composer: ComposerApi, changed: Int): ColumnLayoutPolicy = ColumnPolicyFactory.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object BoxMeasurement {
    @JvmStatic fun columnPolicy(arrangement: VerticalArrangement, alignment: AlignmentHorizontal, composer: ComposerApi, changed: Int): ColumnLayoutPolicy = ColumnPolicyFactory.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** rowMeasurePolicy. */
object RowPolicies {
    @JvmStatic fun create(arrangement: ArrangementHorizontal, alignment: AlignmentVertical, composer: ComposerApi, changed: Int): RowLayoutPolicy = RowPolicyFactory.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

// --- nodes ------------------------------------------------------------------------------------

private object LayoutNodeConstructor : NodeConstructor {
    override fun invoke(): Any? = LayoutNodeImpl()
}

object NodeFactories {
    @JvmField val layoutNode: NodeConstructor = LayoutNodeConstructor
    @JvmField val LAYOUT_NODE: NodeConstructor = LayoutNodeConstructor
}

/** ComposeUiNode.Companion, only touched. */
object UiNodes {
    @JvmField val COMPANION: Any = Any()
}

object UiNode {
    @JvmField val COMPANION: Any = Any()
}

/** A node property setter under the names the files give it. */
interface NodeUpdate : x62

interface NodeAssign : x62

/**
 * A ComposeUiNode setter (Function2(node, value)) of every name; its companion is Updater.set
 * (set) and the composite-key-hash step (finishHash).
 */
open class NodeUpdater internal constructor(private val kind: Byte) : NodeSetter, NodeUpdate, NodeAssign, NodePropertySetter {
    override fun invoke(node: Any?, value: Any?): Any? {
        SetterKinds.set(kind, node, value)
        return Unit
    }

    companion object {
        @JvmStatic fun set(composer: ComposerApi, setter: x62, value: Any?) = UpdaterSteps.set(composer, setter, value)

        @JvmStatic fun finishHash(composer: ComposerApi) = UpdaterSteps.d(composer)

        @JvmStatic fun finishKeyHash(composer: ComposerApi) = UpdaterSteps.d(composer)
    }
}

/** ComposeUiNode.SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier. */
object NodeSetters {
    @JvmField val SET_MEASURE_POLICY = NodeUpdater(SetterKinds.POLICY)
    @JvmField val SET_LOCALS = NodeUpdater(SetterKinds.LOCALS)
    @JvmField val SET_KEY_HASH = NodeUpdater(SetterKinds.KEY_HASH)
    @JvmField val SET_MODIFIER = NodeUpdater(SetterKinds.MODIFIER)
    @JvmField val SET_COMPOSITION_LOCAL_MAP = SET_LOCALS
    @JvmField val SET_COMPOSITE_KEY_HASH = SET_KEY_HASH
}

/** Updater.set and the composite-key-hash step, under the other names. */
object NodeUpdates {
    @JvmStatic fun set(composer: ComposerApi, setter: x62, value: Any?) = UpdaterSteps.set(composer, setter, value)

    @JvmStatic fun flush(composer: ComposerApi) = UpdaterSteps.d(composer)
}

object Updaters {
    @JvmStatic fun set(composer: ComposerApi, setter: x62, value: Any?) = UpdaterSteps.set(composer, setter, value)

    @JvmStatic fun applyKeyHash(composer: ComposerApi) = UpdaterSteps.d(composer)
}

/** The inlined `Updater.set(compositeKeyHash, SetCompositeKeyHash)` of a node. */
object LayoutHelpers {
    @JvmStatic fun updateKeyHash(hash: Int, composer: ComposerApi, setter: x62, composer2: ComposerApi) = UpdaterSteps.set(composer, setter, hash)
}

object ComposeUiNodeSetup {
    @JvmStatic fun setKeyHash(hash: Int, composer: ComposerApi, setter: x62, composer2: ComposerApi) = UpdaterSteps.set(composer, setter, hash)
}

// --- modifiers --------------------------------------------------------------------------------

/** Size modifiers: height, fillMaxWidth, heightIn(min, max) with defaults, size(width, height). */
object SizeModifiers {
    @JvmField val FILL_MAX_SIZE: FillElement = SizeModifierHelpers.FillWholeMaxSize

    @JvmStatic fun fillWidth(modifier: ComposeModifier, fraction: Float): UiModifier = fillMaxWidth(modifier, fraction)

    @JvmStatic fun heightIn(modifier: ComposeModifier, min: Float, max: Float): UiModifier = SizeModifierHelpers.heightIn(modifier, min, max, 0) as UiModifier

    @JvmStatic fun height(modifier: ComposeModifier, height: Float): UiModifier = SizeModifierHelpers.height(modifier, height) as UiModifier

    @JvmStatic fun fillMaxWidth(modifier: ComposeModifier, fraction: Float): UiModifier = SizeModifierHelpers.fillMaxWidth(modifier, fraction) as UiModifier

    @JvmStatic fun heightInDefault(modifier: ComposeModifier, min: Float, max: Float, defaults: Int): UiModifier = SizeModifierHelpers.heightIn(modifier, min, max, defaults) as UiModifier

    @JvmStatic fun size(modifier: ComposeModifier, width: Float, height: Float): UiModifier =
        Mods.add(Mods.add(modifier, ModKind.WIDTH, width), ModKind.HEIGHT, height) as UiModifier
}

object Sizing {
    @JvmStatic fun fillWidth(modifier: ComposeModifier, fraction: Float): UiModifier = SizeModifiers.fillMaxWidth(modifier, fraction)

    @JvmStatic fun limitHeight(modifier: ComposeModifier, min: Float, max: Float, defaults: Int): UiModifier = SizeModifiers.heightInDefault(modifier, min, max, defaults)
}

/** padding(horizontal, vertical) and padding(start, top, end, bottom) with defaults (padding = its first value on every side left out). */
object ComposeUiUtils {
    @JvmStatic fun padding(modifier: ComposeModifier, horizontal: Float, vertical: Float): UiModifier = y41.padding(modifier, horizontal, vertical) as UiModifier

    /** padding(horizontal, vertical) with defaults: mask bit 1 leaves vertical at 0. */
    @JvmStatic fun paddingDefault(modifier: ComposeModifier, horizontal: Float, vertical: Float, defaults: Int): UiModifier =
        y41.padding(modifier, horizontal, if (defaults and 2 != 0) 0f else vertical) as UiModifier
}

object Paddings {
    @JvmStatic fun all(modifier: ComposeModifier, all: Float): UiModifier = y41.padding(modifier, all) as UiModifier

    @JvmStatic fun symmetric(modifier: ComposeModifier, horizontal: Float, vertical: Float): UiModifier = y41.padding(modifier, horizontal, vertical) as UiModifier

    @JvmStatic fun only(modifier: ComposeModifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): UiModifier =
        y41.padding(modifier, start, top, end, bottom, defaults) as UiModifier

    @JvmStatic fun padding(modifier: ComposeModifier, spec: PaddingSpec): UiModifier =
        Mods.add(modifier, ModKind.PADDING, spec.start, spec.top, spec.end, spec.bottom) as UiModifier
}

/** LayoutWeightElement(weight, fill). */
class WeightModifier(weight: Float, val fill: Boolean) : Mod(ModKind.WEIGHT, floatArrayOf(weight))

// --- shapes, borders --------------------------------------------------------------------------

/** Shape under the name the files give it (RoundedCornerShape is one). */
interface CornerShape : ShapeValue

/** BorderStroke(width, color); BorderSpec (ComposeModifierNodeNames.kt) is the type the files give it. */
class BorderStrokeValue(@JvmField val color: Long, override val width: Float) : BorderSpec

object Borders {
    @JvmStatic fun of(color: Long, width: Float): BorderSpec = BorderStrokeValue(color, width)
}

// --- theme ------------------------------------------------------------------------------------

/** The theme's CompositionLocal under the names the files read (the one MaterialTheme local, MaterialThemeLocal.key). */
object ThemeLocals {
    @JvmField val COLOR_SCHEME: CompositionLocalKey = MaterialThemeLocal.key
    @JvmField val CURRENT: CompositionLocalKey = MaterialThemeLocal.key
}

/** What the theme local holds, as the files read it: palette / scheme = the ColorScheme (ThemeSpec in ComposeModifierNodeNames.kt). */
open class ColorSchemeHolder(scheme: ColorSchemeValues) : ThemeSpec(scheme) {
    @JvmField val scheme: ColorSchemeValues = scheme
}

/** The typography styles a screen reads, as TextStyleSpec, under their names. */
class ThemeTypography(typography: Typography) {
    @JvmField val headline: TextStyleSpec = spec(typography.titleLarge)
    /**
     * Keeps only the colour of titleMedium, sets 16 sp and gives no font weight, so it is not
     * material3's typography.bodyLarge style.
     */
    @JvmField val bodyLarge: TextStyleSpec = spec(typography.titleMedium.let { TextStyleBase(it.color, 16f, null) })
    @JvmField val bodyMedium: TextStyleSpec = spec(typography.bodyMedium)
    @JvmField val labelMedium: TextStyleSpec = spec(typography.labelMedium)
    @JvmField val title: TextStyleSpec = spec(typography.titleMedium)
    @JvmField val body: TextStyleSpec = spec(typography.bodyMedium)
    @JvmField val caption: TextStyleSpec = spec(typography.bodySmall)

    private companion object {
        fun spec(style: TextStyleBase): TextStyleSpec = style as? TextStyleSpec ?: TextStyleSpec(style.color, style.fontSizeSp, style.fontWeight)
    }
}

/** MaterialTheme.typography and colorScheme under the names the files call. */
object ThemeValues {
    @JvmStatic fun typography(composer: ComposerApi): ThemeTypography = ThemeTypography(u17.typography(composer))

    @JvmStatic fun colors(composer: ComposerApi): ColorSchemeValues = u17.colorScheme(composer)
}

/** FontWeight.SemiBold / Medium under the names the files read. */
class TextWeight(weight: Int) : FontWeight(weight) {
    companion object {
        @JvmField val SEMI_BOLD = TextWeight(600)
    }
}

class FontWeightSpec(weight: Int) : FontWeight(weight) {
    companion object {
        @JvmField val MEDIUM = FontWeightSpec(500)
    }
}

/** TextOverflow. */
class TextOverflow(@JvmField val value: Int)

// --- material3 --------------------------------------------------------------------------------

/** material3 Text under the names the files call; the same 17 arguments as MaterialText.Text. */
object TextComposable {
    @JvmStatic
    fun text(
        text: String?, modifier: ComposeModifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyleBase?, composer: ComposerApi, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Only text, modifier, color, fontWeight, maxLines and style reach the renderer. fontSize,
        // letterSpacing, decoration, lineHeight, overflow, softWrap, minLines and the defaults
        // mask are ignored, though material3's Text applies them.
        RenderWidgets.text(composer as StandInComposer, text, modifier, color, fontWeight, maxLines, style)
    }
}

object TextViews {
    @JvmStatic
    fun text(
        text: String?, modifier: ComposeModifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyleBase?, composer: ComposerApi, changed: Int, changed1: Int, defaults: Int,
    ) {
        RenderWidgets.text(composer as StandInComposer, text, modifier, color, fontWeight, maxLines, style)
    }
}

/** Spacer(modifier). */
object SpacerComposable {
    @JvmStatic fun spacer(composer: ComposerApi, modifier: ComposeModifier) {
        RenderWidgets.spacer(composer as StandInComposer, modifier)
    }
}

/** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
object SurfaceComposable {
    @JvmStatic
    fun surface(
        modifier: ComposeModifier?, shape: ShapeValue?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderSpec?, content: x62?, composer: ComposerApi, changed: Int, defaults: Int,
    ) {
        // Only modifier, color and content are passed on. Shape, contentColor, both elevations and
        // border are ignored, unlike material3's Surface, which clips, tints and draws the border.
        RenderWidgets.surface(composer as StandInComposer, modifier, color, content)
    }
}

object Surfaces {
    /** background(color, shape). */
    @JvmStatic fun background(modifier: ComposeModifier, color: Long, shape: Any?): UiModifier = Mods.add(modifier, ModKind.BACKGROUND, action = color) as UiModifier

    /** Canvas: nothing is drawn on the renderer. */
    @JvmStatic fun canvas(modifier: ComposeModifier?, onDraw: Function1<Any?, Any?>?, composer: ComposerApi, changed: Int) {}

    @JvmStatic
    fun surface(
        modifier: ComposeModifier?, shape: ShapeValue?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderSpec?, content: x62?, composer: ComposerApi, changed: Int, defaults: Int,
    ) {
        RenderWidgets.surface(composer as StandInComposer, modifier, color, content)
    }
}

/**
 * Button (primaryButton), OutlinedButton (secondaryButton) and TextButton (textButton); bit 2 of the
 * defaults mask leaves enabled at its default, true.
 */
object ButtonComposable {
    private fun enabled(enabled: Boolean, defaults: Int) = if (defaults and 4 != 0) true else enabled

    @JvmStatic
    fun primaryButton(
        onClick: Function0<Any?>?, modifier: ComposeModifier?, enabled: Boolean, shape: ShapeValue?, colors: Any?, elevation: Any?,
        contentPadding: Any?, content: Function3<Any?, Any?, Any?, Any?>?, composer: ComposerApi, changed: Int, defaults: Int,
    ) {
        // Shape, colors, elevation and contentPadding are ignored here, as are border in
        // secondaryButton, unlike the material3 buttons, which style themselves from them.
        RenderWidgets.button(composer as StandInComposer, onClick, modifier, enabled(enabled, defaults), content)
    }

    @JvmStatic
    fun secondaryButton(
        onClick: Function0<Any?>?, modifier: ComposeModifier?, enabled: Boolean, shape: ShapeValue?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: Function3<Any?, Any?, Any?, Any?>?, composer: ComposerApi, changed: Int, defaults: Int,
    ) {
        RenderWidgets.button(composer as StandInComposer, onClick, modifier, enabled(enabled, defaults), content)
    }

    @JvmStatic
    fun textButton(
        onClick: Function0<Any?>?, modifier: ComposeModifier?, enabled: Boolean, shape: ShapeValue?, colors: Any?, contentPadding: Any?,
        content: Function3<Any?, Any?, Any?, Any?>?, composer: ComposerApi, changed: Int, defaults: Int,
    ) {
        RenderWidgets.button(composer as StandInComposer, onClick, modifier, enabled(enabled, defaults), content)
    }
}

/** LazyColumn(modifier, state, contentPadding, verticalArrangement, ..., content: LazyListScope.() -> Unit). */
object ColumnComposable {
    @JvmStatic
    fun lazyColumn(
        modifier: ComposeModifier?, state: Any?, contentPadding: Any?, verticalArrangement: VerticalArrangement?, horizontalAlignment: Any?,
        flingBehavior: Any?, userScrollEnabled: Boolean, overscroll: Any?, content: Function1<Any?, Any?>,
        composer: ComposerApi, changed: Int, defaults: Int,
    ) {
        // Only modifier, the spacing of verticalArrangement and content are used. state,
        // contentPadding, horizontalAlignment, flingBehavior, userScrollEnabled and overscroll are
        // ignored.
        RenderWidgets.lazyList(composer as StandInComposer, modifier, false, verticalArrangement?.spacingDp ?: 0f) { items -> content.invoke(items) }
    }
}

/** An icon as an image vector: its name is what the placeholder view describes. */
open class IconImage(name: String) : IconData(name)

/** Icons.Default. */
object IconCatalog

/** IconButton(onClick) { Icon(icon, contentDescription) }: iconButton(icon, contentDescription, onClick, modifier, tint, enabled, ...). */
object Widgets {
    @JvmStatic
    fun iconButton(
        icon: IconImage?, contentDescription: String?, onClick: Function0<Any?>?, modifier: ComposeModifier?, tint: Long, enabled: Boolean,
        filled: Boolean, size: Float, iconSize: Float, composer: ComposerApi, changed: Int, defaults: Int,
    ) {
        val c = composer as StandInComposer
        // When contentDescription is null, the icon's name is used as the description, unlike
        // material3's Icon, which then gives no description. filled, size and iconSize are
        // ignored.
        RenderWidgets.iconButton(c, onClick, modifier, enabled) { ic, _ -> RenderWidgets.icon(ic as StandInComposer, contentDescription ?: icon?.name, null, tint) }
    }

    /** The outline colour of the theme. */
    @JvmStatic fun outlineColor(composer: ComposerApi): Long = u17.colorScheme(composer).onSurfaceVariant
}

// --- lazy list state --------------------------------------------------------------------------

/** LazyListItemInfo: index, offset, size. */
class LayoutItem(@JvmField val index: Int, @JvmField val offset: Int, @JvmField val size: Int)

/** LazyListLayoutInfo: totalItemsCount, visibleItems, viewportEndOffset and the first visible index. */
class LayoutState(
    @JvmField val totalItemsCount: Int,
    @JvmField val visibleItems: List<LayoutItem>,
    @JvmField val viewportEndOffset: Int,
    @JvmField val currentIndex: Int,
)

/** LazyListState: the renderer lays nothing out, so its layout info is what was last given. */
class LayoutHolder(initial: LayoutState = LayoutState(0, emptyList(), 0, 0)) {
    @JvmField val layoutInfoState: StandInState = StandInState(initial)

    /**
     * Returns the last value set on layoutInfoState, which starts as zero items and zero offsets.
     * Compose's LazyListState, by contrast, refreshes its layout info after every measure pass.
     */
    fun layoutInfo(): LayoutState = layoutInfoState.value as LayoutState
}
