// Minified names of Compose runtime, foundation and material3 that the decompiled screens call,
// implemented on the stand-in renderer (Renderer.kt, NodeViews.kt): the composables add nodes, the
// layout names tell the node's view kind, modifiers keep what a view can show (padding, fill,
// click, background); sizes, scrolling and drawing are not rebuilt.
package unnamed

import android.content.Context

// --- runtime ----------------------------------------------------------------------------------

/** ComposableLambdaImpl: a composable block in a group of its own key. */
class or0(private val key: Int, private val tracked: Boolean, block: Any?) : x62, y62, ComposableLambda {
    @JvmField var block: Any? = block

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as w82).group(key) { (block as Function2<Any?, Any?, Any?>).invoke(composer, changed) }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? {
        (composer as w82).group(key) { (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, composer, changed) }
        return Unit
    }

    /** invoke of a lambda of four parameters. */
    @Suppress("UNCHECKED_CAST")
    fun l(p1: Any?, p2: Any?, p3: Any?, p4: Any?, composer: xs0, changed: Int): Any? {
        (composer as w82).group(key) {
            (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4, composer, changed)
        }
        return Unit
    }

    /** The markdown list marker's invoke(index, startNumber, prefix, composer, changed). */
    fun E(index: Int, startNumber: Int, prefix: g0?, composer: xs0, changed: Int): Any? = notRun()
}

/** CompositionLocal: consumed with w82.j; gives its default where nothing provides it. */
open class cn1(private val defaultFactory: (Context) -> Any?) {
    /** The default where nothing provides it, from the context of the root that asks. */
    fun defaultValue(context: Context): Any? = defaultFactory(context)

    /** provides. */
    fun a(value: Any?): ProvidedLocal = ProvidedLocal(this, value)
}

/** A CompositionLocal with the value a provider gives it. */
class ProvidedLocal(val local: cn1, val value: Any?)

/**
 * CompositionLocalMap under the names the files give it, one chain of interfaces:
 * CompositionLocalMap <- LocalValueMap <- LocalsMap <- LocalValues <- rt0; sj4 (what the composer's
 * currentCompositionLocalMap gives) is all of them.
 */
interface CompositionLocalMap

interface LocalValueMap : CompositionLocalMap

interface LocalsMap : LocalValueMap

interface LocalValues : LocalsMap

interface rt0 : LocalValues

/** The CompositionLocal values in force where a node was made. */
class sj4(val values: Map<cn1, Any?>) : rt0, CompositionContext

/** Updater.set (f) and the composite-key-hash step after it (d). */
object vo5 {
    @JvmStatic
    fun f(composer: xs0, setter: x62, value: Any?) {
        setter.invoke((composer as w82).currentNode, value)
    }

    @JvmStatic fun d(composer: xs0) {}
}

/** A ComposeUiNode setter of a node property (Function2(node, value)). */
class os0(private val kind: Byte) : x62 {
    override fun invoke(node: Any?, value: Any?): Any? {
        SetterKinds.set(kind, node, value)
        return Unit
    }
}

/** A ComposeUiNode setter of a node property (Function2(node, value)). */
class rr0(private val kind: Byte) : x62 {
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
        val target = node as? ja3 ?: return
        when (kind) {
            MODIFIER -> target.modifier = value as? zy3 ?: wy3.b
            LOCALS -> target.compositionLocals = value
            POLICY -> target.measurePolicy = value
            KEY_HASH -> target.compositeKeyHash = value as? Int ?: 0
        }
    }
}

// --- layout -----------------------------------------------------------------------------------

/** Arrangement.Vertical. */
interface mn {
    val spacingDp: Float get() = 0f
}

/** Alignment.Horizontal. */
interface h10

/** Alignment.Vertical. */
interface i10

/** Alignment (two-dimensional). */
interface Alignment2D

private class AlignmentValue(val horizontalBias: Float, val verticalBias: Float) : h10, i10, Alignment2D

/** Alignment constants: L = Start, M = CenterHorizontally, I = Top, J = CenterVertically, z = TopStart, D = Center. */
open class li2 {
    /** kotlin-reflect's type system context (i0): D = typeConstructor, U = parametersCount, c0 = getParameter. */
    fun D(type: h2): yd6 = notRun()

    fun U(constructor: yd6): Int = notRun()

    fun c0(constructor: yd6, index: Int): Any? = notRun()

