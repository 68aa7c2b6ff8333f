// kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED under another invented name.
// It is the real marker, so it is typed Object (PointerTouchHandler.java keeps it as an Object).
package unnamed;

public final class CoroutineMarker {
    private CoroutineMarker() {}

    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
