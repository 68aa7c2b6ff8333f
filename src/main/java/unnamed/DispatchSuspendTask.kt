/*
 * Runs a transform that keeps only the latest value. Each upstream value cancels the job started
 * for the previous value, then launches a new job that calls transformer with the collector and
 * that value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal fun <T, R> sd0<T, R>.transformBlock(
    collector: FlowCollector<R>,
    value: T,
): suspend CoroutineScope.() -> Unit = {
    transformer(collector, value)
}

internal fun <T, R> sd0<T, R>.collectBlock(
    collector: FlowCollector<R>,
): suspend CoroutineScope.() -> Unit = {
    var previous: Job? = null
    upstream.collect { value ->
        previous?.cancel()
        previous = launch(block = transformBlock(collector, value))
    }
}
