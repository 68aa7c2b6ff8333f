// Short names of Compose runtime, foundation and material3 that the screens call,
// implemented on the stand-in renderer (Renderer.kt, NodeViews.kt): the composables add nodes, the
// layout names tell the node's view kind, modifiers keep what a view can show (padding, fill,
// click, background); sizes, scrolling and drawing are not rebuilt.
package unnamed

import android.content.Context

// --- runtime ----------------------------------------------------------------------------------

/** ComposableLambdaImpl: a composable block in a group of its own key. */
class ComposableLambdaImpl(private val key: Int, private val tracked: Boolean, block: Any?) : x62, AnyFunction3, ComposableLambda {
    @JvmField var block: Any? = block

    /**
     * Compose's ComposableLambdaImpl runs the block in a restart group and, when tracked, records
     * the lambda for recomposition; here tracked is ignored and every invoke only wraps the block
     * in a group of its key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as StandInComposer).group(key) { (block as Function2<Any?, Any?, Any?>).invoke(composer, changed) }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? {
        (composer as StandInComposer).group(key) { (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, composer, changed) }
        return Unit
    }

    /** invoke of a lambda of four parameters. */
    @Suppress("UNCHECKED_CAST")
    fun l(p1: Any?, p2: Any?, p3: Any?, p4: Any?, composer: ComposerApi, changed: Int): Any? {
        (composer as StandInComposer).group(key) {
            (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4, composer, changed)
        }
        return Unit
    }

    /** The markdown list marker's invoke(index, startNumber, prefix, composer, changed). */
    fun E(index: Int, startNumber: Int, prefix: AstNode?, composer: ComposerApi, changed: Int): Any? = notRun()
}

/** CompositionLocal: consumed with StandInComposer.consume; gives its default where nothing provides it. */
open class CompositionLocalKey(private val defaultFactory: (Context) -> Any?) {
    /** The default where nothing provides it, from the context of the root that asks. */
    fun defaultValue(context: Context): Any? = defaultFactory(context)

    /** provides. */
    fun a(value: Any?): ProvidedLocal = ProvidedLocal(this, value)
}

/** A CompositionLocal with the value a provider gives it. */
class ProvidedLocal(val local: CompositionLocalKey, val value: Any?)

/**
 * CompositionLocalMap under the names the files give it, one chain of interfaces:
 * CompositionLocalMap <- LocalValueMap <- LocalsMap <- LocalValues; CompositionLocalValues (what the composer's
 * currentCompositionLocalMap gives) is all of them.
 */
interface CompositionLocalMap

interface LocalValueMap : CompositionLocalMap

interface LocalsMap : LocalValueMap

interface LocalValues : LocalsMap

/** The CompositionLocal values in force where a node was made. */
class CompositionLocalValues(val values: Map<CompositionLocalKey, Any?>) : LocalValues, CompositionContext

/** Updater.set and the composite-key-hash step after it (d). */
object UpdaterSteps {
    @JvmStatic
    fun set(composer: ComposerApi, setter: x62, value: Any?) {
        // Compose's Updater.set runs the setter only while inserting or when the value differs
        // from the remembered one; here it runs on the composer's currentNode on every call.
        setter.invoke((composer as StandInComposer).currentNode, value)
    }

    @JvmStatic fun d(composer: ComposerApi) {}
}

/** A ComposeUiNode setter of a node property (Function2(node, value)). */
class NodeSetterLambda(private val kind: Byte) : x62 {
    override fun invoke(node: Any?, value: Any?): Any? {
        SetterKinds.set(kind, node, value)
        return Unit
    }
}

/** A ComposeUiNode setter of a node property (Function2(node, value)). */
class NodePropertySetterLambda(private val kind: Byte) : x62 {
    override fun invoke(node: Any?, value: Any?): Any? {
        SetterKinds.set(kind, node, value)
        return Unit
    }
}

internal object SetterKinds {
    const val MODIFIER: Byte = 100
    const val LOCALS: Byte = 101
    const val POLICY: Byte = 102
    const val KEY_HASH: Byte = 103

    fun set(kind: Byte, node: Any?, value: Any?) {
        val target = node as? LayoutNodeImpl ?: return
        when (kind) {
            MODIFIER -> target.modifier = value as? ComposeModifier ?: EmptyModifierCompanion.b
            LOCALS -> target.compositionLocals = value
            POLICY -> target.measurePolicy = value
            KEY_HASH -> target.compositeKeyHash = value as? Int ?: 0
        }
    }
}

// --- layout -----------------------------------------------------------------------------------

