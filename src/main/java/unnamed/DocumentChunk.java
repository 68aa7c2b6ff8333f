/*
 * Holds one indexed text chunk of a document, with its embedding bytes and creation time. Identity
 * rests on id alone: equals and hashCode ignore every other field, so two chunks with the same id
 * but different text or embeddings compare equal.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * A stored chunk of a document together with its embedding.
 */
public final class DocumentChunk {
    public final String id;
    public final String documentId;
    public final String conversationId;
    public final int chunkIndex;
    public final String text;
    public final byte[] embedding;
    public final long createdAt;

    public DocumentChunk(String id, String documentId, String conversationId, int chunkIndex, String text, byte[] embeddings, long createdAt) {
        // Calling getClass on id and documentId throws NullPointerException at construction if
        // either is null; the other references are stored without a check.
        id.getClass();
        documentId.getClass();
        this.id = id;
        this.documentId = documentId;
        this.conversationId = conversationId;
        this.chunkIndex = chunkIndex;
        this.text = text;
        this.embedding = embeddings;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DocumentChunk)) {
            return false;
        }
        DocumentChunk chunk = (DocumentChunk) object;
        return Intrinsics.areEqual(this.id, chunk.id);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the embedding's byte values, or "null" for a null array, rather
        // than the array's identity hash.
        String embedding = Arrays.toString(this.embedding);
        StringBuilder builder = Strings.startBuilder("DocumentChunkEntity(id=", this.id, ", documentId=", this.documentId, ", conversationId=");
        builder.append(this.conversationId);
        builder.append(", chunkIndex=");
        builder.append(this.chunkIndex);
        builder.append(", text=");
        Strings.appendFields(builder, this.text, ", embedding=", embedding, ", createdAt=");
        return Strings.finishBuilder(builder, this.createdAt, ")");
    }
}
