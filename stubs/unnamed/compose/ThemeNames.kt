// Stand-in for material3's theme values that the app's theme (AppThemeSetup.AppTheme) builds and
// provides: ColorScheme, Typography and TextStyle, type scale and colour tokens, shapes and units;
// Surface.provide is MaterialTheme on the renderer. Sizes are kept as a view can use them (colour,
// font size in sp, weight); other style fields are not rebuilt.
package unnamed

import android.content.res.Configuration

/** Color(argb): the sRGB colour packed in the high 32 bits. */
object ColorFactory {
    @JvmStatic fun argb(value: Long): Long = (value and 0xFFFFFFFFL) shl 32
}

/** ColorScheme of 48 colours in material3's order; ColorSchemeValues keeps the ones the screens read. */
class ColorScheme(vararg colors: Long) :
    ColorSchemeValues(colors[0], colors[9], colors[13], colors[15], colors[16], colors[18], colors[22], colors[24], colors[25], colors[32])

/** lightColorScheme with its first 33 colours given (the rest default). */
object ColorSchemeFactory {
    /**
     * The two trailing mask ints are ignored, so every given colour is used as passed, even where
     * its mask bit asks for the default. The 15 colours not given all take
     * LIGHT.surfaceContainerHighest, where lightColorScheme gives each its own token default.
     */
    @JvmStatic
    fun create(
        c0: Long,
        c1: Long,
        c2: Long,
        c3: Long,
        c4: Long,
        c5: Long,
        c6: Long,
        c7: Long,
        c8: Long,
        c9: Long,
        c10: Long,
        c11: Long,
        c12: Long,
        FlowRow: Long,
        c14: Long,
        c15: Long,
        c16: Long,
        c17: Long,
        c18: Long,
        c19: Long,
        c20: Long,
        c21: Long,
        c22: Long,
        c23: Long,
        c24: Long,
        c25: Long,
        c26: Long,
        c27: Long,
        c28: Long,
        c29: Long,
        c30: Long,
        ComponentNode: Long,
        FocusInteractionUnfocus: Long,
        defaults: Int,
        defaults1: Int,
    ): ColorScheme = ColorScheme(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, FlowRow, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, ComponentNode, FocusInteractionUnfocus, *LongArray(15) { ColorSchemeValues.LIGHT.surfaceContainerHighest })
}

/** material3 ColorDarkTokens: the baseline dark colours. */
object ColorTokens {
    @JvmField val primary = ColorFactory.argb(0xFFD0BCFF)
    @JvmField val onPrimary = ColorFactory.argb(0xFF381E72)
    @JvmField val secondary = ColorFactory.argb(0xFFCCC2DC)
    @JvmField val onSecondary = ColorFactory.argb(0xFF332D41)
    @JvmField val tertiary = ColorFactory.argb(0xFFEFB8C8)
    @JvmField val onTertiary = ColorFactory.argb(0xFF492532)
    @JvmField val background = ColorFactory.argb(0xFF141218)
    @JvmField val onBackground = ColorFactory.argb(0xFFE6E0E9)
    @JvmField val surface = ColorFactory.argb(0xFF141218)
    @JvmField val onSurface = ColorFactory.argb(0xFFE6E0E9)
    @JvmField val surfaceVariant = ColorFactory.argb(0xFF49454F)
    @JvmField val onSurfaceVariant = ColorFactory.argb(0xFFCAC4D0)
    @JvmField val outline = ColorFactory.argb(0xFF938F99)
    @JvmField val error = ColorFactory.argb(0xFFF2B8B5)
}

/** Shapes: the five corner sizes (dp), extra small to extra large. */
class Shapes(
    @JvmField val extraSmall: Float,
    @JvmField val small: Float,
    @JvmField val medium: Float,
    @JvmField val large: Float,
    @JvmField val extraLarge: Float,
) {
    companion object {
        /** RoundedCornerShape(dp). */
        @JvmStatic fun rounded(radius: Float): CornerShape = RoundedCornerShape(radius)
    }
}

/** Dp values are plain floats. */
object DpFactory {
    @JvmStatic fun dp(value: Float): Float = value

    /** RoundedCornerShape(dp). */
    @JvmStatic fun rounded(radius: Float): CornerShape = RoundedCornerShape(radius)
}

