/*
 * Pairs each accent with a background colour and a foreground colour, both kept as ARGB longs and
 * converted through ColorFactory.argb each time one is asked for.
 */
package unnamed

/**
 * The accent colours of the catalog's icons and chips: container is the soft background, tint the
 * icon or text colour on it. Compose colours, the sRGB value in the high 32 bits.
 */
enum class AccentColor(private val containerArgb: Long, private val tintArgb: Long) {
    Blue(0xFFDBEAFE, 0xFF1D4ED8),
    Purple(0xFFEDE9FE, 0xFF6D28D9),
    Indigo(0xFFE0E7FF, 0xFF4338CA),
    Teal(0xFFCCFBF1, 0xFF0F766E),
    Orange(0xFFFFEDD5, 0xFFC2410C),
    Slate(0xFFE2E8F0, 0xFF334155),
    Pink(0xFFFCE7F3, 0xFFBE185D),
    Red(0xFFFEE2E2, 0xFFB91C1C);

    /**
     * The composer and the changed flags are not read, so the result depends only on the enum
     * constant.
     */
    @Suppress("UNUSED_PARAMETER")
    fun container_WaAFU9c(composer: ComposerApi, changed: Int): Long = ColorFactory.argb(containerArgb)

    @Suppress("UNUSED_PARAMETER")
    fun tint_WaAFU9c(composer: ComposerApi, changed: Int): Long = ColorFactory.argb(tintArgb)
}
