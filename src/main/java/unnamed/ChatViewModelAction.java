/*
 * Runs one of three actions picked by the byte kind fixed at construction, each taking three
 * untyped arguments. Kinds 0 and 1 take file bytes, a display name and a MIME type. Kind 0
 * launches a coroutine in the view model's scope, and kind 1 hands the file straight to
 * attachFile. Any other kind renders the context-limit prompt through the composer, with three
 * callbacks bound to the view model. Every branch returns the shared VoidResult instance.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import com.dorlaza.iachat.ui.chat.ChatViewModel;

public final class ChatViewModelAction implements ThreeArgFunction {

    public final byte kind;
    public final ChatViewModel viewModel;

    public ChatViewModelAction(ChatViewModel viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        switch (kind) {
            case 0: {
                byte[] bytes = (byte[]) p1;
                String displayName = (String) p2;
                String mimeType = (String) p3;
                // These getClass calls throw NullPointerException on a null argument before any
                // work is started.
                bytes.getClass();
                displayName.getClass();
                mimeType.getClass();
                // The coroutine takes mimeType before displayName, while attachFile below takes
                // displayName first.
                CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ChatActionCoroutine(viewModel, bytes, mimeType, displayName, null, (byte) 0), 3);
                return unit;
            }
            case 1: {
                byte[] bytes = (byte[]) p1;
                String displayName = (String) p2;
                String mimeType = (String) p3;
                bytes.getClass();
                displayName.getClass();
                mimeType.getClass();
                viewModel.attachFile(displayName, mimeType, bytes);
                return unit;
            }
            default: {
                // Renders the context-limit prompt, remembering its callbacks across recompositions.
                ContentScope anchorBounds = (ContentScope) p1;
                UiComposer composer = (UiComposer) p2;
                int changed = ((Integer) p3).intValue();
                anchorBounds.getClass();
                // restart is false only when bit 4 of changed is set and bit 0 is clear. For
                // example, changed = 16 gives 16 & 0x11 = 16, so restart is false, while changed =
                // 17 gives 17, so restart is true.
                boolean restart = (changed & 0x11) != 16;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldRender(changed & 1, restart)) {
                    ChatViewModel vm = viewModel;
                    boolean compactChanged = composerImpl.hasChanged(vm);
                    Object rememberedValue = composerImpl.storedValue();
                    EmptyMarker empty = SlotMarkers.EMPTY;
                    // The callback is rebuilt when the view model differs from the recorded one or
                    // the slot is still empty on first composition. Otherwise the stored reference
                    // is reused, so the prompt gets the same object on each recomposition.
                    if (compactChanged || rememberedValue == empty) {
                        BoundFunctionRef ref = new BoundFunctionRef(1, vm, ChatViewModel.class, "compactContextNow", "compactContextNow(Z)V", 0, (byte) 5);
                        composerImpl.storeValue(ref);
                        rememberedValue = ref;
                    }
                    SingleArgFunction onCompact = (SingleArgFunction) rememberedValue;
                    // The three hasChanged and storedValue pairs always run in the same fixed
                    // order in each pass.
                    boolean newChatChanged = composerImpl.hasChanged(vm);
                    Object rememberedValue3 = composerImpl.storedValue();
                    if (newChatChanged || rememberedValue3 == empty) {
                        BoundFunctionRef ref3 = new BoundFunctionRef(1, vm, ChatViewModel.class, "startNewChatFromContextLimit", "startNewChatFromContextLimit(Z)V", 0, (byte) 6);
                        composerImpl.storeValue(ref3);
                        rememberedValue3 = ref3;
                    }
                    SingleArgFunction onStartNewChat = (SingleArgFunction) rememberedValue3;
                    boolean dismissChanged = composerImpl.hasChanged(vm);
                    Object rememberedValue5 = composerImpl.storedValue();
                    if (dismissChanged || rememberedValue5 == empty) {
                        // Dismiss takes no argument, so it is built with arity 0 and cast to
                        // NoArgFunction below.
                        DispatchingFunction ref5 = new DispatchingFunction(0, vm, ChatViewModel.class, "dismissContextLimit", "dismissContextLimit()V", 0, (byte) 7);
                        composerImpl.storeValue(ref5);
                        rememberedValue5 = ref5;
                    }
                    ContextLimitPrompt.render(onCompact, onStartNewChat, (NoArgFunction) rememberedValue5, composerImpl, 0);
                } else composerImpl.skipRest();
                return unit;
            }
        }
    }
}