/** Arrangement.Vertical. */
interface VerticalArrangement {
    val spacingDp: Float get() = 0f
}

/** Alignment.Horizontal. */
interface AlignmentHorizontal

/** Alignment.Vertical. */
interface AlignmentVertical

/** Alignment (two-dimensional). */
interface Alignment2D

private class AlignmentValue(val horizontalBias: Float, val verticalBias: Float) : AlignmentHorizontal, AlignmentVertical, Alignment2D

/** Alignment constants: L = Start, M = CenterHorizontally, I = Top, J = CenterVertically, z = TopStart, D = Center. */
open class AlignmentConstants {
    /** kotlin-reflect's type system context (i0): D = typeConstructor, U = parametersCount, c0 = getParameter. */
    fun D(type: ReflectKType): TypeConstructor = notRun()

    fun U(constructor: TypeConstructor): Int = notRun()

    fun c0(constructor: TypeConstructor, index: Int): Any? = notRun()

    companion object {
        @JvmField val L: AlignmentHorizontal = AlignmentValue(-1f, 0f)
        @JvmField val M: AlignmentHorizontal = AlignmentValue(0f, 0f)
        @JvmField val I: AlignmentVertical = AlignmentValue(0f, -1f)
        @JvmField val J: AlignmentVertical = AlignmentValue(0f, 0f)
        @JvmField val z: Alignment2D = AlignmentValue(-1f, -1f)
        @JvmField val D: Alignment2D = AlignmentValue(0f, 0f)

        /** kotlin-reflect's type system context. */
        @JvmField val i0 = AlignmentConstants()

        /** FlowRowOverflow.Clip. */
        @JvmField val X: AlignmentConstants = AlignmentConstants()
    }
}

/** Arrangement.Horizontal. */
interface ArrangementHorizontal {
    val spacingDp: Float get() = 0f
}

/** Arrangement constants: a = Start, c = Top. */
object ArrangementConstants {
    @JvmField val a: ArrangementHorizontal = object : ArrangementHorizontal {}
    @JvmField val c: VerticalArrangement = object : VerticalArrangement {}
}

/** Arrangement.spacedBy(space, alignment): SpacedAligned. */
class on(private val space: Float, private val alignment: Any?) : VerticalArrangement, ArrangementHorizontal {
    override val spacingDp: Float get() = space
}

/** The alignment lambda of Arrangement.spacedBy (Function2(size, layoutDirection)). */
class SpacedByAlignment(private val kind: Byte) : x62 {
    /**
     * The alignment offset here is always 0, whatever the size and direction, so a spacedBy
     * alignment never shifts its children.
     */
    override fun invoke(size: Any?, layoutDirection: Any?): Any? = 0

    companion object {
        @JvmStatic fun throwIllegalArgumentException(message: String): Unit = throw IllegalArgumentException(message)

        @JvmStatic fun throwIllegalStateException(message: String): Unit = throw IllegalStateException(message)

        @JvmStatic fun throwIndexOutOfBoundsException(message: String): Unit = throw IndexOutOfBoundsException(message)
    }
}

/** ColumnMeasurePolicy: its node shows as a vertical LinearLayout. */
class ColumnLayoutPolicy(val arrangement: VerticalArrangement, val alignment: AlignmentHorizontal) : MeasurePolicyKind, ColumnPolicy, ColumnMeasureRule {
    override val nodeKind: ViewKind get() = ViewKind.COLUMN
    override val spacingDp: Float get() = arrangement.spacingDp
}

/** columnMeasurePolicy. */
object ColumnPolicyFactory {
    @JvmStatic fun columnMeasurePolicy(arrangement: VerticalArrangement, alignment: AlignmentHorizontal, composer: ComposerApi, changed: Int): ColumnLayoutPolicy = ColumnLayoutPolicy(arrangement, alignment)
}

/** RowMeasurePolicy: its node shows as a horizontal LinearLayout. */
class RowLayoutPolicy(val arrangement: ArrangementHorizontal, val alignment: AlignmentVertical) : MeasurePolicyKind, RowPolicy, RowMeasureRule {
    override val nodeKind: ViewKind get() = ViewKind.ROW
    override val spacingDp: Float get() = arrangement.spacingDp
}

/** rowMeasurePolicy. */
object RowPolicyFactory {
    @JvmStatic fun rowMeasurePolicy(arrangement: ArrangementHorizontal, alignment: AlignmentVertical, composer: ComposerApi, changed: Int): RowLayoutPolicy = RowLayoutPolicy(arrangement, alignment)
}