    companion object {
        @JvmField val L: h10 = AlignmentValue(-1f, 0f)
        @JvmField val M: h10 = AlignmentValue(0f, 0f)
        @JvmField val I: i10 = AlignmentValue(0f, -1f)
        @JvmField val J: i10 = AlignmentValue(0f, 0f)
        @JvmField val z: Alignment2D = AlignmentValue(-1f, -1f)
        @JvmField val D: Alignment2D = AlignmentValue(0f, 0f)

        /** kotlin-reflect's type system context. */
        @JvmField val i0 = li2()

        /** FlowRowOverflow.Clip. */
        @JvmField val X: li2 = li2()
    }
}

/** Arrangement.Horizontal. */
interface ArrangementHorizontal {
    val spacingDp: Float get() = 0f
}

/** Arrangement constants: a = Start, c = Top. */
object qn {
    @JvmField val a: ArrangementHorizontal = object : ArrangementHorizontal {}
    @JvmField val c: mn = object : mn {}
}

/** Arrangement.spacedBy(space, alignment): SpacedAligned. */
class on(private val space: Float, private val alignment: Any?) : mn, ArrangementHorizontal {
    override val spacingDp: Float get() = space
}

/** The alignment lambda of Arrangement.spacedBy (Function2(size, layoutDirection)). */
class ct1(private val kind: Byte) : x62 {
    override fun invoke(size: Any?, layoutDirection: Any?): Any? = 0

    companion object {
        @JvmStatic fun t(message: String): Unit = throw IllegalArgumentException(message)

        @JvmStatic fun v(message: String): Unit = throw IllegalStateException(message)

        @JvmStatic fun k(message: String): Unit = throw IndexOutOfBoundsException(message)
    }
}

/** ColumnMeasurePolicy: its node shows as a vertical LinearLayout. */
class ep0(val arrangement: mn, val alignment: h10) : MeasurePolicyKind, ColumnPolicy, ColumnMeasureRule {
    override val nodeKind: ViewKind get() = ViewKind.COLUMN
    override val spacingDp: Float get() = arrangement.spacingDp
}

/** columnMeasurePolicy. */
object cp0 {
    @JvmStatic fun a(arrangement: mn, alignment: h10, composer: xs0, changed: Int): ep0 = ep0(arrangement, alignment)
}

/** RowMeasurePolicy: its node shows as a horizontal LinearLayout. */
class b95(val arrangement: ArrangementHorizontal, val alignment: i10) : MeasurePolicyKind, RowPolicy, RowMeasureRule {
    override val nodeKind: ViewKind get() = ViewKind.ROW
    override val spacingDp: Float get() = arrangement.spacingDp
}

/** rowMeasurePolicy. */
object a95 {
    @JvmStatic fun a(arrangement: ArrangementHorizontal, alignment: i10, composer: xs0, changed: Int): b95 = b95(arrangement, alignment)
}

/** The Box measure policy: its node shows as a FrameLayout. */
class gt3(val alignment: Alignment2D, val propagateMinConstraints: Boolean) : MeasurePolicyKind, MeasureRule {
    override val nodeKind: ViewKind get() = ViewKind.BOX
}

/** Box: c = its measure policy (alignment, propagateMinConstraints); a = an empty Box(modifier). */
object p30 {
    @JvmStatic fun c(alignment: Alignment2D, propagateMinConstraints: Boolean): gt3 = gt3(alignment, propagateMinConstraints)

    @JvmStatic fun a(modifier: zy3, composer: xs0, changed: Int) {
        RenderWidgets.layout(composer as w82, ViewKind.BOX, modifier, 0f, null)
    }
}

/** Spacer(modifier). */
object eu5 {
    @JvmStatic fun a(composer: xs0, modifier: zy3) {
        RenderWidgets.spacer(composer as w82, modifier)
    }
}

/** FillElement: fillMaxWidth / fillMaxSize as a modifier value. */
class dy1(kind: ModKind) : Mod(kind, floatArrayOf(1f)), FillModifier

/**
 * Size modifiers: b = fillMaxWidth (field: the element, function: with a fraction), c = height (field:
 * fillMaxSize), e = heightIn(min, max) with defaults, g = requiredWidth, h = size, l = width.
 */
object hq5 {
    @JvmField val b = dy1(ModKind.FILL_WIDTH)
    @JvmField val c = dy1(ModKind.FILL_SIZE)

    @JvmStatic fun b(modifier: zy3, fraction: Float): zy3 = Mods.add(modifier, ModKind.FILL_WIDTH, fraction)

    @JvmStatic fun c(modifier: zy3, height: Float): zy3 = Mods.add(modifier, ModKind.HEIGHT, height)

    @JvmStatic fun e(modifier: zy3, min: Float, max: Float, defaults: Int): zy3 = Mods.add(modifier, ModKind.OTHER)

    @JvmStatic fun g(modifier: zy3, width: Float): zy3 = Mods.add(modifier, ModKind.WIDTH, width)

