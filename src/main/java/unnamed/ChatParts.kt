/*
 * Provides the chat screen's small drawing pieces: the message body and its action row, the model
 * picker and its list, the prompt-card grid, the context-limit prompt, the document preview panel
 * and a styled text. Each piece casts its composer argument and draws through RenderWidgets
 * layouts, buttons, icons and text. Clicks are small Function classes that hold the state or
 * callback they write to. The screen can therefore build them per message, and a click never draws
 * anything itself; it only changes state that the next pass reads.
 */
package unnamed

import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.MediaAttachment
import com.dorlaza.iachat.domain.model.MessageRole

// The chat screen's own small composables and click lambdas that its parts (MessageBubble,
// ModelPickerContent, PromptCardsFunction, AttachmentPreviewContent, ChatViewModelAction...) call,
// written for the stand-in renderer from what those callers pass them.

private fun text(composer: StandInComposer, value: String, style: TextStyleBase? = null, color: Long = 0L, weight: FontWeight? = null) {
    // Arguments go in RenderWidgets.text's own order. The 0 takes the slot that TextComposables
    // sets to 1 for single-line text.
    RenderWidgets.text(composer, value, null, color, weight, 0, style)
}

/** A button's label content (RowScope content of a Button). */
class ButtonLabel(private val label: String) : ComposableBlock() {
    /**
     * Draws only the label text. The scope and changed arguments are ignored, and the result is
     * always Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        text(composer as StandInComposer, label)
        return Unit
    }
}

/** A button labelled by [label] (the screens' text buttons). */
internal fun button(composer: StandInComposer, label: String, onClick: Function0<Any?>?) {
    // The button is always enabled and has no modifier. A null onClick is passed through
    // unchanged.
    RenderWidgets.button(composer, onClick, null, true, ButtonLabel(label))
}

// --- message list -------------------------------------------------------------------------------

/** The message row's parts. */
object ChatComposables {
    /** Icon contents of the image viewer's close button, the top-bar action and the prompt-debug button. */
    @JvmField val CLOSE_ICON: Function2<Any?, Any?, Any?> = IconContent("Cerrar")
    @JvmField val ACTION_ICON: Function2<Any?, Any?, Any?> = IconContent(null)
    @JvmField val DEBUG_ICON: Function2<Any?, Any?, Any?> = IconContent("Ver prompt enviado")

    /** CoroutineContext.job. */
    @JvmStatic fun jobOf(context: Any?): kotlinx.coroutines.Job = (context as kotlin.coroutines.CoroutineContext)[kotlinx.coroutines.Job]!!

    /**
     * The message itself: its attachments (a click gives the attachment to onAttachment), its text,
     * the error under it, the answer variants (a click gives the variant index to onVariant) and the
     * edit action when there is one (MessageBubble gives it the details sheet's state: "Detalles").
     */
    @JvmStatic
    fun MessageContent(
        message: MessageGroup, error: String?, editAction: Function0<Any?>?, onAttachment: Function1<Any?, Any?>,
        onVariant: Function1<Any?, Any?>?, scale: Float, composer: ComposerApi, changed: Int,
    ) {
        val c = composer as StandInComposer
        val body = u17.typography(c).bodyMedium
        // Keeps bodyMedium's colour and weight and multiplies only its size: if bodyMedium were 14
        // sp, a scale of 1.5 would give 21 sp.
        val style = TextStyleBase(body.color, body.fontSizeSp * scale, body.fontWeight)
        RenderWidgets.layout(c, ViewKind.COLUMN, null, 4f) {
            // Attachments are drawn above the text, in list order.
            for (attachment in message.parts) {
                // An audio part plays in place (ComposeSlotLambda's audio row); the others open on a click.
                if (attachment.type == AttachmentType.AUDIO) {
                    // Audio is drawn in place by ComposeSlotLambda with kind 2 and never gets a
                    // click button, so it never reaches onAttachment.
                    ComposeSlotLambda(attachment, 2.toByte()).invoke(null, c, 0)
                    continue
                }
                // Without a display name, the label is the text after the last slash: a path
                // ending in /docs/notes.txt shows notes.txt.
                val name = attachment.displayName ?: attachment.path.substringAfterLast('/')
                button(c, name, { onAttachment.invoke(attachment) })
            }
            // User messages take the scheme's primary colour; every other role passes 0L.
            text(c, message.content, style, if (message.role == MessageRole.USER) u17.colorScheme(c).primary else 0L)
            // The error shown is the parameter, not message.errorMessage, so the caller decides
            // which error appears under the text.
            if (error != null) text(c, error, u17.typography(c).bodySmall, u17.colorScheme(c).error)
            val count = message.variants.size
            // The switcher needs at least two variants and a handler, so a single answer shows no
            // counter.
            if (count > 1 && onVariant != null) {
                val index = message.selectedVariantIndex
                RenderWidgets.layout(c, ViewKind.ROW, null, 4f) {
                    // An arrow is drawn only when it has somewhere to go. With 3 variants at index
                    // 0, only Siguiente shows and the counter reads 1/3. At index 2, only Anterior
                    // shows and the counter reads 3/3.
                    if (index > 0) button(c, "Anterior", { onVariant.invoke(index - 1) })
                    text(c, "${index + 1}/$count", u17.typography(c).bodySmall)
                    if (index < count - 1) button(c, "Siguiente", { onVariant.invoke(index + 1) })
                }
            }
            // The details button comes last, under the variants, and only when an edit action is
            // given.
            if (editAction != null) button(c, "Detalles", editAction)
        }
    }