/** The Box measure policy: its node shows as a FrameLayout. */
class BoxLayoutPolicy(val alignment: Alignment2D, val propagateMinConstraints: Boolean) : MeasurePolicyKind, MeasureRule {
    override val nodeKind: ViewKind get() = ViewKind.BOX
}

/** Box: its measure policy (alignment, propagateMinConstraints) and an empty Box(modifier). */
object BoxComposable {
    @JvmStatic fun maybeCachedBoxMeasurePolicy(alignment: Alignment2D, propagateMinConstraints: Boolean): BoxLayoutPolicy = BoxLayoutPolicy(alignment, propagateMinConstraints)

    @JvmStatic fun Box(modifier: ComposeModifier, composer: ComposerApi, changed: Int) {
        RenderWidgets.layout(composer as StandInComposer, ViewKind.BOX, modifier, 0f, null)
    }
}

/** Spacer(modifier). */
object Spacer {
    @JvmStatic fun a(composer: ComposerApi, modifier: ComposeModifier) {
        RenderWidgets.spacer(composer as StandInComposer, modifier)
    }
}

/** FillElement: fillMaxWidth / fillMaxSize as a modifier value. */
class FillElement(kind: ModKind) : Mod(kind, floatArrayOf(1f)), FillModifier

/**
 * Size modifiers: the fillMaxWidth and fillMaxSize elements, fillMaxWidth with a fraction, height,
 * heightIn(min, max) with defaults, requiredWidth, size and width.
 */
object SizeModifierHelpers {
    @JvmField val FillWholeMaxWidth = FillElement(ModKind.FILL_WIDTH)
    @JvmField val FillWholeMaxSize = FillElement(ModKind.FILL_SIZE)

    @JvmStatic fun fillMaxWidth(modifier: ComposeModifier, fraction: Float): ComposeModifier = Mods.add(modifier, ModKind.FILL_WIDTH, fraction)

    @JvmStatic fun height(modifier: ComposeModifier, height: Float): ComposeModifier = Mods.add(modifier, ModKind.HEIGHT, height)

    /**
     * Compose's heightIn bounds the height between min and max; here both are dropped and only an
     * OTHER entry is added.
     */
    @JvmStatic fun heightIn(modifier: ComposeModifier, min: Float, max: Float, defaults: Int): ComposeModifier = Mods.add(modifier, ModKind.OTHER)

    /**
     * Recorded as an ordinary WIDTH entry, the same as width, whereas Compose's requiredWidth
     * overrides the incoming constraints.
     */
    @JvmStatic fun requiredWidth(modifier: ComposeModifier, width: Float): ComposeModifier = Mods.add(modifier, ModKind.WIDTH, width)

    @JvmStatic fun size(modifier: ComposeModifier, size: Float): ComposeModifier = Mods.add(modifier, ModKind.SIZE, size)

    @JvmStatic fun width(modifier: ComposeModifier, width: Float): ComposeModifier = Mods.add(modifier, ModKind.WIDTH, width)
}

/** rememberSaveable and the padding modifiers: padding(all), padding(horizontal, vertical), padding(start, top, end, bottom) with defaults. */
object y41 {
    /** rememberSaveable(inputs, saver, init). */
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, saver: SaverType, init: NoArgFunction, composer: ComposerApi, changed: Int): Any =
        (composer as StandInComposer).remember { init.invoke() } ?: notRun()

    @JvmStatic fun padding(modifier: ComposeModifier, all: Float): ComposeModifier = Mods.add(modifier, ModKind.PADDING, all)

    @JvmStatic fun padding(modifier: ComposeModifier, horizontal: Float, vertical: Float): ComposeModifier = Mods.add(modifier, ModKind.PADDING, horizontal, vertical)

    @JvmStatic fun padding(modifier: ComposeModifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ComposeModifier =
        Mods.add(modifier, ModKind.PADDING, start, top, end, bottom)
}

/** Brush. */
interface ComposeBrush

/** ScrollState as rememberScrollState gives it. */
class ScrollStateStandIn {
    var value: Int = 0
}

/**
 * Scrolling and MaterialTheme readers: scroll (verticalScroll or horizontalScroll; no scrolling is
 * rebuilt), rememberScrollState, MaterialTheme.colorScheme and MaterialTheme.typography.
 */
object u17 {
    @JvmStatic fun updateThreadContext(context: lz0, oldState: Any?): Any? = notRun()

    @JvmStatic fun restoreThreadContext(context: lz0, oldState: Any?): Unit = notRun()

