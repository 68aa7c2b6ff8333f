/*
 * Provides the small composables and click lambdas that the app's chat screens call. Each drawing
 * function casts its composer to StandInComposer and emits widgets through RenderWidgets, so any
 * other composer type fails with a ClassCastException. The click lambdas are plain no-argument
 * functions that change shared mutable holders or forward to a captured callback. ChatRequest
 * chooses its behaviour from a kind byte. Some entry points take parameters they never read, and
 * two render nothing at all.
 */
package unnamed

import com.dorlaza.iachat.ui.chat.ChatViewModel
import com.dorlaza.iachat.domain.model.MessagePromptDebug
import java.util.Locale

// The small composables and click lambdas that ComposeLambdaFunction's app cases (image viewer,
// stats sheet, button row, list items) call, written for the stand-in renderer from what
// that file passes them.

/** An icon content lambda (composer, changed) with its description. */
class IconContent(private val description: String?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Only the description is drawn, with no modifier and a 0L color argument. Unit is
        // returned because the caller treats this as a Compose content lambda.
        RenderWidgets.icon(composer as StandInComposer, description, null, 0L)
        return Unit
    }
}

/** Whether the compact layout is on (smaller button rows). */
object CompactMode {
    /**
     * Starts as false, so button rows use the regular size until something sets the value to true.
     */
    @JvmField val STATE: MutableValue = StandInState(false)
}

/** The image viewer's double tap: back to no zoom and no pan. */
class ZoomStateAction(
    private val scale: MutableFloatHolder,
    private val offsetX: MutableFloatHolder,
    private val offsetY: MutableFloatHolder,
    private val kind: Byte,
) : Lambda0 {
    override fun invoke(): Any? {
        // Scale returns to 1 (no zoom) and both offsets return to 0, which together put the image
        // back in its original framing.
        scale.set(1f)
        offsetX.set(0f)
        offsetY.set(0f)
        return Unit
    }
}

/** Click lambdas of the chat's icon buttons: kind 18 shows a message's prompt snapshot. */
class ChatRequest(private val first: Any?, private val second: Any?, private val kind: Byte) : Lambda0 {
    override fun invoke(): Any? {
        // Only kind 18 is handled. Every other kind throws IllegalStateException at click time,
        // not when the lambda is built.
        when (kind.toInt()) {
            // first must be a one-argument function and second a MessagePromptDebug. Otherwise the
            // casts throw.
            18 -> (first as Function1<Any?, Any?>).invoke(second as MessagePromptDebug)
            // Kind 19 (ChatViewModel and a state): nothing in the tree says what it does.
            else -> throw IllegalStateException("ChatRequest kind $kind")
        }
        return Unit
    }
}

/** A list item's action: closes the item's menu state, then runs the action. */
class ReactionHandler(private val action: Function0<Any?>, private val state: MutableValue, private val kind: Byte) : Lambda0 {
    override fun invoke(): Any? {
        // The menu state is cleared before the action runs, so the menu is already closed even if
        // the action throws or opens something else.
        state.value = false
        action.invoke()
        return Unit
    }
}

/** List item icon content. */
object ListComposables {
    /**
     * Built with a null description, so the icon carries no accessibility text.
     */
    @JvmField val ACTION_ICON: Function2<Any?, Any?, Any?> = IconContent(null)
}

/** An image file shown by its description. */
object ImageTile {
    @JvmStatic fun render(path: String?, description: String?, modifier: ComposeModifier?, scale: Any?, composer: ComposerApi, changed: Int) {
        // The image is shown as an icon carrying the description.
        RenderWidgets.icon(composer as StandInComposer, description, modifier, 0L)
    }
}

/** The chat's sheet, stat rows and list section. */
object ChatScreenParts {
    /** One "label: value" line of the stats sheet. */
    @JvmStatic fun statRow(label: String, value: String?, composer: ComposerApi, changed: Int) {
        val c = composer as StandInComposer
        // A row with 8-unit spacing: the label in semibold, then the value.
        RenderWidgets.layout(c, ViewKind.ROW, null, 8f) {
            RenderWidgets.text(c, label, null, 0L, FontWeightValue.SemiBold, 0, null)
            // A null value is drawn as an empty string, so the row is still laid out.
            RenderWidgets.text(c, value ?: "", null, 0L, null, 0, null)
        }
    }

    /** Milliseconds below a second, else seconds with one decimal. */
    @JvmStatic fun formatMs(ms: Long?): String {
        val value = ms ?: 0L
        // Examples: null gives "0 ms", 999 gives "999 ms", and 1500 gives "1,5 s". The Spanish
        // locale writes a decimal comma.
        return if (value < 1000L) "$value ms" else String.format(Locale("es", "ES"), "%.1f s", value / 1000.0)
    }

    /** A bottom sheet: its content in a dialog group. */
    @JvmStatic fun sheet(onDismiss: Function0<Any?>?, content: Function3<Any?, Any?, Any?, Any?>, composer: ComposerApi, changed: Int) {
        RenderWidgets.dialog(composer as StandInComposer, onDismiss, object : Function2<Any?, Any?, Any?> {
            // The sheet's content is called with ScopeInstance as its receiver and a changed value
            // of 0, whatever the dialog passes as flags.
            override fun invoke(c: Any?, flags: Any?): Any? = content.invoke(ScopeInstance, c, 0)
        })
    }

    /** One button per entry; a click gives the entry to onSelect. */
    @JvmStatic fun listSection(items: List<*>, onSelect: Function1<Any?, Any?>, composer: ComposerApi, changed: Int) {
        val c = composer as StandInComposer
        RenderWidgets.layout(c, ViewKind.COLUMN, null, 4f) {
            for (item in items) {
                // Each button's lambda captures its own item, and the label is item.toString(). A
                // null entry shows as "null".
                RenderWidgets.button(c, { onSelect.invoke(item) }, null, true, ButtonLabel(item.toString()))
            }
        }
    }

    /** The lazy layout's item content (not run on the renderer). */
    @JvmStatic fun lazyItem(source: ItemsSource, itemState: Any?, index: Int, key: Any?, composer: ComposerApi, changed: Int) {}
}

/** Content wrapped in a box with its modifier; show has nothing to render. */
object ScreenContents {
    @JvmStatic fun wrap(modifier: ComposeModifier?, content: Function2<Any?, Any?, Any?>, composer: ComposerApi, changed: Int) {
        // The content is called inside the box with changed 0, so the modifier applies to the box
        // and not to the content.
        RenderWidgets.layout(composer as StandInComposer, ViewKind.BOX, modifier, 0f) { content.invoke(composer, 0) }
    }

    @JvmStatic fun show(scope: Scope?, action: Function0<Any?>?, composer: ComposerApi, changed: Int) {}
}

/** The settings input bar's text. */
open class InputState(@JvmField val text: String = "")
