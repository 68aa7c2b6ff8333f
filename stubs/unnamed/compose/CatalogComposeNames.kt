// Short names of Compose foundation, material3 and lifecycle/Koin-compose that the catalog screen
// (CatalogUtil.ModelCatalogScreen and its cards) calls, implemented on the stand-in renderer: FlowRow,
// LazyVerticalGrid, Card, Icon, progress bars, OutlinedTextField's parts, the view model lookup.
// Sizes, shapes, borders, keyboard options and colours of fields are not rebuilt.
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// --- layout -----------------------------------------------------------------------------------

/** ColumnScope (the scope type); fillMaxSize = Modifier.fillMaxSize() on the empty Modifier. */
interface ColumnScopeType {
    companion object {
        @JvmStatic fun fillMaxSize(): ComposeModifier = Mods.add(EmptyModifierCompanion.b, ModKind.FILL_SIZE, 1f)
    }
}

/** LayoutWeightElement(weight, fill): the weight of a Row or Column child. */
class LayoutWeightElement(weight: Float, fill: Boolean) : Mod(ModKind.WEIGHT, floatArrayOf(weight))

/** PaddingValues(start, top, end, bottom). */
class PaddingValues(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)

/** GridCells.Adaptive (the minimum cell size is not rebuilt: one column). */
class GridCellsAdaptive



/** Modifier.semantics(mergeDescendants, properties): no semantics are kept. */
object SemanticsModifiers {
    @JvmStatic fun semantics(modifier: ComposeModifier, mergeDescendants: Boolean, properties: AnyFunction1): ComposeModifier = modifier
}

/** FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content): a row. */
object FlowRow {
    /**
     * Compose's FlowRow wraps items onto further lines; here all go in one row, reading only the
     * horizontal arrangement's spacing and ignoring the rest.
     */
    @JvmStatic
    fun d(
        modifier: ComposeModifier?, horizontal: Any?, vertical: Any?, alignment: Any?, maxItems: Int, maxLines: Int, content: ComposableLambdaImpl,
        composer: ComposerApi, changed: Int,
    ) {
        val c = composer as StandInComposer
        val spacing = (horizontal as? ArrangementHorizontal)?.spacingDp ?: 0f
        RenderWidgets.layout(c, ViewKind.ROW, modifier, spacing) { content.invoke(ScopeInstance, c, 0) }
    }

    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, overflow, content) of a restart lambda. */
    @JvmStatic
    fun e(modifier: ComposeModifier?, horizontal: FlowHorizontalArrangement?, vertical: FlowVerticalArrangement?, overflow: AlignmentConstants?, content: ComposableLambdaImpl, composer: ComposerApi, changed: Int) {
        val c = composer as StandInComposer
        // Unlike d, even the horizontal arrangement's spacing is not read, so items get no gap,
        // and the overflow is ignored.
        RenderWidgets.layout(c, ViewKind.ROW, modifier, 0f) { content.invoke(ScopeInstance, c, 0) }
    }
}

// --- lazy grid --------------------------------------------------------------------------------

/**
 * LazyVerticalGrid(columns, modifier, state, contentPadding, verticalArrangement,
 * horizontalArrangement, flingBehavior, userScrollEnabled, overscroll, content): content (a Function1
 * of the grid scope) declares its items on a LazyItems; they show in one vertical list.
 */
object LazyGrids {
    @JvmStatic
    fun verticalGrid(
        columns: GridCellsAdaptive, modifier: ComposeModifier?, contentPadding: PaddingValues?, verticalArrangement: Any?, content: AnyFunction1, composer: ComposerApi,
    ) {
        val spacing = (verticalArrangement as? VerticalArrangement)?.spacingDp ?: 0f
        // Compose pads the items inside the grid's viewport with contentPadding; here it becomes
        // plain padding on the grid's own modifier.
        val padded = contentPadding?.let { y41.padding(modifier ?: EmptyModifierCompanion.b, it.start, it.top, it.end, it.bottom, 0) } ?: modifier
        RenderWidgets.lazyList(composer as StandInComposer, padded, false, spacing) { items -> content.invoke(items) }
    }
}

// --- material3 --------------------------------------------------------------------------------

/** Icon(imageVector, contentDescription = null, modifier, tint): a plain square of the tint. */
object IconComposable {
    @JvmStatic fun Icon(icon: ImageVector?, modifier: ComposeModifier?, tint: Long, composer: ComposerApi, changed: Int) {
        RenderWidgets.icon(composer as StandInComposer, (icon as? NamedIcon)?.name, modifier, tint)
    }
}

/** An icon of the app's icon set known by a name (its placeholder's description). */
class NamedIcon(val name: String) : ImageVector()

/** The card colours of CardDefaults.cardColors (a = container). */
class CardColorsName(@JvmField val a: Long, @JvmField val b: Long)

/** TextFieldColors: a = focused text, b = unfocused text, c = disabled text, k = selection colours. */
class TextFieldColors(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val k: Any?)

/** OutlinedTextFieldDefaults.colors (I0). */
object OutlinedFieldColors {
    @JvmStatic fun I0(composer: ComposerApi): TextFieldColors {
        val scheme = ((composer as StandInComposer).consume(MaterialThemeLocal.key) as MaterialThemeValues).a
        return TextFieldColors(scheme.onSurface, scheme.onSurface, scheme.onSurfaceVariant, null)
    }
}

/** OutlinedTextFieldDefaults.shape (a). */
object OutlinedFieldShapes {
    @JvmStatic fun shape(size: Any?, composer: ComposerApi): ShapeValue = RoundedCornerShape(4f)
}

