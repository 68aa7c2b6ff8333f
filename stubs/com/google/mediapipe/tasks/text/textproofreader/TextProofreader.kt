// Stands in for MediaPipe tasks-text's TextProofreader (served on no registry here): the options
// class and builder its AutoValue implementation extends. No job runs it.
package com.google.mediapipe.tasks.text.textproofreader

import android.os.ParcelFileDescriptor
import java.util.Optional

abstract class TextProofreader {
    abstract class TextProofreaderOptions {
        abstract fun getModelPath(): String

        abstract fun getModelAssetFileDescriptor(): Optional<ParcelFileDescriptor>

        abstract fun getMaxNumTokens(): Optional<Int>

        abstract class Builder {
            abstract fun setModelPath(modelPath: String?): Builder?

            abstract fun setModelAssetFileDescriptor(modelAssetFileDescriptor: ParcelFileDescriptor?): Builder?

            abstract fun setMaxNumTokens(maxNumTokens: Int?): Builder?

            abstract fun build(): TextProofreaderOptions?
        }
    }
}
