package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles each change accepted by [predicate]. When [ChangeChecks.test] fails, the change is
 * split: one part is handed to [action] in a new coroutine and the other is sent on; otherwise
 * [action] runs on the change before it is sent.
 */
class ChatFlowCollector(
    private val predicate: ((Any?) -> Boolean)?,
    private val collector: ScopeOwner,
    private val action: suspend (InputChange) -> Unit,
) : suspend (Emitter, InputChange) -> Unit {

    override suspend fun invoke(emitter: Emitter, change: InputChange) {
        // A null predicate accepts every change.
        if (predicate != null && !predicate.invoke(change.payload())) {
            return
        }
        val fallback = FallbackContext.instance
        if (!ChangeChecks.test(change)) {
            val (firstPart, secondPart) = Splitter.split(change.anchor(), change)
            val sent = ChangeBuilder.from(change.payload(), PartSelector(secondPart, 2)).build()
            val launched = ChangeBuilder.from(change.payload(), PartSelector(firstPart, 2)).build()
            val scope = collector.scope
            // A ContextOverride from the caller's context takes priority over the fallback on both
            // paths.
            val context = coroutineContext[ContextOverride.key] ?: fallback
            scope.launch(context) { action(launched) }
            // The split part is sent without waiting for the launched action to finish.
            emitter.sink.send(sent)
            return
        }
        val context = coroutineContext[ContextOverride.key] ?: fallback
        // Here the action finishes before the change is sent, so downstream sees it only after
        // handling.
        withContext(context) { action(change) }
        emitter.sink.send(change)
    }
}
