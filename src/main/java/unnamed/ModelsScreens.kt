/*
 * Renders the Models list and the model config form as direct calls on a `StandInComposer`,
 * reading each view model's `uiState` as state. The Models screen keeps a remembered pending
 * model. The add button clears it and a row's Reimportar sets it, then both launch the same
 * `OpenDocument` picker, so one picked-file handler covers a new import and a file replacement.
 * The config screen starts its load keyed on the model id and rebuilds its `ConfigForm` whenever
 * another model arrives. It hands the edited copy to `save` only when Guardar is pressed.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.contract.ActivityResultContracts
import com.dorlaza.iachat.AppNavigator
import com.dorlaza.iachat.app.Route
import com.dorlaza.iachat.ui.models.ModelConfigViewModel
import com.dorlaza.iachat.ui.models.ModelsViewModel

// The models and model-config screens on the stand-in renderer, assembled from their
// parts: the header (OpcodeComposable 26) and its add button (28), the error item
// (ComposeLambdaDispatcher 7), the picked file's import or replace (ComposeLambdaFunction 26),
// the options menu and form labels (LabelRenderer 10-21), Guardar (OpcodeComposable 25), the
// load guard (TaskCoroutine 9) and the reimport card (LabelRenderer 17).

object ModelsScreens {
    /** The installed models. */
    @JvmStatic fun Models(navigator: AppNavigator, viewModel: ModelsViewModel, composer: StandInComposer) {
        val c = composer
        // The cast expects `uiState` to hold `ModelsUiState`; its current value seeds the first
        // frame, so the screen renders before the flow emits again.
        val state = EffectSupport.collectAsState(c, viewModel.uiState, viewModel.uiState.value).value as ModelsUiState
        // The model whose file the next picked file replaces; none for a new import.
        val pending = c.remember { StandInState(null) }
        // The handler is given the pending holder itself rather than its value, so it can see a
        // model set after this line.
        val onPicked = ComposeLambdaFunction(viewModel, pending, 26.toByte())
        // A cancelled picker returns null and nothing happens; otherwise the URI string and its
        // display name go to `onPicked`.
        val picker = EffectSupport.launcher(c, ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) onPicked.invoke(uri.toString(), pickedName(c.context, uri))
        }
        val theme = c.consume(MaterialThemeLocal.key) as MaterialThemeValues
        RenderWidgets.layout(c, ViewKind.COLUMN, SizeModifierHelpers.FillWholeMaxWidth, 8f) {
            CatalogWidgets.topBar(c, "Modelos", ClickAction { navigator.popBackStack() }, null)
            OpcodeComposable(26).invoke(ScopeInstance, c, 0)
            // Clearing pending first makes the pick a new import, even if an earlier Reimportar
            // whose picker was cancelled left a model there.
            RenderWidgets.button(c, ClickAction {
                pending.value = null
                // A wildcard MIME filter, so any file type can be picked.
                picker.launch(arrayOf("*/*"))
            }, null, !state.isImporting, OpcodeComposable(28))
            if (state.isImporting) {
                val progress = state.importProgress
                RenderWidgets.text(c, "Importando modelo\u2026", null, theme.a.onSurfaceVariant, null, 1, theme.b.bodySmall)
                // `MultiFlowCollector` only sets `importProgress` from reports with a known total,
                // so until such a report arrives the indeterminate indicator is drawn instead.
                if (progress != null) {
                    CircularProgressIndicator.b(object : NoArgFunction {
                        override fun invoke(): Any? = progress
                    }, SizeModifierHelpers.FillWholeMaxWidth, 0L, 0L, 0, 0f, null, c, 0)
                } else {
                    CircularProgressIndicator.c(SizeModifierHelpers.FillWholeMaxWidth, 0L, 0L, 0, 0f, c, 0)
                }
            }
            val error = state.importError
            val models = state.models
            // The error item is emitted first under the fixed key "error", and each model row is
            // keyed by its model id.
            RenderWidgets.lazyList(c, SizeModifierHelpers.FillWholeMaxWidth, false, 8f) { items ->
                if (error != null) {
                    items.item("error") { scope, ic -> ComposeLambdaDispatcher(error, viewModel, 7.toByte()).invoke(scope, ic, 0) }
                }
                // `onReimport` stores the row's model in pending before launching the picker,
                // which turns the next pick into a replacement of that model's file.
                items.items(models.size, { models[it].id }) { _, index, ic ->
                    modelRow(ic, models[index], theme, onConfig = { navigator.navigate(Route.ModelConfig(it.id)) }, onReimport = {
                        pending.value = it
                        picker.launch(arrayOf("*/*"))
                    }, viewModel)
                }
            }
        }
    }

    /** One model's configuration form. */
    @JvmStatic fun ModelConfig(navigator: AppNavigator, modelId: String, viewModel: ModelConfigViewModel, composer: StandInComposer) {
        val c = composer
        // `modelId` is the effect's key, so the load is tied to the id rather than to each render
        // of the screen.
        EffectSupport.launchedLambda(c, modelId, TaskCoroutine(viewModel, modelId, null, 9.toByte()))
        val state = EffectSupport.collectAsState(c, viewModel.uiState, viewModel.uiState.value).value as ModelConfigUiState
        val model = state.model
        val theme = c.consume(MaterialThemeLocal.key) as MaterialThemeValues
        // The edited texts, taken from the model each time another one is shown.
        val form = c.remember(model) { ConfigForm(model) }
        RenderWidgets.layout(c, ViewKind.COLUMN, SizeModifierHelpers.FillWholeMaxWidth, 8f) {
            CatalogWidgets.topBar(c, "Configuraci\u00f3n", ClickAction { navigator.popBackStack() }, model?.name)
            if (state.isLoading) ModelPickerSupport.loadingIndicator(c, 0)
            state.errorMessage?.let { RenderWidgets.text(c, it, null, theme.a.onErrorContainer, null, 0, theme.b.bodySmall) }
            // While `model` is null the form and Guardar are left out, but the loading indicator,
            // error text and saving label can still appear.
            if (model != null) {
                // Each field edits its own remembered text; nothing reaches the view model until
                // Guardar is pressed.
                field(c, form.name, LabelRenderer(10))
                field(c, form.description, LabelRenderer(11))
                RenderWidgets.text(c, "Contexto", null, 0L, FontWeightValue.SemiBold, 1, theme.b.bodyMedium)
                field(c, form.maxTokens, LabelRenderer(12))
                // `LabelRenderer` 13 is drawn on its own here, between the token field and the
                // sampler fields.
                LabelRenderer(13).invoke(c, 0)
                field(c, form.topK, LabelRenderer(14))
                field(c, form.topP, LabelRenderer(15))
                field(c, form.temperature, LabelRenderer(16))
                // Disabled while saving, so one edit is not sent twice; `edited` copies the
                // current texts onto the loaded model.
                RenderWidgets.button(c, ClickAction { viewModel.save(form.edited(model)) }, null, !state.isSaving, OpcodeComposable(25))
            }
            if (state.isSaving) LabelRenderer(17).invoke(c, 0)
        }
    }

    /** A row: name and size (a click selects the model), and its options menu (Configuración, Reimportar, Compartir, Eliminar). */
    private fun modelRow(
        c: StandInComposer, model: InstalledModel, theme: MaterialThemeValues, onConfig: (InstalledModel) -> Unit, onReimport: (InstalledModel) -> Unit,
        viewModel: ModelsViewModel,
    ) {
        // Each row remembers its own menu flag, and the dialog exists only while that flag is
        // true.
        val menu = c.remember { StandInState(false) }
        RenderWidgets.layout(c, ViewKind.ROW, SizeModifierHelpers.FillWholeMaxWidth, 8f) {
            // A click on the model makes it the one the chat loads.
            RenderWidgets.layout(c, ViewKind.COLUMN, LayoutWeightElement(1f, true), 0f) {
                RenderWidgets.text(c, model.name, null, 0L, FontWeightValue.SemiBold, 1, theme.b.bodyMedium)
                RenderWidgets.text(c, CatalogUtil.formatByteSize(model.fileSizeBytes), null, theme.a.onSurfaceVariant, null, 1, theme.b.bodySmall)
            }.onClick = { viewModel.selectModel(model) }
            // The selection click is set on the name column only, so pressing Opciones opens the
            // menu without selecting the model.
            RenderWidgets.button(c, ClickAction { menu.value = true }, null, true, ButtonLabel("Opciones"))
        }
        // Compared with `true` explicitly because the state's value is read untyped.
        if (menu.value == true) {
            // Dismissing the dialog outside its buttons also clears the flag.
            RenderWidgets.dialog(c, ClickAction { menu.value = false }) { dc, _ ->
                val d = dc as StandInComposer
                // Every action closes the menu before it runs, so the dialog is gone before
                // navigation, the picker, sharing or deletion begins.
                val close = { menu.value = false }
                RenderWidgets.iconButton(d, ClickAction { close(); onConfig(model) }, null, true, LabelRenderer(18))
                RenderWidgets.iconButton(d, ClickAction { close(); onReimport(model) }, null, true, LabelRenderer(19))
                RenderWidgets.iconButton(d, ClickAction { close(); viewModel.shareModel(model) }, null, true, LabelRenderer(20))
                RenderWidgets.iconButton(d, ClickAction { close(); viewModel.deleteModel(model) }, null, true, LabelRenderer(21))
            }
        }
    }

    /** A text field showing and editing state, labelled by label. */
    private fun field(c: StandInComposer, state: StandInState, label: x62) {
        // Both the read and the write cast to `String`; every form state is created holding a
        // string.
        RenderWidgets.textField(c, state.value as String, { state.value = it as String }, SizeModifierHelpers.FillWholeMaxWidth, true, label, null)
    }

    /** The picked file's name: the provider's display name, else the URI's last segment. */
    private fun pickedName(context: Context, uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            // A cursor with no rows gives null, which falls back to the URI's last segment and
            // then to an empty name; when a new model is recorded, a blank name is replaced by the
            // copied file's name.
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: ""
}