    /**
     * The action row of a finished answer: copy, regenerate, read aloud (stop while it is the one
     * read), details (when it has stats), delete and more; with the menu open (selected), copy as
     * text and report.
     */
    @JvmStatic
    fun MessageActions(
        message: MessageGroup, selected: Boolean, onMore: Function0<Any?>, onReport: Function0<Any?>, onCopy: Function0<Any?>,
        onCopyText: Function0<Any?>, onDelete: Function0<Any?>, onRegenerate: Function0<Any?>, speaking: Boolean,
        onSpeak: Function0<Any?>, onStats: Function0<Any?>?, composer: ComposerApi, changed: Int,
    ) {
        val c = composer as StandInComposer
        // Copy, regenerate, speak, delete and more always show; only Detalle depends on a non-null
        // onStats.
        RenderWidgets.layout(c, ViewKind.ROW, null, 4f) {
            button(c, "Copiar", onCopy)
            button(c, "Regenerar", onRegenerate)
            // speaking changes only the label. The same onSpeak runs in both states, so the caller
            // decides whether a click starts or stops reading.
            button(c, if (speaking) "Detener lectura" else "Leer en voz alta", onSpeak)
            if (onStats != null) button(c, "Detalle", onStats)
            button(c, "Eliminar", onDelete)
            button(c, "Más", onMore)
        }
        // The menu dialog is drawn after the row and only while selected, with null as its dismiss
        // handler.
        if (selected) {
            RenderWidgets.dialog(c, null) { dc, _ ->
                button(dc as StandInComposer, "Copiar como texto", onCopyText)
                button(dc, "Reportar", onReport)
            }
        }
    }

    /** A message in a group list: its label; a click gives the message to onClick, "Opciones" to onLongClick. */
    @JvmStatic
    fun messageGroupItem(
        message: MessageGroup, label: String, onDismiss: Function0<Any?>?, onClick: Function1<Any?, Any?>,
        onLongClick: Function1<Any?, Any?>, weight: Float, composer: ComposerApi, changed: Int,
    ) {
        val c = composer as StandInComposer
        RenderWidgets.layout(c, ViewKind.ROW, null, 4f) {
            // Both buttons hand over the message itself, so both callbacks must cast their
            // argument to MessageGroup.
            button(c, label, { onClick.invoke(message) })
            button(c, "Opciones", { onLongClick.invoke(message) })
        }
    }
}

/** Sets a state to its argument (kind 0: the streaming row's, 1: a finished row's, 2: the prompt sent's). */
class StateSetter(private val state: ComposeMutableState, private val kind: Byte) : Lambda1 {
    override fun invoke(value: Any?): Any? {
        // Any value is written, null included. The screen's overlays show only while their state
        // is non-null, so writing null closes them.
        state.value = value
        return Unit
    }
}

/** Puts the message in a state: kind 0 the details sheet's, 1 the edited one's, 2 the one to delete. */
class MessageStateAction(private val message: MessageGroup, private val state: ComposeMutableState, private val kind: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        // Writes the same message on every click, so a second click leaves the state's value
        // unchanged.
        state.value = message
        return Unit
    }
}

