// Stands in for the kotlinx.coroutines internals of ThreadLocalContinuation and PointerCountedNode.
// UndispatchedCoroutine's base, thread-context helpers and the concurrent linked list node under
// invented names; CoroutineContext here is the short-named context (M = get, J = plus). No job runs them.
package unnamed


/** CoroutineContext: M = get, J = plus. */
interface CoroutineContext {
    fun M(key: Any?): Any?

    fun J(element: Any?): CoroutineContext
}

/** Continuation: its context and resumeWith. */
interface CompletionContinuation {
    fun getContext(): CoroutineContext

    fun resumeWith(result: Any?)
}

/** ScopeCoroutine: the completion it resumes. */
abstract class ContinuationScope(@JvmField val continuation: CompletionContinuation, @JvmField val context: CoroutineContext) {
    open fun onCompleted() {}

    open fun resumeWith(result: Any?) {
        continuation.resumeWith(result)
    }
}

/** UndispatchedMarker. */
object MarkerElement

/** ContinuationInterceptor.Key. */
object UiKeys {
    @JvmField val interceptorKey: Any = kotlin.coroutines.ContinuationInterceptor.Key

    // ComposeUiNode's setters, as MessageBubble names them.
    @JvmField val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
    @JvmField val setLocals = NodeSetters.SET_LOCALS
    @JvmField val setCompositeHash = NodeSetters.SET_KEY_HASH
    @JvmField val setModifier = NodeSetters.SET_MODIFIER
}

/** CoroutineDispatcher. */
abstract class DispatcherMarker : nz0()

/** updateThreadContext / restoreThreadContext. */
object ThreadContexts {
    @JvmField val NO_STATE: Any = Any()

    @JvmStatic fun update(context: CoroutineContext, countOrElement: Any?): Any? = notRun()

    @JvmStatic fun restore(context: CoroutineContext, oldState: Any?): Unit = notRun()
}

/** recoverResult. */
object ResultStates {
    @JvmStatic fun fromResult(state: Any?): Any? = notRun()
}

/** updateUndispatchedCompletion. */
object ContinuationUtils {
    @JvmStatic fun findThreadLocalContinuation(continuation: CompletionContinuation, context: CoroutineContext, oldValue: Any?): ThreadLocalContinuation? =
        notRun()
}

/** ConcurrentLinkedListNode: prev / next links. */
abstract class LinkedListNode(@JvmField var prev: LinkedListNode?) {
    @JvmField var next: LinkedListNode? = null

    init {
        prev?.next = this
    }

    fun nextNode(): LinkedListNode? = next

    /** Unlinks this node from its neighbours. */
    fun remove() {
        // Relinks with plain field writes and leaves this node's own prev and next in place;
        // kotlinx.coroutines' ConcurrentLinkedListNode relinks with atomic compare-and-set and
        // steps over neighbours that are already removed.
        val before = prev
        val after = next
        before?.next = after
        after?.prev = before
    }
}

/** A node that says when it can be removed. */
interface RemovalAware {
    fun isRemovable(): Boolean
}

/** The context a segment's slot, or a dispatch, is processed in. */
interface ExecutionContext
