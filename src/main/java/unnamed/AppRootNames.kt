/*
 * Declares the small types that connect the stored settings to the root theme: a marker for the
 * settings source, an abstract holder for the settings flow, a base class carrying the theme mode,
 * RootTheme's forwarding call, and the restart lambda for two MiscHelpers composables.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

// The names the app root (MiscHelpers.SystemThemeEffect) gives the settings and the theme: it looks
// the settings repository up from Koin as SettingsSource, reads its flow as
// SettingsFlowSource.appSettings, the stored mode as ThemeSettings.theme, and hands the mode to
// RootTheme.show, the theme with the navigation under it.

/** The settings repository under the name the root looks it up by. */
interface SettingsSource

/** The settings repository as the root reads it: appSettings is its settings flow. */
abstract class SettingsFlowSource : SettingsSource {
    /**
     * The property is lateinit, so reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appSettings: Flow<AppSettings>
}

/** The stored settings as the root reads them: the theme mode. */
open class ThemeSettings(@JvmField val theme: ThemeMode) {
    constructor() : this(ThemeMode.SYSTEM)
}

/**
 * The theme with the navigation under it: AppThemeSetup.AppTheme in mode; the navigation reaches it as
 * ThemeContent.local, which IaChatNavHost provides.
 */
object RootTheme {
    @JvmStatic
    fun show(mode: ThemeMode, composer: ComposerApi, changed: Int) {
        // The caller's changed flags are not forwarded: AppTheme always gets 0, and the composer
        // must be a Composer or the cast throws.
        AppThemeSetup.AppTheme(mode, composer as Composer, 0)
    }
}

/** Restart lambdas of MiscHelpers' composables: 6 = SystemThemeEffect, 7 = BackgroundSurface. */
class MiscHelpersRestart(private val changed: Int, private val kind: Byte) : x62 {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Any kind other than 6 composes BackgroundSurface, and changed or 1 sets the low flag bit
        // on each restart.
        if (kind.toInt() == 6) {
            MiscHelpers.SystemThemeEffect(composer as ComposerApi, changed or 1)
        } else {
            MiscHelpers.BackgroundSurface(composer as ComposerApi, changed or 1)
        }
        return Unit
    }
}
