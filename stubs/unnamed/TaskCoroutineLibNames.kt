// Library names of TaskCoroutine's cases under invented names. Joined to the real API where the
// app's own kinds run them (0/1 share archive write/read, 6 temp-file cleanup, 9 model config load,
// 14 audio recording): Checks = materializeModifier,
// ByteStreamsKt.readBytes = InputStream.readBytes, Failure = a Result failure box,
// Coroutines.launchWithDefaults = launch. The rest are library internals no job runs: InterruptibleState / Jobs / UnsafeAccess
// (runInterruptible), Deferreds / Deferred / Incomplete / BlockTask / AwaitTask / Scopes /
// Coroutines.launch / Compat.runBlocking / Dispatcher / ContextElement / ContextKeys.INTERCEPTOR
// (Room's runBlockingUninterruptible), StandaloneJob (a launched job).
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Compose's materializeModifier expands composed modifier elements through the composer; here both
 * functions ignore the composer and give back the modifier unchanged, the first only cast to
 * UiModifier.
 */
object Checks {
    /** materializeModifier (the renderer keeps the modifier as it is), under two names. */
    @JvmStatic fun materializeModifier(composer: ComposerApi, modifier: ComposeModifier): UiModifier = modifier as UiModifier

    @JvmStatic fun materializeComposeModifier(composer: ComposerApi, modifier: ComposeModifier): ComposeModifier = modifier
}

/** A Result failure box. */
class Failure(@JvmField val exception: Throwable) {
    /** The merged lambda ChatTask case 3 returns. */
    constructor(kind: Byte) : this(UnsupportedOperationException("library code not run here"))
}

object Compat {
    @JvmStatic fun runBlocking(dispatcher: Any?, block: Any?): Any? = notRun()
}

/** A launched job. */
@OptIn(InternalForInheritanceCoroutinesApi::class)
interface StandaloneJob : kv2

@OptIn(InternalForInheritanceCoroutinesApi::class)
private class StandaloneJobName(job: Job) : StandaloneJob, Job by job

object Coroutines {
    /** launch(scope, context, start, block) with its default mask; a merged block gets a Continuation. */
    @JvmStatic fun launchWithDefaults(
        scope: kotlinx.coroutines.CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<Any?, Any?, Any?>,
        mask: Int,
    ): StandaloneJob = StandaloneJobName(fg6.launch(scope, context, start, block, mask))

    @JvmStatic fun launch(scope: Any?, context: Any?, start: CoroutineStart?, block: Any?): Any? = notRun()
}

object Scopes {
    @JvmField val GLOBAL: Any? = null
}

interface Incomplete

interface Deferred {
    fun getState(): Any? = notRun()

    fun getCompleted(): Any? = notRun()
}

object Deferreds {
    @JvmStatic fun create(): Deferred = notRun()
}

class BlockTask(deferred: Deferred, block: Any?, completion: Any?, kind: Byte)

class AwaitTask(deferred: Deferred, completion: Any?, kind: Byte)

/** A coroutine context element (the interceptor kind 11 reads). */
interface ContextElement : CoroutineContext.Element

interface Dispatcher : ContextElement

/** The runInterruptible state of a thread. */
class InterruptibleState {
    @JvmField var handle: Any? = null

    fun clearInterrupt(): Unit = notRun()

    companion object {
        @JvmField val STATE_OFFSET: Long = 0L

        @JvmStatic fun invalidState(state: Int): Unit = notRun()
    }
}

object Jobs {
    @JvmStatic fun jobOf(context: Any?): Any? = notRun()

    @JvmStatic fun invokeOnCompletion(job: Any?, onCancelling: Boolean, handler: Any?): Any? = notRun()
}

object UnsafeAccess {
    @JvmField val UNSAFE: sun.misc.Unsafe? = null

    /** sun.misc.Unsafe, read from its theUnsafe field. */
    @JvmField val unsafe: sun.misc.Unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").let {
        it.isAccessible = true
        it.get(null) as sun.misc.Unsafe
    }
}
