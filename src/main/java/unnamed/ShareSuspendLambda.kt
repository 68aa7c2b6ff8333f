/*
 * Holds twelve coroutine bodies in one suspend lambda class, and variant chooses which one runs.
 * The bodies share a conversation as a .nmiac archive, run a text input session, poll a media
 * player position, load a text, collect a text field snapshot flow, bring a text offset into view,
 * write through a serialization converter, log a request body, run a task, run a recomposer,
 * detect pointer input and drive a drag. create copies the captured fields into a fresh instance
 * for each call, and invoke runs that copy. invokeSuspend runs the body: it saves locals into the
 * reused fields before each possible suspension, and reads them back when started is true.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import com.dorlaza.iachat.domain.share.NmiacEnvelope
import java.io.File
import java.nio.charset.Charset
import java.util.regex.Pattern
import kotlinx.serialization.KSerializer
import kotlinx.coroutines.flow.Flow

/**
 * Several coroutine bodies sharing one class; [variant] selects the body that runs.
 * [started] is set before the body suspends, so the next call resumes instead of starting over.
 */
class ShareSuspendLambda : f16, x62 {
    /**
     * Besides this flag, first, third and fourth are reused to keep locals across a suspension.
     * Their meaning depends on the variant and on started.
     */
    var started = false
    /**
     * Fixed for each instance. create passes it on unchanged, or maps any value above 10 to 11, so
     * a copy runs the same body.
     */
    val variant: Byte
    /**
     * Never reassigned after construction. Each body reads it as its own input, for example the
     * sharer in variant 0 or the channel in variant 7.
     */
    val second: Any?
    var third: Any? = null
    /**
     * For most variants create sets this to the call's argument. Bodies clear it, or replace it
     * with their scope, before suspending.
     */
    var fourth: Any? = null
    /**
     * Also fixed after construction: the request in variant 0, the position state in variant 2 and
     * the logger in variant 7.
     */
    val fifth: Any?
    var first: Any? = null

    /**
     * create uses this form for variants 4, 5 and 8, which ignore create's argument, so all five
     * captured values, fourth included, are copied.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: yx0, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Variant 0 only: request goes in fifth and sharer in second.
     */
    constructor(request: ShareRequest, sharer: ConversationSharer, completion: yx0) : super(2, completion) {
        // first, third and fourth start as null here. create sets fourth right after construction.
        this.variant = 0
        this.fifth = request
        this.second = sharer
    }

    /**
     * Form with three values, used for variants 3, 9 and 11. first starts null, and those bodies
     * later use it to save state across a suspension.
     */
    constructor(second: Any?, third: Any?, fifth: Any?, completion: yx0, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.second = second
        this.third = third
        this.fifth = fifth
    }

    /**
     * Form with four values, used for variants 1, 2, 6 and 10. fourth is left for create to set
     * from the call's argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, fifth: Any?, completion: yx0, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fifth = fifth
    }

    /**
     * Variant 7 only: channel, charset, log and logger are passed directly.
     */
    constructor(channel: c70, charset: Charset, log: StringBuilder, logger: HttpClientCallLogger, completion: yx0) : super(2, completion) {
        // Here fourth holds the log builder, which is why create for variant 7 copies fourth
        // instead of storing the call's argument.
        this.variant = 7
        this.second = channel
        this.third = charset
        this.fourth = log
        this.fifth = logger
    }

