// The stand-in renderer's own material composables: what the short-named material3 and foundation
// names (Text, Surface, Button, TextField, Switch, Icon, Dialog, LazyColumn...) come down to. Each
// adds a node of its view kind (NodeViews.kt) and composes its content lambdas into it.
package unnamed

/** The receiver passed to scoped content lambdas (RowScope, ColumnScope, BoxScope, LazyItemScope...). */
object ScopeInstance : ItemScope(), ui, ColumnScopeType, LazyItemScope, CardContentScope, ButtonScope, ColumnScope, PanelScope, ProgressScope, ContentScope

object RenderWidgets {
    private fun node(kind: ViewKind, modifier: ComposeModifier?): LayoutNodeImpl = LayoutNodeImpl().also {
        it.kind = kind
        it.modifier = modifier ?: EmptyModifierCompanion.b
    }

    /** Text: a TextView with the colour given, else the style's; size and weight from the style. */
    fun text(composer: StandInComposer, text: String?, modifier: ComposeModifier?, color: Long, weight: FontWeight?, maxLines: Int, style: TextStyleBase?): LayoutNodeImpl {
        val node = node(ViewKind.TEXT, modifier)
        node.text = text ?: ""
        node.textColor = if (color != 0L && color != 16L) color else style?.color ?: 0L
        node.fontSizeSp = style?.fontSizeSp ?: 0f
        val w = weight ?: style?.fontWeight
        // Any weight of 600 or more shows as bold, and anything lighter shows as regular. Compose
        // draws the exact weight, so here a medium (500) style looks the same as a normal (400)
        // one.
        node.bold = w != null && w.weight >= 600
        // A maxLines of zero or less is ignored and the node keeps its default. Compose's Text
        // instead rejects a non-positive maxLines with an exception.
        if (maxLines > 0) node.maxLines = maxLines
        return composer.emit(node)
    }

    /** Surface / Card: a FrameLayout with its colour around its content. */
    fun surface(composer: StandInComposer, modifier: ComposeModifier?, color: Long, content: Function2<Any?, Any?, Any?>?): LayoutNodeImpl {
        val node = node(ViewKind.BOX, modifier)
        node.background = color
        return composer.emit(node) { content?.invoke(composer, 0) }
    }

    /** Button, TextButton, OutlinedButton, IconButton: a Button labelled by its content's texts (or icon). */
    fun button(composer: StandInComposer, onClick: Function0<Any?>?, modifier: ComposeModifier?, enabled: Boolean, content: Function3<Any?, Any?, Any?, Any?>?): LayoutNodeImpl {
        val node = node(ViewKind.BUTTON, modifier)
        node.enabled = enabled
        node.onClick = onClick?.let { action -> { action.invoke(); Unit } }
        return composer.emit(node) { content?.invoke(ScopeInstance, composer, 0) }
    }

    /** IconButton: content is a Function2(composer, changed). */
    fun iconButton(composer: StandInComposer, onClick: Function0<Any?>?, modifier: ComposeModifier?, enabled: Boolean, content: Function2<Any?, Any?, Any?>?): LayoutNodeImpl {
        val node = node(ViewKind.BUTTON, modifier)
        node.enabled = enabled
        node.onClick = onClick?.let { action -> { action.invoke(); Unit } }
        return composer.emit(node) { content?.invoke(composer, 0) }
    }

    /**
     * TextField / OutlinedTextField: an EditText showing value; typing calls onValueChange. The label
     * and placeholder contents are composed into the field and their texts become its hint.
     */
    fun textField(
        composer: StandInComposer, value: String?, onValueChange: Function1<Any?, Any?>?, modifier: ComposeModifier?, enabled: Boolean,
        label: Function2<Any?, Any?, Any?>?, placeholder: Function2<Any?, Any?, Any?>?,
    ): LayoutNodeImpl {
        val node = node(ViewKind.FIELD, modifier)
        node.text = value ?: ""
        node.enabled = enabled
        node.onValueChange = onValueChange?.let { change -> { text: String -> change.invoke(text); Unit } }
        composer.emit(node) {
            label?.invoke(composer, 0)
            placeholder?.invoke(composer, 0)
        }
        // Compose shows the label and placeholder as separate composables. Here their texts are
        // joined into one hint and their nodes are dropped, so label "Title" and placeholder
        // "Untitled" give the hint "Title Untitled".
        node.hint = node.children.flatMap { it.texts() }.joinToString(" ").ifEmpty { null }
        node.children.clear()
        return node
    }

