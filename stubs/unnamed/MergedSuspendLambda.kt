// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda / BaseContinuationImpl, the base of the
// merged suspend lambdas (f16, SuspendLambda, SuspendBlock). The real base is internal to the
// Kotlin stdlib and its invokeSuspend takes a Result, which the merged classes override as Any?, so
// this one reimplements its resume loop. The app's own cases run through it.
package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class MergedSuspendLambda(
    private val arity: Int,
    @JvmField val completion: Continuation<Any?>?,
) : Continuation<Any?>, Serializable {

    override val context: CoroutineContext
        get() = completion!!.context

    fun getArity(): Int = arity

    /** The body; [result] is the value resumed with, or a Result failure (see [ResultRaw]). */
    abstract fun invokeSuspend(result: Any?): Any?

    /** Runs the body until it suspends, then hands its outcome to the completion, as BaseContinuationImpl does. */
    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param = raw(result)
        while (true) {
            val completion = current.completion ?: error("Trying to resume a lambda without a completion")
            val outcome: Result<Any?> = try {
                val value = current.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // Unlike BaseContinuationImpl, this loop calls no debug probe and releases no
            // intercepted continuation before it passes the outcome on to the completion.
            if (completion is MergedSuspendLambda) {
                current = completion
                param = raw(outcome)
            } else {
                completion.resumeWith(outcome)
                return
            }
        }
    }

    /** The raw form a compiled body receives: the value, or kotlin.Result's failure box. */
    private fun raw(result: Result<Any?>): Any? =
        result.exceptionOrNull()?.let { ResultRaw.failure(it) } ?: result.getOrNull()

    /**
     * The stdlib version prefers the source location from debug metadata when there is one; this
     * one always gives the class name.
     */
    override fun toString(): String = "Continuation at ${javaClass.name}"
}