    /**
     * Variants 4, 5, 7 and 8 ignore value. All others store it in fourth, where most bodies read
     * it as their scope or channel.
     */
    override fun create(value: Any?, completion: yx0): yx0 {
        // second and fifth are read once so each branch can pass them to the copy. This instance
        // is never changed by create, so it can be invoked again.
        val captured = second
        val extra = fifth
        return when (variant.toInt()) {
            0 -> {
                val copy = ShareSuspendLambda(extra as ShareRequest, captured as ConversationSharer, completion)
                copy.fourth = value
                copy
            }
            1 -> {
                val copy = ShareSuspendLambda(first, captured, third, extra, completion, 1)
                copy.fourth = value
                copy
            }
            2 -> {
                val copy = ShareSuspendLambda(first, captured, third, extra, completion, 2)
                copy.fourth = value
                copy
            }
            3 -> {
                val copy = ShareSuspendLambda(captured, third, extra, completion, 3)
                copy.fourth = value
                copy
            }
            4 -> ShareSuspendLambda(first, captured, third, fourth, extra, completion, 4)
            5 -> ShareSuspendLambda(first, captured, third, fourth, extra, completion, 5)
            6 -> {
                val copy = ShareSuspendLambda(first, captured, third, extra, completion, 6)
                copy.fourth = value
                copy
            }
            7 -> ShareSuspendLambda(captured as c70, third as Charset, fourth as StringBuilder, extra as HttpClientCallLogger, completion)
            8 -> ShareSuspendLambda(first, captured, third, fourth, extra, completion, 8)
            9 -> {
                val copy = ShareSuspendLambda(captured, third, extra, completion, 9)
                copy.fourth = value
                copy
            }
            10 -> {
                val copy = ShareSuspendLambda(first, captured, third, extra, completion, 10)
                copy.fourth = value
                copy
            }
            else -> {
                // Any variant above 10 becomes 11 in the copy, so it runs the drag body.
                val copy = ShareSuspendLambda(captured, third, extra, completion, 11)
                copy.fourth = value
                copy
            }
        }
    }

