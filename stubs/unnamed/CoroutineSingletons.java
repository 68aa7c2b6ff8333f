// kotlin.coroutines.intrinsics.CoroutineSingletons under the invented names the merged lambdas use:
// COROUTINE_SUSPENDED is the real marker that suspending calls return.
package unnamed;

public final class CoroutineSingletons {
    private CoroutineSingletons() {}

    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
