package unnamed

import com.dorlaza.iachat.AppNavigator
import com.dorlaza.iachat.ui.chat.ChatViewModel

// The chat screen on the stand-in renderer: the decompiled files hold its parts, not the screen.

object ChatScreen {
    /** The chat route: top bar, drawer (ChatDrawer), messages and composer. */
    @JvmStatic fun Screen(navigator: AppNavigator, viewModel: ChatViewModel, composer: w82) {}
}
