/*
 * Checks the chat store against a real Room database kept in a temporary file, with Robolectric
 * supplying the Android context. Before each test, open() builds a fresh database and the same
 * ChatDataSource over its conversation and message DAOs, and close() releases it afterwards. Tests
 * write through the repository's add, update, replace, select and delete calls, or straight
 * through its DAOs. They read back with first() on the message flows, or through a helper that
 * rebuilds the conversation list as the chat view model observes it. The tests cover message
 * order, stored extras, streaming updates, answer variants, cascade deletion and list order.
 */
package com.dorlaza.iachat.data

import androidx.room.Room
import androidx.room.coroutines.createFlow
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.dorlaza.iachat.data.db.AppDatabase
import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.MediaAttachment
import com.dorlaza.iachat.domain.model.MessagePromptDebug
import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.domain.model.MessageStats
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ChatDataSource
import unnamed.ChatMessage
import unnamed.ChatRepository
import unnamed.Conversation
import unnamed.ConversationData
import unnamed.ConversationListFlow
import unnamed.ConversationsQuery
import unnamed.MessageGroup

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatRepositoryTest {
    /**
     * A fresh folder per test, so each database file starts empty and is removed afterwards.
     */
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Set in open() before every test and closed in close(), so no test sees another test's rows.
     */
    private lateinit var db: AppDatabase
    /**
     * Assigned in open(); tests also reach its chatDao and conversationDao directly to write the
     * way other tasks do.
     */
    private lateinit var repo: ChatRepository
    /**
     * Tolerates unknown keys. The tests use this same instance to encode stats and variant lists
     * for the DAO calls, so both sides agree on the JSON shape the repository decodes.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    @Before
    fun open() {
        // A file-backed database rather than an in-memory one, so Room goes through the bundled
        // SQLite driver as it does on a device.
        val file = File(temp.root, "iachat.db")
        db = Room.databaseBuilder<AppDatabase>(RuntimeEnvironment.getApplication(), file.absolutePath)
            .setDriver(BundledSQLiteDriver())
            .build()
        // Built as AndroidModule builds the ChatStore.
        repo = ChatDataSource(db.getConversationDao(), db.getMessageDao(), json)
    }

    /**
     * Closing after each test releases the file before TemporaryFolder deletes the folder.
     */
    @After
    fun close() = db.close()

    /**
     * A message with only the fields every test needs; stats, variants and errors are added with
     * copy() where a test needs them.
     */
    private fun message(id: String, chatId: String, role: MessageRole, content: String, at: Long) =
        ChatMessage(id = id, chatId = chatId, role = role, content = content, createdAt = at)

    // The conversation list as the chat view model reads it.
    private suspend fun conversationList(): List<Conversation> = ConversationListFlow(
        createFlow(repo.chatDao.database, false, arrayOf("conversations", "messages"), ConversationsQuery(1)), 0,
    ).first()

    /**
     * Round-trips every stored extra and checks ordering by timestamp, with ties kept in insertion
     * order.
     */
    @Test
    fun messagesReadBackInOrderWithEverythingStored() = runBlocking {
        // create returns the row it stored, so reading it back by id must give an equal value.
        val chat = repo.create("gemma", "Nueva conversación")
        assertEquals(chat, repo.getConversation(chat.id))
        // A second chat, with no model, holds a message that must never appear in the first chat's
        // list.
        val other = repo.createChat(null, "Otra")

        // An image attachment that must come back unchanged from the stored row.
        val image = MediaAttachment(AttachmentType.IMAGE, "/files/a.png", "image/png", "a.png", null, 10L)
        // Stats including a nested prompt-debug value, checked later for equality after being
        // persisted.
        val stats = MessageStats("gemma", "Gemma", "GPU", 120L, 900L, 40, 44.4, MessagePromptDebug("sys", emptyList(), "hola", false))
        // Added out of time order; the two at 300 keep the order they were added in.
        repo.add(message("a_1", chat.id, MessageRole.ASSISTANT, "respuesta", 200L).copy(stats = stats, variants = listOf("uno", "respuesta"), selectedVariantIndex = 1))
        // add also accepts a MessageGroup, so both message shapes land in the same table and read
        // back as one list.
        repo.add(MessageGroup(id = "u_1", chatId = chat.id, role = MessageRole.USER, text = "hola", attachments = listOf(image), timestamp = 100L))
        // addMessage stores the same way as add; the error set here is read back through the error
        // property.
        repo.addMessage(message("w_1", chat.id, MessageRole.ASSISTANT, "aviso", 300L).copy(errorMessage = "falló"))
        repo.add(message("i_1", chat.id, MessageRole.ASSISTANT, "nota", 300L))
        repo.add(message("u_9", other.id, MessageRole.USER, "ajeno", 150L))

        // Traced order: u_1 at 100, a_1 at 200, then w_1 and i_1, both at 300, in the order they
        // were added; u_9 belongs to the other chat and is left out.
        val messages = repo.messages(chat.id).first()
        assertEquals(listOf("u_1", "a_1", "w_1", "i_1"), messages.map { it.id })
        // Index 0 is u_1, the MessageGroup that carried the image.
        assertEquals(listOf(image), messages[0].attachments)
        assertEquals(stats, messages[1].stats)
        assertEquals(listOf("uno", "respuesta"), messages[1].variants)
        assertEquals(1, messages[1].selectedVariantIndex)
        // Index 2 is w_1, whose errorMessage reads back as error.
        assertEquals("falló", messages[2].error)
        // The observing flow and the plain messages flow must yield the same list.
        assertEquals(messages, repo.observeMessages(chat.id).first())
        assertEquals(listOf("u_9"), repo.messages(other.id).first().map { it.id })
    }

    /**
     * Deleting a conversation must remove its messages and leave other conversations and their
     * messages alone.
     */
    @Test
    fun deletingAConversationRemovesItsMessages() = runBlocking {
        val chat = repo.create(null, "Borrar")
        val kept = repo.create(null, "Queda")
        repo.add(message("u_1", chat.id, MessageRole.USER, "hola", 1L))
        repo.add(message("a_1", chat.id, MessageRole.ASSISTANT, "hola", 2L))
        repo.add(message("u_2", kept.id, MessageRole.USER, "sigo", 3L))

        // Deletes the chat by id; both of its messages must go with it.
        repo.delete(chat.id)

        assertNull(repo.getConversation(chat.id))
        assertEquals(emptyList<ChatMessage>(), repo.messages(chat.id).first())
        assertEquals(listOf("u_2"), repo.messages(kept.id).first().map { it.id })
        // Only the kept chat remains in the list the view model would show.
        assertEquals(listOf(kept.id), conversationList().map { it.id })
    }

    /**
     * Follows one assistant answer through placeholder, partial text and final text, watching
     * every emission of the message flow.
     */
    @Test
    fun streamedAnswerIsSavedPartiallyThenFinished() = runBlocking {
        val chat = repo.create(null, "Chat")
        // Unlimited buffer, so the collector never suspends and every emission is kept in order
        // for the test to take one at a time.
        val seen = Channel<List<ChatMessage>>(Channel.UNLIMITED)
        // Collected on Default, so the Room flow keeps emitting while runBlocking's thread waits
        // in receive().
        val job = launch(Dispatchers.Default) { repo.messages(chat.id).collect { seen.send(it) } }
        // The first emission is the empty chat; waiting for it ensures the collector is subscribed
        // before any write, so no change is missed.
        assertEquals(emptyList<ChatMessage>(), withTimeout(10_000) { seen.receive() })

        // The send task stores an empty placeholder, the stream saves partial text into it and the
        // inference task stores the finished answer with its stats.
        repo.add(MessageGroup(id = "a_1", chatId = chat.id, role = MessageRole.ASSISTANT, text = "",
            attachments = emptyList(), isStreaming = true, timestamp = 5L))
        // Each write produces one new emission holding the single message, which here must be
        // flagged as streaming.
        assertTrue(withTimeout(10_000) { seen.receive() }.single().isStreaming)
        // true marks the stored text as partial; the next emission carries the text and that flag.
        repo.updateMessage("a_1", "Hola, ", true)
        val partial = withTimeout(10_000) { seen.receive() }.single()
        assertEquals("Hola, ", partial.content)
        assertTrue(partial.isPartial)

        val stats = MessageStats(modelId = "m", tokensGenerated = 3)
        // Arguments are final text, error, stats JSON and message id; a null error with stats is
        // the successful finish.
        repo.chatDao.updateLastAnswer("Hola, ¿qué tal?", null, json.encodeToString(MessageStats.serializer(), stats), "a_1")
        val done = withTimeout(10_000) { seen.receive() }.single()
        assertEquals("Hola, ¿qué tal?", done.text)
        assertFalse(done.isStreaming)
        assertNull(done.error)
        assertEquals(stats, done.stats)
        // Cancelled before the next write; the failure case is then read once with first() instead
        // of through the channel.
        job.cancel()

        // A failed run keeps its error next to the text.
        repo.chatDao.updateLastAnswer("sin memoria", "sin memoria", null, "a_1")
        // The error text is stored next to the content, which in this run is the same string.
        assertEquals("sin memoria", repo.messages(chat.id).first().single().errorMessage)
    }

    /**
     * Regeneration keeps earlier answers as variants, and selecting one swaps the visible content.
     */
    @Test
    fun regeneratedAnswersKeepTheirVariantsAndCanBeSwitched() = runBlocking {
        val chat = repo.create(null, "Chat")
        repo.add(message("a_1", chat.id, MessageRole.ASSISTANT, "primera", 1L))

        // Regenerate clears the text and keeps the old answer as a variant while streaming.
        repo.replaceMessages("a_1", "", listOf("primera"), 0, true, null)
        // The arguments were id, text, variants, selected index, streaming flag and error: empty
        // text, the old answer as the only variant, index 0 and streaming on.
        val streaming = repo.messages(chat.id).first().single()
        assertEquals("", streaming.content)
        assertEquals(listOf("primera"), streaming.history)
        assertTrue(streaming.isStreaming)

        val answers = listOf("primera", "segunda")
        // Writes the new text, the variants as a JSON string list built with the shared Json,
        // index 1 pointing at "segunda", and no error.
        repo.chatDao.replaceLastAnswer("segunda", json.encodeToString(ListSerializer(String.serializer()), answers), 1, null, null, "a_1")
        val done = repo.messages(chat.id).first().single()
        assertEquals("segunda", done.content)
        assertEquals(answers, done.variants)
        // selectedVariant and selectedVariantIndex read the same stored index, here 1.
        assertEquals(1, done.selectedVariant)
        assertFalse(done.isStreaming)

        // Passes the chosen text and index 0 along with the current variants, streaming flag and
        // error, which are stored unchanged.
        repo.selectVariant("a_1", "primera", done.variants, 0, done.isStreaming, done.errorMessage)
        val switched = repo.messages(chat.id).first().single()
        assertEquals("primera", switched.content)
        assertEquals(0, switched.selectedVariantIndex)
        assertEquals(answers, switched.variants)
    }

    /**
     * Checks list ordering by last activity, renaming, title lookup, and the one-shot load used
     * for export.
     */
    @Test
    fun conversationListTitleAndExportSnapshot() = runBlocking {
        val older = repo.create(null, "Nueva conversación")
        val newer = repo.create(null, "Nueva conversación")
        // Later writes are offset from now, so they come after the creation times of both chats.
        val now = System.currentTimeMillis()

        // A new message brings its conversation to the top; a renamed one goes there too.
        repo.add(message("u_1", older.id, MessageRole.USER, "hola", now + 10_000))
        // older gets a message 10 s ahead, so it moves above newer.
        assertEquals(listOf(older.id, newer.id), conversationList().map { it.id })
        // The rename, dated 20 s ahead, moves newer back above older.
        repo.conversationDao.updateTitle(newer.id, "Recetas", now + 20_000)
        assertEquals(listOf(newer.id, older.id), conversationList().map { it.id })
        assertEquals("Recetas", repo.findConversation(newer.id)?.title)

        // The export task loads the conversation through its own continuation.
        val data = suspendCoroutineUninterceptedOrReturn<ConversationData?> { repo.loadConversation(older.id, it) }
        // loadConversation either returns its value or suspends and resumes the given
        // continuation; both paths deliver the conversation and its messages here.
        assertEquals(older.id, data?.conversation?.id)
        assertEquals(listOf("u_1"), data?.messages?.map { it.id })
        // An unknown id yields null rather than an exception.
        assertNull(suspendCoroutineUninterceptedOrReturn<ConversationData?> { repo.loadConversation("nada", it) })
    }
}
