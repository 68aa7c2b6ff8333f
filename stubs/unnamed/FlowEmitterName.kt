// Joins the minified name of kotlinx.coroutines' FlowCollector that the model import's copy body
// emits its progress to.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines FlowCollector. */
typealias FlowEmitter<T> = FlowCollector<T>
