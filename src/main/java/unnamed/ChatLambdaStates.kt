/*
 * Defines the state types and providers that the chat screen's effects use: screen flags, RAM
 * figures and the session's readiness. DefaultStatusProvider builds a new snapshot on each call
 * from the Java runtime and ActivityManager. SessionManagerImpl marks its session ready as soon as
 * initialize is called.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/** What the chat screen's effects read: an entry waiting to be shown and whether metrics are polled. */
class ChatScreenState(
    @JvmField val pendingEntry: Any?,
    @JvmField val isPolling: Boolean,
)

/** The chat screen's effects read the demo switch under this name. */
typealias RuntimeFlags = DemoConfig

/** The metrics poll reads the engine status under this name. */
typealias PlaybackUiState = EngineStatus

/** RAM figures in bytes: used by the app, available on the device, device total. */
class StatusSnapshot(
    @JvmField val usedBytes: Long?,
    @JvmField val availableBytes: Long?,
    @JvmField val totalBytes: Long?,
)

/** A source of live status figures. */
interface StatusProvider

/** Reads live RAM figures from the Java heap and the system's memory info. */
class DefaultStatusProvider(private val context: Context) : StatusProvider {
    fun currentStatus(): StatusSnapshot {
        val runtime = Runtime.getRuntime()
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        // Used bytes are the Java heap in use (total minus free), so native allocations are not
        // counted. Available and total bytes cover the whole device and are filled in by
        // getMemoryInfo.
        return StatusSnapshot(runtime.totalMemory() - runtime.freeMemory(), info.availMem, info.totalMem)
    }
}

/** Whether the session is ready. */
class SessionState(@JvmField val ready: MutableStateFlow<Boolean>)

/** The session the app starts at launch. */
interface SessionManager {
    /** Continuation-passing initialize: returns at once or suspends. */
    fun initialize(continuation: Any?): Any?
}

class SessionManagerImpl : SessionManager {
    @JvmField val state = SessionState(MutableStateFlow(false))

    override fun initialize(continuation: Any?): Any? {
        // initialize completes at once: ready becomes true and Unit is returned, so callers never
        // suspend. Calling it again leaves ready true.
        state.ready.value = true
        return Unit
    }
}
