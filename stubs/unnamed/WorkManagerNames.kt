// Minified androidx.work names that the merged lambdas' library cases use: gm3.g() = Logger.get()
// (b = debug, c = debug with a throwable), ov0.a / us6.a / ps6.a = log tags, iv0 = the stop
// exception carrying a stop reason, mt6 = WorkSpec, nj3 = ListenableWorker, vs6 =
// WorkForegroundUpdater, eu6.a / tw5.f = ListenableFuture.await, g21 = executeAsync, cc4 =
// OnConstraintsStateChangedListener, xv0 / wv0 = ConstraintsState / ConstraintsNotMet. Kind 3 of
// MultiSuspendLambda (the app's download request) builds its request with a60 / qv0 / k93 / qs6,
// declared with it. No job runs the rest.
package unnamed

import java.util.UUID
import java.util.concurrent.Executor

/** androidx.work.Logger.get(). */
object gm3 {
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

object ov0 {
    @JvmField val a: String = "WM-ConstraintTrkngWrkr"
}

object us6 {
    @JvmField val a: String = "WM-WorkForegroundRunnable"
}

object ps6 {
    @JvmField val a: String = "WM-NetworkRequestConstraintController"
}

/** The exception a stopped delegated worker ends with. */
class iv0(@JvmField val stopReason: Int) : java.util.concurrent.CancellationException("Worker stopped with reason $stopReason")

/** WorkSpec. */
open class mt6 {
    @JvmField var c: String? = null
    @JvmField var e: Any? = null
    @JvmField var j: Any? = null
    @JvmField var q: Boolean = false
    @JvmField var r: Any? = null
    @JvmField var l: Any? = null
    @JvmField var m: Long = 0L
}

/** ListenableWorker: b() = getForegroundInfoAsync, b.a = its id. */
interface nj3 {
    val b: WorkerParamsName

    fun b(): Any? = notRun()
}

interface WorkerParamsName {
    val a: UUID
}

/** WorkForegroundUpdater. */
interface vs6 {
    val a: TaskExecutorName
}

interface TaskExecutorName {
    val a: Executor
}

object eu6 {
    @JvmStatic suspend fun a(future: Any?, worker: Any?): Any? = notRun()
}

object tw5 {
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
class g21(executor: Executor, name: String, block: Any?, mask: Int)

/** OnConstraintsStateChangedListener. */
interface cc4 {
    fun a(spec: mt6, state: xv0): Unit = notRun()
}

/** ConstraintsState. */
open class xv0

/** ConstraintsState.ConstraintsNotMet(reason). */
class wv0(@JvmField val a: Int) : xv0()
