/*
 * Resolves a ThemeMode to light or dark and provides the matching colour scheme, one set of corner
 * shapes and a typography with bold headings to everything composed inside the call. The schemes
 * and shapes are static finals assigned once, when the class is first initialized, so AppTheme
 * only chooses between them, while the typography of fifteen styles is built again on every run of
 * the body. RootTheme.show calls it with changed flags 0, and when a restart scope exists,
 * AppTheme registers a lambda that repeats the same call on recomposition. ThemeEffects.apply
 * receives the resolved flag before Surface.provide, so both work from one decision.
 */
package unnamed;

import android.content.res.Configuration;

/**
 * Holds the light and dark color schemes and the corner shapes, built once in the static block and
 * shared by every AppTheme call.
 */
public abstract class AppThemeSetup {

    /**
     * Picked when the resolved flag is false: for LIGHT, or for SYSTEM under a configuration whose
     * night bits are not the yes value. It is built through ColorSchemeFactory.create, unlike
     * DarkColors.
     */
    public static final ColorScheme LightColors;
    /**
     * Picked for DARK, and for SYSTEM in night mode. Fourteen of its slots come from ColorTokens,
     * so changing a token changes the dark scheme but never LightColors, whose colours are all
     * literals.
     */
    public static final ColorScheme DarkColors;
    /**
     * Passed to Surface.provide whatever the mode, so a change to a radius reaches light and dark
     * alike.
     */
    public static final Shapes CornerShapes;

