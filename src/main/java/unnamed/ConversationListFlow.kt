/*
 * Adapts an untyped Room flow into a typed flow of conversation lists by casting each emitted
 * value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The conversation list of the chat screen over a Room flow; [kind] 0 passes on each list that
 * ConversationsQuery 1 reads.
 */
class ConversationListFlow(
    private val source: Flow<Any?>,
    private val kind: Int,
) : Flow<List<Conversation>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<Conversation>>) {
        source.collect { value ->
            when (kind) {
                // The cast does not check element types. Any kind other than 0 throws when the
                // first value arrives, not at construction.
                0 -> collector.emit(value as List<Conversation>)
                else -> throw IllegalArgumentException("ConversationListFlow kind $kind")
            }
        }
    }
}
