/*
 * Stores conversations and messages through two Room DAOs, converting domain messages to entities
 * and back with the injected Json. The same Json also encodes the answer variants. Creation stamps
 * a fresh id and the current time. Message reads are Flows that emit again after each change. The
 * methods with other names delegate to the same calls, so either name can be used.
 * loadConversation lets a caller that holds a raw Continuation run the suspend snapshot without
 * launching a coroutine of its own.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

// One chat repository under every name the app gives it: Koin builds it as ChatRepository and as
// ChatStore (ChatDataSource), and the chat tasks cast it to ChatRepositoryImpl or ChatStoreImpl.
typealias ChatRepository = ChatRepositoryImpl
typealias ChatStore = ChatRepositoryImpl
typealias ChatDataSource = ChatRepositoryImpl
typealias ChatStoreImpl = ChatRepositoryImpl

/** What the chat tasks reach the chat database through: the messages DAO, which holds it. */
typealias DatabaseHolder = MessageDaoImpl

/** The name under which Koin also hands out the chat repository. */
interface PromptSeeder

/** The conversations and their messages, kept in the Room database. */
class ChatRepositoryImpl(
    val conversationDao: ConversationDao,
    val messageDao: MessageDao,
    val json: Json,
) : PromptSeeder {

    /**
     * There is one id generator per repository instance, and every created conversation takes its
     * id from it.
     */
    private val ids = ChatIdGenerator()

    /** The messages DAO; the view model runs its own queries on its database. */
    val chatDao: MessageDaoImpl get() = messageDao as MessageDaoImpl

    /**
     * This is the same object as chatDao. The cast inside fails if the injected messageDao is not
     * a MessageDaoImpl.
     */
    val databaseHolder: DatabaseHolder get() = chatDao

    /** Creates an empty conversation with a fresh id, created and updated now. */
    suspend fun create(modelId: String?, title: String): Conversation {
        // Both timestamps take this one value, so a new conversation's created and updated times
        // are equal.
        val now = System.currentTimeMillis()
        val conversation = Conversation(ids.newId(), title, modelId, now, now)
        // The conversation is returned only after the insert completes, so a caller can query it
        // straight away.
        conversationDao.insert(conversation)
        return conversation
    }

    /**
     * Same as create. observeMessages, addMessage and findConversation below delegate in the same
     * way.
     */
    suspend fun createChat(modelId: String?, title: String): Conversation = create(modelId, title)

    /** The messages of a conversation, oldest first; emits again after each change. */
    fun messages(chatId: String): Flow<List<ChatMessage>> =
        messageDao.observeByConversation(chatId).map { rows -> rows.map { it.toChatMessage(json) } }

    fun observeMessages(chatId: String): Flow<List<ChatMessage>> = messages(chatId)

    /** Stores the message, replacing one with the same id. */
    suspend fun add(message: ChatMessage) = messageDao.insert(message.toEntity(json))

    suspend fun addMessage(message: ChatMessage) = add(message)

    suspend fun deleteMessage(id: String) = messageDao.delete(id)

    /** Replaces the text of a message and sets whether it is still being generated. */
    suspend fun updateMessage(id: String, content: String, isStreaming: Boolean) =
        messageDao.updateContent(id, content, isStreaming)

    /** Replaces the text and the alternative answers of a message, with the index of the one shown. */
    suspend fun replaceMessages(
        id: String,
        content: String,
        variants: List<String>,
        selectedIndex: Int,
        isStreaming: Boolean,
        errorMessage: String?,
    ) = messageDao.replaceAnswer(id, content, encodeVariants(json, variants), selectedIndex, isStreaming, errorMessage)

    /** Shows another of the stored answers: [content] is the answer at [selectedIndex]. */
    suspend fun selectVariant(
        id: String,
        content: String,
        variants: List<String>,
        selectedIndex: Int,
        isStreaming: Boolean,
        errorMessage: String?,
    ) = replaceMessages(id, content, variants, selectedIndex, isStreaming, errorMessage)

    /** Null when no conversation has the id. */
    suspend fun getConversation(id: String): Conversation? = conversationDao.findById(id)

    suspend fun findConversation(id: String): Conversation? = getConversation(id)

    // The export task calls this with its own continuation; the result is the ConversationData (null
    // when no conversation has the id) or COROUTINE_SUSPENDED, as a compiled suspend call returns.
    fun loadConversation(id: String, continuation: Continuation<ConversationData?>): Any? =
        suspend { snapshot(id) }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Returns null before reading any messages when the conversation does not exist.
     */
    private suspend fun snapshot(id: String): ConversationData? {
        val conversation = getConversation(id) ?: return null
        // first() takes only the current list and stops collecting, so the snapshot does not
        // follow later changes.
        return ConversationData(conversation, messages(id).first())
    }

    /** Deletes the conversation and its messages. */
    suspend fun delete(chatId: String) = conversationDao.delete(chatId)
}
