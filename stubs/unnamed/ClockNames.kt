// Joins the short-named kotlinx-datetime clock name ChatViewModel.nowMillis reads: rp2.a is
// Clock.System, f() its now(), and a() the instant's toEpochMilliseconds().
package unnamed

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** Holds Clock.System as `a`. */
object rp2 {
    @JvmField val a = SystemClockName()
}

/** Clock.System, with a short-named now(). */
class SystemClockName {
    fun f(): InstantName = InstantName(Clock.System.now())
}

/** An Instant, with a short-named toEpochMilliseconds(). */
class InstantName(private val instant: Instant) {
    fun a(): Long = instant.toEpochMilliseconds()
}
