/*
 * Variant 0 binds the handler directly, variant 1 runs one HandlerTask, and any other value wraps
 * the handler into actions and callbacks run as a HandlerLoop under a stateless predicate.
 */
package unnamed

// The variant selects which of the merged coroutine bodies runs.
suspend fun CoroutineScopeRef.suspendingFlowCoroutine(flow: EventSource, action: EventHandler, variant: Byte) {
    when (variant.toInt()) {
        0 -> {
            bindHandler(flow, action)
        }
        1 -> {
            runWithSource(flow, HandlerTask(action, null))
        }
        else -> {
            val handlerAction = HandlerAction(action, 0)
            val firstCallback = HandlerCallback(action, 0)
            // Both callbacks wrap the same action and differ only in index; the first is wrapped
            // again, the second goes to the loop unwrapped.
            val secondCallback = HandlerCallback(action, 1)
            val handlerLambda = EventLambda(action, 19)
            @Suppress("UNUSED_VARIABLE")
            val threshold = HandlerDefaults.threshold
            val wrappedAction = WrappedAction(handlerAction, 5)
            val wrappedCallback = WrappedCallback(firstCallback, 19)
            val predicate = StatelessLambda(15)
            runWithSource(
                flow,
                HandlerLoop(predicate, wrappedAction, handlerLambda, secondCallback, wrappedCallback, null)
            )
        }
    }
}
