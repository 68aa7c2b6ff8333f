// Stands in for MediaPipe tasks-text's TextSummarizer (served on no registry here): the options
// class, its builder and Mode, which its AutoValue implementation extends. No job runs it.
package com.google.mediapipe.tasks.text.textsummarizer

import android.os.ParcelFileDescriptor
import java.util.Optional

abstract class TextSummarizer {
    abstract class TextSummarizerOptions {
        abstract fun getModelPath(): String

        abstract fun getModelAssetFileDescriptor(): Optional<ParcelFileDescriptor>

        abstract fun getMaxNumTokens(): Optional<Int>

        abstract fun getMode(): Mode

        /** The summary mode; the code reads no constant of it. */
        enum class Mode

        abstract class Builder {
            abstract fun setModelPath(modelPath: String?): Builder?

            abstract fun setModelAssetFileDescriptor(modelAssetFileDescriptor: ParcelFileDescriptor?): Builder?

            abstract fun setMaxNumTokens(maxNumTokens: Int?): Builder?

            abstract fun setMode(mode: Mode?): Builder?

            abstract fun build(): TextSummarizerOptions?
        }
    }
}
