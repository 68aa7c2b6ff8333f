// Stand-in for MediaPipe's EmbeddingResult (com.google.mediapipe.tasks.components.containers),
// which is not served as JVM code. Written from its caller unnamed/TaskCoroutine.java (kind 8);
// only what it calls, plus the factory the TextEmbedder stand-in uses.
package com.google.mediapipe.tasks.components.containers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The embeddings computed for one input, one per output head. */
public final class EmbeddingResult {
    private final List<Embedding> embeddings;

    private EmbeddingResult(List<Embedding> embeddings) {
        this.embeddings = embeddings;
    }

    /**
     * The real create also takes an optional timestamp; this one has none.
     */
    public static EmbeddingResult create(List<Embedding> embeddings) {
        return new EmbeddingResult(Collections.unmodifiableList(new ArrayList<>(embeddings)));
    }

    public List<Embedding> embeddings() {
        return embeddings;
    }
}
