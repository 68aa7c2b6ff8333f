/*
 * Value types and small helpers for document indexing: stored records, search hits, the search
 * contract, the clock and the id source.
 */
package unnamed

// An indexed document; indexing returns the record it stored.
typealias IndexResult = DocumentRecord

/** One row of document_vectors: a document indexed for one conversation. */
data class DocumentRecord(
    val id: String,
    val conversationId: String,
    val title: String,
    val source: String,
    val tokenCount: Long,
    val chunkCount: Int,
    val createdAt: Long,
)

/** A chunk found by a search, with its document's title and its similarity to the query. */
data class SearchResult(
    val chunkId: String,
    val documentId: String,
    val title: String,
    val chunkIndex: Int,
    val text: String?,
    val score: Float,
)

/** Retrieval of the chunks of a conversation's documents closest to a query. */
interface SearchIndex {
    suspend fun search(queryText: String, conversationId: String, maxResults: Int): List<SearchResult>
}

/** Wall-clock time in milliseconds. */
object Clock {
    fun now(): Long = System.currentTimeMillis()
}

/** Random ids for stored documents. */
object IdGenerator {
    /**
     * One SecureRandom instance serves every call.
     */
    private val random = java.security.SecureRandom()

    /**
     * Masking with Long.MAX_VALUE clears the sign bit, so ids fall in 0..Long.MAX_VALUE; for
     * example, -1 becomes Long.MAX_VALUE.
     */
    fun nextId(): Long = random.nextLong() and Long.MAX_VALUE
}
