// Stand-in for MediaPipe's TextEmbedder (com.google.mediapipe.tasks.text.textembedder), which is
// not served as JVM code. Written from its caller unnamed/TaskCoroutine.java (kind 8), which calls
// embed(text); createFromFile and close are the least a caller needs to get one and release it
// (no caller in the tree creates one yet). It runs no network: embed computes a feature-hashing
// embedding of the text for real.
package com.google.mediapipe.tasks.text.textembedder;

import android.content.Context;

import com.google.mediapipe.tasks.components.containers.Embedding;
import com.google.mediapipe.tasks.components.containers.EmbeddingResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.Collections;
import java.util.Locale;
import java.util.zip.CRC32;

/**
 * Embeds text as a {@value #DIMENSIONS}-component float vector: each word (lower-cased, accents
 * removed) and each character trigram of the word adds a signed weight to a component chosen by a
 * hash seeded with the model file's fingerprint; the vector is then scaled to unit length. Texts
 * sharing words or word parts get close vectors (high cosine similarity); a text without words
 * gets the zero vector.
 */
public final class TextEmbedder implements AutoCloseable {
    /**
     * Fixed at 256 whatever the model file holds; a real TextEmbedder's vector length comes from
     * its model.
     */
    private static final int DIMENSIONS = 256;
    private static final float WORD_WEIGHT = 1.0f;
    private static final float TRIGRAM_WEIGHT = 0.5f;
    private static final int HEADER_BYTES = 64 * 1024;

    private final long seed;
    private volatile boolean closed;

    private TextEmbedder(long seed) {
        this.seed = seed;
    }

    /**
     * An embedder for the model file at {@code modelPath}: a file path, or else the name of an
     * asset of {@code context}. Throws IllegalArgumentException when neither can be read or the
     * model is empty.
     */
    public static TextEmbedder createFromFile(Context context, String modelPath) {
        if (modelPath == null) throw new IllegalArgumentException("modelPath is null");
        File file = new File(modelPath);
        try (InputStream in = file.isFile() ? new FileInputStream(file) : openAsset(context, modelPath)) {
            // Only up to the first 64 KiB are read, to seed the hash, and any non-empty file is
            // taken; a real TextEmbedder must load the file as a model.
            byte[] header = new byte[HEADER_BYTES];
            int read = 0;
            for (int n; read < header.length && (n = in.read(header, read, header.length - read)) > 0; ) {
                read += n;
            }
            if (read == 0) throw new IllegalArgumentException("Model file is empty: " + modelPath);
            CRC32 crc = new CRC32();
            crc.update(header, 0, read);
            return new TextEmbedder(crc.getValue());
        } catch (IOException e) {
            throw new IllegalArgumentException("Unable to open model file: " + modelPath, e);
        }
    }

    private static InputStream openAsset(Context context, String name) throws IOException {
        if (context == null) throw new IOException("No such file: " + name);
        return context.getAssets().open(name);
    }

    /** The embedding of {@code text}: one head, one unit-length (or zero) vector. */
    public TextEmbedderResult embed(String text) {
        if (closed) throw new IllegalStateException("TextEmbedder is closed");
        if (text == null) throw new IllegalArgumentException("text is null");
        float[] vector = new float[DIMENSIONS];
        String plain = Normalizer.normalize(text.toLowerCase(Locale.ROOT), Normalizer.Form.NFD)
                .replaceAll("\\p{M}+", "");
        for (String word : plain.split("[^\\p{L}\\p{N}]+")) {
            if (word.isEmpty()) continue;
            add(vector, "w:" + word, WORD_WEIGHT);
            String padded = "<" + word + ">";
            for (int i = 0; i + 3 <= padded.length(); i++) {
                add(vector, "t:" + padded.substring(i, i + 3), TRIGRAM_WEIGHT);
            }
        }
        double sum = 0;
        for (float component : vector) sum += component * component;
        // Always normalised here; a real TextEmbedder scales to unit length only when its options
        // ask for L2 normalisation.
        if (sum > 0) {
            float norm = (float) Math.sqrt(sum);
            for (int i = 0; i < vector.length; i++) vector[i] /= norm;
        }
        Embedding embedding = Embedding.create(vector);
        return new TextEmbedderResult(EmbeddingResult.create(Collections.singletonList(embedding)));
    }

    private void add(float[] vector, String feature, float weight) {
        long h = hash(feature);
        int index = (int) Long.remainderUnsigned(h, DIMENSIONS);
        vector[index] += (h < 0) ? -weight : weight;
    }

    /** FNV-1a over the feature's chars, seeded by the model, then a 64-bit finaliser. */
    private long hash(String feature) {
        long h = 0xcbf29ce484222325L ^ seed;
        for (int i = 0; i < feature.length(); i++) {
            h ^= feature.charAt(i);
            h *= 0x100000001b3L;
        }
        h ^= h >>> 33;
        h *= 0xff51afd7ed558ccdL;
        h ^= h >>> 33;
        h *= 0xc4ceb9fe1a85ec53L;
        h ^= h >>> 33;
        return h;
    }

    @Override
    public void close() {
        closed = true;
    }
}
