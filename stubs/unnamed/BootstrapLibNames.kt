// Joins the library names CatalogBootstrap calls to the real classes: kotlinx.coroutines'
// CoroutineScope, SupervisorJob and CoroutineContext.plus, and Room's performSuspending.
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** CoroutineScope(context). */
object FlowUtils {
    @JvmStatic fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** InputStream.readBytes. */
    @JvmStatic fun readBytes(stream: java.io.InputStream): ByteArray = stream.readBytes()

    /** flowScope { } around a transformLatest block. */
    @JvmStatic suspend fun collectScoped(block: DispatchSuspendTask): Any? = kotlinx.coroutines.coroutineScope { block.run(this) }
}

/** CoroutineContext.plus. */
object ReflectionHelper {
    /** The Mail icon, built once (Icons.Default.Mail's backing field). */
    @JvmField var mailIcon: IconImage? = null

    @JvmStatic fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}

/** SupervisorJob(). */
object JobFactory {
    @JvmStatic fun create(): Job = SupervisorJob()
}

/** Room's DBUtil.performSuspending. */
object DatabaseCalls {
    suspend fun <R> runSuspending(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> R,
    ): R = androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)
}
