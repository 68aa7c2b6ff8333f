// androidx.work names that the merged lambdas' library cases use: WorkLoggerHolder.get() = Logger.get()
// (debug always logs), ConstraintTrackingTag.TAG / ForegroundRunnableTag.TAG /
// NetworkConstraintTag.TAG = log tags, WorkerStoppedException = the stop exception carrying a stop
// reason, WorkSpecFields = WorkSpec, ListenableWorkerName = ListenableWorker, ForegroundUpdaterName =
// WorkForegroundUpdater, WorkFutures.await / MergedLibraryStatics.awaitFuture = ListenableFuture.await, ExecuteAsyncTask =
// executeAsync, ConstraintsChangedListener = OnConstraintsStateChangedListener, ConstraintsStateName /
// ConstraintsNotMetName = ConstraintsState / ConstraintsNotMet. Kind 3 of MultiSuspendLambda (the
// app's download request) builds its request with WorkRequestBuilder, declared in WorkRequestNames.kt.
// No job runs the rest.
package unnamed

import java.util.UUID
import java.util.concurrent.Executor
import androidx.work.impl.model.WorkSpec

/** androidx.work.Logger.get(). */
object WorkLoggerHolder {
    @JvmStatic fun get(): WorkLoggerName = WorkLoggerName
}

/** androidx.work.Logger; logs through android.util.Log. */
object WorkLoggerName {
    /**
     * WorkManager's Logger drops debug messages when its configured minimum logging level is above
     * DEBUG; both overloads here go straight to Log.d.
     */
    fun debug(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    fun debug(tag: String, message: String, error: Throwable?) {
        android.util.Log.d(tag, message, error)
    }
}

object ConstraintTrackingTag {
    @JvmField val TAG: String = "WM-ConstraintTrkngWrkr"
}

object ForegroundRunnableTag {
    @JvmField val TAG: String = "WM-WorkForegroundRunnable"
}

object NetworkConstraintTag {
    @JvmField val TAG: String = "WM-NetworkRequestConstraintController"
}

/** The exception a stopped delegated worker ends with. */
class WorkerStoppedException(@JvmField val stopReason: Int) : java.util.concurrent.CancellationException("Worker stopped with reason $stopReason")

/** WorkSpec. */
open class WorkSpecFields {
    @JvmField var workerClassName: String? = null
    @JvmField var input: Any? = null
    @JvmField var constraints: Any? = null
    @JvmField var expedited: Boolean = false
    @JvmField var outOfQuotaPolicy: Any? = null
    @JvmField var backoffPolicy: Any? = null
    @JvmField var backoffDelayDuration: Long = 0L
}

/** ListenableWorker: its parameters (with its id) and getForegroundInfoAsync. */
interface ListenableWorkerName {
    val workerParams: WorkerParamsName

    fun getForegroundInfoAsync(): Any? = notRun()
}

interface WorkerParamsName {
    val id: UUID
}

/** WorkForegroundUpdater. */
interface ForegroundUpdaterName {
    val taskExecutor: TaskExecutorName
}

interface TaskExecutorName {
    val executor: Executor
}

object WorkFutures {
    @JvmStatic suspend fun await(future: Any?, worker: Any?): Any? = notRun()
}

/** Statics of several libraries that callers reach through one holder. */
object MergedLibraryStatics {
    // markdown renderer (OpcodeComposable's component lambdas)
    /** MarkdownTable(content, node, composer, changed): tables show through ItemListContent. */
    @JvmStatic fun markdownTable(content: String, node: AstNode?, composer: ComposerApi, changed: Int) {}

    /** LazyVerticalGrid on the stand-in renderer (LazyGrids). */
    @JvmStatic
    fun lazyVerticalGrid(
        columns: GridCellsAdaptive, modifier: ComposeModifier?, state: Any?, contentPadding: PaddingValues?, verticalArrangement: Any?, horizontalArrangement: Any?,
        flingBehavior: Any?, userScrollEnabled: Boolean, overscroll: Any?, content: AnyFunction1, composer: ComposerApi, changed: Int,
    ) = LazyGrids.verticalGrid(columns, modifier, contentPadding, verticalArrangement, content, composer)

    /** The catalog card's model icon. */
    @JvmStatic fun modelIcon(): ImageVector = NamedIcon("Modelo")

    /** KTypeProjection.invariant(type). */
    @JvmStatic fun invariantProjection(type: KTypeValue): TypeProjectionValue = notRun()

    /** ListenableFuture.await. */
    @JvmStatic suspend fun awaitFuture(future: Any?): Any? = notRun()
}

/** executeAsync(executor, name, block). */
class ExecuteAsyncTask(executor: Executor, name: String, block: Any?, mask: Int)

/** OnConstraintsStateChangedListener. */
interface ConstraintsChangedListener {
    fun onConstraintsStateChanged(spec: WorkSpecFields, state: ConstraintsStateName): Unit = notRun()
}

/** ConstraintsState. */
open class ConstraintsStateName

/** ConstraintsState.ConstraintsNotMet(reason). */
class ConstraintsNotMetName(@JvmField val reason: Int) : ConstraintsStateName()
