/*
 * Checks that building TextProofreaderOptions without a model path throws IllegalStateException,
 * under a plain Application so that the app's own start is not run.
 */
package com.google.mediapipe.tasks.text.textproofreader

import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextProofreaderOptionsTest {
    @Test
    fun optionsWithoutAModelPathAreRefused() {
        assertThrows(IllegalStateException::class.java) { AutoValue_TextProofreader_TextProofreaderOptions.Builder().build() }
    }
}
