/*
 * The last emission time is kept per instance, so each download needs its own throttle.
 */
package unnamed

/**
 * Limits download progress reports: the first call emits, then one emission at most every
 * [MIN_INTERVAL_MS], except the call that reaches the total, which always emits.
 */
class ProgressThrottle {
    private var lastEmitMs = -1L

    fun shouldEmit(nowMs: Long, downloaded: Long, total: Long): Boolean {
        // A total of zero or less never counts as done, so those calls stay throttled.
        val done = total > 0L && downloaded >= total
        // With the last emission at 1000, a call at 1400 is refused and a call at 1500 emits.
        if (lastEmitMs >= 0L && !done && nowMs - lastEmitMs < MIN_INTERVAL_MS) return false
        lastEmitMs = nowMs
        return true
    }

    private companion object {
        const val MIN_INTERVAL_MS = 500L
    }
}