/** Closes the message menu, then gives the message to action. */
class DismissAndNotify(
    private val dismiss: Function0<Any?>,
    private val action: Function1<Any?, Any?>,
    private val message: MessageGroup,
    private val kind: Byte,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Dismisses first and then runs the action, so the action runs with the menu already
        // closed.
        dismiss.invoke()
        action.invoke(message)
        return Unit
    }
}

/** Closes the message menu, then copies the message: kind 0 as it is, 1 as plain text (copy(message, plain)). */
class DismissAndCopy(
    private val dismiss: Function0<Any?>,
    private val copy: Function2<Any?, Any?, Any?>,
    private val message: MessageGroup,
    private val kind: Byte,
) : Function0<Any?> {
    override fun invoke(): Any? {
        dismiss.invoke()
        // The second argument is true only for kind 1; kind 0 copies with false.
        copy.invoke(message, kind == 1.toByte())
        return Unit
    }
}

// --- model picker -------------------------------------------------------------------------------

object ModelPickerSupport {
    /** A model's name from its file name: without the folder and the extension; null when nothing is left. */
    @JvmStatic
    fun displayName(fileName: String): String? =
        fileName.substringAfterLast('/').substringBeforeLast('.').ifBlank { null }

    /** CircularProgressIndicator: a placeholder described as loading. */
    @JvmStatic
    fun loadingIndicator(composer: ComposerApi, changed: Int) {
        // Draws an icon described as Cargando, with no modifier and a 0L tint.
        RenderWidgets.icon(composer as StandInComposer, "Cargando", null, 0L)
    }

    /** The model picker dialog: a close (onRetry) dismisses it; its content is the picker surface. */
    @JvmStatic
    fun modelPicker(
        models: List<*>, selected: ModelConfig?, loading: Boolean, title: String, onSelect: OneArgFunction,
        onOpenCatalog: NoArgFunction, onDelete: NoArgFunction, onRetry: NoArgFunction, composer: ComposerApi, changed: Int,
    ) {
        val c = composer as StandInComposer
        // onRetry serves as the dialog's dismiss and is also handed to ModelPickerContent, and
        // selected fills two of its slots.
        RenderWidgets.dialog(c, onRetry) { dc, dChanged ->
            ModelPickerContent(loading, selected, onOpenCatalog, models, onDelete, selected, onSelect, onRetry, 1.toByte()).invoke(dc, 0)
        }
    }
}

/** The labels of the picker's buttons. */
object PickerContents {
    /**
     * The two close labels are separate instances with the same text: one for the empty picker,
     * one for the list.
     */
    @JvmField val loadingButtonContent: ComposableBlock = ButtonLabel("Cancelar")
    @JvmField val catalogButtonContent: ComposableBlock = ButtonLabel("Ir al catálogo")
    @JvmField val emptyCloseContent: ComposableBlock = ButtonLabel("Cerrar")
    @JvmField val listCloseContent: ComposableBlock = ButtonLabel("Cerrar")
}

/** The picker's list: one row per model (the current one marked); a click selects it through PayloadInvoker. */
class ModelListContent(
    private val models: List<*>,
    private val current: ModelConfig?,
    private val onSelect: OneArgFunction,
    private val kind: Byte,
) : OneArgFunction {
    override fun invoke(scope: Any?): Any? {
        // Rows are keyed by model id. Every entry must be a ModelConfig, or the casts fail.
        val items = scope as LazyItems
        items.items(models.size, { (models[it] as ModelConfig).id }) { _, index, c ->
            val model = models[index] as ModelConfig
            // The current model is matched by id, not by name: the row whose id equals current?.id
            // reads, for example, "Modelo A (actual)". With current null, no row is marked.
            val label = if (model.id == current?.id) "${model.name} (actual)" else model.name
            // PayloadInvoker holds this row's model, so a click gives onSelect that model and not
            // whichever row was built last.
            RenderWidgets.button(c, PayloadInvoker(onSelect, model, 0.toByte()), SizeModifierHelpers.FillWholeMaxWidth, true, ButtonLabel(label))
        }
        return Unit
    }
}

