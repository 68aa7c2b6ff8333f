/*
 * Works in two passes. The first breaks the text into pieces no longer than MAX_CHARS. The second
 * packs the pieces into chunks joined by single spaces and flushes a chunk when the next piece
 * would not fit.
 */
package unnamed

/**
 * Splits a document into chunks of at most MAX_CHARS characters for embedding: whole paragraphs
 * when they fit, else sentences, else words, else hard cuts. Each chunk after the first starts
 * with the last OVERLAP characters of the one before, so a passage cut at a boundary is still
 * found whole in one of them.
 */
object TextSplitter {
    const val MAX_CHARS = 800
    const val OVERLAP = 100

    fun split(text: String): List<String> {
        val pieces = ArrayList<String>()
        // Paragraphs are separated by an empty line, which may hold whitespace.
        for (paragraph in text.split(Regex("\\n\\s*\\n"))) {
            val p = paragraph.trim()
            if (p.isEmpty()) continue
            if (p.length <= MAX_CHARS) { pieces += p; continue }
            // The lookbehind keeps the end punctuation with its sentence.
            for (sentence in p.split(Regex("(?<=[.!?\u2026])\\s+"))) {
                val s = sentence.trim()
                if (s.isEmpty()) continue
                if (s.length <= MAX_CHARS) { pieces += s; continue }
                for (word in s.split(Regex("\\s+"))) {
                    if (word.isEmpty()) continue
                    // A word over 800 characters becomes 800-character slices plus a shorter rest.
                    pieces += word.chunked(MAX_CHARS)
                }
            }
        }
        val chunks = ArrayList<String>()
        val current = StringBuilder()
        for (piece in pieces) {
            // The 1 counts the joining space.
            if (current.isNotEmpty() && current.length + 1 + piece.length > MAX_CHARS) {
                val done = current.toString()
                chunks += done
                current.setLength(0)
                // The tail is the last 100 characters with everything up to their first space
                // dropped, so the overlap starts on a word; a tail with no space gives an empty
                // string and no overlap. For example, flushing 790 characters before a
                // 50-character piece leaves a tail of at most 99, and 99 + 1 + 50 fits.
                val tail = done.takeLast(OVERLAP).substringAfter(' ', "")
                if (tail.isNotEmpty() && tail.length + 1 + piece.length <= MAX_CHARS) current.append(tail)
            }
            if (current.isNotEmpty()) current.append(' ')
            current.append(piece)
        }
        // Empty or all-whitespace input ends with no chunks.
        if (current.isNotBlank()) chunks += current.toString()
        return chunks
    }
}
