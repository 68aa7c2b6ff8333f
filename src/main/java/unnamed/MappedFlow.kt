/*
 * Wraps a flow and converts each emitted value before passing it on, with the conversion picked by
 * kind. Each collection collects the source again.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value of [source]; [kind] 10 turns a List<ModelEntity> into a List<ModelConfig> with
 * the Json of the ModelQuery in [owner].
 */
class MappedFlow(
    private val source: Flow<Any?>,
    private val owner: Any?,
    private val kind: Int,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            val mapped = when (kind) {
                // An unsupported kind fails only when the source first emits, not when the flow is
                // built.
                10 -> (value as List<ModelEntity>).map { it.toModelConfig((owner as ModelQuery).converter) }
                else -> throw IllegalArgumentException("MappedFlow kind $kind")
            }
            collector.emit(mapped)
        }
    }
}
