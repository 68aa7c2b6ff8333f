/*
 * Shifts the selected variant of an assistant message in the current chat by offset and saves the
 * choice; returns early without a chat, a matching message or a second variant.
 */
package unnamed

import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.ui.chat.ChatViewModel
import kotlinx.coroutines.flow.first

suspend fun ChatViewModel.selectChatVariant(offset: Int, messageId: String) {
    val chatId = currentChatId.value
    if (chatId == null) return

    val message = (chatRepository as ChatDataSource).observeMessages(chatId).first().firstOrNull { it.id == messageId }
    if (message == null) return

    val selected = message.selectedVariant
    val variants = message.variants

    if (message.role != MessageRole.ASSISTANT || variants.size <= 1) {
        return
    }
    // With 3 variants, selected 2 and offset +1, the sum 3 is clamped to 2, equals selected, and
    // nothing is saved.
    val target = (offset + selected).coerceIn(0, variants.size - 1)
    if (target == selected) {
        return
    }
    (chatRepository as ChatDataSource).selectVariant(messageId, variants[target], message.variants, target, message.isStreaming, message.errorMessage)
}
