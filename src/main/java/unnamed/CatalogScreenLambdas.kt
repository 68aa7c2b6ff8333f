/*
 * Function objects that the catalog screen hands to the composer. Content lambdas lay out the
 * grid, the error card and the chip row; reference objects forward to ModelCatalogViewModel's
 * setQuery and refresh; restart lambdas call a composable again with the arguments of its last
 * call and bit 0 of changed set. Each class carries a kind byte, which some check with notRun and
 * others switch on to pick the composable they call.
 */
package unnamed

import com.dorlaza.iachat.ui.catalog.ModelCatalogViewModel

// The lambdas of the catalog screen (CatalogUtil.ModelCatalogScreen, ModelCard, DownloadStatusContent,
// TintedIcon, ColorChip), merged by kind as the screen builds them; the other kinds of the same
// names are the selection container's and stay library code.

/** The grid's content (kind 8): one ModelCard per catalog model; kinds 27 and 28 are selection callbacks. */
class CatalogGridLambda(private val first: Any?, private val second: Any?, private val kind: Byte) : AnyFunction1 {
    override fun invoke(p1: Any?): Any? {
        if (kind.toInt() != 8) notRun()
        val viewModel = second as ModelCatalogViewModel
        // The state is read when the grid content runs, so each layout pass sees the models
        // current at that moment.
        val models = ((first as StateValue).value as CatalogUiState).models
        (p1 as LazyItems).items(models.size, { index -> models[index].model.modelId }) { _, index, composer ->
            val item = models[index]
            // The action is decided when the button is pressed, from the item captured for this
            // index. The installed-with-update test comes first, so a failed update of an
            // installed model still calls updateModel rather than retryDownload.
            val onDownload = object : NoArgFunction {
                override fun invoke(): Any? = when {
                    item.installed && item.updateAvailable -> viewModel.updateModel(item.details)
                    item.downloadStatus is DownloadFailed -> viewModel.retryDownload(item.details)
                    else -> viewModel.download(item.details)
                }
            }
            val onCancel = object : NoArgFunction {
                // Cancelling goes by the download id, which the combiner sets to the model id.
                override fun invoke(): Any? = viewModel.cancelDownload(item.details.id)
            }
            // The trailing 0 passes no changed flags, so ModelCard asks the composer about every
            // argument itself.
            CatalogUtil.ModelCard(item, onDownload, onCancel, composer, 0)
        }
        return Unit
    }
}

/** The error card's content (kind 6): the error, then retry and dismiss. */
class CatalogErrorContent(private val viewModel: ModelCatalogViewModel, private val uiState: StateValue, private val kind: Byte) : AnyFunction3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as StandInComposer
        val theme = c.consume(MaterialThemeLocal.key) as MaterialThemeValues
        // Nothing is drawn if the error became null between the screen's check and this call.
        val error = (uiState.value as CatalogUiState).error ?: return Unit
        // The column has 12 of padding and 6 between its children; the button row spaces its
        // buttons by 8.
        RenderWidgets.layout(c, ViewKind.COLUMN, y41.padding(EmptyModifierCompanion.b, 12f), 6f) {
            RenderWidgets.text(c, error, null, theme.a.onErrorContainer, null, 0, theme.b.bodyMedium)
            RenderWidgets.layout(c, ViewKind.ROW, null, 8f) {
                CatalogWidgets.button(c, "Reintentar", true, viewModel::refresh)
                CatalogWidgets.button(c, "Descartar", true, viewModel::clearError)
            }
        }
        return Unit
    }
}

/** The chips' FlowRow content (kind 6: a list of (text, AccentColor) pairs); kind 10 is the selection's. */
class ChipsContentLambda(private val target: Any?, private val kind: Byte) : AnyFunction3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        if (kind.toInt() != 6) notRun()
        // target is the chip list built by ModelCard. Each entry is a PairValue with the text in b
        // and the accent in n, drawn in list order.
        for (chip in target as List<*>) {
            val pair = chip as PairValue
            CatalogUtil.ColorChip(pair.b as String, pair.n as AccentColor, composer as ComposerApi, 0)
        }
        return Unit
    }
}

