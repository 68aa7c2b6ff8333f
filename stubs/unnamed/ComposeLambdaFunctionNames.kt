// Stand-ins for the Compose, foundation and kotlin names ComposeLambdaFunction calls, joined to the stand-in renderer.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.CoroutineContext

// --- kotlin -------------------------------------------------------------------------------------

/** StringsKt.substringAfterLast(delimiter, missingDelimiterValue), arguments as the file passes them. */
object TextFunctions {
    @JvmStatic fun afterLast(delimiter: Char, text: String, missing: String): String {
        val index = text.lastIndexOf(delimiter)
        return if (index == -1) missing else text.substring(index + 1)
    }
}

// --- Compose runtime ------------------------------------------------------------------------------

/** Composer.Empty. */
object ComposerDefaults {
    @JvmField val EMPTY: Any = ComposerEmpty.a
}

/** updateChangedFlags: the renderer never skips, so the flags pass as they are. */
object ChangedFlags {
    @JvmStatic fun update(flags: Int): Int = flags
}

/** MutableFloatState. */
interface MutableFloatHolder {
    fun get(): Float

    fun set(value: Float)
}

/** mutableFloatStateOf: a renderer state, so a write recomposes. */
class FloatHolderImpl(initial: Float) : StandInState(initial), MutableFloatHolder {
    override fun get(): Float = value as Float

    override fun set(value: Float) {
        this.value = value
    }
}

/** A CompositionLocal key. */
open class LocalKey(defaultFactory: (android.content.Context) -> Any?) : CompositionLocalKey(defaultFactory)

/** The app theme local (MaterialThemeLocal.key provides it). */
object ThemeLocal {
    @JvmField val CURRENT: LocalKey = MaterialThemeLocal.key
}

/** The app theme as the UI files read it: colors and typography. */
open class ThemeHolder(@JvmField val colors: ColorSchemeValues, @JvmField val typography: Typography) : ColorSchemeHolder(colors)

/** ComposerKt.composeRuntimeError. */
object RuntimeErrors {
    /**
     * Compose throws its own ComposeRuntimeError, a subclass of IllegalStateException; this stub
     * throws a plain IllegalStateException carrying only the bare message.
     */
    @JvmStatic fun raise(message: String): Nothing = throw IllegalStateException(message)
}

/** The slot-table reader's cursor (the renderer keeps no slot table). */
class SlotTableReader {
    @JvmField var currentGroup: Int = 0
    @JvmField var currentEnd: Int = 0
    @JvmField var parent: Int = -1

    /**
     * This does nothing here, so currentGroup stays where it was; Compose's slot reader moves
     * currentGroup to currentEnd.
     */
    fun skipToGroupEnd() {}
}

/** The change list's operation stack. */
class OperationStack {
    /**
     * The operation is dropped, so the stack stays empty; Compose's change list keeps each pushed
     * operation to apply later.
     */
    fun push(operation: Any?) {}
}

class ChangeList {
    @JvmField val operations = OperationStack()
}

/** ComposerChangeListWriter (its changes are never applied on the renderer). */
class ChangeRecorder {
    @JvmField val changes = ChangeList()

    fun flushPending(force: Boolean) {}
}

/** Operation.DeactivateCurrentGroup. */
object OperationCodes {
    @JvmField val DEACTIVATE_GROUP: Any = Any()
}

/** ReusableContentHost's holder: whether the content is active. */
class ObservableHolder(@JvmField val visibleState: MutableValue)

/** derivedStateOf over a property reference. */
class DerivedState(
    private val arity: Int, private val receiver: Any?, private val owner: Class<*>?, private val name: String?,
    private val signature: String?, private val flags: Int, private val kind: Byte,
) : Lambda0 {
    override fun invoke(): Any? = notRun()
}

// Remember-slot records of the runtime's release pass (not run on the renderer).
class SnapshotRecord
class Unused
class Applied
open class Pending {
    fun release() {}
}
class SnapshotEntry
class SnapshotHolder {
    @JvmField val nodeCallbacks: MutableList<Any?> = ArrayList()

