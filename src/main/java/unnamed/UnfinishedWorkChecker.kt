/*
 * Logs the throwable, waits attempt × 30 s capped at LogTags.DELAY, and returns true; attempt 2
 * waits 60000 ms if the cap allows.
 */
package unnamed

import kotlin.math.min

class UnfinishedWorkChecker(
    private val throwable: Throwable,
    private val attempt: Long
) {
    suspend fun check(): Boolean {
        AppLog.get().warn(LogTags.TAG, "Cannot check for unfinished work", throwable)
        val delayMillis = min(attempt * 30000L, LogTags.DELAY)
        DelayHelper.delay(delayMillis)
        return true
    }
}
