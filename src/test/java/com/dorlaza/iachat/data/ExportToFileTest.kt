package com.dorlaza.iachat.data

import android.net.Uri
import android.os.Looper
import com.dorlaza.iachat.IaChatApplication
import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.domain.share.NmiacEnvelope
import com.dorlaza.iachat.ui.chat.ChatViewModel
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatMessage
import unnamed.ChatRepositoryImpl
import unnamed.ChatTask
import unnamed.ConversationData
import unnamed.ConversationExporter
import unnamed.Lambda1
import unnamed.MutableValueHolder
import unnamed.ScopeProvider
import unnamed.ShareDepsApi
import unnamed.envelopeWriteBlock
import unnamed.readShareArchive

/** The chat's "export to a file": the launcher names the file, the picked file gets the archive. */
@RunWith(RobolectricTestRunner::class)
class ExportToFileTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun close() = stopKoin()

    @Test
    fun anExportedChatIsWrittenToThePickedFileAndReadsBack() = runBlocking {
        assertTrue(app is IaChatApplication)
        val koin = GlobalContext.get()
        val chats = koin.get<ChatRepositoryImpl>()
        val chat = chats.createChat("gemma-2b", "Viaje: a/b")
        chats.addMessage(ChatMessage("u_1", chat.id, MessageRole.USER, "¿Qué ves?", createdAt = 10L))
        chats.addMessage(ChatMessage("a_1", chat.id, MessageRole.ASSISTANT, "Una estación de tren.", createdAt = 20L))

        // The launcher (case 1) loads the chat into the export state and asks for a file of that name.
        val vm = koin.get<ChatViewModel>()
        var fileName: String? = null
        val onFileName = object : Lambda1 {
            override fun invoke(p1: Any?): Any? = Unit.also { fileName = p1 as String }
        }
        val exportState = object : MutableValueHolder {
            var data: Any? = null
            override fun getValue(): Any? = data
            override fun setValue(value: Any?) { data = value }
        }
        ChatTask(ScopeProvider.scopeOf(vm), vm, onFileName, exportState, 1.toByte()).invoke(chats.findConversation(chat.id))
        val end = System.currentTimeMillis() + 20_000
        while (fileName == null) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
        assertEquals("Viaje_ a_b.nmiac", fileName)
        assertEquals(chat.id, (exportState.data as ConversationData).conversation.id)

        // The result path: the file the user picked gets the archive.
        val picked = Uri.fromFile(File(app.filesDir, fileName!!))
        val request = koin.get<ConversationExporter>().exportConversation(chat.id)!!
        val written = coroutineScope { envelopeWriteBlock(koin.get<ShareDepsApi>(), request, picked.toString())() }
        assertTrue(written.toString(), written.isSuccess)

        val archive = readShareArchive(File(picked.path!!).readBytes())!!
        val envelope = koin.get<Json>().decodeFromString(NmiacEnvelope.serializer(), archive.json)
        assertEquals("Viaje: a/b", envelope.conversation.title)
        assertEquals(listOf("¿Qué ves?", "Una estación de tren."), envelope.messages.map { it.content })
    }
}
