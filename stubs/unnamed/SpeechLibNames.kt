// Kotlin stdlib and kotlinx names under invented and minified names that the speech files
// (SpeechController, TtsVoiceSetupTask, SpeechRecognitionHelper, SpeechRecognitionListener,
// TextResult, ErrorState) call, joined to the real functions: ValueStream / ValueStreamFactory /
// ObservableStates = MutableStateFlow, KeyValuePair = Pair (key, value), StringUtils / TextTrimming /
// StringUtilsKt / StringConcat / gy5 = text helpers, ListFactory / CollectionExtensions / ListUtilsKt /
// io0 / zp1 = collection helpers, MathUtilsKt.clamp = coerceIn, d65.a = Result.exceptionOrNull.
// Also TaskCoroutine's library-only names no job runs: RankedItem / RankedValue, SerialJobRunner /
// JobTask, CleanupAction / CleanupTarget (library internals of unclear origin).
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** MutableStateFlow of the read-aloud state; k = setValue. */
interface ValueStream : hw5 {
    fun k(value: Any?) {
        this.value = value
    }
}

private class ValueStreamName(flow: MutableStateFlow<Any?>) : ValueStream, MutableStateFlow<Any?> by flow

object ValueStreamFactory {
    /** MutableStateFlow(value). */
    @JvmStatic fun create(value: Any?): ValueStream = ValueStreamName(MutableStateFlow(value))
}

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

object StringUtils {
    @JvmStatic fun substringBefore(text: String, delimiter: Char): String = text.substringBefore(delimiter)

    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic fun split(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)

    @JvmStatic fun chunked(size: Int, text: CharSequence): List<String> = text.chunked(size)
}

object TextTrimming {
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
}

object StringUtilsKt {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

object StringConcat {
    @JvmStatic fun concat(first: String?, middle: Any?, last: String?): String = first + middle + last
}

/** StringsKt (JVM part): o = endsWith, p = equals, t = replace. */
object gy5 {
    @JvmStatic fun s(count: Int, text: CharSequence): String = text.repeat(count)

    @JvmStatic fun x(text: String): Int? = text.toIntOrNull()

    @JvmStatic fun o(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)

    @JvmStatic fun p(first: String?, second: String?, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)

    @JvmStatic fun t(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)
}

object ListFactory {
    @JvmStatic fun listOf(element: Any?): List<Any?> = kotlin.collections.listOf(element)

    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** buildList: createListBuilder, then build. */
    @JvmStatic fun createListBuilder(): BuildableList = BuildableList()

    @JvmStatic fun build(list: BuildableList): BuildableList = list

    /** The suspend function CoroutineStateMachine is the frame of; its body is not in the tree. */
    @JvmStatic fun doWork(session: ChatSession?, repository: unnamed.state.ModelRepository?, state: SessionState?, flags: Int, frame: Any?): Any? =
        notRun()
}

/** The list buildList fills. */
class BuildableList : ArrayList<Any?>()

object CollectionExtensions {
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

/** collectionSizeOrDefault. */
object io0 {
    @JvmStatic fun b0(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object ListUtilsKt {
    @JvmStatic fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()

    @JvmStatic fun <T> lastElement(list: List<T>): T? = list.lastOrNull()
}

/** The empty set. */
object zp1 {
    @JvmField val b: Set<Any?> = emptySet()
}

object MathUtilsKt {
    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** HorizontalDivider(thickness, changed, defaults, color, composer, modifier) on the renderer: a 1 dp line. */
    @JvmStatic fun b(thickness: Float, changed: Int, defaults: Int, color: Long, composer: ComposerApi, modifier: ComposeModifier?) {
        RenderWidgets.surface(composer as StandInComposer, SizeModifierHelpers.c(modifier ?: SizeModifierHelpers.b, 1f), if (color != 0L) color else u17.w(composer).s, null)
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
