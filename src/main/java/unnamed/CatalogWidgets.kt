/*
 * Builds the catalog screen's small composables from RenderWidgets calls: text labels, plain and
 * primary buttons, a cancel button guarded by a confirmation dialog, the top bar and the search
 * icon. Each function draws straight into the StandInComposer it is given, so it must run while
 * that composer is composing. The label lambdas are AnyFunction3 objects created once and reused,
 * and they read the theme from MaterialThemeLocal only when invoked.
 */
package unnamed

// The app's small composables that the catalog screen calls under merged short names (ColumnIndexLookup.n,
// CatalogCardParts.cancelDownloadButton, ct6.topBar, a25.searchIcon/c/d), on the stand-in renderer.
object CatalogWidgets {
    /**
     * The returned content ignores scope and changed and reads the theme on every run, so one
     * label object follows theme changes. It casts composer to StandInComposer and fails with a
     * cast error on any other composer.
     */
    private fun label(text: String): AnyFunction3 = object : AnyFunction3 {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            val c = composer as StandInComposer
            RenderWidgets.text(c, text, null, 0L, null, 0, (c.consume(MaterialThemeLocal.key) as MaterialThemeValues).b.labelMedium)
            return Unit
        }
    }

    /** A button labelled text that calls onClick. */
    fun button(composer: StandInComposer, text: String, enabled: Boolean, onClick: () -> Any?): LayoutNodeImpl =
        RenderWidgets.button(composer, object : NoArgFunction {
            // Adapts the Kotlin lambda to NoArgFunction and passes through whatever onClick
            // returns.
            override fun invoke(): Any? = onClick()
        }, null, enabled, label(text))

    /** The primary action of a card (Descargar, Actualizar, Reintentar). */
    fun primaryButton(composer: StandInComposer, text: String, enabled: Boolean, onClick: NoArgFunction) {
        RenderWidgets.button(composer, onClick, null, enabled, label(text))
    }

    /** Cancel of a queued or running download: asks first, in a dialog, and cancels on confirm. */
    fun cancelDownloadButton(composer: StandInComposer, onCancel: NoArgFunction) {
        // remember keeps the same StandInState across recompositions, so the flag set by the click
        // survives into the next pass. Starting at false means the first composition shows only
        // the button.
        val asking = composer.remember { StandInState(false) }
        button(composer, "Cancelar", true) { asking.value = true }
        // The dialog is drawn only on passes where the flag is true. Each of its three exits
        // writes false, so the next pass removes it.
        if (asking.value == true) {
            RenderWidgets.alertDialog(
                composer,
                onDismiss = object : NoArgFunction {
                    override fun invoke(): Any? {
                        asking.value = false
                        return Unit
                    }
                },
                confirmButton = { c, _ ->
                    button(c as StandInComposer, "Cancelar descarga", true) {
                        // The flag is cleared before onCancel runs, so the dialog is already
                        // marked closed whatever onCancel does.
                        asking.value = false
                        onCancel.invoke()
                    }
                },
                dismissButton = { c, _ -> button(c as StandInComposer, "Seguir descargando", true) { asking.value = false } },
                title = { c, _ -> RenderWidgets.text(c as StandInComposer, "¿Cancelar la descarga?", null, 0L, null, 0, null) },
                text = { c, _ -> RenderWidgets.text(c as StandInComposer, "El modelo no se instalará.", null, 0L, null, 0, null) },
            )
        }
    }

    /** The screen's top bar: back, title and an optional subtitle. */
    fun topBar(composer: StandInComposer, title: String, onBack: NoArgFunction?, subtitle: String?) {
        val theme = composer.consume(MaterialThemeLocal.key) as MaterialThemeValues
        // This is a full-width row. When onBack is null the back button is left out, and the title
        // starts at the row's edge.
        RenderWidgets.layout(composer, ViewKind.ROW, y41.padding(SizeModifierHelpers.fillMaxWidth(EmptyModifierCompanion.b, 1f), 8f, 8f), 8f) {
            if (onBack != null) {
                RenderWidgets.iconButton(composer, onBack, null, true) { c, _ -> RenderWidgets.icon(c as StandInComposer, "Volver", null, 0L) }
            }
            RenderWidgets.layout(composer, ViewKind.COLUMN, null, 0f) {
                RenderWidgets.text(composer, title, null, 0L, FontWeightValue.SemiBold, 1, theme.b.titleLarge)
                // With a null subtitle nothing is drawn, so the column holds only the one-line
                // title.
                if (subtitle != null) RenderWidgets.text(composer, subtitle, null, theme.a.onSurfaceVariant, null, 1, theme.b.bodySmall)
            }
        }
    }

    /** The search field's leading icon. */
    val searchIcon: x62 = object : x62 {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            RenderWidgets.icon(composer as StandInComposer, "Buscar", null, 0L)
            return Unit
        }
    }

    /** The empty catalog's refresh button label. */
    val refreshLabel: AnyFunction3 = label("Actualizar catálogo")

    /** A cancelled download's button label. */
    val downloadAgainLabel: AnyFunction3 = label("Descargar de nuevo")
}