    @JvmStatic fun scroll(modifier: ComposeModifier, state: Any?, flag: Boolean): ComposeModifier = modifier

    @JvmStatic fun rememberScrollState(composer: ComposerApi): Any = (composer as StandInComposer).remember { ScrollStateStandIn() }

    @JvmStatic fun colorScheme(composer: ComposerApi): ColorSchemeValues = ((composer as StandInComposer).consume(MaterialThemeLocal.key) as MaterialThemeValues).a

    @JvmStatic fun typography(composer: ComposerApi): Typography = ((composer as StandInComposer).consume(MaterialThemeLocal.key) as MaterialThemeValues).b
}

// --- shapes -----------------------------------------------------------------------------------

/** Shape. */
interface ShapeValue

/** RoundedCornerShape. */
class RoundedCornerShape(val radiusDp: Float) : CornerShape

/** RoundedCornerShape(dp). */
object RoundedCornerShapes {
    @JvmStatic fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius)
}

// --- theme ------------------------------------------------------------------------------------

/** Compose Color from an ARGB int: the sRGB colour packed in the high 32 bits. */
internal fun argb(value: Long): Long = value shl 32

/** ColorScheme: the colours the screens read. */
open class ColorSchemeValues(
    @JvmField val primary: Long,
    @JvmField val tertiary: Long,
    @JvmField val background: Long,
    @JvmField val surface: Long,
    @JvmField val onSurface: Long,
    @JvmField val onSurfaceVariant: Long,
    @JvmField val error: Long,
    @JvmField val errorContainer: Long,
    @JvmField val onErrorContainer: Long,
    @JvmField val surfaceContainerHighest: Long,
) {
    // The same colours under the names the chat parts read.
    @JvmField val surfaceColor: Long = surface
    @JvmField val mutedText: Long = onSurfaceVariant
    @JvmField val panel: Long = surfaceContainerHighest
    @JvmField val accent: Long = primary
    @JvmField val danger: Long = error
    @JvmField val secondaryText: Long = onSurfaceVariant
    @JvmField val accentText: Long = primary
    @JvmField val dividerColor: Long = surfaceContainerHighest
    @JvmField val base: Long = background
    @JvmField val content: Long = surfaceContainerHighest

    companion object {
        internal val LIGHT = ColorSchemeValues(
            argb(0xFF6750A4), argb(0xFF7D5260), argb(0xFFFEF7FF), argb(0xFFFEF7FF), argb(0xFF1D1B20),
            argb(0xFF49454F), argb(0xFFB3261E), argb(0xFFF9DEDC), argb(0xFF410E0B), argb(0xFFE6E0E9),
        )
    }
}

/** FontWeight and the weights the screens use. */
class FontWeightValue(weight: Int) : FontWeight(weight) {
    companion object {
        @JvmField val SemiBold = FontWeightValue(600)
        @JvmField val Medium = FontWeightValue(500)
        @JvmField val Bold = FontWeightValue(700)
    }
}

