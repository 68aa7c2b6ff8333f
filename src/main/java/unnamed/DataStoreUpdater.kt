package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import androidx.datastore.core.CorruptionException

/**
 * Suspend block over a [Terminal] data store. Kind 0 reads the data and its version into the
 * given refs and, when reading fails as corrupt, writes the current data again; kind 1 runs the
 * transform in the given context and writes the result when it differs from the stored data.
 */
class DataStoreUpdater private constructor(
    private val kind: Byte,
    private val dataStore: Terminal,
    private val firstArg: Any,
    private val secondArg: Any,
) : suspend () -> Any? {

    constructor(data: Ref.ObjectRef<Any?>, dataStore: Terminal, version: Ref.IntRef) :
        this(0, dataStore, data, version)

    constructor(dataStore: Terminal, context: CoroutineContext, transform: suspend (Any?) -> Any?) :
        this(1, dataStore, context, transform)

    override suspend fun invoke(): Any? {
        // Kind 0 only fills the refs and always returns Unit; kind 1 returns the transformed data.
        if (kind == 0.toByte()) {
            readData()
            return Unit
        }
        return updateData()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun readData() {
        val data = firstArg as Ref.ObjectRef<Any?>
        val version = secondArg as Ref.IntRef
        try {
            data.element = dataStore.connection.value.read(ReadDataBlock(3, null))
            // The version is read only after the data read succeeds, so the two refs describe the
            // same read.
            version.element = dataStore.versionProvider().version()
        } catch (e: CorruptionException) {
            // data.element still holds whatever it had before the failed read, and that value is
            // written back; the write's result becomes the version.
            version.element = dataStore.writeData(data.element, true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun updateData(): Any? {
        val context = firstArg as CoroutineContext
        val transform = secondArg as suspend (Any?) -> Any?
        val snapshot = dataStore.readState(true)
        val newData = withContext(context) { transform(snapshot.value) }
        val current = snapshot.value
        // The stored data must not have been changed in place since it was read.
        if ((current?.hashCode() ?: 0) == snapshot.valueHash) {
            // Write only when the result differs by equals; an unchanged result is returned
            // without a write.
            if (snapshot.value != newData) {
                dataStore.writeData(newData, true)
            }
            return newData
        }
        error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    }
}
