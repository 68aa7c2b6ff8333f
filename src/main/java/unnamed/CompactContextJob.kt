/*
 * Runs one context compaction pass on a ChatViewModel's current chat, first turning the compaction
 * setting on when forceCompact is set. It then clears the composer's isCompacting flag and logs an
 * analytics event carrying forceCompact.
 */
package unnamed

import com.dorlaza.iachat.ui.chat.ChatViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class CompactContextJob(
    private val viewModel: ChatViewModel,
    private val forceCompact: Boolean,
) {
    suspend fun run() {
        if (forceCompact) viewModel.settings.setContextCompaction(true)
        // With no current chat, the job only clears isCompacting. It skips the analytics event.
        val chatId = viewModel.currentChatId.value
            ?: return viewModel.composerState.update { it.copy(isCompacting = false) }

        // Takes the first emission of the message flow, and its last message's id anchors the
        // compaction.
        val loaded = viewModel.chatRepository.observeMessages(chatId)
            .first()
            .lastOrNull()
        viewModel.buildPromptHistory(chatId)
        if (loaded != null) {
            viewModel.compactContext(chatId, loaded.id, null)
        }

        viewModel.composerState.update { it.copy(isCompacting = false) }
        viewModel.analytics.logEvent(
            "context_compacted",
            java.util.Collections.singletonMap("enabled", forceCompact),
        )
    }
}
