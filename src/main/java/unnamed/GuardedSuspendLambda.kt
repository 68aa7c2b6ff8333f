package unnamed

/**
 * Builds a block that registers an [Mutator] for the running job with [coordinator], then runs
 * [block] on [receiver] while holding the coordinator's mutex. The registration is cleared
 * afterwards if it is still the current one.
 */
internal fun guardedSuspend(
    priority: MutatePriority,
    coordinator: MutatorMutex,
    block: suspend (Any?) -> Any?,
    receiver: Any?,
): suspend uz0.() -> Any? = {
    val job = coroutineContext.M(eb5.K)!! as kv2
    val entry = Mutator(priority, job)

    coordinator.a(entry)

    val mutex = coordinator.b
    mutex.a()
    try {
        // The inner finally clears the registration before the mutex is released, even when block
        // throws.
        try {
            block(receiver)
        } finally {
            val current = coordinator.a
            // Clears only while this entry is still registered; if another entry replaced it, the
            // loop ends without touching it.
            while (!current.compareAndSet(entry, null) && current.get() === entry) {
            }
        }
    } finally {
        mutex.b(null)
    }
}
