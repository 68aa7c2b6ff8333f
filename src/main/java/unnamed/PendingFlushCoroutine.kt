/*
 * Flushes any pending entry once the session is ready; flushed becomes true even when nothing was
 * pending.
 */
package unnamed

suspend fun PendingFlushCoroutine(session: FlushSession) {
    session.awaitReady()

    session.pendingEntry()?.let { pending ->
        session.target?.flush(pending.first as String, (pending.second as PendingPosition).value)
    }

    session.flushed = true
}