/** The config form's texts; [edited] gives the model with them (a field that is not a number keeps its value). */
private class ConfigForm(model: InstalledModel?) {
    /**
     * With no model, every text starts empty.
     */
    val name = StandInState(model?.name ?: "")
    val description = StandInState(model?.description ?: "")
    val maxTokens = StandInState(model?.maxTokens?.toString() ?: "")
    /**
     * Sampler values are shown with Kotlin's `toString`, so a temperature of 0.7f reads 0.7 and 1f
     * reads 1.0.
     */
    val topK = StandInState(model?.samplerDefaults?.topK?.toString() ?: "")
    val topP = StandInState(model?.samplerDefaults?.topP?.toString() ?: "")
    val temperature = StandInState(model?.samplerDefaults?.temperature?.toString() ?: "")

    private fun text(state: StandInState) = state.value as String

    /**
     * A number that does not parse keeps the old value: "abc" for topK keeps the current topK, and
     * an empty maxTokens keeps maxTokens. The name is taken as typed, even when blank, while a
     * blank description becomes null.
     */
    fun edited(model: InstalledModel): InstalledModel = model.copy(
        name = text(name),
        description = text(description).ifBlank { null },
        maxTokens = text(maxTokens).toIntOrNull() ?: model.maxTokens,
        samplerDefaults = model.samplerDefaults.copy(
            topK = text(topK).toIntOrNull() ?: model.samplerDefaults.topK,
            topP = text(topP).toFloatOrNull() ?: model.samplerDefaults.topP,
            temperature = text(temperature).toFloatOrNull() ?: model.samplerDefaults.temperature,
        ),
    )
}
