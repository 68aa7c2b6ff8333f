/*
 * Runs the whole app under Robolectric to show that a shared conversation comes back intact. A
 * chat with an image is stored through the Koin-provided repositories. The exporter builds an
 * archive, and the share task sends it as a SEND intent with a content URI. That URI is then
 * handed back to MainActivity as a VIEW intent, and the chat view model imports it as a new
 * conversation. FileProvider's cache is cleared before the test and Koin is stopped after it, so
 * each test's application starts cleanly.
 */
package com.dorlaza.iachat.data

import android.content.Intent
import android.net.Uri
import com.dorlaza.iachat.IaChatApplication
import com.dorlaza.iachat.MainActivity
import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.screens.await
import com.dorlaza.iachat.screens.forgetFileProviderRoots
import com.dorlaza.iachat.ui.chat.ChatViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatMessage
import unnamed.ChatRepositoryImpl
import unnamed.AttachmentStore
import unnamed.ContinuationName
import unnamed.ConversationExporter
import unnamed.ShareDepsApi
import unnamed.ShareSuspendLambda

/** A conversation shared from the app's own start comes back through MainActivity as a new chat. */
@RunWith(RobolectricTestRunner::class)
class ShareFromAppStartTest {
    /**
     * Read on each use, giving the application started for this test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Clears FileProvider's cached roots, so this test's data directory is used when building
     * content URIs.
     */
    @Before
    fun open() = forgetFileProviderRoots()

    /**
     * The application starts Koin when it launches; stopping it lets the next test's application
     * start it again.
     */
    @After
    fun close() = stopKoin()

    @Test
    fun aChatWithAnImageIsSharedAndTheSharedFileOpensAsANewChat() = runBlocking {
        // Confirms Robolectric started the app's own Application, which set up the Koin graph read
        // below.
        assertTrue(app is IaChatApplication)
        val koin = GlobalContext.get()
        val chats = koin.get<ChatRepositoryImpl>()
        val files = koin.get<AttachmentStore>()
        val chat = chats.createChat("gemma-2b", "Viaje")
        // Arbitrary bytes stored as an image; the imported copy must match them byte for byte.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10, 7, 7)
        // Stored under the chat's id; the returned attachment's path is compared with the copy's
        // path later.
        val image = files.ingestImage(png, chat.id).getOrThrow()
        chats.addMessage(ChatMessage("u_1", chat.id, MessageRole.USER, "¿Qué ves?", listOf(image), createdAt = 10L))
        chats.addMessage(ChatMessage("a_1", chat.id, MessageRole.ASSISTANT, "Una estación de tren.", createdAt = 20L))

        // Shared through the share sheet: a SEND of the archive's content URI.
        val request = koin.get<ConversationExporter>().exportConversation(chat.id)!!
        // Built from the export request and its dependencies, with a completion continuation that
        // does nothing.
        val share = ShareSuspendLambda(request, koin.get<ShareDepsApi>(), ContinuationName.of(Continuation<Any?>(EmptyCoroutineContext) {}))
        // Runs the share task with this coroutine's continuation, so its result comes back here
        // whether it returns directly or resumes later.
        val outcome = suspendCoroutineUninterceptedOrReturn<Any?> { c -> share.invoke(this, ContinuationName.of(c)) }
        // The message shows the outcome if it is not a success.
        assertTrue(outcome.toString(), (outcome as Result<*>).isSuccess)
        // The started activity is the share chooser; the SEND intent it wraps is in EXTRA_INTENT.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The archive must be readable through the content resolver and not empty.
        assertTrue(app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.isNotEmpty())

        // The file sent back to MainActivity as a VIEW intent opens as a new chat in the chat screen's view model.
        val vm = koin.get<ChatViewModel>()
        // setup() drives the activity through create, start and resume, so it handles the VIEW
        // intent.
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup()
        // Drains the main looper until the view model has switched to a chat.
        val imported = await("import") { vm.currentChatId.value }
        assertNotEquals(chat.id, imported)
        // The import keeps the title with a suffix added.
        assertEquals("Viaje (importada)", chats.findConversation(imported)!!.title)
        // Destructures the two messages in order: question, then answer.
        val (question, answer) = chats.observeMessages(imported).first()
        assertEquals("¿Qué ves?", question.content)
        assertEquals("Una estación de tren.", answer.content)
        val copy = question.attachments.single()
        assertEquals(AttachmentType.IMAGE, copy.type)
        // The attachment is copied to a new path rather than shared with the original chat.
        assertNotEquals(image.path, copy.path)
        assertArrayEquals(png, files.readBytes(copy.path).getOrThrow())
    }
}
