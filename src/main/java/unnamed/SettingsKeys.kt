/*
 * Defines the Preferences DataStore keys under which each setting is stored, one typed key per
 * setting. The repository's edits write through these keys and its settings flow reads them back.
 * Changing a key's string leaves values stored under the old name unread, so that setting falls
 * back to its default.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** DataStore keys of the settings; each key's type is its AppSettings field's type. */
object SettingsKeys {
    // The ThemeMode constant's name.
    val themeMode = stringPreferencesKey("theme_mode")
    val languageCode = stringPreferencesKey("language_code")
    val selectedModelId = stringPreferencesKey("selected_model_id")
    val modelsDirUri = stringPreferencesKey("models_dir_uri")
    val systemPrompt = stringPreferencesKey("system_prompt")
    /**
     * A Preferences key is typed, so an int, float or boolean key must always be written with a
     * value of that same type.
     */
    val contextSize = intPreferencesKey("context_size")
    val temperature = floatPreferencesKey("temperature")
    val maxTokens = intPreferencesKey("max_tokens")
    val topP = floatPreferencesKey("top_p")
    val threads = intPreferencesKey("threads")
    val streamResponses = booleanPreferencesKey("stream_responses")
    val hapticFeedback = booleanPreferencesKey("haptic_feedback")
    val keepScreenOn = booleanPreferencesKey("keep_screen_on")
    val analyticsEnabled = booleanPreferencesKey("analytics_enabled")
    val autoLoadLastModel = booleanPreferencesKey("auto_load_last_model")
    // Written by the chat's context-limit banner and the settings switch; no AppSettings field reads it.
    val contextCompaction = booleanPreferencesKey("context_compaction")
}
