/*
 * Yields block's results in order until it first returns null.
 */
package unnamed

suspend fun SequenceScope<Any?>.pollUntilNonNull(block: () -> Any?) {
    while (true) {
        val value = block() ?: break
        yield(value)
    }
}
