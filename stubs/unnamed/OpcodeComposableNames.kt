// Stand-ins for the names OpcodeComposable, LabeledButtonLambda and ComposableDelegate call: the markdown renderer's parts, the theme local and the small app composables.
package unnamed

// --- markdown renderer (multiplatform-markdown-renderer) ----------------------------------------

/** The text a markdown element shows: its node's span of the content, else the whole content. */
internal object MarkdownStandIn {
    fun text(content: String, node: AstNode?, style: TextStyleBase?, composer: ComposerApi) {
        val n = node as? MarkdownNode
        val shown = if (n != null && n.endOffset > n.startOffset && n.endOffset <= content.length) {
            content.substring(n.startOffset, n.endOffset)
        } else {
            content
        }
        RenderWidgets.text(composer as StandInComposer, shown, null, 0L, null, 0, style)
    }
}

/** The alert kinds of a block quote: b = the marker's name, C = entries. */
enum class NoteType(@JvmField val b: String) {
    NOTE("NOTE"),
    TIP("TIP"),
    IMPORTANT("IMPORTANT"),
    WARNING("WARNING"),
    CAUTION("CAUTION");

    companion object {
        @JvmField val z: Companion = this

        @JvmField val C: List<NoteType> = entries
    }
}

/** MarkdownBlockQuote alert: g(content, node, type, modifier, icon, color, style, composer, changed). */
object NoteKt {
    @JvmStatic fun g(
        content: String, node: AstNode?, type: NoteType, modifier: Any?, icon: Any?, color: Long, style: TextStyleBase?,
        composer: ComposerApi, changed: Int,
    ) = MarkdownStandIn.text(content, node, style, composer)
}

/** ASTNode helpers: D = findChildOfType, K = getUnescapedTextInNode. */
object MarkdownUtils {
    @JvmStatic fun D(node: MarkdownNode, type: NodeType): MarkdownNode? = node.a().firstOrNull { it.a == type }

    /**
     * Unlike the markdown library's getUnescapedTextInNode, which removes backslash escapes from
     * the node's text, this returns the raw span of content as it stands. It returns an empty
     * string when the end offset is not after the start or lies past the content's end.
     */
    @JvmStatic fun K(node: MarkdownNode, content: String): CharSequence =
        if (node.endOffset > node.startOffset && node.endOffset <= content.length) {
            content.substring(node.startOffset, node.endOffset)
        } else {
            ""
        }
}

/** MarkdownCheckBox(content, node, style, composer, changed). */
object FloatProvider {
    @JvmStatic fun g(content: String, node: AstNode?, style: TextStyleBase?, composer: ComposerApi, changed: Int) =
        MarkdownStandIn.text(content, node, style, composer)
}

// --- compose foundation / material3 -------------------------------------------------------------

/** ColumnScope, as the models header content names it. */
interface PanelScope : ColumnScope

/** A CompositionLocal key (every CompositionLocal is one). */
open class ComposableKey(defaultFactory: (android.content.Context) -> Any?) : LocalKey(defaultFactory)

/** The theme a MaterialTheme provides: a = colorScheme, b = typography. */
open class MaterialThemeValues(@JvmField val a: ColorSchemeValues, @JvmField val b: Typography) : AppTheme(a, b)

/** updateChangedFlags: the renderer never skips, so the flags pass as they are. */
object ComposeUtils {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = flags
}

/** material3 ButtonColors. */
open class ButtonColors

// --- the app's small composables ----------------------------------------------------------------

/** What a Components button is given to act on; nothing in the tree says more. */
interface Navigator

interface Action

/** A labelled button: render(enabled, navigator, action, modifier, label, colors, composer, changed). */
object Components {
    @JvmStatic fun render(
        enabled: Boolean, navigator: Navigator?, action: Action?, modifier: Modifier?, label: String,
        colors: ButtonColors?, composer: Composer, changed: Int,
    ) {
        RenderWidgets.button(composer as StandInComposer, null, modifier as? ComposeModifier, enabled) { _, c, _ ->
            RenderWidgets.text(c as StandInComposer, label, null, 0L, null, 0, null)
            Unit
        }
    }
}

/** Composables that take only a content lambda and whose bodies the tree lacks: they show nothing. */
object FlowTransformOperatorHelper {
    @JvmStatic fun render(content: Function0<Any?>?, composer: Composer, changed: Int) {}
}

object CoroutinesSendHelper {
    @JvmStatic fun render(content: Function0<Any?>?, composer: Composer, changed: Int) {}
}

object AppUtilHelper {
    @JvmStatic fun render(content: Function0<Any?>?, composer: Composer, changed: Int) {}
}