    /** Switch (asSwitch) or Checkbox: a CompoundButton; a click calls onCheckedChange with the new value. */
    fun toggle(composer: StandInComposer, checked: Boolean, onCheckedChange: Function1<Any?, Any?>?, modifier: ComposeModifier?, enabled: Boolean, asSwitch: Boolean): LayoutNodeImpl {
        val node = node(if (asSwitch) ViewKind.SWITCH else ViewKind.CHECKBOX, modifier)
        node.checked = checked
        node.enabled = enabled
        node.onCheckedChange = onCheckedChange?.let { change -> { value: Boolean -> change.invoke(value); Unit } }
        return composer.emit(node)
    }

    /** Icon / Image: a plain square of the tint (grey when none), described by contentDescription. */
    fun icon(composer: StandInComposer, contentDescription: String?, modifier: ComposeModifier?, tint: Long): LayoutNodeImpl {
        val node = node(ViewKind.IMAGE, modifier)
        node.contentDescription = contentDescription
        node.background = tint
        return composer.emit(node)
    }

    /** Spacer: an empty view. */
    fun spacer(composer: StandInComposer, modifier: ComposeModifier?): LayoutNodeImpl = composer.emit(node(ViewKind.SPACER, modifier))

    /** LinearProgressIndicator: an empty view described by its progress (no bar is drawn). */
    fun progress(composer: StandInComposer, modifier: ComposeModifier?, description: String): LayoutNodeImpl {
        val node = node(ViewKind.SPACER, modifier)
        node.contentDescription = description
        return composer.emit(node)
    }

    /** A layout node of the given kind (Column, Row, Box) around its content. */
    fun layout(composer: StandInComposer, kind: ViewKind, modifier: ComposeModifier?, spacingDp: Float, content: (() -> Unit)?): LayoutNodeImpl {
        val node = node(kind, modifier)
        node.spacingDp = spacingDp
        return composer.emit(node, content)
    }

    /** Dialog, ModalBottomSheet, DropdownMenu (when shown): a vertical group in place of the overlay. */
    fun dialog(composer: StandInComposer, onDismiss: Function0<Any?>?, content: Function2<Any?, Any?, Any?>?): LayoutNodeImpl {
        val node = node(ViewKind.DIALOG, null)
        node.onDismiss = onDismiss?.let { action -> { action.invoke(); Unit } }
        return composer.emit(node) { content?.invoke(composer, 0) }
    }

    /** AlertDialog: title, text, then the dismiss and confirm buttons, in a dialog group. */
    fun alertDialog(
        composer: StandInComposer, onDismiss: Function0<Any?>?, confirmButton: Function2<Any?, Any?, Any?>?,
        dismissButton: Function2<Any?, Any?, Any?>?, title: Function2<Any?, Any?, Any?>?, text: Function2<Any?, Any?, Any?>?,
    ): LayoutNodeImpl = dialog(composer, onDismiss, { c, changed ->
        title?.invoke(c, changed)
        text?.invoke(c, changed)
        layout(c as StandInComposer, ViewKind.ROW, null, 8f) {
            dismissButton?.invoke(c, changed)
            confirmButton?.invoke(c, changed)
        }
    })

    /**
     * LazyColumn / LazyRow: content fills a LazyItems with its items, then every item is composed
     * (no recycling) into a vertical or horizontal list, each in a group of its key.
     */
    fun lazyList(composer: StandInComposer, modifier: ComposeModifier?, horizontal: Boolean, spacingDp: Float, content: (LazyItems) -> Unit): LayoutNodeImpl {
        val items = LazyItems()
        content(items)
        val node = node(if (horizontal) ViewKind.ROW else ViewKind.LIST, modifier)
        node.spacingDp = spacingDp
        return composer.emit(node) {
            // Every declared item is composed at once, where Compose's LazyColumn composes only
            // the items in view. A list of a thousand entries builds a thousand nodes here.
            for ((index, item) in items.entries.withIndex()) {
                composer.group(item.key ?: index) { item.content(ScopeInstance, composer) }
            }
        }
    }
}

/** The items a lazy list's content declares, in order: item(key) { } and items(count, key) { index -> }. */
class LazyItems {
    class Entry(val key: Any?, val content: (Any?, StandInComposer) -> Unit)

    val entries = ArrayList<Entry>()

    fun item(key: Any?, content: (scope: Any?, composer: StandInComposer) -> Unit) {
        entries.add(Entry(key, content))
    }

    fun items(count: Int, key: ((Int) -> Any?)?, content: (scope: Any?, index: Int, composer: StandInComposer) -> Unit) {
        for (index in 0 until count) entries.add(Entry(key?.invoke(index)) { scope, composer -> content(scope, index, composer) })
    }
}