/** VisualTransformation (n = None). */
class VisualTransformation private constructor() : v66() {
    companion object {
        @JvmField val n = VisualTransformation()
    }
}

/** KeyboardOptions (d = Default). */
class KeyboardOptions private constructor() {
    companion object {
        @JvmField val d = KeyboardOptions()
    }
}

/** KeyboardActions (a = Default). */
class KeyboardActions private constructor() {
    companion object {
        @JvmField val a = KeyboardActions()
    }
}

/** LocalTextSelectionColors (a). */
object TextSelectionColorsLocal {
    /**
     * The default here is null, where Compose's LocalTextSelectionColors defaults to its built-in
     * selection colours.
     */
    @JvmField val a = CompositionLocalKey { _ -> null }
}

/**
 * OutlinedTextField's decorated field under the CompositionLocalProvider of its selection colours:
 * an EditText of value whose typing calls onValueChange; the label's texts are its hint.
 */
class OutlinedDecoratedField(
    private val modifier: ComposeModifier?, private val label: x62?, private val colors: TextFieldColors?, private val value: String?,
    private val onValueChange: AnyFunction1?, private val enabled: Boolean, private val style: TextStyleBase?, private val keyboardOptions: KeyboardOptions?,
    private val keyboardActions: KeyboardActions?, private val singleLine: Boolean, private val maxLines: Int, private val minLines: Int,
    private val visualTransformation: Any?, private val interactionSource: IndicationScope?, private val leadingIcon: x62?,
    private val trailingIcon: x62?, private val shape: ShapeValue?,
) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Only value, onValueChange, modifier, enabled and label reach the EditText; colours, text
        // style, keyboard options and actions, singleLine, line limits, the visual transformation,
        // icons and shape are dropped.
        RenderWidgets.textField(composer as StandInComposer, value, onValueChange, modifier, enabled, label, null)
        return Unit
    }
}

/** OutlinedTextField's restart lambda. */
class OutlinedTextFieldRestart(
    private val value: String?, private val onValueChange: AnyFunction1?, private val modifier: ComposeModifier?, private val enabled: Boolean,
    private val textStyle: TextStyleBase?, private val label: x62?, private val leadingIcon: x62?, private val trailingIcon: x62?,
    private val visualTransformation: Any?, private val keyboardOptions: KeyboardOptions?, private val keyboardActions: KeyboardActions?,
    private val singleLine: Boolean, private val maxLines: Int, private val minLines: Int, private val shape: ShapeValue?,
    private val colors: TextFieldColors?, private val changed: Int, private val changed1: Int, private val defaults: Int,
) : x62 {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        CatalogUtil.SearchField(
            value, onValueChange, modifier, enabled, textStyle, label, leadingIcon, trailingIcon,
            visualTransformation as? v66, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape, colors,
            composer as ComposerApi, changed or 1, changed1, defaults,
        )
        return Unit
    }
}

// --- lifecycle and Koin ------------------------------------------------------------------------

/** ViewModelStoreOwner under its short name. */
class ViewModelStoreOwnerType(private val owner: ViewModelStoreOwner) : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore get() = owner.viewModelStore

    internal val source: ViewModelStoreOwner get() = owner
}

/** CreationExtras under its short name. */
class CreationExtrasType(@JvmField val extras: CreationExtras)

/** LocalViewModelStoreOwner.current: the owner among the root's contexts (the activity), or null. */
object ViewModelStoreOwners {
    /**
     * Compose reads a provided LocalViewModelStoreOwner, then the view tree's owner; here the loop
     * instead unwraps ContextWrapper base contexts of the root's context, giving null at the first
     * non-wrapper.
     */
    @JvmStatic fun current(composer: ComposerApi): ViewModelStoreOwnerType? {
        var context: Context? = (composer as StandInComposer).context
        while (context != null) {
            if (context is ViewModelStoreOwner) return ViewModelStoreOwnerType(context)
            context = (context as? ContextWrapper)?.baseContext
        }
        return null
    }
}

// --- the app's composables under merged names ---------------------------------------------------

/** The cancel-download button (asks in a dialog), Modifier.widthIn(max) and the card outline colour. */
object CatalogCardParts {
    @JvmStatic fun cancelDownloadButton(onCancel: NoArgFunction, composer: ComposerApi, changed: Int) = CatalogWidgets.cancelDownloadButton(composer as StandInComposer, onCancel)

    /**
     * The max is ignored and the modifier comes back unchanged, where Compose's widthIn caps the
     * width.
     */
    @JvmStatic fun widthIn(modifier: ComposeModifier, max: Float): ComposeModifier = modifier

    @JvmStatic fun outlineColor(composer: ComposerApi): Long = ((composer as StandInComposer).consume(MaterialThemeLocal.key) as MaterialThemeValues).a.surfaceContainerHighest
}

/** a = the screen-view event of a screen (once while it shows), beside startUndispatchedOrReturn. */
object ScreenViewEvents {
    @JvmStatic
    fun a(route: String, screenName: String, composer: ComposerApi, changed: Int) {
        (composer as StandInComposer).remember(route, screenName) {
            org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<AnalyticsLogger>()
                ?.logEvent("screen_view", mapOf("screen_name" to route, "screen_class" to screenName))
            true
        }
    }

    @JvmStatic fun startUndispatchedOrReturn(coroutine: Any?, flag: Boolean, receiver: Any?, block: x62): Any? = notRun()
}
