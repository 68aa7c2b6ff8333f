// Kotlin stdlib and kotlinx names under the other names that the speech files
// (SpeechController, TtsVoiceSetupTask, SpeechRecognitionHelper, SpeechRecognitionListener,
// TextResult, ErrorState) call, joined to the real functions: ObservableStates = MutableStateFlow,
// KeyValuePair = Pair (key, value), StringConcat = string concatenation, d65.a =
// Result.exceptionOrNull. Also the list builder and divider names of other Java files, and
// TaskCoroutine's library-only names no job runs: RankedItem / RankedValue, SerialJobRunner /
// JobTask, CleanupAction / CleanupTarget (library internals of unclear origin).
package unnamed

import java.util.concurrent.atomic.AtomicReference

/** MutableStateFlow(value) under the dictation helper's name for it. */
object ObservableStates {
    @JvmStatic fun create(value: Any?): hw5 = ps3.a(value)
}

/** kotlin.Pair read as key and value. */
class KeyValuePair(@JvmField val key: Any?, @JvmField val value: Any?) {
    /** The same pair read as first and second. */
    @JvmField val first: Any? = key
    @JvmField val second: Any? = value
}

object StringConcat {
    @JvmStatic fun concat(first: String?, middle: Any?, last: String?): String = first + middle + last
}

object ListFactory {
    /** buildList: createListBuilder, then build. */
    @JvmStatic fun createListBuilder(): BuildableList = BuildableList()

    @JvmStatic fun build(list: BuildableList): BuildableList = list

    /** The suspend function CoroutineStateMachine is the frame of; its body is not in the tree. */
    @JvmStatic fun doWork(session: ChatSession?, repository: unnamed.state.ModelRepository?, state: SessionState?, flags: Int, frame: Any?): Any? =
        notRun()
}

/** The list buildList fills. */
class BuildableList : ArrayList<Any?>()

object MathUtilsKt {
    /** HorizontalDivider(thickness, changed, defaults, color, composer, modifier) on the renderer: a 1 dp line. */
    @JvmStatic fun b(thickness: Float, changed: Int, defaults: Int, color: Long, composer: ComposerApi, modifier: ComposeModifier?) {
        RenderWidgets.surface(composer as StandInComposer, SizeModifierHelpers.height(modifier ?: SizeModifierHelpers.FillWholeMaxWidth, 1f), if (color != 0L) color else u17.colorScheme(composer).onSurfaceVariant, null)
    }
}

/** Result.exceptionOrNull of an outcome: the exception of a c65, else null. */
object d65 {
    @JvmStatic fun a(outcome: Any?): Throwable? = (outcome as? c65)?.a
}

interface RankedItem

class RankedValue(@JvmField val rank: Int) : RankedItem

class SerialJobRunner {
    @JvmField val activeJob: AtomicReference<Any?> = AtomicReference(null)
}

class JobTask(previous: Any?, runner: Any?, completion: Any?, kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = notRun()
}

interface CleanupAction {
    fun shouldRun(): Boolean = notRun()
}

class CleanupTarget {
    companion object {
        @JvmStatic fun cleanup(target: CleanupTarget): Unit = notRun()
    }
}
