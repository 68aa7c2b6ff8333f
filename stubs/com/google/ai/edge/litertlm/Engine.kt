// Stand-in for LiteRT-LM's Engine (com.google.ai.edge.litertlm), which is served only as Android
// native code. Written from the app's callers (unnamed/LiteRtEngineManager.kt,
// unnamed/CreateConversation.java); it runs no neural network. It opens and fingerprints the model
// file its EngineConfig names, and its conversations stream replies computed from the prompt words,
// the history and the model file (see StandInModel.kt).
package com.google.ai.edge.litertlm

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.file.StandardOpenOption
import java.util.zip.CRC32

/**
 * A loaded model. [initialize] opens the model file and keeps it open until [close]; a missing,
 * unreadable or empty file makes it throw, as a real engine fails on a model it cannot load.
 */
class Engine(internal val engineConfig: EngineConfig) : AutoCloseable {

    private val lock = Any()
    private var modelChannel: FileChannel? = null
    private var closed = false
    private val openConversations = LinkedHashSet<Conversation>()

    /** The model file's name without its extension; the stand-in replies sign with it. */
    internal var modelName: String = ""
        private set

    /** CRC32 of the model file's first bytes and its size: seeds the replies. */
    internal var modelFingerprint: Long = 0L
        private set

    /** [ExperimentalFlags.enableSpeculativeDecoding] as it was during [initialize]. */
    internal var speculativeDecoding: Boolean = false
        private set

    /** Opens the model file. Calling it again on an initialised engine does nothing. */
    fun initialize() {
        synchronized(lock) {
            check(!closed) { "Engine is closed" }
            if (modelChannel != null) return
            // A machine without a usable GPU delegate (system property litertlm.standin.gpu set to
            // "false") refuses a GPU engine, as a device whose GPU cannot run the model does.
            if (engineConfig.backend is Backend.GPU && System.getProperty(GPU_PROPERTY) == "false") {
                throw IllegalStateException("GPU delegate is not available")
            }
            val file = File(engineConfig.modelPath)
            if (!file.exists()) throw FileNotFoundException("Model file not found: ${file.path}")
            if (!file.isFile) throw IOException("Model path is not a file: ${file.path}")
            val channel = FileChannel.open(file.toPath(), StandardOpenOption.READ)
            try {
                val size = channel.size()
                if (size == 0L) throw IOException("Model file is empty: ${file.path}")
                // In this stub only the first 64 KiB are read, for the fingerprint; no weights are
                // loaded, unlike LiteRT-LM, whose initialize loads the whole model.
                val header = ByteBuffer.allocate(minOf(size, HEADER_BYTES.toLong()).toInt())
                while (header.hasRemaining() && channel.read(header) >= 0) {
                    // reads until the header buffer is full or the file ends
                }
                val crc = CRC32()
                crc.update(header.array(), 0, header.position())
                modelFingerprint = crc.value xor (size shl 32)
            } catch (t: Throwable) {
                channel.close()
                throw t
            }
            engineConfig.cacheDir?.let { File(it).mkdirs() }
            modelName = file.name.substringBeforeLast('.').ifEmpty { file.name }
            speculativeDecoding = ExperimentalFlags.enableSpeculativeDecoding
            modelChannel = channel
        }
    }

    /** A new conversation on this engine; the engine must be initialised and open. */
    fun createConversation(conversationConfig: ConversationConfig): Conversation {
        synchronized(lock) {
            check(!closed) { "Engine is closed" }
            check(modelChannel != null) { "Engine is not initialized" }
            val conversation = Conversation(this, conversationConfig)
            openConversations += conversation
            return conversation
        }
    }

    /** Closes the conversations still open on this engine, then the model file. */
    override fun close() {
        val conversations: List<Conversation>
        val channel: FileChannel?
        synchronized(lock) {
            if (closed) return
            closed = true
            conversations = openConversations.toList()
            openConversations.clear()
            channel = modelChannel
            modelChannel = null
        }
        conversations.forEach { it.close() }
        channel?.close()
    }

    internal fun forget(conversation: Conversation) {
        synchronized(lock) { openConversations -= conversation }
    }

    private companion object {
        const val HEADER_BYTES = 64 * 1024
        const val GPU_PROPERTY = "litertlm.standin.gpu"
    }
}
