// Stand-in for MediaPipe's Embedding (com.google.mediapipe.tasks.components.containers), which is
// not served as JVM code. Written from its caller unnamed/TaskCoroutine.java (kind 8); only what
// it calls, plus the factory the TextEmbedder stand-in uses.
package com.google.mediapipe.tasks.components.containers;

/** One embedding vector. */
public final class Embedding {
    private final float[] floatEmbedding;

    private Embedding(float[] floatEmbedding) {
        this.floatEmbedding = floatEmbedding;
    }

    /**
     * The real create also takes quantized bytes, head index and head name.
     */
    public static Embedding create(float[] floatEmbedding) {
        if (floatEmbedding == null) throw new NullPointerException("floatEmbedding");
        return new Embedding(floatEmbedding);
    }

    /** The vector's components. */
    public float[] floatEmbedding() {
        return floatEmbedding;
    }
}
