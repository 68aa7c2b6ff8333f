/*
 * Two suspend helpers: one hands text classification to the source, and the other springs a scroll
 * toward an offset converted to axis units.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring

suspend fun classifyText(textRange: Long, source: TextSource, text: CharSequence, classifier: TextClassifier) {
    source.classify(text, textRange, classifier)
}

internal suspend fun animateToOffset(
    logic: ScrollLogic,
    offset: Long,
    progress: ScrollProgress,
    scope: ScrollReceiver
) {
    val target: Float = logic.toAxisValue(offset)
    // Each frame scrolls only the gap between the animated value and progress, and adds what
    // scrollStep reports back.
    animate(0.0F, target, 0.0F, spring()) { value, _ ->
        progress.value += logic.scrollStep(scope, value - progress.value)
    }
}
