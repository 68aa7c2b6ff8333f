// Stand-in for the kotlin stdlib and coroutines helpers the chat screen's parts call under invented
// names: kotlin.Unit (VoidResult), a bound function reference (BoundFunctionRef)
// and launch with its default mask (CoroutineLaunchers); and the
// material-icons backing fields of the empty chat's cards (ResponseMapper).
package unnamed

import com.dorlaza.iachat.ui.chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.CoroutineContext

// --- kotlin stdlib --------------------------------------------------------------------------------

/** kotlin.Unit under an invented name. */
object VoidResult {
    override fun toString() = "kotlin.Unit"
}

/**
 * A bound function reference (FunctionReferenceImpl) of one argument; the kind picks the target:
 * 5 = ChatViewModel.compactContextNow, 6 = ChatViewModel.startNewChatFromContextLimit.
 */
class BoundFunctionRef(
    private val arity: Int,
    @JvmField val receiver: Any?,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    private val flags: Int,
    private val kind: Byte,
) : SingleArgFunction, ReflectedFunction {
    override fun invoke(value: Any?): Any? {
        // A real bound function reference calls whatever function it names; here only kinds 5 and
        // 6 reach a ChatViewModel method, and any other kind throws UnsupportedOperationException
        // with the name and signature.
        when (kind.toInt()) {
            5 -> (receiver as ChatViewModel).compactContextNow(value as Boolean)
            6 -> (receiver as ChatViewModel).startNewChatFromContextLimit(value as Boolean)
            else -> throw UnsupportedOperationException("$name$signature")
        }
        return Unit
    }

    override fun toString() = "function $name"
}

// --- kotlinx.coroutines -------------------------------------------------------------------------

/** launch(scope, context, start, block) with its default mask. */
object CoroutineLaunchers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int): kv2 =
        fg6.launch(scope, context, start, block as Function2<Any?, Any?, Any?>, mask)
}

// --- material icons -------------------------------------------------------------------------------

/** The icon backing fields of Icons.Default.School, Translate, AutoAwesome, Code, Person and Description. */
object ResponseMapper {
    /** Modifier.background(color, shape). */
    @JvmStatic fun withBackground(modifier: Modifier, color: Long, shape: Any?): Modifier = Backgrounds.background(modifier, color, shape)

    // markdown renderer (OpcodeComposable's component lambdas)
    /** MarkdownHeader(content, node, style, contentChildType, composer, changed, defaults). */
    @JvmStatic fun e(content: String, node: AstNode?, style: TextStyleBase?, contentChildType: ElementType?, composer: ComposerApi, changed: Int, defaults: Int) =
        MarkdownStandIn.text(content, node, style, composer)

    @JvmField var schoolIcon: IconImage? = null
    @JvmField var layers: IconData? = null
    @JvmField var translateIcon: IconImage? = null
    @JvmField var sparklesIcon: IconImage? = null
    @JvmField var codeIcon: IconImage? = null
    @JvmField var personIcon: IconImage? = null

    private var documentIcon: IconImage? = null

    /** Icons.Default.Description, built once. */
    @JvmStatic fun getDocumentIcon(): IconImage = documentIcon ?: IconFactory.create("Description", 12, "").also { documentIcon = it }
}
