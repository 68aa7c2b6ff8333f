// Stand-in for MediaPipe's TextEmbedderResult (com.google.mediapipe.tasks.text.textembedder),
// which is not served as JVM code. Written from its caller unnamed/TaskCoroutine.java (kind 8);
// only what it calls.
package com.google.mediapipe.tasks.text.textembedder;

import com.google.mediapipe.tasks.components.containers.EmbeddingResult;

/** What {@link TextEmbedder#embed(String)} returns. */
public final class TextEmbedderResult {
    private final EmbeddingResult embeddingResult;

    TextEmbedderResult(EmbeddingResult embeddingResult) {
        this.embeddingResult = embeddingResult;
    }

    public EmbeddingResult embeddingResult() {
        return embeddingResult;
    }
}