/** TextUnit packed as Compose packs it: unit type in the high bits, float bits in the low 32. */
object TextUnits {
    private const val SP = 0x1_0000_0000L
    private const val EM = 0x2_0000_0000L

    @JvmStatic fun sp(value: Float): Long = SP or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic fun em(value: Double): Long = EM or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    /** The size in sp of a TextUnit given in sp, else 0. */
    @JvmStatic fun spValue(unit: Long): Float =
        if (unit and 0xFF_0000_0000L == SP) Float.fromBits(unit.toInt()) else 0f
}

/** FontWeight (BOLD, MEDIUM, NORMAL). */
open class FontWeight(val weight: Int) {
    companion object {
        @JvmField val NORMAL = FontWeight(400)
        @JvmField val MEDIUM = FontWeight(500)
        @JvmField val BOLD = FontWeight(700)
    }
}

/** TextStyle; copy$default(style, color, fontSize, fontWeight, fontFamily, letterSpacing, _, lineHeight, _, mask):
 *  bit 0 of mask keeps the colour, bit 1 the size, bit 2 the weight. */
open class TextStyle(color: Long = 0L, fontSizeSp: Float = 0f, fontWeight: FontWeight? = null) : TextStyleBase(color, fontSizeSp, fontWeight) {
    companion object {
        /**
         * Only mask bits 0 to 2 are read. fontFamily, letterSpacing, background and lineHeight are
         * dropped whatever the mask says, and a fontSize in em or unspecified becomes 0 through
         * spValue. Compose's copy keeps each field it is given and each one the mask leaves to the
         * style.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: Any?, letterSpacing: Long,
            background: Long, lineHeight: Long, lineHeightStyle: Any?, mask: Int,
        ): TextStyle = TextStyle(
            if (mask and 1 != 0) style.color else color,
            if (mask and 2 != 0) style.fontSizeSp else TextUnits.spValue(fontSize),
            if (mask and 4 != 0) style.fontWeight else fontWeight,
        )
    }
}

/** The line spacing a TextStyleSpec carries (not rebuilt). */
class LineSpacing(val before: Int, val after: Int, val mode: Any?)

/** LineSpacing modes. */
object LineSpacingModes {
    @JvmField val DEFAULT: Any = Any()
}

/** The default text style (TextStyle.Default) and its copy, as DefaultTextStyles builds it. */
class TextStyleSpec(color: Long = 0L, fontSizeSp: Float = 0f, fontWeight: FontWeight? = null) : TextStyle(color, fontSizeSp, fontWeight) {
    companion object {
        @JvmField val DEFAULT = TextStyleSpec()

        @JvmStatic
        fun copy(
            style: TextStyleSpec, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: Any?, letterSpacing: Long,
            background: Long, lineHeight: Long, lineSpacing: LineSpacing?, mask: Int,
        ): TextStyleSpec = TextStyleSpec(
            if (mask and 1 != 0) style.color else color,
            if (mask and 2 != 0) style.fontSizeSp else TextUnits.spValue(fontSize),
            if (mask and 4 != 0) style.fontWeight else fontWeight,
        )
    }
}

/** material3 TypographyTokens (only touched). */
object TypographyTokens

/** material3 TypeScaleTokens: size, weight, family, letter spacing and line height of each style. */
object TypeScale {
    @JvmField val displayLargeSize: Long = TextUnits.sp(57f)
    @JvmField val displayLargeWeight: FontWeight = FontWeight.NORMAL
    @JvmField val displayLargeFamily: Any? = null
    @JvmField val displayLargeLetterSpacing: Long = TextUnits.sp(-0.25f)
    @JvmField val displayLargeLineHeight: Long = TextUnits.sp(64f)
    @JvmField val displayMediumSize: Long = TextUnits.sp(45f)
    @JvmField val displayMediumWeight: FontWeight = FontWeight.NORMAL
    @JvmField val displayMediumFamily: Any? = null
    @JvmField val displayMediumLetterSpacing: Long = TextUnits.sp(0f)
    @JvmField val displayMediumLineHeight: Long = TextUnits.sp(52f)
    @JvmField val displaySmallSize: Long = TextUnits.sp(36f)
    @JvmField val displaySmallWeight: FontWeight = FontWeight.NORMAL
    @JvmField val displaySmallFamily: Any? = null
    @JvmField val displaySmallLetterSpacing: Long = TextUnits.sp(0f)
    @JvmField val displaySmallLineHeight: Long = TextUnits.sp(44f)
    @JvmField val headlineLargeSize: Long = TextUnits.sp(32f)
    @JvmField val headlineLargeWeight: FontWeight = FontWeight.NORMAL
    @JvmField val headlineLargeFamily: Any? = null
    @JvmField val headlineLargeLetterSpacing: Long = TextUnits.sp(0f)
    @JvmField val headlineLargeLineHeight: Long = TextUnits.sp(40f)
    @JvmField val headlineMediumSize: Long = TextUnits.sp(28f)
    @JvmField val headlineMediumWeight: FontWeight = FontWeight.NORMAL
    @JvmField val headlineMediumFamily: Any? = null
    @JvmField val headlineMediumLetterSpacing: Long = TextUnits.sp(0f)
    @JvmField val headlineMediumLineHeight: Long = TextUnits.sp(36f)
    @JvmField val headlineSmallSize: Long = TextUnits.sp(24f)
    @JvmField val headlineSmallWeight: FontWeight = FontWeight.NORMAL
    @JvmField val headlineSmallFamily: Any? = null
    @JvmField val headlineSmallLetterSpacing: Long = TextUnits.sp(0f)
    @JvmField val headlineSmallLineHeight: Long = TextUnits.sp(32f)
    @JvmField val titleLargeSize: Long = TextUnits.sp(22f)
    @JvmField val titleLargeWeight: FontWeight = FontWeight.NORMAL
    @JvmField val titleLargeFamily: Any? = null
    @JvmField val titleLargeLetterSpacing: Long = TextUnits.sp(0f)
    @JvmField val titleLargeLineHeight: Long = TextUnits.sp(28f)
    @JvmField val titleMediumSize: Long = TextUnits.sp(16f)
    @JvmField val titleMediumWeight: FontWeight = FontWeight.MEDIUM
    @JvmField val titleMediumFamily: Any? = null
    @JvmField val titleMediumLetterSpacing: Long = TextUnits.sp(0.15f)
    @JvmField val titleMediumLineHeight: Long = TextUnits.sp(24f)
    @JvmField val titleSmallSize: Long = TextUnits.sp(14f)
    @JvmField val titleSmallWeight: FontWeight = FontWeight.MEDIUM
    @JvmField val titleSmallFamily: Any? = null
    @JvmField val titleSmallLetterSpacing: Long = TextUnits.sp(0.1f)
    @JvmField val titleSmallLineHeight: Long = TextUnits.sp(20f)
    @JvmField val bodyLargeSize: Long = TextUnits.sp(16f)
    @JvmField val bodyLargeWeight: FontWeight = FontWeight.NORMAL
    @JvmField val bodyLargeFamily: Any? = null
    @JvmField val bodyLargeLetterSpacing: Long = TextUnits.sp(0.5f)
    @JvmField val bodyLargeLineHeight: Long = TextUnits.sp(24f)
    @JvmField val bodyMediumSize: Long = TextUnits.sp(14f)
    @JvmField val bodyMediumWeight: FontWeight = FontWeight.NORMAL
    @JvmField val bodyMediumFamily: Any? = null
    @JvmField val bodyMediumLetterSpacing: Long = TextUnits.sp(0.25f)
    @JvmField val bodyMediumLineHeight: Long = TextUnits.sp(20f)
    @JvmField val bodySmallSize: Long = TextUnits.sp(12f)
    @JvmField val bodySmallWeight: FontWeight = FontWeight.NORMAL
    @JvmField val bodySmallFamily: Any? = null
    @JvmField val bodySmallLetterSpacing: Long = TextUnits.sp(0.4f)
    @JvmField val bodySmallLineHeight: Long = TextUnits.sp(16f)
    @JvmField val labelLargeSize: Long = TextUnits.sp(14f)
    @JvmField val labelLargeWeight: FontWeight = FontWeight.MEDIUM
    @JvmField val labelLargeFamily: Any? = null
    @JvmField val labelLargeLetterSpacing: Long = TextUnits.sp(0.1f)
    @JvmField val labelLargeLineHeight: Long = TextUnits.sp(20f)
    @JvmField val labelMediumSize: Long = TextUnits.sp(12f)
    @JvmField val labelMediumWeight: FontWeight = FontWeight.MEDIUM
    @JvmField val labelMediumFamily: Any? = null
    @JvmField val labelMediumLetterSpacing: Long = TextUnits.sp(0.5f)
    @JvmField val labelMediumLineHeight: Long = TextUnits.sp(16f)
    @JvmField val labelSmallSize: Long = TextUnits.sp(11f)
    @JvmField val labelSmallWeight: FontWeight = FontWeight.MEDIUM
    @JvmField val labelSmallFamily: Any? = null
    @JvmField val labelSmallLetterSpacing: Long = TextUnits.sp(0.5f)
    @JvmField val labelSmallLineHeight: Long = TextUnits.sp(16f)
}

/** LocalConfiguration: the configuration of the root's context. */
object LocalConfigurationKey {
    @JvmField val KEY = CompositionLocalKey { context -> Configuration(context.resources.configuration) }
}

/** The unreachable branch of an exhaustive when. */
object CoroutineYielder {
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
}

/** The app theme's effects; apply = the system-bar appearance for dark or light (no bars here: a no-op). */
object ThemeEffects {
    // markdown renderer (OpcodeComposable's component lambdas)
    /** MarkdownBlockQuote(content, node, style, composer, changed). */
    @JvmStatic fun i(content: String, node: AstNode?, style: TextStyleBase?, composer: ComposerApi, changed: Int) =
        MarkdownStandIn.text(content, node, style, composer)

    @JvmStatic fun apply(dark: Boolean, composer: Composer, changed: Int) {}

    /** rememberComposableLambda. */
    @JvmStatic fun composableLambda(key: Int, block: Any?, composer: ComposerApi): ComposableLambdaImpl = e11.rememberComposableLambda(key, block, composer)

    /** Modifier.padding(PaddingValues), padding(horizontal, vertical), padding(start, top, end, bottom) with defaults. */
    @JvmStatic fun padding(modifier: Modifier, padding: ContentPadding): UiModifier =
        Mods.add(modifier as? ComposeModifier, ModKind.PADDING, padding.start, padding.top, padding.end, padding.bottom) as UiModifier

    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): UiModifier = paddingSymmetric(modifier, horizontal, vertical)

    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): UiModifier = Mods.add(modifier as? ComposeModifier, ModKind.PADDING, all) as UiModifier

    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): UiModifier =
        Mods.add(modifier as? ComposeModifier, ModKind.PADDING, horizontal, vertical) as UiModifier

    @JvmStatic fun paddingDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): UiModifier =
        Mods.add(modifier as? ComposeModifier, ModKind.PADDING, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical) as UiModifier
}