    /**
     * Resolves light or dark from mode, builds the typography and provides colors, shapes and
     * typography together. LIGHT and DARK are fixed, and SYSTEM follows the configuration's night
     * mode.
     */
    public static final void AppTheme(final ThemeMode mode, Composer composer, final int changed) {
        // The cast makes ComposerImpl a precondition: a Composer of any other class throws
        // ClassCastException before any group is opened.
        ComposerImpl composer2 = (ComposerImpl) composer;
        // The integer is the key the composer uses to match this group with the one from the
        // previous composition.
        composer2.startRestartGroup(1608619099);
        // Marks the mode argument as changed (4) or unchanged (2) and ors this into the caller's
        // flags. A null mode is compared as ordinal -1.
        int dirty = (composer2.changed(mode == null ? -1 : mode.ordinal()) ? 4 : 2) | changed;
        // Starts as true so the DARK case needs no assignment.
        boolean useDarkTheme = true;
        // The body runs unless the flags show the mode unchanged and the composer allows skipping.
        // When skipped, the previous output is kept.
        if (composer2.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // Worked through: with changed 0 and an unchanged mode, dirty is 2, dirty & 1 is 0,
            // and 2 & 19 is 2, not 18, so the second argument is true; only caller flags that
            // carry 16, such as changed 16, make the unchanged case 18. The configuration is read
            // only inside the body, so a skipped call never looks at it.
            Configuration configuration = (Configuration) composer2.consume(LocalConfigurationKey.KEY);
            // Masking with 48 keeps the night-mode bits, and the XOR is zero only for the "night
            // yes" value 32. For example, 0x21 gives 0x20 ^ 0x20 = 0 (dark), and 0x11 gives 0x10 ^
            // 0x20 = 0x30 (light).
            boolean isDarkMode = ((configuration.uiMode & 48) ^ 32) == 0;
            // mode must not be null here, because switching on a null enum throws
            // NullPointerException.
            switch (mode) {
                // LIGHT ignores the configuration: isDarkMode is computed above, but only SYSTEM
                // uses it.
                case LIGHT:
                    useDarkTheme = false;
                    break;
                case DARK:
                    break;
                // SYSTEM copies the configuration check, so a night-mode switch changes the theme
                // only when this body runs again with the new configuration.
                case SYSTEM:
                    useDarkTheme = isDarkMode;
                    break;
                // Any other constant is treated as unreachable.
                default:
                    // For a constant outside the three cases, the function returns here, and
                    // nothing below the switch runs for it.
                    CoroutineYielder.unreachable();
                    return;
            }
            // Receives the resolved flag, so SYSTEM mode is already mapped to light or dark at
            // this point.
            ThemeEffects.apply(useDarkTheme, composer2, 0);
            // Selection is by reference to the static schemes, so no scheme object is created per
            // call.
            ColorScheme colors3 = useDarkTheme ? DarkColors : LightColors;
            // Each of the fifteen base styles below is this style with the type-scale values
            // copied over it. Each one is then used twice in the Typography, once plain and once
            // as an emphasized copy.
            TextStyle defaultTextStyle = DefaultTextStyles.DEFAULT_TEXT_STYLE;
            TypographyTokens.INSTANCE.getClass();
            // Base styles: family, size, weight, letter spacing and line height from the type scale
            TextStyle displayLarge = TextStyle.copy$default(defaultTextStyle, 0L, TypeScale.displayLargeSize, TypeScale.displayLargeWeight, TypeScale.displayLargeFamily, TypeScale.displayLargeLetterSpacing, 0L, TypeScale.displayLargeLineHeight, null, 16645977);
            // copy$default follows Kotlin's default-argument convention: the final int is a bit
            // mask, and a set bit makes that parameter keep the receiver's value, so a value
            // passed in a masked slot is ignored.
            TextStyle displayMedium = TextStyle.copy$default(defaultTextStyle, 0L, TypeScale.displayMediumSize, TypeScale.displayMediumWeight, TypeScale.displayMediumFamily, TypeScale.displayMediumLetterSpacing, 0L, TypeScale.displayMediumLineHeight, null, 16645977);
            TextStyle displaySmall = TextStyle.copy$default(defaultTextStyle, 0L, TypeScale.displaySmallSize, TypeScale.displaySmallWeight, TypeScale.displaySmallFamily, TypeScale.displaySmallLetterSpacing, 0L, TypeScale.displaySmallLineHeight, null, 16645977);
            TextStyle headlineLarge = TextStyle.copy$default(defaultTextStyle, 0L, TypeScale.headlineLargeSize, TypeScale.headlineLargeWeight, TypeScale.headlineLargeFamily, TypeScale.headlineLargeLetterSpacing, 0L, TypeScale.headlineLargeLineHeight, null, 16645977);
            TextStyle headlineMedium = TextStyle.copy$default(defaultTextStyle, 0L, TypeScale.headlineMediumSize, TypeScale.headlineMediumWeight, TypeScale.headlineMediumFamily, TypeScale.headlineMediumLetterSpacing, 0L, TypeScale.headlineMediumLineHeight, null, 16645977);
            TextStyle headlineSmall = TextStyle.copy$default(defaultTextStyle, 0L, TypeScale.headlineSmallSize, TypeScale.headlineSmallWeight, TypeScale.headlineSmallFamily, TypeScale.headlineSmallLetterSpacing, 0L, TypeScale.headlineSmallLineHeight, null, 16645977);
            TextStyle titleLarge = TextStyle.copy$default(defaultTextStyle, 0L, TypeScale.titleLargeSize, TypeScale.titleLargeWeight, TypeScale.titleLargeFamily, TypeScale.titleLargeLetterSpacing, 0L, TypeScale.titleLargeLineHeight, null, 16645977);
            TextStyle titleMedium = TextStyle.copy$default(defaultTextStyle, 0L, TypeScale.titleMediumSize, TypeScale.titleMediumWeight, TypeScale.titleMediumFamily, TypeScale.titleMediumLetterSpacing, 0L, TypeScale.titleMediumLineHeight, null, 16645977);
            TextStyle titleSmall = TextStyle.copy$default(defaultTextStyle, 0L, TypeScale.titleSmallSize, TypeScale.titleSmallWeight, TypeScale.titleSmallFamily, TypeScale.titleSmallLetterSpacing, 0L, TypeScale.titleSmallLineHeight, null, 16645977);
            TextStyle bodyLarge = TextStyle.copy$default(defaultTextStyle, 0L, TypeScale.bodyLargeSize, TypeScale.bodyLargeWeight, TypeScale.bodyLargeFamily, TypeScale.bodyLargeLetterSpacing, 0L, TypeScale.bodyLargeLineHeight, null, 16645977);
            TextStyle bodyMedium = TextStyle.copy$default(defaultTextStyle, 0L, TypeScale.bodyMediumSize, TypeScale.bodyMediumWeight, TypeScale.bodyMediumFamily, TypeScale.bodyMediumLetterSpacing, 0L, TypeScale.bodyMediumLineHeight, null, 16645977);
            TextStyle bodySmall = TextStyle.copy$default(defaultTextStyle, 0L, TypeScale.bodySmallSize, TypeScale.bodySmallWeight, TypeScale.bodySmallFamily, TypeScale.bodySmallLetterSpacing, 0L, TypeScale.bodySmallLineHeight, null, 16645977);
            TextStyle labelLarge = TextStyle.copy$default(defaultTextStyle, 0L, TypeScale.labelLargeSize, TypeScale.labelLargeWeight, TypeScale.labelLargeFamily, TypeScale.labelLargeLetterSpacing, 0L, TypeScale.labelLargeLineHeight, null, 16645977);
            TextStyle labelMedium = TextStyle.copy$default(defaultTextStyle, 0L, TypeScale.labelMediumSize, TypeScale.labelMediumWeight, TypeScale.labelMediumFamily, TypeScale.labelMediumLetterSpacing, 0L, TypeScale.labelMediumLineHeight, null, 16645977);
            // In the Typography that follows, the emphasized copies set FontWeight.BOLD on the
            // display, headline and title styles and FontWeight.MEDIUM on the labels. Some of the
            // larger sizes also get a negative em letter spacing, for example -0.5 em for
            // displayLarge and -0.1 em for titleLarge, while body styles enter both halves
            // unchanged.
            TextStyle labelSmall = TextStyle.copy$default(defaultTextStyle, 0L, TypeScale.labelSmallSize, TypeScale.labelSmallWeight, TypeScale.labelSmallFamily, TypeScale.labelSmallLetterSpacing, 0L, TypeScale.labelSmallLineHeight, null, 16645977);
            // Emphasized variants come first, followed by the base styles
            Typography it2 = new Typography(
                    TextStyle.copy$default(displayLarge, 0L, 0L, FontWeight.BOLD, null, TextUnits.em(-0.5), 0L, 0L, null, 16777083),
                    TextStyle.copy$default(displayMedium, 0L, 0L, FontWeight.BOLD, null, TextUnits.em(-0.3), 0L, 0L, null, 16777083),
                    TextStyle.copy$default(displaySmall, 0L, 0L, FontWeight.BOLD, null, 0L, 0L, 0L, null, 16777211),
                    TextStyle.copy$default(headlineLarge, 0L, 0L, FontWeight.BOLD, null, TextUnits.em(-0.3), 0L, 0L, null, 16777083),
                    TextStyle.copy$default(headlineMedium, 0L, 0L, FontWeight.BOLD, null, TextUnits.em(-0.2), 0L, 0L, null, 16777083),
                    TextStyle.copy$default(headlineSmall, 0L, 0L, FontWeight.BOLD, null, 0L, 0L, 0L, null, 16777211),
                    TextStyle.copy$default(titleLarge, 0L, 0L, FontWeight.BOLD, null, TextUnits.em(-0.1), 0L, 0L, null, 16777083),
                    TextStyle.copy$default(titleMedium, 0L, 0L, FontWeight.BOLD, null, 0L, 0L, 0L, null, 16777211),
                    TextStyle.copy$default(titleSmall, 0L, 0L, FontWeight.BOLD, null, 0L, 0L, 0L, null, 16777211),
                    bodyLarge,
                    bodyMedium,
                    bodySmall,
                    TextStyle.copy$default(labelLarge, 0L, 0L, FontWeight.MEDIUM, null, 0L, 0L, 0L, null, 16777211),
                    TextStyle.copy$default(labelMedium, 0L, 0L, FontWeight.MEDIUM, null, 0L, 0L, 0L, null, 16777211),
                    TextStyle.copy$default(labelSmall, 0L, 0L, FontWeight.MEDIUM, null, 0L, 0L, 0L, null, 16777211),
                    displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall,
                    titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall,
                    labelLarge, labelMedium, labelSmall);
            // The emphasized typography and the mode-selected scheme reach the content only
            // through this call. CornerShapes is the same for both modes.
            Surface.provide(colors3, CornerShapes, it2, composer2, 3120);
        } else {
            // Keeps the previously composed output when nothing relevant changed.
            composer2.skipToGroupEnd();
        }
        // The scope is null when nothing in this group can trigger recomposition.
        final RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposition calls AppTheme again with the original mode and caller flags, not the
            // locally merged ones.
            endRestartGroup.updateScope = new RecomposeLambda(mode, changed, (byte) 8);
        }
    }

    static {
        // Colors are packed ARGB values passed as longs. The light scheme's fifth color is the
        // dark scheme's first, and the light first color is the dark fifth, so change them in
        // pairs.
        ColorScheme light = ColorSchemeFactory.create(ColorFactory.argb(4286331629L), ColorFactory.argb(4294967295L), ColorFactory.argb(4293782014L), ColorFactory.argb(4285343961L), ColorFactory.argb(4289170426L), ColorFactory.argb(4290782931L), ColorFactory.argb(4294967295L), ColorFactory.argb(4294633727L), ColorFactory.argb(4286978447L), ColorFactory.argb(4292552567L), ColorFactory.argb(4294967295L), ColorFactory.argb(4294764531L), ColorFactory.argb(4288485197L), ColorFactory.argb(4294967295L), ColorFactory.argb(4279310375L), ColorFactory.argb(4294507260L), ColorFactory.argb(4279310375L), ColorFactory.argb(4294047225L), ColorFactory.argb(4282865001L), ColorFactory.argb(4292617766L), ColorFactory.argb(4294967295L), ColorFactory.argb(4294894306L), ColorFactory.argb(4288224027L), ColorFactory.argb(4293257195L), ColorFactory.argb(4294047225L), ColorFactory.argb(4279179050L), ColorFactory.argb(4294967295L), ColorFactory.argb(4294047225L), ColorFactory.argb(4293060848L), ColorFactory.argb(4291548641L), ColorFactory.argb(4294507260L), ColorFactory.argb(4294967295L), ColorFactory.argb(4293060848L), 3670016, 65520);
        // The light scheme takes 33 colours followed by two plain ints, passed as they are. The
        // arguments are positional, so inserting or removing one colour shifts every later slot.
        LightColors = light;
        // The dark scheme calls the ColorScheme constructor directly with 48 arguments: 20 literal
        // colours, ColorTokens.onPrimary and primary, 14 more literals, then 12 ColorTokens
        // values.
        ColorScheme dark = new ColorScheme(ColorFactory.argb(4289170426L), ColorFactory.argb(4281208933L), ColorFactory.argb(4283178389L), ColorFactory.argb(4291081725L), ColorFactory.argb(4286331629L), ColorFactory.argb(4293425657L), ColorFactory.argb(4283040846L), ColorFactory.argb(4285536885L), ColorFactory.argb(4293962748L), ColorFactory.argb(4294210230L), ColorFactory.argb(4283434788L), ColorFactory.argb(4286781507L), ColorFactory.argb(4294692840L), ColorFactory.argb(4279179050L), ColorFactory.argb(4294047225L), ColorFactory.argb(4280166715L), ColorFactory.argb(4294047225L), ColorFactory.argb(4281549141L), ColorFactory.argb(4291548641L), ColorFactory.argb(4289170426L), ColorTokens.onPrimary, ColorTokens.primary, ColorFactory.argb(4294472049L), ColorFactory.argb(4282714634L), ColorFactory.argb(4286520605L), ColorFactory.argb(4294888138L), ColorFactory.argb(4282865001L), ColorFactory.argb(4281549141L), ColorFactory.argb(4278190080L), ColorFactory.argb(4281549141L), ColorFactory.argb(4279179050L), ColorFactory.argb(4280825161L), ColorFactory.argb(4281549141L), ColorFactory.argb(4282865001L), ColorFactory.argb(4280166715L), ColorFactory.argb(4279179050L), ColorTokens.secondary, ColorTokens.onSecondary, ColorTokens.tertiary, ColorTokens.onTertiary, ColorTokens.background, ColorTokens.onBackground, ColorTokens.surface, ColorTokens.onSurface, ColorTokens.surfaceVariant, ColorTokens.onSurfaceVariant, ColorTokens.outline, ColorTokens.error);
        // Static initialization finishes before AppTheme can read any of the three fields, so no
        // call ever sees one of them unset.
        DarkColors = dark;
        // Five corner radii in ascending order, from 8 dp to 28 dp.
        CornerShapes = new Shapes(DpFactory.dp(8.0F), DpFactory.dp(12.0F), DpFactory.dp(16.0F), DpFactory.dp(20.0F), DpFactory.dp(28.0F));
    }
}
