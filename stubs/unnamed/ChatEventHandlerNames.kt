// Library names that ChatEventHandler's library cases use: StylusInputHost = Compose foundation's
// stylus handwriting node, Terminal / ClosedState = DataStore's DataStoreImpl and its Final state,
// FloatStateOwner = a Compose MutableFloatState holder, UpdateTracker / UpdateRequest / UpdateEvent /
// UpdateTask and SettingsApplier / SettingsSnapshot / SettingsSection = unidentified library
// collectors. No job runs them.
package unnamed

import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.CoroutineScope

interface StylusInputHost {
    val view: Any?

    fun inputMethodManager(): InputMethodManager
}

/** DataStoreImpl. */
interface Terminal {
    val dataState: TerminalState
    val connection: TerminalConnection

    fun refreshData(force: Boolean): Any? = notRun()

    fun versionProvider(): TerminalVersion = notRun()

    suspend fun writeData(data: Any?, updateCache: Boolean): Int = notRun()

    suspend fun readState(requireLock: Boolean): TerminalData = notRun()
}

/** DataStore's Data state: the value and the hash it had when read. */
class TerminalData(val value: Any?, val valueHash: Int)

interface TerminalState {
    fun current(): Any?
}

interface TerminalConnection {
    val value: TerminalStorage
}

interface TerminalStorage {
    suspend fun read(block: Any?): Any? = notRun()
}

interface TerminalVersion {
    suspend fun version(): Int = notRun()
}

/** DataStore's Final state. */
class ClosedState(@JvmField val finalException: Throwable?)

interface FloatStateOwner {
    val state: FloatStateName
}

interface FloatStateName {
    fun setFloat(value: Float)
}

class UpdateRequest(@JvmField val payload: Any?)

class UpdateEvent(@JvmField val payload: Any?)

interface UpdateTracker {
    var current: UpdateRequest?
    val events: UpdateEvents
}

interface UpdateEvents {
    fun post(key: Any?, event: Any?)
}

class UpdateTask(owner: Any?, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = notRun()
}

interface SettingsApplier {
    var latest: SettingsSnapshot?
    var pendingReset: Boolean

    fun reset()

    fun applySettings(settings: Any?, section: SettingsSection)
}

interface SettingsSnapshot {
    val settings: androidx.compose.runtime.State<Any?>
}

enum class SettingsSection { GENERAL }
