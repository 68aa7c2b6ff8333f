/*
 * Draws the chat screen's navigation drawer. It holds a new-chat button, the conversation list
 * with open, export, share and delete actions, and links to the catalog, models and settings
 * screens. Screen state comes from collecting viewModel.screenState. Two remembered holders carry
 * work between compositions: toDelete holds the conversation awaiting confirmation, and
 * exportState holds the conversation to export until the file picker returns. Export is handed to
 * ChatTask along with onFileName, which opens the CreateDocument picker under the name it is
 * given. The picker's callback then writes the zip to the chosen uri.
 */
package unnamed

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import com.dorlaza.iachat.AppNavigator
import com.dorlaza.iachat.app.Route
import com.dorlaza.iachat.ui.chat.ChatViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

// The chat screen's navigation drawer on the stand-in renderer.

object ChatDrawer {
    /** The drawer's content while [drawer] is open: conversations and the other screens. */
    @JvmStatic fun Drawer(navigator: AppNavigator, viewModel: ChatViewModel, drawer: DrawerController, composer: StandInComposer) {
        val c = composer
        // The current value is passed as the initial state, so the first composition already has
        // the conversations.
        val state = EffectSupport.collectAsState(c, viewModel.screenState, viewModel.screenState.value).value as ChatState
        val scope = EffectSupport.scope(c)
        val toDelete = c.remember { StandInState(null) }
        // The conversation being exported (ChatTask case 1 fills it), written to the file picked.
        val exportState = c.remember { ExportState() }
        // The result arrives after the click that filled exportState. A null uri or an empty
        // holder writes nothing, and a null export request ends the launch without writing.
        val exportLauncher = EffectSupport.launcher(c, ActivityResultContracts.CreateDocument("application/zip")) { uri: Uri? ->
            val data = exportState.getValue() as ConversationData?
            if (uri != null && data != null) {
                // viewModelScope is not tied to the composition, so the write keeps running after
                // the drawer closes.
                viewModel.viewModelScope.launch {
                    val request = viewModel.chatExporter.exportConversation(data.conversation.id) ?: return@launch
                    // envelopeWriteBlock returns a block, and that block is invoked at once inside
                    // this coroutine.
                    envelopeWriteBlock(viewModel.chatShareService, request, uri.toString())()
                }
            }
        }
        val onFileName = object : Lambda1 {
            override fun invoke(p1: Any?): Any? {
                exportLauncher.launch(p1 as String)
                return Unit
            }
        }
        // close launches drawer.close() in the composition's scope and returns at once. Actions
        // that follow, such as navigate, therefore run without waiting for the drawer to finish
        // closing.
        val close = { scope.launch { drawer.close() }; Unit }
        val go = { route: Route -> close(); navigator.navigate(route) }

        RenderWidgets.layout(c, ViewKind.COLUMN, null, 8f) {
            button(c, "Nuevo chat") {
                viewModel.startNewChatFromContextLimit(false)
                close()
            }
            RenderWidgets.lazyList(c, null, false, 4f) { items ->
                items.items(state.conversations.size, { state.conversations[it].id }) { _, index, ic ->
                    val conversation = state.conversations[index]
                    val open = conversation.id == state.currentConversation?.id
                    RenderWidgets.layout(ic, ViewKind.ROW, null, 4f) {
                        // The row whose id matches currentConversation gets an (actual) suffix.
                        // Tapping any row selects it by id and closes the drawer.
                        button(ic, if (open) "${conversation.title} (actual)" else conversation.title) {
                            viewModel.conversationSelection.select(conversation.id)
                            close()
                        }
                        button(ic, "Exportar") {
                            ChatTask(ScopeProvider.scopeOf(viewModel), viewModel, onFileName, exportState, 1.toByte()).invoke(conversation)
                        }
                        button(ic, "Compartir") { share(viewModel, conversation) }
                        // Delete only records the conversation. Because toDelete is now non-null,
                        // the confirmation dialog below appears on the next composition.
                        button(ic, "Eliminar") { toDelete.value = conversation }
                    }
                }
            }
            button(c, "Catálogo") { go(Route.Catalog) }
            button(c, "Modelos") { go(Route.Models) }
            button(c, "Ajustes") { go(Route.Settings) }
        }

        // The value is read once into a local, so the dialog's lambdas keep this conversation even
        // after toDelete is cleared.
        val deleting = toDelete.value as Conversation?
        if (deleting != null) {
            RenderWidgets.alertDialog(
                c, { toDelete.value = null },
                { bc, _ ->
                    button(bc as StandInComposer, "Eliminar") {
                        toDelete.value = null
                        // The delete runs asynchronously while the dialog closes at once.
                        viewModel.viewModelScope.launch { viewModel.chatRepo.delete(deleting.id) }
                        // The open one deleted, the chat starts a new one.
                        if (deleting.id == viewModel.currentChatId.value) viewModel.startNewChatFromContextLimit(false)
                    }
                    // The slot lambda must return a value, so it ends with Unit.
                    Unit
                },
                { bc, _ -> button(bc as StandInComposer, "Cancelar") { toDelete.value = null }; Unit },
                LabelRenderer(3),
                { tc, _ -> RenderWidgets.text(tc as StandInComposer, deleting.title, null, 0L, null, 0, null); Unit },
            )
        }
    }

    /** Shares the conversation as a .nmiac archive through the share sheet (ShareSuspendLambda variant 0). */
    private fun share(viewModel: ChatViewModel, conversation: Conversation) {
        // A null export request ends the launch with nothing shared. Otherwise the current
        // continuation goes to ShareSuspendLambda, and its return value decides whether this
        // coroutine suspends or goes on at once.
        viewModel.viewModelScope.launch {
            val request = viewModel.chatExporter.exportConversation(conversation.id) ?: return@launch
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                ShareSuspendLambda(request, viewModel.chatShareService, ContinuationName.of(cont)).invoke(this, ContinuationName.of(cont))
            }
        }
    }
}

/** The export state ChatTask case 1 fills with the conversation loaded. */
private class ExportState : MutableValueHolder {
    /**
     * This is a plain field, so writing it does not by itself cause recomposition. Only the picker
     * callback reads it.
     */
    private var held: Any? = null

    override fun getValue(): Any? = held

    override fun setValue(value: Any?) {
        held = value
    }
}
