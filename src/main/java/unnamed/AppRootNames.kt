package unnamed

import kotlinx.coroutines.flow.Flow

// The names the decompiled app root (MiscHelpers.SystemThemeEffect) gives the settings and the
// theme: it looks the settings repository up from Koin as hl5, reads its flow as zl5.c, the stored
// mode as bn.a (an i86), and hands the mode to g86.a, the theme with the navigation under it.

/** The settings repository under the name the root looks it up by. */
interface hl5

/** The settings repository as the root reads it: c is its settings flow. */
abstract class zl5 : hl5 {
    lateinit var c: Flow<AppSettings>
}

/** The stored settings as the root reads them: a is the theme mode. */
open class bn(@JvmField val a: i86) {
    constructor() : this(i86.SYSTEM)
}

/** ThemeMode under the root's name (the same constants). */
enum class i86 {
    LIGHT,
    DARK,
    SYSTEM;

    val mode: ThemeMode get() = ThemeMode.valueOf(name)
}

/**
 * The theme with the navigation under it: ThemeKt.AppTheme in mode; the navigation reaches it as
 * ThemeContent.local, which IaChatNavHost provides.
 */
object g86 {
    @JvmStatic
    fun a(mode: i86, composer: xs0, changed: Int) {
        ThemeKt.AppTheme(mode.mode, composer as Composer, 0)
    }
}

/** Restart lambdas of MiscHelpers' composables: 6 = SystemThemeEffect, 7 = DrawIconPreview. */
class je(private val changed: Int, private val kind: Byte) : x62 {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        if (kind.toInt() == 6) {
            MiscHelpers.SystemThemeEffect(composer as xs0, changed or 1)
        } else {
            MiscHelpers.DrawIconPreview(composer as xs0, changed or 1)
        }
        return Unit
    }
}
