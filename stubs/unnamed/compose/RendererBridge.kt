// The join of the stand-in renderer to real Compose: the app's real setContent shows a composable
// of the app (a Function2(composer, changed)) through an AndroidView that hosts a ComposeHostView.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

/** Shows content, a composable of the app, inside real Compose. */
@Composable
fun StandInContent(content: Function2<Any?, Any?, Any?>) {
    // The factory runs once, so a later content is never shown.
    AndroidView(factory = { context -> ComposeHostView(context).also { it.setContent(content) } })
}
