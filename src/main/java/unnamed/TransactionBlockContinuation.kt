/*
 * Runs a suspending block directly; the scope variant first requires the ab6.n context element.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun ai4.runBlock(block: suspend () -> Any?): Any? {
    return block()
}

private suspend fun CoroutineScope.runTransactionBlock(block: suspend () -> Any?): Any? {
    val key = this.coroutineContext[ab6.n]
    // Without the element, error throws IllegalStateException instead of running the block.
    if (key != null) {
        return block()
    }
    error("Expected a TransactionElement in the CoroutineContext but none was found.")
}