    /**
     * p1 becomes the copy's value in create, and p2 its completion. Each call builds a new
     * instance, so the copy starts with started false.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        return when (variant.toInt()) {
            1 -> {
                // This body never completes, so the caller always sees a suspension.
                (create(p1, p2 as yx0) as ShareSuspendLambda).invokeSuspend(unit)
                COROUTINE_SUSPENDED
            }
            else -> (create(p1, p2 as yx0) as ShareSuspendLambda).invokeSuspend(unit)
        }
    }

    /**
     * The first run has started false. Each resumption runs again with started true, and result
     * holds the resumed value or failure. Every branch reads its saved locals back from first,
     * third or fourth.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                // Writes the conversation as a .nmiac archive and offers it through the share chooser.
                val suspended = COROUTINE_SUSPENDED
                val sharer: ConversationSharer
                // fileName, archive and failure are set by whichever branch runs, and the shared
                // tail below reads them.
                var fileName = ""
                var archive: Any? = null
                var failure: Throwable? = null
                if (started) {
                    fileName = third as String
                    sharer = first as ConversationSharer
                    try {
                        // A failed encode arrives here as result. It is kept as failure, so it is
                        // boxed rather than thrown.
                        KotlinChecks.throwOnFailure(result)
                        archive = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    // On a first run, a failed incoming result is thrown directly, because this
                    // call is outside the try.
                    KotlinChecks.throwOnFailure(result)
                    val request = fifth as ShareRequest
                    sharer = second as ConversationSharer
                    try {
                        val title = request.envelope.conversation.title
                        // Characters that are not allowed in file names become underscores.
                        val pattern = Pattern.compile("[\\\\/:*?\"<>|]")
                        // For example, the title "Plan: A/B?" becomes "Plan_ A_B_".
                        val sanitized = pattern.matcher(title).replaceAll("_")
                        val trimmed = sanitized.trim().toString()
                        // A title that sanitizes to blank gets the default name. The trimmed name
                        // is cut to 80 characters, so a 100-character title keeps its first 80.
                        fileName = (if (trimmed.isBlank()) "conversacion" else trimmed).take(80)
                        // An encoding error falls into the catch below and ends as a boxed
                        // failure.
                        val json = sharer.json.encodeToString(NmiacEnvelope.serializer(), request.envelope)
                        val encoder = sharer.archiveEncoder
                        val attachments = request.attachments
                        // sharer and fileName are stored in first and third before encode may
                        // suspend, because the resumed branch reads them back from there.
                        fourth = null
                        first = sharer
                        third = fileName
                        started = true
                        // If the codec is not a ZipShareArchiveEncoder, this cast throws, and the
                        // catch turns that into a boxed failure.
                        archive = (encoder as ZipShareArchiveEncoder).encode(json, attachments, this)
                        if (archive === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Failures are returned wrapped in ResultFailureBox instead of thrown. A failed encode, write
                // or chooser launch therefore reaches the caller as a value, and success yields
                // Unit.
                val outcome: Any = if (failure != null) {
                    ResultFailureBox(failure)
                } else {
                    try {
                        val bytes = archive as ByteArray
                        // Every share uses this one directory, and the loop below empties it
                        // first. As a result, only the newest archive is left after a successful
                        // share.
                        val shareDir = File(sharer.context.cacheDir, "nmiac_share")
                        // mkdirs returns false when the directory already exists. The result is
                        // not checked; a directory that is truly missing surfaces as a failure
                        // when the file is written.
                        shareDir.mkdirs()
                        // Archives from earlier shares are removed first.
                        val oldFiles = shareDir.listFiles()
                        if (oldFiles != null) {
                            for (oldFile in oldFiles) {
                                try {
                                    // A file that cannot be deleted is skipped, so it does not
                                    // stop the share.
                                    oldFile.delete()
                                } catch (e: Throwable) {
                                }
                            }
                        }
                        // Shares whose sanitized titles match write to the same file name.
                        val archiveFile = File(shareDir, "$fileName.nmiac")
                        // writeBytes replaces any existing file with the same name.
                        archiveFile.writeBytes(bytes)
                        // For example, a package named a.b gives the authority a.b.fileprovider.
                        val authority = sharer.context.packageName + ".fileprovider"
                        // The authority must match a FileProvider declared for this package, and
                        // the file must lie under one of its configured paths. Otherwise
                        // getUriForFile throws, and the share ends as ResultFailureBox.
                        val uri: Uri = FileProvider.getUriForFile(sharer.context, authority, archiveFile)
                        val intent = Intent("android.intent.action.SEND")
                        // The MIME type is zip, matching the archive's format, even though the
                        // file name ends in .nmiac.
                        intent.setType("application/zip")
                        intent.putExtra("android.intent.extra.STREAM", uri)
                        intent.putExtra("android.intent.extra.TITLE", "$fileName.nmiac")
                        intent.putExtra("android.intent.extra.SUBJECT", fileName)
                        // Without the read grant, the receiving app cannot open the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val chooser = Intent.createChooser(intent, "Compartir conversaci\u00f3n")
                        // This lets the chooser start from a Context that is not an Activity.
                        // Starting an activity from such a Context without this flag throws.
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        sharer.context.startActivity(chooser)
                        Unit
                    } catch (e: Throwable) {
                        ResultFailureBox(e)
                    }
                }
                return boxResult(outcome)
            }
            1 -> {
                // session and starter are read before the started check, because every exit path
                // needs them.
                val session = third as TextInputSession
                val starter = first as TextInputStarter
                val suspended = COROUTINE_SUSPENDED
                val error: Throwable
                if (started) {
                    error = try {
                        KotlinChecks.throwOnFailure(result)
                        // Resuming never completes normally. Even a plain result ends in InputSessionCancellation(2),
                        // so this body only leaves through an exception, and session.c is cleared
                        // on every exit.
                        throw InputSessionCancellation(2)
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val scope = fourth as uz0
                    val view: View = starter.b
                    val inputMethod = InputMethodManagerImpl(view)
                    // The request is built from the view and the editor info. It is handed to
                    // onRequest before session.c is set.
                    val request = TextInputRequest(starter.b, EditorInfoLambda(fifth as GesturePointerScope), inputMethod)
                    // SessionLaunchedLambda is launched in scope only when StylusHandwriting.a is true. The request is built and
                    // stored either way.
                    if (StylusHandwriting.a) {
                        fg6.launch(scope, null, null, SessionLaunchedLambda(session, inputMethod, null, 1), 3)
                    }
                    val onRequest = second as AnyFunction1?
                    if (onRequest != null) {
                        onRequest.invoke(request)
                    }
                    // session.c holds the request for as long as starter.a is suspended. It is
                    // reset to null below, whichever way the body ends.
                    session.c = request
                    error = try {
                        started = true
                        // Whatever starter.a returns, this body reports a suspension. Only a
                        // thrown exception falls through to the cleanup below.
                        starter.a(request, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                session.c = null
                // error is always set at this point, so this body ends by throwing.
                throw error
            }
            2 -> {
                // Polls the player position every 120 ms while both flags stay true.
                val position = fifth as MutableLongState
                val scope = fourth as uz0
                val suspended = COROUTINE_SUSPENDED
                KotlinChecks.throwOnFailure(result)
                // When delay completes at once, the loop polls again without returning. Otherwise
                // the body suspends, and the resumed run starts from the top and checks the flags
                // first.
                do {
                    // The loop stops as soon as either flag turns false. The check runs before
                    // each read, including after every delay.
                    if (!((first as ComposeMutableState).value as Boolean) || !((second as ComposeMutableState).value as Boolean)) {
                        return Unit
                    }
                    val player = third as MediaPlayer
                    // If reading the position throws, the last stored value from position.g() is
                    // written back instead.
                    var current: Any = try {
                        player.currentPosition.toLong()
                    } catch (e: Throwable) {
                        ResultFailureBox(e)
                    }
                    // If the read threw, writing back this value leaves the position unchanged.
                    val fallback = position.g()
                    if (current is ResultFailureBox) {
                        current = fallback
                    }
                    position.h((current as Number).toLong())
                    fourth = scope
                    started = true
                } while (ct6.delay(120L, this) !== suspended)
                return suspended
            }
            3 -> {
                // Loads a text and publishes it, or null when loading fails; then marks loading as done.
                val suspended = COROUTINE_SUSPENDED
                val target: ComposeMutableState
                val loaded: Any?
                if (started) {
                    target = first as ComposeMutableState
                    loaded = try {
                        KotlinChecks.throwOnFailure(result)
                        result as String
                    } catch (e: Throwable) {
                        ResultFailureBox(e)
                    }
                } else {
                    KotlinChecks.throwOnFailure(result)
                    target = third as ComposeMutableState
                    // The loader is called with this object as its continuation, so a suspended
                    // load resumes this body.
                    val loader = second as AnyFunction1
                    loaded = try {
                        // target is stored in first before the loader may suspend, since the
                        // resumed branch reads it from there.
                        fourth = null
                        first = target
                        started = true
                        val value = loader.invoke(this)
                        if (value === suspended) {
                            return suspended
                        }
                        // A result that is not a String makes this cast throw. That is boxed like
                        // a load failure and published as null.
                        value as String
                    } catch (e: Throwable) {
                        ResultFailureBox(e)
                    }
                }
                // The value is written before the done flag, so whoever sees the flag as true also
                // sees the text or null.
                target.value = if (loaded is ResultFailureBox) null else loaded as String?
                (fifth as ComposeMutableState).value = true
                return Unit
            }
            4 -> {
                val field = first as LegacyTextFieldState
                val suspended = COROUTINE_SUSPENDED
                var error: Throwable? = null
                if (started) {
                    try {
                        KotlinChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    KotlinChecks.throwOnFailure(result)
                    try {
                        val state = second as ComposeMutableState
                        // The body only moves on when collect returns or throws; it runs for as
                        // long as the snapshot flow keeps emitting.
                        val flow = bt5.snapshotFlow(vg(state, 23))
                        val collector = rd0(field, third as x66, fourth as k66, fifth as rl2, 2)
                        started = true
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // This runs whether the collection ended normally or threw, and before the error
                // is rethrown.
                MaterialButtons.t(field)
                if (error != null) {
                    throw error
                }
                return Unit
            }
            5 -> {
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val requester = first as BringIntoViewRequester
                    val value = second as TextFieldValueType
                    val params = (third as LegacyTextFieldState).a
                    val layout = (fourth as TextLayoutResultProxy).a
                    val mapping = fifth as OffsetMappingType
                    started = true
                    val offset = mapping.e(o76.e(value.b))
                    // Offset rule, for the text "abc" (length 3): offset 1 uses the box of index
                    // 1. Offset 3 is past the end, so it uses the box of index 2. Offset 0 on
                    // empty text uses the fallback box.
                    val rect: RectValue = if (offset < layout.a.a.n.length) {
                        layout.b(offset)
                    } else if (offset != 0) {
                        layout.b(offset - 1)
                    } else {
                        // Empty text: a one pixel wide box as high as a default line.
                        val size = TextFieldSize.a(params.c as TextStyleBase, params.d as Density, params.e as FontResolver)
                        // The height comes from the low 32 bits of the packed size.
                        RectValue(0.0F, 0.0F, 1.0F, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val outcome = requester.a(rect, this)
                    // Whether the request completes with a value or with Unit, this body yields
                    // Unit. Only a real suspension is passed up.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val channel = fourth as ByteWriteChannelType
                    val converter = first as SerializationConverter
                    val typeInfo = second as Flow<Any?>
                    val serializer = third as KSerializer<*>
                    val charset = fifth as Charset
                    // The reference to the channel is dropped from this object before suspending.
                    fourth = null
                    started = true
                    // This call has no catch, so its failure propagates to the caller, both on the
                    // first run and on resume.
                    if (converter.b(typeInfo, serializer, charset, channel, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            7 -> {
                // Appends the request body to the log entry and flushes it, also when this fails.
                val logger = fifth as HttpClientCallLogger
                // The appends go into the same builder the caller passed in, so the entry is
                // visible there as well.
                var log = fourth as StringBuilder
                val suspended = COROUTINE_SUSPENDED
                // On resume, the failure check runs inside the try below. A failed read is
                // therefore logged with the placeholder instead of being thrown.
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                }
                val builder = try {
                    val charset: Charset
                    var packet: Any? = null
                    var readFailed = false
                    if (started) {
                        charset = first as Charset
                        try {
                            KotlinChecks.throwOnFailure(result)
                            packet = result
                        } catch (e: Throwable) {
                            readFailed = true
                        }
                    } else {
                        val channel = second as c70
                        charset = third as Charset
                        try {
                            // charset is stored in first because the resumed branch reads it from
                            // there.
                            first = charset
                            started = true
                            packet = ByteReadHelpers.X(channel, this)
                            if (packet === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            readFailed = true
                        }
                    }
                    // body stays null when reading the packet or decoding it failed. In that case
                    // the placeholder is logged instead.
                    var body: String? = null
                    if (!readFailed) {
                        body = try {
                            ReadTextHelpers.f(packet as IoSource, charset, 2)
                        } catch (e: Throwable) {
                            null
                        }
                    }
                    val text = body ?: "[request body omitted]"
                    // Entry layout: "BODY START", a newline, the body text, a newline, then "BODY
                    // END".
                    log = log.append("BODY START")
                    log = log.append('\n')
                    log = log.append(text)
                    log = log.append('\n')
                    log.append("BODY END")
                } catch (e: Throwable) {
                    // If building the entry throws, the text appended so far still goes to the
                    // logger, both logger calls run, and then the exception is rethrown.
                    logger.c(log.toString())
                    logger.a()
                    throw e
                }
                logger.c(builder.toString())
                logger.a()
                return Unit
            }
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                    // On resume, the task's result is returned unchanged as this body's result.
                    return result
                }
                KotlinChecks.throwOnFailure(result)
                val owner = first as bl2
                // The last argument only reports whether fifth is non-null.
                val task = az4(owner, (second as wy4).d.a, 0, owner, third as zp5, fourth as eb5, (fifth as pk2?) != null)
                started = true
                // A result returned without suspending is passed straight through as this body's
                // result.
                val outcome = task.b(this)
                return if (outcome === suspended) suspended else outcome
            }
            9 -> {
                // Marks the recomposer as running for the duration of the body and resets it afterwards.
                val suspended = COROUTINE_SUSPENDED
                val recomposer = second as RecomposerImpl
                val job: kv2
                val handle: SnapshotObserverHandle
                var error: Throwable? = null
                if (!started) {
                    KotlinChecks.throwOnFailure(result)
                    job = sg7.createJob((fourth as uz0).coroutineContext)
                    synchronized(recomposer.c) {
                        val closeCause = recomposer.e
                        if (closeCause != null) {
                            throw closeCause
                        }
                        // States ordered at or before ShuttingDown count as shut down. The checks
                        // run under recomposer.c in this order: a stored close cause first, then
                        // shutdown, then an already running job.
                        if ((recomposer.u.value as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.d != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        // d is set under the lock, so a second concurrent run sees it and fails
                        // with "already running".
                        recomposer.d = job
                        if (recomposer.y() != null) {
                            ComposeRuntimeErrors.a("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    val observer = SnapshotApplyObserver(recomposer, 24)
                    // The observer is added to the global list under SnapshotGlobals.c. Its handle
                    // is kept in first, so the cleanup can reach it after a resume.
                    SnapshotGlobals.b(SnapshotGlobals.a)
                    synchronized(SnapshotGlobals.c) {
                        SnapshotGlobals.h = ListHelpers.E0(SnapshotGlobals.h, observer)
                    }
                    handle = SnapshotObserverHandle(observer, 8)
                    val info = recomposer.y
                    var current: PersistentOrderedSet
                    var next: PersistentOrderedSet
                    // This appends info to the shared registry without a lock. If info is already
                    // present, the registry is left unchanged. If the registry is empty, info
                    // becomes both first and last, with empty links. Otherwise info is linked
                    // after the current last entry n, that entry's second link points to info, and
                    // info becomes the new last.
                    do {
                        // A failed compareAndSet means another thread changed the registry, so the
                        // loop reads it again and rebuilds next. When info is already present,
                        // next equals current and the loop ends without writing.
                        val registry = RecomposerImpl.z
                        current = registry.value as PersistentOrderedSet
                        val empty = ud2.N
                        val entries = current.z
                        if (entries.containsKey(info)) {
                            next = current
                        } else if (current.isEmpty()) {
                            val updated = entries.g(info, PersistentOrderedSetLinks(empty, empty))
                            next = PersistentOrderedSet(info, info, updated)
                        } else {
                            val last = current.n
                            val lastEntry = entries.get(last) as PersistentOrderedSetLinks
                            val updated = entries.g(last, PersistentOrderedSetLinks(lastEntry.a, info)).g(info, PersistentOrderedSetLinks(last, empty))
                            next = PersistentOrderedSet(current.b, info, updated)
                        }
                    } while (current !== next && !registry.compareAndSet(current, next))
                    try {
                        // The list is taken while holding recomposer.c, and it is iterated after
                        // the lock is released.
                        val compositions = synchronized(recomposer.c) {
                            recomposer.D()
                        }
                        val size = compositions.size
                        for (index in 0 until size) {
                            for (entry in (compositions.get(index) as CompositionImpl).C.z) {
                                // Entries that are not RecomposeScopeImpl, and scopes whose
                                // composition is null, are skipped.
                                val node = if (entry is RecomposeScopeImpl) entry else null
                                if (node != null) {
                                    val composition = node.a
                                    if (composition != null) {
                                        composition.s(node, null)
                                    }
                                }
                            }
                        }
                        val body = a1(third as b05, fifth as gh, null, 23)
                        // job and handle are saved before the scope may suspend, because the
                        // resumed branch and the cleanup read them back.
                        fourth = job
                        first = handle
                        started = true
                        val outcome = e11.coroutineScope(body, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    handle = first as SnapshotObserverHandle
                    job = fourth as kv2
                    try {
                        KotlinChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // This cleanup runs after the body ends normally or with an exception, and before
                // any error is rethrown.
                handle.d()
                synchronized(recomposer.c) {
                    // d is cleared only if it still holds this job, so a job installed by another
                    // run is left alone.
                    if (recomposer.d === job) {
                        recomposer.d = null
                    }
                    if (recomposer.y() != null) {
                        ComposeRuntimeErrors.a("called outside of runRecomposeAndApplyChanges")
                    }
                }
                fg6.cancelJob(recomposer.y)
                if (error != null) {
                    throw error
                }
                return Unit
            }
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val scope = fourth as uz0
                    val detector = first as PointerInputScope
                    val block = uk1(scope, second as w56, third as me5, fifth as fq4, null)
                    started = true
                    if (oe6.o(detector, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val spec = third as DragAnimationSpec
                val holder = fifth as q05
                val animation = second as DragAnimationHolder
                val suspended = COROUTINE_SUSPENDED
                var frame: Any?
                var target: q05
                val scope: DragAnimationScope
                if (started) {
                    // On resume, target and scope come back from first and fourth, where the
                    // previous pass stored them.
                    target = first as q05
                    scope = fourth as DragAnimationScope
                    KotlinChecks.throwOnFailure(result)
                    frame = result
                } else {
                    KotlinChecks.throwOnFailure(result)
                    scope = fourth as DragAnimationScope
                    val distance = spec.j(spec.f((holder.element as PointerSample).a))
                    val state = animation.a
                    // One update is applied before waiting for any frame. If c is already set at
                    // that point, the body ends without suspending.
                    state.h(state.f(scope.a(1, state.i(state.e(distance)))))
                    if ((holder.element as PointerSample).c) {
                        return Unit
                    }
                    val frames = animation.f
                    fourth = scope
                    first = holder
                    started = true
                    // Waits in a child scope for the next frame. If a value comes back without
                    // suspending, the loop below uses it as the frame.
                    frame = e11.coroutineScope(vf3(frames, null, 8), this)
                    if (frame === suspended) {
                        return suspended
                    }
                    target = holder
                }
                while (true) {
                    // target is holder on both paths, so the received frame replaces the current
                    // sample before it is read.
                    target.element = frame
                    val latest = holder.element as PointerSample
                    val tracker = animation.e
                    val time = latest.b
                    val point = latest.a
                    // The point packs x into the high and y into the low 32 bits.
                    (tracker.n as VelocityTracker1D).a(time, Float.fromBits((point shr 32).toInt()))
                    (tracker.z as VelocityTracker1D).a(time, Float.fromBits((point and 0xffffffffL).toInt()))
                    val pending = DragAnimationHolder.e(animation.f)
                    // When no entry is pending, the received sample is used as it is.
                    if (pending != null) {
                        val pendingTracker = animation.e
                        val pendingTime = pending.b
                        val pendingPoint = pending.a
                        (pendingTracker.n as VelocityTracker1D).a(pendingTime, Float.fromBits((pendingPoint shr 32).toInt()))
                        (pendingTracker.z as VelocityTracker1D).a(pendingTime, Float.fromBits((pendingPoint and 0xffffffffL).toInt()))
                        // A pending entry taken from frames is fed to the tracker and merged into
                        // holder before the next update.
                        holder.element = (holder.element as PointerSample).a(pending)
                    }
                    val distance = spec.j(spec.f((holder.element as PointerSample).a))
                    val state = animation.a
                    state.h(state.f(scope.a(1, state.i(state.e(distance)))))
                    if ((holder.element as PointerSample).c) {
                        // The drag ends once the merged sample's c is true. Otherwise the loop
                        // waits for another frame.
                        return Unit
                    }
                    val frames = animation.f
                    fourth = scope
                    first = holder
                    started = true
                    frame = e11.coroutineScope(vf3(frames, null, 8), this)
                    if (frame === suspended) {
                        // The body is suspended while awaiting the next frame, and it resumes
                        // through the started branch.
                        break
                    }
                    target = holder
                }
                // Reached only through the break, so the body reports a suspension and later
                // resumes in the started branch.
                return suspended
            }
        }
    }
}
