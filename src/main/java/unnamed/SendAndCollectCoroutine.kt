/*
 * Launches start with sample's value in one async, evaluates flow, then launches finish with that
 * result in another.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.sendAndCollect(dataSource: DataSource, settings: ClientRequest, sample: Timestamped, flow: Evaluator) {
    async {
        dataSource.start(sample.value, settings)
    }

    val result = flow.evaluate()

    async {
        dataSource.finish(result, settings)
    }
}
