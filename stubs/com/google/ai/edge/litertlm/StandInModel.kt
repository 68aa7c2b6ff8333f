// Part of the stand-in for LiteRT-LM (com.google.ai.edge.litertlm), which is served only as
// Android native code: the stand-in's own token counting and reply computation, used by
// Conversation. Not a LiteRT-LM class.
package com.google.ai.edge.litertlm

import java.util.Locale
import kotlin.random.Random

/**
 * The "model" behind the stand-in engine. It runs no network: a reply is computed from the words
 * of the prompt, the conversation's system instruction and earlier user messages, the sampler
 * settings and the model file (its name and fingerprint), so different prompts get different
 * replies and the same inputs get the same reply.
 */
internal object StandInModel {

    private val WORD = Regex("""[\p{L}\p{N}]+(?:['’-][\p{L}\p{N}]+)*""")
    private val TOKEN = Regex("""[\p{L}\p{N}]+|[^\p{L}\p{N}\s]""")
    private const val IMAGE_TOKENS = 256
    private const val AUDIO_BYTES_PER_TOKEN = 1280 // 16 kHz 16-bit mono: 25 tokens a second
    private const val MAX_KEY_WORDS = 8
    private const val MAX_ECHO_WORDS = 10

    /** Tokens of a text: words (one per six letters, at least one) and punctuation marks. */
    fun tokens(text: String): Int = TOKEN.findAll(text).sumOf { 1 + (it.value.length - 1) / 6 }

    /** Tokens of message contents; images and audio count by a fixed rate. */
    fun tokens(contents: Contents?): Int = contents?.contents?.sumOf {
        when (it) {
            is Content.Text -> tokens(it.text)
            is Content.ImageBytes -> IMAGE_TOKENS
            is Content.AudioBytes -> maxOf(1, it.bytes.size / AUDIO_BYTES_PER_TOKEN)
        }
    } ?: 0

    fun words(text: String): List<String> = WORD.findAll(text).map { it.value }.toList()

    fun reply(
        modelName: String,
        modelFingerprint: Long,
        systemInstruction: Contents?,
        earlier: List<Message>,
        prompt: Contents,
        sampler: SamplerConfig,
    ): String {
        val text = prompt.toString()
        val promptWords = words(text)
        val images = prompt.contents.filterIsInstance<Content.ImageBytes>()
        val audios = prompt.contents.filterIsInstance<Content.AudioBytes>()
        val sentences = ArrayList<String>()

        val received = ArrayList<String>()
        received += plural(promptWords.size, "word")
        images.forEach { received += "an image (${imageFormat(it.bytes)}, ${it.bytes.size} bytes)" }
        audios.forEach { received += "audio (${audioDescription(it.bytes)})" }
        val turn = earlier.count { it.fromUser } + 1
        sentences += "$modelName, turn $turn: I received ${joinAnd(received)}."

        if (promptWords.isNotEmpty()) {
            // Candidates: distinct words, longest first (ties keep prompt order). topP keeps that
            // share of them, topK bounds the count, and above temperature 0 a generator seeded by
            // the sampler seed, the model file and the prompt reorders the pick.
            val distinct = promptWords.map { it.lowercase(Locale.ROOT) }.distinct()
            val ranked = distinct.withIndex()
                .sortedWith(compareByDescending<IndexedValue<String>> { it.value.length }.thenBy { it.index })
                .map { it.value }
            val nucleus = ranked.take(maxOf(1, Math.ceil(ranked.size * sampler.topP.coerceIn(0.0, 1.0)).toInt()))
            var keys = nucleus.take(sampler.topK.coerceIn(1, MAX_KEY_WORDS))
            if (sampler.temperature > 0.0) {
                val seed = sampler.seed.toLong() xor modelFingerprint xor text.hashCode().toLong()
                keys = keys.shuffled(Random(seed))
            }
            sentences += "Key words: ${keys.joinToString(", ")}."
            val echo = promptWords.takeLast(MAX_ECHO_WORDS).reversed()
            sentences += "Read backwards: ${echo.joinToString(" ")}."
            if (text.trimEnd().endsWith("?")) {
                sentences += "That was a question of ${plural(promptWords.size, "word")}."
            }

            val earlierWords = earlier.filter { it.fromUser }
                .flatMap { words(it.contents.toString()) }
                .map { it.lowercase(Locale.ROOT) }
                .toSet()
            val shared = distinct.filter { it in earlierWords }.take(MAX_KEY_WORDS)
            if (shared.isNotEmpty()) {
                sentences += "Also in your earlier messages: ${shared.joinToString(", ")}."
            }
        }

        val systemWords = systemInstruction?.let { words(it.toString()) }.orEmpty()
        if (systemWords.isNotEmpty()) {
            val start = systemWords.take(5).joinToString(" ")
            val more = if (systemWords.size > 5) " ..." else ""
            sentences += "System instruction of ${plural(systemWords.size, "word")}: \"$start$more\"."
        }
        return sentences.joinToString(" ")
    }

    private fun plural(n: Int, noun: String) = if (n == 1) "1 $noun" else "$n ${noun}s"

    private fun joinAnd(items: List<String>): String = when (items.size) {
        0 -> "nothing"
        1 -> items[0]
        else -> items.dropLast(1).joinToString(", ") + " and " + items.last()
    }

    private fun imageFormat(b: ByteArray): String = when {
        b.startsWith(0x89, 0x50, 0x4E, 0x47) -> "PNG"
        b.startsWith(0xFF, 0xD8) -> "JPEG"
        b.startsWith(0x47, 0x49, 0x46) -> "GIF"
        b.size >= 12 && b.startsWith(0x52, 0x49, 0x46, 0x46) &&
            String(b, 8, 4, Charsets.US_ASCII) == "WEBP" -> "WebP"
        else -> "unknown format"
    }

    private fun audioDescription(b: ByteArray): String {
        val wav = b.size >= 12 && b.startsWith(0x52, 0x49, 0x46, 0x46) &&
            String(b, 8, 4, Charsets.US_ASCII) == "WAVE"
        if (wav) return "WAV, ${b.size} bytes"
        // Raw audio is taken as 16 kHz 16-bit mono PCM, 32000 bytes a second.
        return String.format(Locale.ROOT, "%.1f s of PCM", b.size / 32000.0)
    }

    private fun ByteArray.startsWith(vararg prefix: Int): Boolean =
        size >= prefix.size && prefix.indices.all { (this[it].toInt() and 0xFF) == prefix[it] }
}