    fun apply(applied: Applied) {}
}

// --- Compose UI ------------------------------------------------------------------------------------

/** fillMaxSize's element. */
interface FillModifier : ModifierValue

/** LayoutWeightElement(weight, fill). */
class WeightElement(weight: Float, @JvmField val fill: Boolean) : Mod(ModKind.WEIGHT, floatArrayOf(weight))

/** PaddingValues. */
open class PaddingSpec(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)

/** Color constants and copy(alpha). */
object ColorValues {
    @JvmField val BLACK: Long = argb(0xFF000000)
    @JvmField val WHITE: Long = argb(0xFFFFFFFF)

    /**
     * Only the sRGB packing is handled, so the low 32 bits come out zero. Compose's Color.copy
     * keeps those bits for other color spaces. Example: BLACK with alpha 0.5 gives a = (127.5 +
     * 0.5) = 128, that is 0x80, in the top byte.
     */
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long {
        val rgb = (color ushr 32) and 0xFFFFFF
        val a = (alpha.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
        return ((a shl 24) or rgb) shl 32
    }
}

/** A measure policy (boxMeasurePolicy and the rest); measure is not rebuilt. */
interface MeasureRule {
    fun measure(scope: Any?, measurables: Any?, constraints: Long): Any? = notRun()
}

/** rowMeasurePolicy. */
interface RowMeasureRule : MeasureRule

/** columnMeasurePolicy. */
interface ColumnMeasureRule : MeasureRule

object BoxLayouts {
    @JvmStatic fun measureRule(alignment: Alignment2D, propagateMinConstraints: Boolean): MeasureRule = BoxComposable.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object RowLayouts {
    @JvmStatic fun measureRule(arrangement: ArrangementHorizontal, alignment: AlignmentVertical, composer: ComposerApi, changed: Int): RowMeasureRule =
        RowPolicyFactory.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

object ColumnLayouts {
    @JvmStatic fun measureRule(arrangement: VerticalArrangement, alignment: AlignmentHorizontal, composer: ComposerApi, changed: Int): ColumnMeasureRule =
        ColumnPolicyFactory.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** Arrangement.spacedBy's alignment lambda. */
class AlignmentLambda(private val kind: Byte) : x62 {
    override fun invoke(size: Any?, layoutDirection: Any?): Any? = 0
}

/** RowScopeInstance. */
object RowContentScope {
    @JvmField val INSTANCE: Any = ScopeInstance
}

/** materializeModifier: the renderer reads the modifier as it is. */
object ModifierMaterializer {
    @JvmStatic fun materialize(composer: ComposerApi, modifier: ComposeModifier): UiModifier = modifier as UiModifier
}

/** LayoutNode: its constructor for createNode; attached while the renderer shows it. */
open class LayoutTreeNode {
    /**
     * This is always false here; Compose's LayoutNode reports true once it has an owner.
     */
    fun isAttached(): Boolean = false

    companion object {
        @JvmField val FACTORY: Function0<Any?> = { LayoutNodeImpl() }
    }
}

/** ComposeUiNode's setters, and BoxScopeInstance (align). */
open class UiNodeOps {
    fun align(alignment: Alignment2D): UiModifier = EmptyModifierCompanion.b

    companion object {
        @JvmField val SET_MEASURE_POLICY: x62 = NodeSetters.SET_MEASURE_POLICY
        @JvmField val SET_LOCAL_MAP: x62 = NodeSetters.SET_LOCALS
        @JvmField val SET_KEY_HASH: x62 = NodeUpdater(SetterKinds.KEY_HASH)
        @JvmField val SET_MODIFIER: x62 = NodeUpdater(SetterKinds.MODIFIER)
        @JvmField val BOX_SCOPE = UiNodeOps()
    }
}

/** Updater.set of the compound key hash, as the file calls it. */
object NodeKeyHelper {
    @JvmStatic fun setKeyHash(hash: Int, composer: ComposerApi, setter: x62, sameComposer: ComposerApi) {
        NodeUpdater.set(composer, setter, hash)
        UpdaterSteps.d(composer)
    }
}

/** MutableInteractionSource. */
open class InteractionTracker : IndicationScope()

object Clickables {
    /** combinedClickable(interactionSource, onDoubleClick, onClick): the renderer clicks only. */
    @JvmStatic fun clickable(modifier: ComposeModifier, interaction: Any?, onDoubleClick: Function0<Any?>?, onClick: Function0<Any?>?, defaults: Int): UiModifier =
        Mods.add(modifier, ModKind.CLICK, action = onClick) as UiModifier

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content). */
    @JvmStatic fun iconButton(
        onClick: Function0<Any?>?, modifier: ComposeModifier?, enabled: Boolean, colors: Any?, interaction: Any?, shape: Any?,
        content: Function2<Any?, Any?, Any?>?, composer: ComposerApi, changed: Int, defaults: Int,
    ) {
        // Colors, interaction and shape are dropped, so a restyled button renders like a default
        // one. Bit 4 of defaults marks enabled as left at its default of true: defaults = 6 with
        // enabled false still passes true.
        RenderWidgets.iconButton(composer as StandInComposer, onClick, modifier, enabled || defaults and 4 != 0, content)
    }
}

object IconButtons {
    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    @JvmStatic fun iconButton(
        onClick: Function0<Any?>?, modifier: ComposeModifier?, enabled: Boolean, colors: Any?, interaction: Any?,
        content: Function2<Any?, Any?, Any?>?, composer: ComposerApi, changed: Int, defaults: Int,
    ) {
        RenderWidgets.iconButton(composer as StandInComposer, onClick, modifier, enabled || defaults and 4 != 0, content)
    }
}

/** graphicsLayer and the owned layer's content: no drawing on the renderer. */
object GraphicsLayers {
    @JvmStatic fun layer(
        modifier: ComposeModifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
        rotation: Float, shape: Any?, clip: Boolean, defaults: Int,
    ): UiModifier = modifier as UiModifier

    @JvmStatic fun content(host: LayerHost?, draw: Function1<Any?, Any?>?, composer: ComposerApi, changed: Int) {}
}

class LayerHost

/** ContentScale. */
object ScaleModes {
    @JvmField val FIT: Any = Any()
}

/** Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style). */
object TextBlock {
    @JvmStatic fun show(
        text: String?, modifier: ComposeModifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, align: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyleBase?,
        composer: ComposerApi, changed: Int, changed1: Int, defaults: Int,
    ) {
        // fontSize, letterSpacing, align, lineHeight, overflow, softWrap and minLines are ignored
        // here, unlike Compose's Text, which applies them all.
        RenderWidgets.text(composer as StandInComposer, text, modifier, color, fontWeight as? FontWeight, maxLines, style)
    }
}

/** TextStyle as the app theme's typography gives it. */
class TextLook(color: Long, fontSizeSp: Float, fontWeight: FontWeight?) : TextStyle(color, fontSizeSp, fontWeight)

object Spacers {
    @JvmStatic fun space(composer: ComposerApi, modifier: ComposeModifier?) {
        RenderWidgets.spacer(composer as StandInComposer, modifier)
    }
}

/** DisposableEffect(key, effect). */
object Effects {
    /**
     * The effect never runs, so no dispose callback is registered either; Compose runs the effect
     * when it enters the composition and disposes it on leaving or on a key change.
     */
    @JvmStatic fun disposable(key: Any?, effect: Function1<Any?, Any?>, composer: ComposerApi) {}
}

// SubcomposeLayout / BoxWithConstraints and the lazy layout's item content (not run on the renderer).
open class SubcomposeScope {
    fun subcompose(slotId: Any?, content: Any?): List<Any?> = notRun()
}
class ConstraintsBox(@JvmField val value: Long)
class ScopeWrapper(@JvmField val scope: SubcomposeScope, @JvmField val constraints: Long)
open class ComposableHolder
interface ItemsSource {
    fun count(): Int

    fun keyAt(index: Int): Any

    fun indexOf(key: Any?): Int
}
class ItemsProvider(@JvmField val source: Function0<Any?>, @JvmField val itemState: Any?)
class ItemsHolder(@JvmField var lastIndex: Int, @JvmField val key: Any?)
class ItemsCallback(private val holder: ItemsHolder, private val kind: Byte) : Lambda1 {
    override fun invoke(scope: Any?): Any? = notRun()
}
interface ItemsSourceHolder {
    fun create(scope: ItemsScope, constraints: Long): Any?
}
class ItemsScope(@JvmField val provider: ItemsProvider, @JvmField val scope: SubcomposeScope)
/** A MutableSharedFlow's tryEmit under the name the file calls. */
class UpdateSignal {
    private val flow = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    fun emit(value: Any?): Boolean = flow.tryEmit(value)
}
class ItemInfo(@JvmField val key: Any?)
class ResultCollector {
    @JvmField val updates = UpdateSignal()

    fun add(index: Int, item: Any?) {}
}

// Restart lambdas of other library composables (not run on the renderer).
open class ViewportHolder
open class ViewportState {
    fun render(holder: ViewportHolder?, composer: ComposerApi, changed: Int) {}
}
open class FieldHost
open class FieldRenderer {
    fun render(host: FieldHost?, composer: ComposerApi, changed: Int) {}
}

// foundation text context menu.
open class ContextMenuState
open class ContextMenuHolder
open class ContextMenuData
object ContextMenuPopup {
    @JvmStatic fun show(holder: ContextMenuHolder?, data: ContextMenuData?, composer: ComposerApi, changed: Int) {}
}

// The owned layer's draw observation (not run on the renderer).
interface DrawCallback
interface InvalidateCallback
interface ReadCallback
class SnapshotObserverCore {
    fun observeReads(scope: Any?, onChange: ReadCallback, block: Any?) {}
}
class SnapshotWatcher(@JvmField val observer: SnapshotObserverCore)
interface ObserverOwner {
    fun getSnapshotObserver(): SnapshotWatcher
}
object NodeOwners {
    @JvmStatic fun require(node: LayoutTreeNode): Any = notRun()
}
class DrawingNode(@JvmField val layoutNode: LayoutTreeNode) {
    @JvmField var drawBlock: DrawCallback? = null
    @JvmField var invalidateBlock: InvalidateCallback? = null
    @JvmField var pendingDraw: Boolean = false

    companion object {
        @JvmField val ON_CHANGE: ReadCallback = object : ReadCallback {}
    }
}

// --- helpers the file gathers under one name ---------------------------------------------------------

object CommonFunctions {
    /** RectangleShape. */
    @JvmField val RECTANGLE: Any = Any()

    /** launch(scope, context, start, block) with its default mask. */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<Any?, Any?, Any?>, mask: Int): Any? =
        fg6.launch(scope, context, start, block, mask)

    @JvmStatic fun recordAt(entry: SnapshotEntry?, index: Int, value: Any?) {}

    @JvmStatic fun removeRange(list: MutableList<Any?>, start: Int, end: Int) {}

    /** The model catalog screen (CatalogUtil has it). */
    @JvmStatic fun modelCatalogContent(onBack: Function0<Any?>, viewModel: com.dorlaza.iachat.ui.catalog.ModelCatalogViewModel, composer: ComposerApi, changed: Int) {
        CatalogUtil.ModelCatalogScreen(onBack as NoArgFunction, viewModel, composer, changed)
    }

    /** A label with its glyph: the label's text. */
    @JvmStatic fun labeledItem(label: String, glyph: Glyph?, composer: ComposerApi, changed: Int) {
        RenderWidgets.layout(composer as StandInComposer, ViewKind.ROW, null, 8f) {
            RenderWidgets.icon(composer, glyph?.name, null, 0L)
            RenderWidgets.text(composer, label, null, 0L, null, 0, null)
        }
    }
}

/** An icon the app names. */
open class Glyph(@JvmField val name: String)
