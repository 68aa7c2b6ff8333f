/*
 * Indexes attachment text as embedded chunks per conversation and answers similarity queries over
 * them. Ingestion splits the text, embeds each chunk, packs each vector into bytes, and stores the
 * document record with its chunks in one call. Search embeds the query, scores every stored chunk
 * of that conversation, keeps the top results and attaches document titles.
 */
package unnamed

class DocumentIndexer(
    private val store: DocumentStore,
    val embedder: Embedder,
) : SearchIndex {
    suspend fun ingestAttachment(
        text: String,
        title: String,
        source: String,
        tokens: Long,
        conversationId: String,
    ): Result<IndexResult> =
        runCatching {
            // Fails the whole ingestion early if the embedder cannot load, and runCatching turns
            // this into a failed Result.
            embedder.load().getOrThrow()
            val chunks = TextSplitter.split(text)
            if (chunks.isEmpty()) error("El documento está vacío.")

            val createdAt = Clock.now()
            // The document id is the generator's next value in hexadecimal, and each chunk id
            // appends the split index to it.
            val documentId = "doc_${IdGenerator.nextId().toString(16)}"
            val builtChunks = ArrayList<DocumentChunk>(chunks.size)
            chunks.forEachIndexed { index, chunkText ->
                val vector = embedder.embed(chunkText).getOrThrow()
                // Chunks with empty vectors are skipped, so stored chunk indexes can have gaps and
                // chunkCount can be lower than the number of split chunks.
                if (vector.isEmpty()) return@forEachIndexed
                val chunkId = "chunk_${documentId}_$index"
                // Float32 values, little-endian
                val embedding = ByteArray(vector.size * 4)
                var offset = 0
                for (value in vector) {
                    // Each float is written low byte first: for 1.0f, the raw bits 0x3F800000
                    // become the bytes 00 00 80 3F.
                    val bits = value.toRawBits()
                    embedding[offset] = (bits and 0xff).toByte()
                    embedding[offset + 1] = (bits ushr 8 and 0xff).toByte()
                    embedding[offset + 2] = (bits ushr 16 and 0xff).toByte()
                    embedding[offset + 3] = (bits ushr 24 and 0xff).toByte()
                    offset += 4
                }
                builtChunks +=
                    DocumentChunk(chunkId, documentId, conversationId, index, chunkText, embedding, createdAt)
            }

            store.insertChunks(
                DocumentRecord(
                    id = documentId,
                    conversationId = conversationId,
                    title = title,
                    source = source,
                    tokenCount = tokens,
                    chunkCount = builtChunks.size,
                    createdAt = createdAt
                ),
                builtChunks
            )

            IndexResult(
                id = documentId,
                conversationId = conversationId,
                title = title,
                source = source,
                tokenCount = tokens,
                chunkCount = builtChunks.size,
                createdAt = createdAt,
            )
        }

    override suspend fun search(
        queryText: String,
        conversationId: String,
        maxResults: Int,
    ): List<SearchResult> {
        // Unlike ingestion, search never fails on embedding problems: no active model, a blank
        // query, a non-positive limit, a failed or empty embedding, or no chunks each yield an
        // empty list.
        if (embedder.activeModel == null || queryText.isBlank() || maxResults <= 0) return emptyList()
        val queryVector = embedder.embed(queryText).getOrNull() ?: return emptyList()
        if (queryVector.isEmpty()) return emptyList()

        val chunks = store.chunksFor(conversationId)
        if (chunks.isEmpty()) return emptyList()

        val selected =
            chunks.map {
                // Scores every chunk of the conversation, so cost grows with its chunk count; ties
                // keep store order because sortedByDescending is stable.
                it to VectorMath.similarity(queryVector, it.embedding)
            }.sortedByDescending { it.second }.take(maxResults)
        // One lookup per document
        val titleByDocument = LinkedHashMap<String, String>()
        for ((chunk, _) in selected) {
            if (!titleByDocument.containsKey(chunk.documentId)) {
                titleByDocument[chunk.documentId] =
                    store.recordFor(chunk.documentId)?.title ?: "(documento)"
            }
        }

        return selected.map { (chunk, score) ->
            SearchResult(
                chunkId = chunk.id,
                documentId = chunk.documentId,
                title = titleByDocument[chunk.documentId] ?: "(documento)",
                chunkIndex = chunk.chunkIndex,
                text = chunk.text,
                score = score,
            )
        }
    }
}
