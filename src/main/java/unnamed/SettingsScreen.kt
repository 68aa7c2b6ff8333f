/*
 * Builds the settings screen and a text input bar. The screen collects the current AppSettings,
 * the models location and the compaction flag as states, then renders them as sections of toggles,
 * text fields and text. Each field edit that parses to a value different from the stored one is
 * saved through the view model at once. The saved value then returns through settingsState and
 * redraws the screen. The compaction switch does not use the view model's setters; it writes
 * through the repository in the view model's scope.
 */
package unnamed

import com.dorlaza.iachat.ui.settings.SettingsViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

// The settings screen that ComposeLambdaFunction's default case shows, and its case 28 input bar,
// on the stand-in renderer. Each edit is stored as soon as it reads as a value.

object SettingsParts {
    /** A field with the text and a button that sends it. */
    @JvmStatic fun inputBar(state: InputState, onSend: Function1<Any?, Any?>, composer: ComposerApi, changed: Int) {
        val c = composer as StandInComposer
        RenderWidgets.layout(c, ViewKind.ROW, null, 8f) {
            RenderWidgets.textField(c, state.text, null, null, true, null, null)
            // The button sends whatever text the state holds at click time, including empty text.
            RenderWidgets.button(c, { onSend.invoke(state.text) }, null, true, ButtonLabel("Enviar"))
        }
    }

    /**
     * Back and title; the theme mode; the system prompt; temperature and top-P; context size, max
     * tokens and threads; automatic compaction; where the models are kept.
     */
    @JvmStatic fun settingsContent(onBack: Function0<Any?>, viewModel: SettingsViewModel, composer: ComposerApi, changed: Int) {
        val c = composer as StandInComposer
        // The flow's current value is the initial state, so the first frame already shows the
        // stored settings.
        val settings = EffectSupport.collectAsState(c, viewModel.settingsState, viewModel.settingsState.value).value as AppSettings
        val location = EffectSupport.collectAsState(c, viewModel.uiState, viewModel.uiState.value).value as String
        val repository = viewModel.settingsRepository
        // Shows false until the repository flow emits, which matches that flow's own value for a
        // missing key.
        val autoCompact = EffectSupport.collectAsState(c, repository.contextCompaction, false).value as Boolean
        val theme = c.consume(MaterialThemeLocal.key) as MaterialThemeValues
        RenderWidgets.layout(c, ViewKind.COLUMN, y41.padding(SizeModifierHelpers.fillMaxWidth(EmptyModifierCompanion.b, 1f), 8f, 8f), 8f) {
            CatalogWidgets.topBar(c, "Ajustes", ClickAction { onBack.invoke() }, null)

            heading(c, theme, "Tema")
            for ((mode, label) in listOf(ThemeMode.SYSTEM to "Sistema", ThemeMode.LIGHT to "Claro", ThemeMode.DARK to "Oscuro")) {
                // One choice at a time, as radio buttons: a click on any picks that mode.
                RenderWidgets.toggle(c, settings.themeMode == mode, { viewModel.setThemeMode(mode) }, null, true, asSwitch = false).text = label
            }

            heading(c, theme, "Modelo")
            // The identity parser never returns null, so every change to the prompt is saved.
            // Clearing the field stores an empty string, which reads back as null and is shown as
            // empty again.
            field(c, "system_prompt", label("Prompt del sistema"), settings.systemPrompt ?: "", { it }) { viewModel.setSystemPrompt(it) }
            // Temperature and top-P accept a decimal comma: typing 0,7 parses to 0.7 and is saved.
            field(c, "temperature", LabelRenderer(16), settings.temperature, ::decimal) { viewModel.setTemperature(it) }
            field(c, "top_p", LabelRenderer(15), settings.topP, ::decimal) { viewModel.setTopP(it) }
            // Integers go through toIntOrNull, so text such as 2048.5, or an empty field, stays on
            // screen but is not saved.
            field(c, "context_size", label("Tamaño del contexto"), settings.contextSize, String::toIntOrNull) { viewModel.setContextSize(it) }
            field(c, "max_tokens", LabelRenderer(12), settings.maxTokens, String::toIntOrNull) { viewModel.setMaxTokens(it) }
            field(c, "threads", label("Hilos de CPU"), settings.threads, String::toIntOrNull) { viewModel.setThreads(it) }
            // The click value is cast to Boolean. The launch is not awaited; the switch redraws
            // once the repository flow emits the new value.
            RenderWidgets.toggle(c, autoCompact, { enabled ->
                viewModel.viewModelScope.launch { repository.setContextCompaction(enabled as Boolean) }
            }, null, true, asSwitch = true).text = "Compactar el contexto automáticamente"

            heading(c, theme, "Almacenamiento")
            RenderWidgets.text(c, "Ubicación de los modelos", null, 0L, null, 0, theme.b.labelMedium)
            RenderWidgets.text(c, location, null, theme.a.onSurfaceVariant, null, 0, theme.b.bodySmall)
        }
    }

    private fun heading(c: StandInComposer, theme: MaterialThemeValues, text: String) {
        RenderWidgets.text(c, text, null, theme.a.primary, FontWeightValue.SemiBold, 1, theme.b.labelMedium)
    }

    private fun label(text: String): x62 = object : x62 {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            RenderWidgets.text(composer as StandInComposer, text, null, 0L, null, 0, null)
            return Unit
        }
    }

    /** A decimal typed with a point or a comma. */
    private fun decimal(text: String): Float? = text.trim().replace(',', '.').toFloatOrNull()

    /**
     * A field over a stored value: what is typed stays while it reads as the stored value (so "0."
     * is kept while typing), and is replaced when the stored value changes to another one. A text
     * that reads as a new value is saved.
     */
    private fun <T> field(c: StandInComposer, key: String, label: x62, stored: T, parse: (String) -> T?, save: (T) -> Unit) {
        // The group keyed by the setting name keeps each field's remembered text apart from the
        // other fields.
        c.group(key) {
            val typed = c.remember { StandInState(stored.toString()) }
            c.remember(stored) {
                // For example, with stored 0.5, the typed text "0.50" parses to 0.5 and is kept.
                // If stored becomes 0.8 from elsewhere, "0.50" no longer matches and is replaced
                // by "0.8".
                if (parse(typed.value as String) != stored) typed.value = stored.toString()
                Unit
            }
            RenderWidgets.textField(c, typed.value as String, { text ->
                typed.value = text
                val value = parse(text as String)
                // Comparing with stored skips unchanged values, so typing "0.5" and then "0.50"
                // saves only once.
                if (value != null && value != stored) save(value)
                Unit
            }, SizeModifierHelpers.fillMaxWidth(EmptyModifierCompanion.b, 1f), true, label, null)
        }
    }
}