/**
 * MaterialTheme: provides the colours and typography (MaterialThemeLocal.key) to the content the host puts under
 * the theme (ThemeContent.local), which the app's real setContent joins to it.
 */
object Surface {
    /**
     * Unlike MaterialTheme, this provides no shapes and sets no text style from
     * typography.bodyLarge. The content is not a parameter but the ThemeContent.local value,
     * called with changed 0, and nothing is shown when that local is not provided.
     */
    @JvmStatic
    fun provide(colors: ColorScheme, shapes: Shapes, typography: Typography, composer: Composer, changed: Int) {
        val c = composer as StandInComposer
        c.providing(mapOf(MaterialThemeLocal.key to MaterialThemeValues(colors, typography))) {
            @Suppress("UNCHECKED_CAST")
            (c.consume(ThemeContent.local) as? Function2<Any?, Any?, Any?>)?.invoke(c, 0)
        }
    }
}

/** The content a theme shows: a Function2(composer, changed) provided by the host, or none. */
object ThemeContent {
    @JvmField val local = CompositionLocalKey { _ -> null }
}

/** Restart lambdas of the theme: kind 8 = AppThemeSetup.AppTheme(mode). */
class RecomposeLambda(private val mode: ThemeMode?, private val changed: Int, private val kind: Byte) : x62 {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        AppThemeSetup.AppTheme(mode, composer as Composer, changed or 1)
        return Unit
    }
}
