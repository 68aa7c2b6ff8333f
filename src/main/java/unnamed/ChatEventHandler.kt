package unnamed

import android.os.Build
import android.view.View
import com.dorlaza.iachat.ui.chat.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * kind selects both the owner's type and the handler; every kind above 4 is handled as a settings
 * snapshot.
 */
class ChatEventHandler(private val owner: Any, private val kind: Byte) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0.toByte() -> {
                val o = owner as StylusInputHost
                // startStylusHandwriting is available only from API 34, so older devices do
                // nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    o.inputMethodManager().startStylusHandwriting(o.view as View)
                }
            }
            1.toByte() -> return importConversation(value as String)
            2.toByte() -> {
                val o = owner as Terminal
                val state = o.dataState.current()
                // A closed store is not refreshed.
                if (state !is ClosedState) {
                    o.refreshData(true)
                }
            }
            3.toByte() -> return applyPendingUpdate(value as UpdateRequest)
            4.toByte() -> {
                val o = owner as FloatStateOwner
                o.state.setFloat((value as Number).toFloat())
            }
            else -> {
                val o = owner as SettingsApplier
                val snapshot = value as SettingsSnapshot
                o.latest = snapshot
                // The reset runs once per pending flag, before the new settings are applied.
                if (o.pendingReset) {
                    o.pendingReset = false
                    o.reset()
                }
                o.applySettings(snapshot.settings.value, SettingsSection.GENERAL)
            }
        }
    }

    suspend fun applyPendingUpdate(update: UpdateRequest) {
        val o = owner as UpdateTracker
        // The event is posted only when the request changes, but the background task runs on every
        // call.
        if (o.current != update) {
            o.current = update
            o.events.post(null, UpdateEvent(update.payload))
        }
        withContext(DispatcherProvider.background, UpdateTask(o, null, 3))
    }

    suspend fun importConversation(uriString: String) {
        val o = owner as ChatViewModel
        val u = o.composerState
        val reader = o.fileReader as UriFileReader
        val raw = withContext(IoDispatchers.io, ReadFileBlock(uriString, reader, null, 0)) as ByteArray?
        if (raw == null) {
            var expect: ChatUiState
            // Retries until the error lands on the latest state, so concurrent changes to other
            // fields are kept.
            do {
                expect = u.value
            } while (!u.compareAndSet(expect, expect.copy(error = "No se pudo leer el archivo .nmiac.")))
            return
        }

        val result = o.conversationImporter.importConversation(raw)
        result.onSuccess { imported ->
            o.conversationSelection.select(imported.conversation)
            val n = o.analytics
            val pairs = arrayOf(
                "messages_imported"      to imported.messageCount,
                "attachments_restored"   to imported.attachmentCount,
            )
            val map = mapOf(*pairs)
            (n as EventLogger).logEvent("conversation_imported", map)
        }
        // A success returns here after logging; only a failure is reported and shown.
        val error = result.exceptionOrNull() ?: return
        (o.errorReporter as ErrorReporter).report(error)
        var expect: ChatUiState
        do {
            expect = u.value
        } while (!u.compareAndSet(expect, expect.copy(error = "Importación fallida: ${error.message ?: "error desconocido"}")))
    }
}
