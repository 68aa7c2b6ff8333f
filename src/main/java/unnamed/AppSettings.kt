/*
 * Holds all user settings as one immutable value and passes themeMode up to ThemeSettings, so code
 * that knows only ThemeSettings reads the same mode as theme.
 */
package unnamed

/**
 * The stored settings. Every field has a default, so AppSettings() is the state before anything
 * is stored. Field order is the one the DataStore mapping passes positionally.
 */
data class AppSettings(
    val themeMode: ThemeMode = ThemeMode.SYSTEM,
    val languageCode: String = "es",
    // Null until a model is picked.
    val selectedModelId: String? = null,
    // Blank means the default models directory.
    val modelsDirUri: String = "",
    // Null when unset or blank.
    val systemPrompt: String? = null,
    val contextSize: Int = 4096,
    val temperature: Float = 0.8f,
    val maxTokens: Int = 1024,
    val topP: Float = 0.95f,
    val threads: Int = 4,
    val streamResponses: Boolean = true,
    val hapticFeedback: Boolean = true,
    val keepScreenOn: Boolean = false,
    val analyticsEnabled: Boolean = true,
    val autoLoadLastModel: Boolean = true,
) : ThemeSettings(themeMode) {
    /** The chat code reads the selected model under these names. */
    val activeModelId: String? get() = selectedModelId
    /**
     * Both getters are computed on each read, so, like the inherited theme, they take no part in
     * equals, hashCode, toString or copy.
     */
    val id: String? get() = selectedModelId
}