// --- empty chat ---------------------------------------------------------------------------------

/** The colour of a prompt card. */
enum class CardColor(@JvmField val argb: Long) {
    /**
     * Colours are stored as Long so they can go to argb() and to colour parameters that take Long.
     */
    Blue(0xFF3B82F6), Orange(0xFFF97316), Teal(0xFF14B8A6), Purple(0xFF8B5CF6),
    Slate(0xFF64748B), Green(0xFF22C55E), Pink(0xFFEC4899), Amber(0xFFF59E0B),
}

/** A suggestion of the empty chat: its title, the prompt it sends, its icon and colour. */
class PromptCard(
    @JvmField val title: String,
    @JvmField val prompt: String,
    @JvmField val icon: IconImage,
    @JvmField val color: CardColor,
)

/** Gives a card's prompt to the dispatcher (kind 0). */
class ActionWrapper(private val dispatcher: Function1<Any?, Any?>, private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(card: Any?): Any? {
        // Anything that is not a PromptCard fails the cast. Only the card's prompt string reaches
        // the dispatcher.
        dispatcher.invoke((card as PromptCard).prompt)
        return Unit
    }
}

/**
 * The suggestion grid: rows of `columns` cards; a card's click gives the card to onSelect. Folded
 * (not expanded) it shows one row and "Ver más ideas", which calls onExpand.
 */
object PromptRunner {
    @JvmStatic
    fun run(
        model: ModelConfig?, expanded: Boolean, columns: Int, cards: List<*>, onSelect: Function1<Any?, Any?>,
        onExpand: Function0<Any?>, composer: ComposerApi, changed: Int,
    ) {
        val c = composer as StandInComposer
        // Folded, only the first row is taken: with 3 columns and 8 cards, 3 show. Expanded, all 8
        // show in rows of 3, 3 and 2.
        val shown = if (expanded) cards else cards.take(columns)
        RenderWidgets.layout(c, ViewKind.COLUMN, SizeModifierHelpers.FillWholeMaxWidth, 8f) {
            // chunked needs a positive size, so a columns value below 1 is chunked as 1.
            for (row in shown.chunked(columns.coerceAtLeast(1))) {
                RenderWidgets.layout(c, ViewKind.ROW, SizeModifierHelpers.FillWholeMaxWidth, 8f) {
                    for (item in row) {
                        val card = item as PromptCard
                        // Each button's lambda captures its own card, so a click sends that card
                        // to onSelect.
                        RenderWidgets.button(c, { onSelect.invoke(card) }, null, true) { _, bc, _ ->
                            RenderWidgets.icon(bc as StandInComposer, card.icon.name, null, argb(card.color.argb))
                            text(bc, card.title)
                        }
                    }
                }
            }
            // The more button needs the grid folded and some cards hidden. With 3 columns and
            // exactly 3 cards, it does not show.
            if (!expanded && cards.size > shown.size) button(c, "Ver más ideas", onExpand)
        }
    }
}

// --- context limit ------------------------------------------------------------------------------

/**
 * The context-limit prompt: compact now, new chat, or dismiss. Both choices pass whether the
 * automatic-compaction box is ticked (the view model then turns automatic compaction on).
 */
