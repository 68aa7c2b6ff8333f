/*
 * Wraps the MutablePreferences of a DataStore edit so the theme edit can write any key by indexed
 * assignment and read every entry back as a map. ThemeKeys points the theme key at the settings
 * key already used elsewhere.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** The theme edit's names for the settings keys. */
object ThemeKeys {
    // The same key as SettingsKeys.themeMode.
    @JvmField
    val THEME_MODE: Preferences.Key<String> = SettingsKeys.themeMode
}

/** The MutablePreferences of a DataStore edit, as the theme edit writes it. */
class ThemeModeHolder(private val preferences: MutablePreferences) {

    operator fun <T> set(key: Preferences.Key<T>, value: T) {
        preferences[key] = value
    }

    fun asMap(): Map<Preferences.Key<*>, Any> = preferences.asMap()
}
