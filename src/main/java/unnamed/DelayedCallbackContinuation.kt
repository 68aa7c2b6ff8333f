package unnamed

import kotlinx.coroutines.delay

private class DelayedCallbackContinuation {
    suspend fun delayedCallback(delayMillis: Long, holder: l16) {
        // Waits in two steps, the last 8 ms on their own.
        delay(delayMillis - 8L)
        delay(8L)
        // After the full delay, fails the awaiter with jn4; does nothing if none is set.
        val awaiter = holder.z
        if (awaiter != null) {
            awaiter.resumeWith(Result.failure(jn4(delayMillis)))
        }
    }
}