object ContextLimitPrompt {
    @JvmStatic
    fun render(onCompact: SingleArgFunction, onNewChat: SingleArgFunction, onDismiss: NoArgFunction, composer: ComposerApi, changed: Int) {
        val c = composer as StandInComposer
        // The tick is remembered, so it survives passes, and it starts unticked each time the
        // prompt enters the tree.
        val auto = c.remember { StateFactories.mutableStateOf(false) }
        RenderWidgets.surface(c, SizeModifierHelpers.FillWholeMaxWidth, u17.colorScheme(c).errorContainer) { sc, _ ->
            RenderWidgets.layout(sc as StandInComposer, ViewKind.COLUMN, null, 6f) {
                text(sc, "La conversación llegó al límite de contexto", u17.typography(sc).titleMedium, u17.colorScheme(sc).onErrorContainer)
                // A checkbox, since asSwitch is false; its label is set on the returned widget
                // afterwards.
                RenderWidgets.toggle(sc, auto.value as Boolean, { auto.value = it }, null, true, asSwitch = false).text =
                    "Compactar automáticamente a partir de ahora"
                RenderWidgets.layout(sc, ViewKind.ROW, null, 6f) {
                    // Both choices read auto.value at click time and pass the tick as a Boolean.
                    // Cerrar passes nothing.
                    button(sc, "Compactar ahora", { onCompact.invoke(auto.value) })
                    button(sc, "Nuevo chat", { onNewChat.invoke(auto.value) })
                    button(sc, "Cerrar", onDismiss)
                }
            }
            // The surface content has to return a value; Unit ends the lambda.
            Unit
        }
    }
}

// --- attachment preview -------------------------------------------------------------------------

/** A tinted icon: the app's TintedIcon (CatalogUtil) under the name the attachment preview calls. */
object IconViews {
    @JvmStatic
    fun tintedIcon(icon: IconImage, accent: AccentColor, modifier: ComposeModifier?, size: Float, iconSize: Float, composer: ComposerApi, changed: Int, defaults: Int) {
        // Forwards every argument unchanged.
        CatalogUtil.TintedIcon(icon, accent, modifier, size, iconSize, composer, changed, defaults)
    }
}

/** The app's icons (Icons.Outlined.Description, Icons.Default.Close). */
object AppIcons {
    /**
     * Every call builds a new IconImage whose name serves as its label; close() does the same.
     */
    @JvmStatic fun file(): IconImage = IconImage("Archivo")
}

object Glyphs {
    @JvmStatic fun close(): IconImage = IconImage("Cerrar")
}

/**
 * The preview panel of a document (kind 1): its text once read (textState), else the read's
 * error (previewState holding a String), else a loading line.
 */
class PreviewBody(private val previewState: ReadableState, private val textState: ReadableState, private val kind: Byte) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as StandInComposer
        // textState goes through a plain cast, so a non-String value fails. previewState goes
        // through a safe cast, so any non-String there counts as no error.
        val body = textState.value as String?
        val error = previewState.value as? String
        RenderWidgets.layout(c, ViewKind.COLUMN, y41.padding(EmptyModifierCompanion.b, 12f), 0f) {
            // Text wins over the error: when both are set, only the text shows. With neither set,
            // the loading line shows.
            when {
                body != null -> text(c, body, u17.typography(c).bodySmall)
                error != null -> text(c, error, u17.typography(c).bodySmall, u17.colorScheme(c).error)
                else -> text(c, "Leyendo el documento…", u17.typography(c).bodySmall, u17.colorScheme(c).onSurfaceVariant)
            }
        }
        return Unit
    }
}

// --- results --------------------------------------------------------------------------------------

/** What building a prompt gives when it cannot go on (DocumentTooLarge is one). */
abstract class PromptResult

// --- text -------------------------------------------------------------------------------------------

/** A text in a given style: Text(value, style, fontSize (sp, 0 = the style's), textStyle, alignment, singleLine, typeface, overflow). */
object TextComposables {
    @JvmStatic
    fun Text(
        value: String, style: TextStyleSpec?, fontSize: Float, textStyle: TextStyleBase?, alignment: AlignmentVertical?, singleLine: Int, typeface: Int,
        overflow: TextOverflow?, composer: ComposerApi, changed: Int,
    ) {
        // style takes precedence over textStyle. With both null, the text gets colour 0L, size 0
        // and no weight.
        val base = style ?: textStyle
        // A positive fontSize overrides the style's size: 18 over a 14 sp style draws at 18. Zero
        // or a negative value keeps 14.
        val shown = TextStyleBase(base?.color ?: 0L, if (fontSize > 0f) fontSize else base?.fontSizeSp ?: 0f, base?.fontWeight)
        // Any non-zero singleLine becomes 1, the same slot the screen's title fills with 1.
        RenderWidgets.text(composer as StandInComposer, value, null, 0L, null, if (singleLine != 0) 1 else 0, shown)
    }
}
