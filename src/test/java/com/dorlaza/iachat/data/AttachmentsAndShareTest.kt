/*
 * Tests attachment storage, document indexing and the conversation share round trip, with a fresh
 * Room database for each test. Attachments are written per conversation through AttachmentStore.
 * DocumentIndexer splits text into chunks and embeds them into a DAO-backed vector store, and
 * searches within one conversation. A conversation goes from ChatRepositoryImpl through
 * ConversationExporter and the archive codec into a shared file. It is then read back by URI and
 * rebuilt by ConversationImporter as a new chat. The importer tests pin the exact messages for an
 * unsupported type and a newer format version.
 */
package com.dorlaza.iachat.data

import android.net.Uri
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.dorlaza.iachat.data.db.AppDatabase
import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.domain.share.NmiacEnvelope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ShareArchiveWriter
import unnamed.ChatMessage
import unnamed.ChatRepositoryImpl
import unnamed.AttachmentStore
import unnamed.ConversationExporter
import unnamed.ConversationImporter
import unnamed.DocumentIndexer
import unnamed.DocumentVectorStore
import unnamed.Embedder
import unnamed.FileDirProvider
import unnamed.ReadFileBlock
import unnamed.ShareHandler
import unnamed.UriFileReader

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AttachmentsAndShareTest {
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * A getter, so each use reads the application of the running Robolectric test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.databaseBuilder<AppDatabase>(app, File(temp.root, "iachat.db").absolutePath)
            .setDriver(BundledSQLiteDriver())
            .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun attachmentsRoundTripAndReadStopsAtTheLimit() = runBlocking {
        val store = AttachmentStore(FileDirProvider(app))
        val text = "Acta de la reunión: presupuesto aprobado."
        // With a text/plain mime the saved file is a DOCUMENT, and its size is the byte count of
        // the text, not its character count.
        val doc = store.save(text.toByteArray(), "notas.txt", "text/plain", "chat-1").getOrThrow()
        assertEquals(AttachmentType.DOCUMENT, doc.type)
        assertEquals("notas.txt", doc.displayName)
        assertEquals(text.toByteArray().size.toLong(), doc.sizeBytes)
        // Files land in an attachments folder named after the conversation id passed to save.
        assertTrue(File(doc.path).parentFile!!.path.endsWith("attachments/chat-1"))
        // The second argument is a limit; 5 000 000 is far above the text's length, so it comes
        // back whole.
        assertEquals(text, store.read(doc.path, 5_000_000).getOrThrow())
        // A limit of 4 cuts the text to its first four characters.
        assertEquals("Acta", store.read(doc.path, 4).getOrThrow())
        // A missing file comes back as a failed Result instead of an exception.
        assertTrue(store.read(File(temp.root, "falta.txt").path, 10).isFailure)

        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10, 1, 2)
        // No name or mime is passed, yet the result is an IMAGE typed image/png, so ingestImage
        // derives both from the bytes, which it stores unchanged.
        val image = store.ingestImage(png, "chat-1").getOrThrow()
        assertEquals(AttachmentType.IMAGE, image.type)
        assertEquals("image/png", image.mime)
        assertArrayEquals(png, store.readBytes(image.path).getOrThrow())

        // This overload takes a duration and yields an AUDIO attachment that keeps durationMs.
        val audio = store.save(byteArrayOf(1, 2, 3), "chat-1", 1500L, "audio/wav", null).getOrThrow()
        assertEquals(AttachmentType.AUDIO, audio.type)
        assertEquals(1500L, audio.durationMs)
    }

    @Test
    fun indexedDocumentIsSearchedByMeaningWithinItsConversation() = runBlocking {
        val indexer = DocumentIndexer(DocumentVectorStore(db.getDocumentVectorDao()), Embedder(app))
        val cooking = "La receta de la tortilla de patatas lleva huevos, patatas, cebolla y aceite de oliva. " .repeat(6)
        val football = "El partido de fútbol terminó con un gol del delantero en el último minuto del segundo tiempo. ".repeat(6)
        val weather = "La previsión del tiempo anuncia lluvia, viento fuerte y temperaturas bajas para el fin de semana. ".repeat(6)
        // Three topics, each repeated six times and separated by blank lines, must give exactly
        // three chunks, indexed under conversation chat-9.
        val result = indexer.ingestAttachment("$cooking\n\n$football\n\n$weather", "informe.txt", "text/plain", 1234L, "chat-9")
            .getOrThrow()
        assertEquals(3, result.chunkCount)

        // The football question must rank the football chunk first; it has index 1 because the
        // cooking chunk comes first at 0, and its score must be strictly higher than the
        // runner-up's.
        val hits = indexer.search("¿Quién marcó el gol del partido?", "chat-9", 2)
        assertEquals(2, hits.size)
        assertTrue(hits[0].text!!.contains("El partido de fútbol"))
        assertEquals("informe.txt", hits[0].title)
        assertEquals(1, hits[0].chunkIndex)
        assertTrue(hits[0].score > hits[1].score)
        // Search is scoped by conversation id, so another chat finds nothing even for a matching
        // word.
        assertTrue(indexer.search("gol", "otro-chat", 2).isEmpty())
    }

    /** The archive codec the app binds (ShareArchiveWriter: manifest.json plus the attachment files). */
    private val codec = ShareArchiveWriter()

    /**
     * The same lenient instance goes to the repository and the importer, so encoding and decoding
     * agree, and unknown keys are skipped.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    @Test
    fun exportedConversationImportsAsANewChatWithVariantsAndAttachments() = runBlocking {
        val chats = ChatRepositoryImpl(db.getConversationDao(), db.getMessageDao(), json)
        val files = AttachmentStore(FileDirProvider(app))
        // The model id and title given here are what the import checks later: the title gains a
        // suffix and the model id carries over.
        val chat = chats.createChat("gemma-2b", "Viaje")
        val guide = files.save("Salida a las 8 desde la estación.".toByteArray(), "guia.txt", "text/plain", chat.id).getOrThrow()
        // The question carries the guide as an attachment; the answer has two variants with the
        // second one selected.
        chats.addMessage(ChatMessage("u_1", chat.id, MessageRole.USER, "Resume la guía", listOf(guide), createdAt = 10L))
        chats.addMessage(
            ChatMessage(
                "a_1", chat.id, MessageRole.ASSISTANT, "Sales a las 8.",
                variants = listOf("A las ocho.", "Sales a las 8."), selectedVariantIndex = 1, createdAt = 20L,
            )
        )

        // The chat exists, so the request is asserted non-null; it holds the envelope and the
        // attachment files.
        val request = ConversationExporter(chats, files).exportConversation(chat.id)!!
        // The envelope is encoded to JSON text and packed with the attachments into a single
        // archive.
        val archive = codec.packArchive(json.encodeToString(NmiacEnvelope.serializer(), request.envelope), request.attachments)
        // Shared with the app as a file, then read back the way the chat reads a shared URI.
        val shared = File(temp.root, "Viaje.nmiac").apply { writeBytes(archive as ByteArray) }
        // onSharedRef records the URI string in refs, and the first ref is read back on the IO
        // dispatcher through UriFileReader.
        val handler = ShareHandler()
        handler.onSharedRef(Uri.fromFile(shared).toString())
        val bytes = withContext(Dispatchers.IO, ReadFileBlock(handler.refs.first(), UriFileReader(app), null, 0))!!

        // The importer gets the same json and codec that produced the archive.
        val summary = ConversationImporter(chats, files, json, codec).importConversation(bytes).getOrThrow()
        assertEquals(2, summary.messageCount)
        assertEquals(1, summary.attachmentCount)
        assertEquals("Viaje (importada)", summary.title)
        // The import creates a new conversation instead of reusing the exported id.
        assertNotEquals(chat.id, summary.conversation)
        assertEquals("gemma-2b", chats.findConversation(summary.conversation)!!.modelId)

        // first() takes the current list, and the destructuring relies on it holding exactly the
        // question followed by the answer.
        val (question, answer) = chats.observeMessages(summary.conversation).first()
        assertEquals("Resume la guía", question.content)
        val attachment = question.attachments.single()
        assertEquals("guia.txt", attachment.displayName)
        // The attachment is copied to a new path for the new chat, yet its content is unchanged.
        assertNotEquals(guide.path, attachment.path)
        assertEquals("Salida a las 8 desde la estación.", files.read(attachment.path, 1000).getOrThrow())
        assertEquals(MessageRole.ASSISTANT, answer.role)
        assertEquals(listOf("A las ocho.", "Sales a las 8."), answer.variants)
        assertEquals(1, answer.selectedVariantIndex)
    }

    @Test
    fun importerRejectsOtherTypesAndNewerVersions() = runBlocking {
        val chats = ChatRepositoryImpl(db.getConversationDao(), db.getMessageDao(), json)
        val importer = ConversationImporter(chats, AttachmentStore(FileDirProvider(app)), json, codec)
        // Builds a minimal envelope with no messages, where only the type and formatVersion vary.
        fun envelope(type: String, version: Int) = """{"formatVersion":$version,"type":"$type","exportedAt":1,
            "conversation":{"id":"c","title":"t","createdAt":1,"updatedAt":1},"messages":[]}""".toByteArray()

        val wrongType = importer.importConversation(envelope("otra.cosa", 1)).exceptionOrNull()
        assertEquals("Tipo de archivo no soportado: otra.cosa", wrongType?.message)
        val newer = importer.importConversation(envelope("nmiac.chat", 2)).exceptionOrNull()
        // Version 2 is rejected as newer, non-JSON bytes fail, and a version 1 envelope of type
        // nmiac.chat imports with zero messages.
        assertTrue(newer?.message!!.contains("(2) más nueva"))
        assertTrue(importer.importConversation("no es json".toByteArray()).isFailure)
        assertEquals(0, importer.importConversation(envelope("nmiac.chat", 1)).getOrThrow().messageCount)
    }
}
