// Kotlin stdlib and kotlinx names under the other names that the speech files
// (SpeechController, TtsVoiceSetupTask, SpeechRecognitionHelper, SpeechRecognitionListener,
// TextResult, ErrorState) call, joined to the real functions: ObservableStates = MutableStateFlow,
// ResultFailures.exceptionOrNull =
// Result.exceptionOrNull. Also the list builder and divider names of other Java files, and
// TaskCoroutine's library-only names no job runs: RankedItem / RankedValue, SerialJobRunner /
// JobTask, CleanupAction / CleanupTarget (library internals of unclear origin).
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicReference

/** MutableStateFlow(value) under the dictation helper's name for it. */
object ObservableStates {
    @JvmStatic fun create(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}

object ListFactory {
    /** buildList: createListBuilder, then build. */
    @JvmStatic fun createListBuilder(): BuildableList = BuildableList()

    /**
     * Gives back the same mutable list, unlike the stdlib's buildList, whose build seals the
     * builder so that later writes throw.
     */
    @JvmStatic fun build(list: BuildableList): BuildableList = list

    /** The suspend function CoroutineStateMachine is the frame of; its body is not in the tree. */
    @JvmStatic fun doWork(session: ChatSession?, repository: unnamed.state.ModelRepository?, state: SessionState?, flags: Int, frame: Any?): Any? =
        notRun()
}

/** The list buildList fills. */
class BuildableList : ArrayList<Any?>()

object SurfaceDividers {
    /** HorizontalDivider(thickness, changed, defaults, color, composer, modifier) on the renderer: a 1 dp line. */
    @JvmStatic fun horizontal(thickness: Float, changed: Int, defaults: Int, color: Long, composer: ComposerApi, modifier: ComposeModifier?) {
        // Thickness is ignored and the line is always 1 high, unlike Material3's
        // HorizontalDivider, which draws it thickness high.
        RenderWidgets.surface(composer as StandInComposer, SizeModifierHelpers.height(modifier ?: SizeModifierHelpers.FillWholeMaxWidth, 1f), if (color != 0L) color else u17.colorScheme(composer).onSurfaceVariant, null)
    }
}

/** Result.exceptionOrNull of an outcome: the exception of a ResultFailureBox, else null. */
object ResultFailures {
    @JvmStatic fun exceptionOrNull(outcome: Any?): Throwable? = (outcome as? ResultFailureBox)?.exception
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
