package unnamed

import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.ui.chat.ChatViewModel
import kotlinx.coroutines.flow.first

suspend fun ChatViewModel.selectChatVariant(offset: Int, messageId: String) {
    val value = currentChatId.value
    if (value == null) return

    val firstOrNull = (chatRepository as ChatDataSource).observeMessages(value).first().firstOrNull { it.id == messageId }
    if (firstOrNull == null) return

    val f = firstOrNull.selectedVariant
    val h = firstOrNull.variants

    // Only assistant messages with at least two variants can switch.
    if (firstOrNull.role != MessageRole.ASSISTANT || h.size <= 1) {
        return
    }
    // Clamped, e.g. selected 2, offset 5, three variants gives 2, so nothing changes.
    val g = (offset + f).coerceIn(0, h.size - 1)
    if (g == f) {
        return
    }
    (chatRepository as ChatDataSource).selectVariant(messageId, h[g], firstOrNull.variants, g, firstOrNull.isStreaming, firstOrNull.errorMessage)
}
