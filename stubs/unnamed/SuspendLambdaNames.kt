// Short and invented names of the Kotlin stdlib coroutine machinery that the merged suspend
// lambdas use: f16 = SuspendLambda (the f16/yx0/x62 family), yx0 = Continuation, x62 = Function2,
// Lambda1/2/3 and TwoArgFunction
// = Function1/2/3, Continuation = kotlin.coroutines.Continuation. The app's own cases run on these.
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * kotlin.coroutines.Continuation, non-generic as the merged classes write it. Java files declare it
 * and the merged lambdas override create(Object, Continuation) with it, so it is an interface; a
 * continuation that is not one is wrapped by ContinuationName (fg6.launch, CoroutineRunner do it).
 */
interface Continuation : kotlin.coroutines.Continuation<Any?>

/** kotlin.coroutines.Continuation under a short name. */
interface yx0 : Continuation

/** Any continuation seen as yx0 / Continuation. */
class ContinuationName(private val delegate: kotlin.coroutines.Continuation<Any?>) : yx0 {
    override val context: CoroutineContext get() = delegate.context
    override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun of(continuation: kotlin.coroutines.Continuation<*>): yx0 =
            continuation as? yx0 ?: ContinuationName(continuation as kotlin.coroutines.Continuation<Any?>)
    }
}

/**
 * SuspendLambda under a short name. A subclass is also an x62 (Function2); launched through
 * fg6.launch its second argument is a yx0.
 */
abstract class f16(arity: Int, completion: yx0?) : MergedSuspendLambda(arity, completion), yx0 {
    /** A copy of this lambda bound to value (its first argument) and completion. */
    abstract fun create(value: Any?, completion: yx0): yx0
}

/** kotlin.jvm.functions.Function2 under a short name. */
interface x62 : Function2<Any?, Any?, Any?>

/** kotlin.jvm.functions.Function1 (Lambda1), Function2 (Lambda2, TwoArgFunction), Function3 (Lambda3). */
interface Lambda1 : Function1<Any?, Any?>

interface Lambda2 : x62

interface Lambda3 : Function3<Any?, Any?, Any?, Any?>

interface TwoArgFunction : Function2<Any?, Any?, Any?>
