/*
 * Declares the three theme choices the settings can hold.
 */
package unnamed

/** App theme. Stored by constant name; SYSTEM follows the device's night mode. */
enum class ThemeMode {
    LIGHT,
    DARK,
    SYSTEM,
}
