// Joins the names DefaultValues.java holds (the short-named Dispatchers constants) to kotlinx.coroutines:
// DefaultSpec is the IO dispatcher; DefaultOrigin, which nothing reads, is a bare constant.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Runnable

/** Dispatchers.IO under the name DefaultValues gives it. */
class DefaultSpec private constructor() : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = Dispatchers.IO.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.IO.dispatch(context, block)

    companion object {
        @JvmField val DEFAULT = DefaultSpec()
    }
}

class DefaultOrigin private constructor() {
    companion object {
        @JvmField val DEFAULT = DefaultOrigin()
    }
}