    @JvmStatic fun h(modifier: zy3, size: Float): zy3 = Mods.add(modifier, ModKind.SIZE, size)

    @JvmStatic fun l(modifier: zy3, width: Float): zy3 = Mods.add(modifier, ModKind.WIDTH, width)
}

/** Padding modifiers: M = padding(all), N = padding(horizontal, vertical), Q = padding(start, top, end, bottom) with defaults. */
object y41 {
    /** rememberSaveable(inputs, saver, init). */
    @JvmStatic fun X(inputs: Array<Any?>, saver: ww3, init: j62, composer: xs0, changed: Int): Any =
        (composer as w82).remember { init.invoke() } ?: notRun()

    @JvmStatic fun M(modifier: zy3, all: Float): zy3 = Mods.add(modifier, ModKind.PADDING, all)

    @JvmStatic fun N(modifier: zy3, horizontal: Float, vertical: Float): zy3 = Mods.add(modifier, ModKind.PADDING, horizontal, vertical)

    @JvmStatic fun Q(modifier: zy3, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): zy3 =
        Mods.add(modifier, ModKind.PADDING, start, top, end, bottom)
}

/** Brush. */
interface uh3

/** ScrollState as rememberScrollState gives it. */
class ScrollStateStandIn {
    var value: Int = 0
}

/**
 * Scrolling and MaterialTheme readers: N = verticalScroll/horizontalScroll (no scrolling is
 * rebuilt), K = rememberScrollState, w = MaterialTheme.colorScheme, B = MaterialTheme.typography.
 */
object u17 {
    /** updateThreadContext / restoreThreadContext. */
    @JvmStatic fun U(context: lz0, oldState: Any?): Any? = notRun()

    @JvmStatic fun M(context: lz0, oldState: Any?): Unit = notRun()

    @JvmStatic fun N(modifier: zy3, state: Any?, flag: Boolean): zy3 = modifier

    @JvmStatic fun K(composer: xs0): Any = (composer as w82).remember { ScrollStateStandIn() }

    @JvmStatic fun w(composer: xs0): to0 = ((composer as w82).j(os3.a) as ms3).a

    @JvmStatic fun B(composer: xs0): Typography = ((composer as w82).j(os3.a) as ms3).b
}

// --- shapes -----------------------------------------------------------------------------------

/** Shape. */
interface um5

/** RoundedCornerShape. */
class q85(val radiusDp: Float) : CornerShape

/** RoundedCornerShape(dp). */
object s85 {
    @JvmStatic fun a(radius: Float): q85 = q85(radius)
}

// --- theme ------------------------------------------------------------------------------------

/** Compose Color from an ARGB int: the sRGB colour packed in the high 32 bits. */
internal fun argb(value: Long): Long = value shl 32

/** ColorScheme: the colours the screens read (a primary, j tertiary, n background, p surface,
 *  q onSurface, s onSurfaceVariant, w error, y errorContainer, z onErrorContainer, G surfaceContainerHighest). */
open class to0(
    @JvmField val a: Long,
    @JvmField val j: Long,
    @JvmField val n: Long,
    @JvmField val p: Long,
    @JvmField val q: Long,
    @JvmField val s: Long,
    @JvmField val w: Long,
    @JvmField val y: Long,
    @JvmField val z: Long,
    @JvmField val G: Long,
) {
    // The same colours under the names the chat parts read.
    @JvmField val surface: Long = p
    @JvmField val surfaceColor: Long = p
    @JvmField val onSurface: Long = q
    @JvmField val onSurfaceVariant: Long = s
    @JvmField val mutedText: Long = s
    @JvmField val panel: Long = G
    @JvmField val accent: Long = a
    @JvmField val danger: Long = w
    @JvmField val secondaryText: Long = s
    @JvmField val accentText: Long = a
    @JvmField val dividerColor: Long = G
    @JvmField val base: Long = n
    @JvmField val content: Long = G

    companion object {
        internal val LIGHT = to0(
            argb(0xFF6750A4), argb(0xFF7D5260), argb(0xFFFEF7FF), argb(0xFFFEF7FF), argb(0xFF1D1B20),
            argb(0xFF49454F), argb(0xFFB3261E), argb(0xFFF9DEDC), argb(0xFF410E0B), argb(0xFFE6E0E9),
        )
    }
}

/** FontWeight: B = SemiBold, C = Medium, z = Bold. */
class x42(weight: Int) : FontWeight(weight) {
    companion object {
        @JvmField val B = x42(600)
        @JvmField val C = x42(500)
        @JvmField val z = x42(700)
    }
}