/** A download's progress fraction, as the progress bar reads it. */
class ProgressFraction(private val fraction: Float, private val kind: Byte) : NoArgFunction {
    /**
     * The fraction is fixed when the object is built; DownloadStatusContent builds a new one when
     * the fraction changes.
     */
    override fun invoke(): Any? = fraction
}

/** The function reference ModelCatalogViewModel::setQuery (kind 14). */
class SetQueryReference(
    private val arity: Int, private val receiver: Any?, private val owner: Class<*>, private val name: String,
    private val signature: String, private val flags: Int, private val kind: Byte,
) : AnyFunction1, KFunctionMarker {
    /**
     * The String cast means the callback accepts only text values.
     */
    override fun invoke(p1: Any?): Any? {
        (receiver as ModelCatalogViewModel).setQuery(p1 as String)
        return Unit
    }
}

/** The function reference ModelCatalogViewModel::refresh (kind 16). */
class RefreshReference(
    private val arity: Int, private val receiver: Any?, private val owner: Class<*>, private val name: String,
    private val signature: String, private val flags: Int, private val kind: Byte,
) : NoArgFunction, KFunctionMarker {
    override fun invoke(): Any? {
        (receiver as ModelCatalogViewModel).refresh()
        return Unit
    }
}

/** DownloadStatusContent's restart lambda. */
class DownloadStatusRestart(
    private val installed: Boolean, private val updateAvailable: Boolean, private val status: DownloadStatus,
    private val onDownload: NoArgFunction, private val onCancel: NoArgFunction, private val changed: Int, private val kind: Byte,
) : x62 {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Setting bit 0 marks the call as a restart; that bit is what each composable passes as
        // the first argument of shouldExecute. The rest of changed is the value from the original
        // call, not the dirty bits computed inside it.
        CatalogUtil.DownloadStatusContent(installed, updateAvailable, status, onDownload, onCancel, composer as ComposerApi, changed or 1)
        return Unit
    }
}

/** Restart lambdas of ModelCard (kind 16) and of the selection container (kind 20). */
class ModelCardRestart(private val first: Any?, private val second: Any?, private val third: Any?, private val changed: Int, private val kind: Byte) : x62 {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        when (kind.toInt()) {
            // Kind 16 restarts a card; any other kind is treated as the selection container, so a
            // wrong kind fails on one of the casts.
            16 -> CatalogUtil.ModelCard(first as CatalogModelItem, second as NoArgFunction, third as NoArgFunction, composer as ComposerApi, changed or 1)
            else -> CatalogUtil.SelectionContainerWithState(first as ComposeModifier, second as SelectionContainerState, third as ComposableLambdaImpl, composer as ComposerApi, changed or 1)
        }
        return Unit
    }
}

/** TintedIcon's restart lambda. */
class TintedIconRestart(
    private val icon: ImageVector, private val accent: AccentColor, private val modifier: ComposeModifier?, private val size: Float,
    private val iconSize: Float, private val changed: Int, private val defaults: Int,
) : x62 {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // defaults is passed back unchanged, so an omitted iconSize stays omitted on restart and
        // gets 22 again.
        CatalogUtil.TintedIcon(icon, accent, modifier, size, iconSize, composer as ComposerApi, changed or 1, defaults)
        return Unit
    }
}

/** Restart lambdas of ModelCatalogScreen (kind 23) and ColorChip (kind 24). */
class CatalogScreenRestart(private val kind: Byte, private val changed: Int, private val first: Any?, private val second: Any?) : x62 {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        when (kind.toInt()) {
            // Kind 23 restarts the screen with the view model it used last time; any other kind
            // restarts a chip.
            23 -> CatalogUtil.ModelCatalogScreen(first as NoArgFunction, second as ModelCatalogViewModel, composer as ComposerApi, changed or 1)
            else -> CatalogUtil.ColorChip(first as String, second as AccentColor, composer as ComposerApi, changed or 1)
        }
        return Unit
    }
}
