/*
 * Supplies the chat screen's small composables and click handlers: the dictation mic, the answer
 * block list, the error banner, button label lambdas and the loading card's cancel pair.
 * ConversationSource turns the screen's StateFlow<ChatState> into a flow of ConversationState by
 * mapping on every read, so it keeps no state of its own. The loading card's click and label share
 * one ComposeMutableState. The click sets it to true before calling onCancel, and the label reads
 * it on each composition to switch its text.
 */
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// The chat screen's small composables that the merged dispatchers (ComposeLambdaDispatcher,
// ModelLoadingLambda) call: the dictation mic, the message block list, the error banner, the
// button labels, and the loading card's cancel action.

/** The open conversation as the report dialog reads it: its messages and its model. */
class ConversationState(
    @JvmField val messages: List<MessageGroup>,
    @JvmField val model: ModelInfo?,
)

/** The screen state seen as the open conversation; b is the flow the report dialog reads. */
class ConversationSource(screen: StateFlow<ChatState>) {
    /**
     * This is a view, not a copy: value and collect both map from screen each time, so every read
     * builds a fresh ConversationState.
     */
    @JvmField val b: StateFlow<Any?> = ConversationFlow(screen)
}

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
private class ConversationFlow(private val screen: StateFlow<ChatState>) : StateFlow<Any?> {
    override val value: Any?
        get() = of(screen.value)

    /**
     * The replay cache always holds exactly one item, the current mapped value, which matches a
     * StateFlow's single-value cache.
     */
    override val replayCache: List<Any?> get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        // Each ChatState is mapped on the collector's side, so two collectors get separate
        // ConversationState objects for the same screen state.
        screen.collect { collector.emit(of(it)) }
        awaitCancellation()
    }

    /**
     * Only the selected model's name and id are kept. With no model selected, model is null.
     */
    private fun of(state: ChatState) = ConversationState(state.messages, state.selectedModel?.let { ModelInfo(it.name, it.id) })
}

/** The texts a composable shows, in the screen's current theme. */
private fun label(composer: Any?, text: String) {
    val c = composer as StandInComposer
    val theme = c.consume(MaterialThemeLocal.key) as MaterialThemeValues
    RenderWidgets.text(c, text, null, 0L, null, 0, theme.b.bodyMedium)
}

/** A button's label lambda (Function3(scope, composer, changed)). */
private class LabelContent(private val text: String) : AnyFunction3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        label(composer, text)
        return Unit
    }
}

/** The catalog's error row: its dismiss button's label. */
object CatalogComposables {
    @JvmField val dismissLabel: AnyFunction3 = LabelContent("Cerrar")
}

/** A text card: its copy button's label. */
object CardComposables {
    @JvmField val actionLabel: AnyFunction3 = LabelContent("Copiar")
}

/** The dictation mic: an icon button that starts or stops dictation. */
object DictationMic {
    @JvmStatic
    fun MicIcon(active: Boolean, level: Float, onToggle: NoArgFunction, composer: ComposerApi, changed: Int) {
        val c = composer as StandInComposer
        // The button is always enabled, and the icon's text is the only thing that changes with
        // active. A click just calls onToggle, which decides whether to start or stop.
        RenderWidgets.iconButton(c, onToggle, null, true) { ic, _ ->
            RenderWidgets.icon(ic as StandInComposer, if (active) "Detener dictado" else "Dictar", null, 0L)
        }
    }
}

/** The blocks of an answer, one under another; a click on one hands it to onBlockAction. */
object MessageBlocks {
    @JvmStatic
    fun BlockList(blocks: List<*>, onBlockAction: AnyFunction1, composer: ComposerApi, changed: Int) {
        val c = composer as StandInComposer
        val style = (c.consume(MaterialThemeLocal.key) as MaterialThemeValues).b.bodyMedium
        for ((index, block) in blocks.withIndex()) {
            // Each block sits in a group keyed by its index, so nodes are matched by position
            // across recompositions. A null block shows as an empty line.
            c.group(index) {
                val node = RenderWidgets.text(c, block?.toString() ?: "", null, 0L, null, 0, style)
                // The click hands over the original block object, not the string shown.
                node.onClick = { onBlockAction.invoke(block) }
            }
        }
    }
}

/** An error line with its dismiss button. */
object ErrorBannerContent {
    @JvmStatic
    fun show(error: String, onDismiss: NoArgFunction, composer: ComposerApi, changed: Int) {
        val c = composer as StandInComposer
        val theme = c.consume(MaterialThemeLocal.key) as MaterialThemeValues
        RenderWidgets.layout(c, ViewKind.ROW, SizeModifierHelpers.FillWholeMaxWidth, 8f) {
            // A weight of 1 with fill gives the text whatever width the button leaves, which keeps
            // the button at the row's end.
            RenderWidgets.text(c, error, LayoutWeightElement(1f, true), theme.a.onErrorContainer, null, 0, theme.b.bodySmall)
            RenderWidgets.button(c, onDismiss, null, true, CatalogComposables.dismissLabel)
        }
    }
}

/** The loading card's cancel click (kind 5): marks the load as being cancelled, then cancels it. */
class LoadingCancelClick(private val onCancel: NoArgFunction, private val isCancelling: ComposeMutableState, private val kind: Byte) : NoArgFunction {
    override fun invoke(): Any? {
        // The flag is set first and is never reset here, so the label keeps showing Cancelando…
        // until something else writes the state.
        isCancelling.value = true
        onCancel.invoke()
        return Unit
    }
}

/** The loading card's cancel button label (kind 0). */
class LoadingCancelLabel(private val isCancelling: ComposeMutableState, private val kind: Byte) : AnyFunction3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        label(composer, if (isCancelling.value == true) "Cancelando\u2026" else "Cancelar")
        return Unit
    }
}