/** Typography: the styles the screens read (c displaySmall, g titleLarge, h titleMedium, k bodyMedium,
 *  l bodySmall, n labelMedium, o labelSmall, f headlineSmall). */
open class Typography(
    @JvmField val c: w76,
    @JvmField val g: w76,
    @JvmField val h: w76,
    @JvmField val k: w76,
    @JvmField val l: w76,
    @JvmField val n: w76,
    @JvmField val o: w76,
    @JvmField val f: w76 = w76(fontSizeSp = 24f),
) {
    /** Styles under the names the app's composables read (titleSmall as titleMedium, bodySmall). */
    @JvmField val titleSmall: TextStyle = TextStyle(h.color, h.fontSizeSp, h.fontWeight)
    @JvmField val bodySmall: TextStyle = TextStyle(l.color, l.fontSizeSp, l.fontWeight)
    @JvmField val labelStyle: TextLook = TextLook(n.color, n.fontSizeSp, n.fontWeight)
    @JvmField val bodyStyle: TextLook = TextLook(k.color, k.fontSizeSp, k.fontWeight)
    @JvmField val content: w76 = k

    /** material3 Typography(displayLarge .. labelSmall, then their emphasized forms): the first 15 are kept. */
    constructor(
        s0: w76,
        s1: w76,
        s2: w76,
        s3: w76,
        s4: w76,
        s5: w76,
        s6: w76,
        s7: w76,
        s8: w76,
        s9: w76,
        s10: w76,
        s11: w76,
        s12: w76,
        s13: w76,
        s14: w76,
        s15: w76,
        s16: w76,
        s17: w76,
        s18: w76,
        s19: w76,
        s20: w76,
        s21: w76,
        s22: w76,
        s23: w76,
        s24: w76,
        s25: w76,
        s26: w76,
        s27: w76,
        s28: w76,
        s29: w76,
    ) : this(s2, s6, s7, s10, s11, s13, s14, s5)

    companion object {
        internal val DEFAULT = Typography(
            w76(fontSizeSp = 36f), w76(fontSizeSp = 22f), w76(fontSizeSp = 16f, fontWeight = x42.C),
            w76(fontSizeSp = 14f), w76(fontSizeSp = 12f), w76(fontSizeSp = 12f, fontWeight = x42.C),
            w76(fontSizeSp = 11f, fontWeight = x42.C),
        )
    }
}

/** The theme a MaterialTheme provides: a = colorScheme, b = typography. */
class ms3(a: to0, b: Typography) : MaterialThemeValues(a, b)

/** The theme's CompositionLocal (a). */
object os3 {
    @JvmField val a = CompositionLocal { _ -> ms3(to0.LIGHT, Typography.DEFAULT) }
}

// --- material3 --------------------------------------------------------------------------------

/** material3 Text: b(text, modifier, color, fontSize, fontWeight, letterSpacing, decoration, lineHeight,
 *  overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults). */
object c76 {
    /** LocalTextStyle. */
    @JvmField val a = cn1 { context -> Typography.DEFAULT.k }

    @JvmStatic
    fun b(
        text: String?, modifier: zy3?, color: Long, fontSize: Long, fontWeight: x42?, letterSpacing: Long,
        decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: w76?, composer: xs0, changed: Int, changed1: Int, defaults: Int,
    ) {
        RenderWidgets.text(composer as w82, text, modifier, color, fontWeight, maxLines, style)
    }
}

/** material3 Surface: a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border,
 *  content, composer, changed, defaults). */
object x06 {
    @JvmStatic
    fun a(
        modifier: zy3?, shape: um5?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: x62?, composer: xs0, changed: Int, defaults: Int,
    ) {
        RenderWidgets.surface(composer as w82, modifier, color, content)
    }
}

// --- the app's own small composables under merged minified names --------------------------------

/** mutableStateOf (h). */
object ct5 {
    @JvmStatic fun h(value: Any?): StandInState = StandInState(value)

    /** rememberUpdatedState. */
    @JvmStatic fun i(value: Any?, composer: xs0): k34 = (composer as w82).remember { StandInState(value) }.also { it.value = value }

    /** Strings.lenientFormat: each %s takes the next argument; the rest are listed in brackets. */
    @JvmStatic
    fun g(template: String?, vararg args: Any?): String {
        val out = StringBuilder()
        var start = 0
        var used = 0
        val text = template.toString()
        while (used < args.size) {
            val at = text.indexOf("%s", start)
            if (at < 0) break
            out.append(text, start, at).append(args[used++])
            start = at + 2
        }
        out.append(text, start, text.length)
        if (used < args.size) out.append(args.drop(used).joinToString(", ", " [", "]"))
        return out.toString()
    }
}