/** Typography: the styles the screens read. */
open class Typography(
    @JvmField val displaySmall: TextStyleBase,
    @JvmField val titleLarge: TextStyleBase,
    @JvmField val titleMedium: TextStyleBase,
    @JvmField val bodyMedium: TextStyleBase,
    @JvmField val bodySmall: TextStyleBase,
    @JvmField val labelMedium: TextStyleBase,
    @JvmField val labelSmall: TextStyleBase,
    @JvmField val headlineSmall: TextStyleBase = TextStyleBase(fontSizeSp = 24f),
) {
    /** Styles under the names the app's composables read (titleSmall as titleMedium, bodySmallText as bodySmall). */
    @JvmField val titleSmall: TextStyle = TextStyle(titleMedium.color, titleMedium.fontSizeSp, titleMedium.fontWeight)
    @JvmField val bodySmallText: TextStyle = TextStyle(bodySmall.color, bodySmall.fontSizeSp, bodySmall.fontWeight)
    @JvmField val labelStyle: TextLook = TextLook(labelMedium.color, labelMedium.fontSizeSp, labelMedium.fontWeight)
    @JvmField val bodyStyle: TextLook = TextLook(bodyMedium.color, bodyMedium.fontSizeSp, bodyMedium.fontWeight)
    @JvmField val content: TextStyleBase = bodyMedium

    /** material3 Typography(displayLarge .. labelSmall, then their emphasized forms): the first 15 are kept. */
    constructor(
        s0: TextStyleBase,
        s1: TextStyleBase,
        s2: TextStyleBase,
        s3: TextStyleBase,
        s4: TextStyleBase,
        s5: TextStyleBase,
        s6: TextStyleBase,
        s7: TextStyleBase,
        s8: TextStyleBase,
        s9: TextStyleBase,
        s10: TextStyleBase,
        s11: TextStyleBase,
        s12: TextStyleBase,
        s13: TextStyleBase,
        s14: TextStyleBase,
        s15: TextStyleBase,
        s16: TextStyleBase,
        s17: TextStyleBase,
        s18: TextStyleBase,
        s19: TextStyleBase,
        s20: TextStyleBase,
        s21: TextStyleBase,
        s22: TextStyleBase,
        s23: TextStyleBase,
        s24: TextStyleBase,
        s25: TextStyleBase,
        s26: TextStyleBase,
        s27: TextStyleBase,
        s28: TextStyleBase,
        s29: TextStyleBase,
    ) : this(s2, s6, s7, s10, s11, s13, s14, s5)

    companion object {
        internal val DEFAULT = Typography(
            TextStyleBase(fontSizeSp = 36f), TextStyleBase(fontSizeSp = 22f), TextStyleBase(fontSizeSp = 16f, fontWeight = FontWeightValue.Medium),
            TextStyleBase(fontSizeSp = 14f), TextStyleBase(fontSizeSp = 12f), TextStyleBase(fontSizeSp = 12f, fontWeight = FontWeightValue.Medium),
            TextStyleBase(fontSizeSp = 11f, fontWeight = FontWeightValue.Medium),
        )
    }
}

/** The theme's CompositionLocal. */
object MaterialThemeLocal {
    @JvmField val key = CompositionLocal { _ -> MaterialThemeValues(ColorSchemeValues.LIGHT, Typography.DEFAULT) }
}

// --- material3 --------------------------------------------------------------------------------

/** material3 Text: Text(text, modifier, color, fontSize, fontWeight, letterSpacing, decoration, lineHeight,
 *  overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults). */
object MaterialText {
    /**
     * Compose's LocalTextStyle defaults to TextStyle.Default; here the default is the bodyMedium
     * of the built-in typography.
     */
    @JvmField val LocalTextStyle = CompositionLocalKey { context -> Typography.DEFAULT.bodyMedium }

    @JvmStatic
    fun Text(
        text: String?, modifier: ComposeModifier?, color: Long, fontSize: Long, fontWeight: FontWeightValue?, letterSpacing: Long,
        decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyleBase?, composer: ComposerApi, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Font size, letter spacing, decoration, line height, overflow, softWrap and minLines are
        // dropped; only the text, modifier, colour, weight, maxLines and style reach the renderer.
        RenderWidgets.text(composer as StandInComposer, text, modifier, color, fontWeight, maxLines, style)
    }
}

/** material3 Surface: Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border,
 *  content, composer, changed, defaults). */
object MaterialSurface {
    @JvmStatic
    fun Surface(
        modifier: ComposeModifier?, shape: ShapeValue?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: x62?, composer: ComposerApi, changed: Int, defaults: Int,
    ) {
        // Shape, content colour, both elevations and the border are dropped, so no clip, shadow,
        // outline or LocalContentColor is given, unlike material3 Surface.
        RenderWidgets.surface(composer as StandInComposer, modifier, color, content)
    }
}

// --- the app's own small composables under merged short names --------------------------------

/** mutableStateOf, rememberUpdatedState and a string format. */
object StateFactories {
    @JvmStatic fun mutableStateOf(value: Any?): StandInState = StandInState(value)

    @JvmStatic fun rememberUpdatedState(value: Any?, composer: ComposerApi): ComposeMutableState = (composer as StandInComposer).remember { StandInState(value) }.also { it.value = value }

    /** Strings.lenientFormat: each %s takes the next argument; the rest are listed in brackets. */
    @JvmStatic
    fun lenientFormat(template: String?, vararg args: Any?): String {
        val out = StringBuilder()
        var start = 0
        var used = 0
        val text = template.toString()
        while (used < args.size) {
            val at = text.indexOf("%s", start)
            if (at < 0) break
            // Guava's lenientFormat catches an exception thrown by an argument's toString and
            // writes a marker in its place; here StringBuilder.append calls toString directly, so
            // such an exception escapes.
            out.append(text, start, at).append(args[used++])
            start = at + 2
        }
        out.append(text, start, text.length)
        if (used < args.size) out.append(args.drop(used).joinToString(", ", " [", "]"))
        return out.toString()
    }
}
