package unnamed

import com.dorlaza.iachat.AppNavigator
import com.dorlaza.iachat.ui.chat.ChatViewModel

// The chat screen's navigation drawer on the stand-in renderer.

object ChatDrawer {
    /** The drawer's content while [drawer] is open: conversations and the other screens. */
    @JvmStatic fun Drawer(navigator: AppNavigator, viewModel: ChatViewModel, drawer: DrawerController, composer: w82) {}
}
