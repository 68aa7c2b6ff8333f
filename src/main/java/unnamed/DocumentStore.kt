/*
 * Persists indexed documents and their embedded chunks in two tables, and reads them back by
 * conversation or by document. DocumentVectorStore takes the Room database from its DAO and runs
 * each operation through DbExecutor.performSuspending. Statements bind values by position and rows
 * are read by column index, so each SQL column list must change together with its bind or read
 * indexes.
 */
package unnamed

import androidx.sqlite.SQLiteStatement

// The document indexer under the names the DI module and the chat view model give it.
typealias DocumentIndexerPort = DocumentIndexer
/**
 * These names denote the same type, not separate implementations.
 */
typealias VectorStore = DocumentIndexer
typealias VectorStoreImpl = DocumentIndexer

/** Where the indexer keeps documents and their embedded chunks. */
interface DocumentStore {
    /** Stores the document and all its chunks together. */
    suspend fun insertChunks(record: DocumentRecord, chunks: List<DocumentChunk>)

    /** Every chunk of the conversation's documents, in document and chunk order. */
    suspend fun chunksFor(conversationId: String): List<DocumentChunk>

    /**
     * Returns null when no document has that id.
     */
    suspend fun recordFor(documentId: String): DocumentRecord?
}

/** DocumentStore on the database's document_vectors and document_chunks tables. */
class DocumentVectorStore(private val dao: DocumentVectorDao) : DocumentStore {

    /**
     * The DAO must be a DocumentVectorDaoImpl, because the cast is what exposes its database; any
     * other DAO throws ClassCastException on first use.
     */
    private val db get() = (dao as DocumentVectorDaoImpl).database

    override suspend fun insertChunks(record: DocumentRecord, chunks: List<DocumentChunk>) {
        // The record row is written first and its chunks after it, both within this one call.
        DbExecutor.performSuspending(db, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `document_vectors` (`id`,`conversationId`,`title`,`source`,`tokenCount`," +
                    "`chunkCount`,`createdAt`) VALUES (?,?,?,?,?,?,?)"
            ).use { statement ->
                statement.bindText(1, record.id)
                statement.bindText(2, record.conversationId)
                statement.bindText(3, record.title)
                statement.bindText(4, record.source)
                statement.bindLong(5, record.tokenCount)
                // chunkCount is widened to Long for bindLong and narrowed back with toInt when
                // read.
                statement.bindLong(6, record.chunkCount.toLong())
                statement.bindLong(7, record.createdAt)
                statement.step()
            }
            // Here and in the record insert, OR REPLACE replaces a row whose key conflicts instead
            // of raising an error.
            connection.prepare(
                "INSERT OR REPLACE INTO `document_chunks` (`id`,`documentId`,`conversationId`,`chunkIndex`,`text`," +
                    "`embedding`,`createdAt`) VALUES (?,?,?,?,?,?,?)"
            ).use { statement ->
                for (chunk in chunks) {
                    statement.bindText(1, chunk.id)
                    statement.bindText(2, chunk.documentId)
                    // conversationId and text may be null, and bindNullable stores them as NULL.
                    bindNullable(statement, 3, chunk.conversationId)
                    statement.bindLong(4, chunk.chunkIndex.toLong())
                    bindNullable(statement, 5, chunk.text)
                    val embedding = chunk.embedding
                    // A missing embedding is stored as NULL, and chunksFor reads it back as null.
                    if (embedding == null) statement.bindNull(6) else statement.bindBlob(6, embedding)
                    statement.bindLong(7, chunk.createdAt)
                    statement.step()
                    // reset returns the statement to its start so the next chunk can be bound and
                    // stepped; all seven values are bound again each time.
                    statement.reset()
                }
            }
        }
    }

    /**
     * Rows are sorted by documentId and then chunkIndex, so each document's chunks are contiguous
     * and in index order. Documents follow id order, not insertion order.
     */
    override suspend fun chunksFor(conversationId: String): List<DocumentChunk> =
        DbExecutor.performSuspending(db, true, false) { connection ->
            connection.prepare(
                "SELECT `id`,`documentId`,`conversationId`,`chunkIndex`,`text`,`embedding`,`createdAt` " +
                    "FROM `document_chunks` WHERE `conversationId` = ? ORDER BY `documentId`, `chunkIndex`"
            ).use { statement ->
                statement.bindText(1, conversationId)
                val chunks = ArrayList<DocumentChunk>()
                while (statement.step()) {
                    // Arguments follow the SELECT's column order; columns 2, 4 and 5 may be NULL
                    // and become null.
                    chunks += DocumentChunk(
                        statement.getText(0),
                        statement.getText(1),
                        if (statement.isNull(2)) null else statement.getText(2),
                        statement.getLong(3).toInt(),
                        if (statement.isNull(4)) null else statement.getText(4),
                        if (statement.isNull(5)) null else statement.getBlob(5),
                        statement.getLong(6),
                    )
                }
                chunks
            }
        }

    override suspend fun recordFor(documentId: String): DocumentRecord? =
        DbExecutor.performSuspending(db, true, false) { connection ->
            connection.prepare(
                "SELECT `id`,`conversationId`,`title`,`source`,`tokenCount`,`chunkCount`,`createdAt` " +
                    "FROM `document_vectors` WHERE `id` = ?"
            ).use { statement ->
                statement.bindText(1, documentId)
                // With no row the result is null; otherwise only the first row is read.
                if (!statement.step()) null
                else DocumentRecord(
                    statement.getText(0),
                    statement.getText(1),
                    statement.getText(2),
                    statement.getText(3),
                    statement.getLong(4),
                    statement.getLong(5).toInt(),
                    statement.getLong(6),
                )
            }
        }

    private fun bindNullable(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }
}
