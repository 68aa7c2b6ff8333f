/*
 * Collects flow values and routes each one by the kind byte fixed at construction, casting owner
 * (and the value) to the type that kind expects. A mismatched owner or value throws
 * ClassCastException on the first emit. Kinds 1 and 3 delegate to importConversation and
 * applyPendingUpdate, and any byte other than 0 to 4 falls into the settings branch.
 */
package unnamed

import android.os.Build
import android.view.View
import com.dorlaza.iachat.ui.chat.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ChatEventHandler(private val owner: Any, private val kind: Byte) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0.toByte() -> {
                val host = owner as StylusInputHost
                // startStylusHandwriting exists only from API 34, so on older devices the emitted
                // value is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    host.inputMethodManager().startStylusHandwriting(host.view as View)
                }
            }
            1.toByte() -> return importConversation(value as String)
            2.toByte() -> {
                val terminal = owner as Terminal
                val state = terminal.dataState.current()
                // A closed data state skips the refresh.
                if (state !is ClosedState) {
                    terminal.refreshData(true)
                }
            }
            3.toByte() -> return applyPendingUpdate(value as UpdateRequest)
            4.toByte() -> {
                val stateOwner = owner as FloatStateOwner
                stateOwner.state.setFloat((value as Number).toFloat())
            }
            else -> {
                val applier = owner as SettingsApplier
                val snapshot = value as SettingsSnapshot
                applier.latest = snapshot
                // The reset flag is consumed once: it is cleared, reset runs, and then the
                // snapshot's settings are applied to the GENERAL section.
                if (applier.pendingReset) {
                    applier.pendingReset = false
                    applier.reset()
                }
                applier.applySettings(snapshot.settings.value, SettingsSection.GENERAL)
            }
        }
    }

    suspend fun applyPendingUpdate(update: UpdateRequest) {
        val tracker = owner as UpdateTracker
        // The event is posted only when the request differs from the tracked one, but UpdateTask
        // is run on Dispatchers.Default on every emit.
        if (tracker.current != update) {
            tracker.current = update
            tracker.events.post(null, UpdateEvent(update.payload))
        }
        withContext(Dispatchers.Default, UpdateTask(tracker, null, 3))
    }

    suspend fun importConversation(uriString: String) {
        val viewModel = owner as ChatViewModel
        val composer = viewModel.composerState
        val reader = viewModel.fileReader as UriFileReader
        // A null result from the IO read means the file could not be read.
        val raw = withContext(Dispatchers.IO, ReadFileBlock(uriString, reader, null, 0)) as ByteArray?
        if (raw == null) {
            // The compare-and-set loop retries until the error is written over an unchanged state,
            // so a concurrent change to composer is not overwritten.
            var expect: ChatUiState
            do {
                expect = composer.value
            } while (!composer.compareAndSet(expect, expect.copy(error = "No se pudo leer el archivo .nmiac.")))
            return
        }

        val result = viewModel.conversationImporter.importConversation(raw)
        result.onSuccess { imported ->
            viewModel.conversationSelection.select(imported.conversation)
            val pairs = arrayOf(
                "messages_imported"      to imported.messageCount,
                "attachments_restored"   to imported.attachmentCount,
            )
            val map = mapOf(*pairs)
            (viewModel.analytics as EventLogger).logEvent("conversation_imported", map)
        }
        // A successful result has no exception, so the method returns here after logging.
        val error = result.exceptionOrNull() ?: return
        (viewModel.errorReporter as ErrorReporter).report(error)
        var expect: ChatUiState
        do {
            expect = composer.value
        } while (!composer.compareAndSet(expect, expect.copy(error = "Importación fallida: ${error.message ?: "error desconocido"}")))
    }
}
