// androidx.work names that the merged lambdas' library cases use: WorkLoggerHolder.g() = Logger.get()
// (b = debug, c = debug with a throwable), ConstraintTrackingTag.a / ForegroundRunnableTag.a /
// NetworkConstraintTag.a = log tags, WorkerStoppedException = the stop exception carrying a stop
// reason, WorkSpecFields = WorkSpec, ListenableWorkerName = ListenableWorker, ForegroundUpdaterName =
// WorkForegroundUpdater, WorkFutures.a / MergedLibraryStatics.f = ListenableFuture.await, ExecuteAsyncTask =
// executeAsync, ConstraintsChangedListener = OnConstraintsStateChangedListener, ConstraintsStateName /
// ConstraintsNotMetName = ConstraintsState / ConstraintsNotMet. Kind 3 of MultiSuspendLambda (the
// app's download request) builds its request with WorkDataBuilder / WorkConstraints /
// WorkRequestBuilder / UniqueWorkContinuation, declared with it. No job runs the rest.
package unnamed

import java.util.UUID
import java.util.concurrent.Executor
import androidx.work.impl.model.WorkSpec

/** androidx.work.Logger.get(). */
object WorkLoggerHolder {
    @JvmStatic fun g(): WorkLoggerName = WorkLoggerName
}

/** androidx.work.Logger; logs through android.util.Log. */
object WorkLoggerName {
    fun b(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    fun c(tag: String, message: String, error: Throwable?) {
        android.util.Log.d(tag, message, error)
    }
}

object ConstraintTrackingTag {
    @JvmField val a: String = "WM-ConstraintTrkngWrkr"
}

object ForegroundRunnableTag {
    @JvmField val a: String = "WM-WorkForegroundRunnable"
}

object NetworkConstraintTag {
    @JvmField val a: String = "WM-NetworkRequestConstraintController"
}

/** The exception a stopped delegated worker ends with. */
class WorkerStoppedException(@JvmField val stopReason: Int) : java.util.concurrent.CancellationException("Worker stopped with reason $stopReason")

/** WorkSpec. */
open class WorkSpecFields {
    @JvmField var c: String? = null
    @JvmField var e: Any? = null
    @JvmField var j: Any? = null
    @JvmField var q: Boolean = false
    @JvmField var r: Any? = null
    @JvmField var l: Any? = null
    @JvmField var m: Long = 0L
}

/** ListenableWorker: b() = getForegroundInfoAsync, b.a = its id. */
interface ListenableWorkerName {
    val b: WorkerParamsName

    fun b(): Any? = notRun()
}

interface WorkerParamsName {
    val a: UUID
}

/** WorkForegroundUpdater. */
interface ForegroundUpdaterName {
    val a: TaskExecutorName
}

interface TaskExecutorName {
    val a: Executor
}

object WorkFutures {
    @JvmStatic suspend fun a(future: Any?, worker: Any?): Any? = notRun()
}

/** Statics of several libraries that callers reach through one holder. */
object MergedLibraryStatics {
    // markdown renderer (OpcodeComposable's component lambdas)
    /** MarkdownTable(content, node, composer, changed): tables show through ItemListContent. */
    @JvmStatic fun b(content: String, node: AstNode?, composer: ComposerApi, changed: Int) {}

    /** LazyVerticalGrid on the stand-in renderer (LazyGrids). */
    @JvmStatic
    fun a(
        columns: GridCellsAdaptive, modifier: ComposeModifier?, state: Any?, contentPadding: PaddingValues?, verticalArrangement: Any?, horizontalArrangement: Any?,
        flingBehavior: Any?, userScrollEnabled: Boolean, overscroll: Any?, content: AnyFunction1, composer: ComposerApi, changed: Int,
    ) = LazyGrids.verticalGrid(columns, modifier, contentPadding, verticalArrangement, content, composer)

    /** The catalog card's model icon. */
    @JvmStatic fun p(): ImageVector = NamedIcon("Modelo")

    /** KTypeProjection.invariant(type). */
    @JvmStatic fun t(type: KTypeValue): TypeProjectionValue = notRun()

    @JvmStatic suspend fun f(future: Any?): Any? = notRun()
}

/** executeAsync(executor, name, block). */
class ExecuteAsyncTask(executor: Executor, name: String, block: Any?, mask: Int)

/** OnConstraintsStateChangedListener. */
interface ConstraintsChangedListener {
    fun a(spec: WorkSpecFields, state: ConstraintsStateName): Unit = notRun()
}

/** ConstraintsState. */
open class ConstraintsStateName

/** ConstraintsState.ConstraintsNotMet(reason). */
class ConstraintsNotMetName(@JvmField val a: Int) : ConstraintsStateName()
