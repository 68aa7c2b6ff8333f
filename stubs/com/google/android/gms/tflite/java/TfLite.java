// Stand-in for Play services TFLite's TfLite (com.google.android.gms.tflite.java), which is not
// served. Written from its caller unnamed/LiteRtEngineManager.kt; only what it calls. There is no
// Play services runtime to bind to here, so initialisation succeeds at once.
package com.google.android.gms.tflite.java;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tflite.client.TfLiteInitializationOptions;

/** Initialises the TFLite runtime for the app. */
public final class TfLite {
    private TfLite() {
    }

    /** Same as {@link #initialize(Context, TfLiteInitializationOptions)} with default options. */
    public static Task<Void> initialize(Context context) {
        return initialize(context, TfLiteInitializationOptions.builder().build());
    }

    /**
     * A task that completes with success, or with an IllegalArgumentException when the context or
     * the options are missing.
     */
    public static Task<Void> initialize(Context context, TfLiteInitializationOptions options) {
        // Options are only null-checked and the GPU request is ignored; the real call also makes
        // GPU delegate support available.
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (context == null) {
            source.setException(new IllegalArgumentException("context is null"));
        } else if (options == null) {
            source.setException(new IllegalArgumentException("options is null"));
        } else {
            source.setResult(null);
        }
        return source.getTask();
    }
}
