// Stand-in for Play services TFLite's TfLiteInitializationOptions
// (com.google.android.gms.tflite.client), which is not served. Written from its caller
// unnamed/LiteRtEngineManager.kt; only what it calls.
package com.google.android.gms.tflite.client;

/** Options for TfLite.initialize: whether GPU delegate support is asked for. */
public final class TfLiteInitializationOptions {
    private final boolean enableGpuDelegateSupport;

    private TfLiteInitializationOptions(boolean enableGpuDelegateSupport) {
        this.enableGpuDelegateSupport = enableGpuDelegateSupport;
    }

    @Override
    public String toString() {
        return "TfLiteInitializationOptions{enableGpuDelegateSupport=" + enableGpuDelegateSupport + "}";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean enableGpuDelegateSupport;

        Builder() {
        }

        public Builder setEnableGpuDelegateSupport(boolean enable) {
            this.enableGpuDelegateSupport = enable;
            return this;
        }

        public TfLiteInitializationOptions build() {
            return new TfLiteInitializationOptions(enableGpuDelegateSupport);
        }
    }
}
