/*
 * Runs many different suspend lambdas from one coroutine class, choosing the body by kind and
 * reading its inputs from first and second. Each invocation goes through invoke, which calls
 * create to get a fresh copy with started set to false and then runs invokeSuspend on that copy
 * with Unit. Every body is a two-step state machine. On first entry it rethrows a failure result,
 * prepares its arguments, sets started and calls one suspending function with the lambda as
 * continuation. When that call suspends, the coroutine machinery re-enters invokeSuspend with
 * started true and the callee's result, and the body runs its shared tail. The bodies enqueue
 * model downloads with WorkManager, update settings and analytics, parse remote session configs,
 * and drive gesture, scroll, ripple and flow-collection work.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import android.util.Log
import android.view.textclassifier.TextClassifier
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import com.dorlaza.iachat.data.remote.dto.ModelDto
import com.dorlaza.iachat.download.DownloadWorker
import com.dorlaza.iachat.ui.catalog.ModelCatalogViewModel
import com.dorlaza.iachat.ui.models.ModelConfigViewModel
import com.dorlaza.iachat.ui.settings.SettingsViewModel
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.flow.Flow

/**
 * Suspend lambda whose body is selected by [kind]; [first] and [second] hold the captured values.
 */
class MultiSuspendLambda : f16, x62 {
    /** Set once the body has been entered, so that the next call resumes it. */
    @JvmField
    var started = false

    /**
     * Picks the body that create and invokeSuspend run. Kinds 0 to 28 are kept as they are, and
     * create turns any other value into 29, which runs the default body.
     */
    @JvmField
    val kind: Byte

    /**
     * Holds the first captured value or the lambda argument. It is mutable because some bodies
     * replace it while suspended: kind 8 stores its launched job here, and kinds 9, 10 and the
     * default body set it to null before suspending.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the second captured value, which no body reassigns after construction.
     */
    @JvmField
    val second: Any?

    constructor(completion: yx0?, viewModel: SettingsViewModel?, value: Any?, kind: Byte) : super(2, completion) {
        this.kind = kind
        first = viewModel
        second = value
    }

    /**
     * Leaves first null, and create then sets it to the lambda argument for the kinds that take
     * one.
     */
    constructor(value: Any?, completion: yx0?, kind: Byte) : super(2, completion) {
        this.kind = kind
        second = value
    }

    /**
     * Copies both captured values as given, for bodies that ignore the lambda argument.
     */
    constructor(first: Any?, second: Any?, completion: yx0?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Builds a new instance for every call, so started always begins false on the copy. For kinds
     * 8, 9, 10, 13, 16, 27 and any unknown kind, the argument becomes first and second is carried
     * over. For example, kind 13 with a JSON object gets first set to that object and second set
     * to the same RemoteSettings. Kinds 20 and 21 recast first to SettingsViewModel. All other
     * kinds copy first and second and ignore value.
     */
    override fun create(value: Any?, completion: yx0): yx0 {
        when (kind.toInt()) {
            // These bodies take the lambda argument as their first value.
            8, 9, 10, 13, 16, 27 -> {
                val lambda = MultiSuspendLambda(second, completion, kind)
                lambda.first = value
                return lambda
            }

            20, 21 -> return MultiSuspendLambda(completion, first as SettingsViewModel?, second, kind)

            0, 1, 2, 3, 4, 5, 6, 7, 11, 12, 14, 15, 17, 18, 19, 22, 23, 24, 25, 26, 28 ->
                return MultiSuspendLambda(first, second, completion, kind)

            else -> {
                val lambda = MultiSuspendLambda(second, completion, 29.toByte())
                lambda.first = value
                return lambda
            }
        }
    }

    /**
     * Runs the body on the copy returned by create, so this instance's started flag and fields are
     * left unchanged. It passes Unit as the initial result, which the first-entry throwOnFailure
     * check lets through.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        val lambda = create(value, continuation as yx0) as MultiSuspendLambda
        return when (kind.toInt()) {
            // These bodies never complete normally, so the call always reports suspension.
            0, 5 -> {
                lambda.invokeSuspend(unit)
                suspended
            }

            else -> lambda.invokeSuspend(unit)
        }
    }

    /**
     * In every body, started is set immediately before the suspending call, so a later resume
     * takes the resume branch instead of repeating the setup. A failure result delivered on resume
     * is rethrown by throwOnFailure before any tail code runs.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                    ThrowHelpers.throwKotlinNothingValue()
                    return null
                }
                KotlinChecks.throwOnFailure(result)
                val target = first as GesturePointerScope
                val block = second as zd
                started = true
                // The value returned by GestureRunner.a is not checked, and the body returns
                // suspension either way. A later resume ends in throwKotlinNothingValue instead of
                // a normal result.
                GestureRunner.a(target, block, this)
                return suspended
            }

            1 -> {
                val element = second as c70
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val channel = first as xd0
                    started = true
                    if (channel.send(element, this) === suspended) {
                        return suspended
                    }
                }
                // Runs after the send has finished, whether it completed at once or after a
                // resume. If the send throws or the resume carries a failure, k is not called.
                element.k()
                return Unit
            }

            2 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val source = first as ComposeMutableState
                    // Builds a flow from snapshotFlow over the state, passes it through e11.buffer
                    // with -1, and collects it into an xd built from second. The body returns Unit
                    // only once that collection returns.
                    val flow = e11.buffer(bt5.snapshotFlow(vg(source, 27.toByte())), -1)
                    val collector = xd(second as or3, 3.toByte())
                    started = true
                    if (flow.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            3 -> {
                val viewModel = first as ModelCatalogViewModel
                val dto = second as ModelDto
                val loaded: Any?
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    KotlinChecks.throwOnFailure(result)
                    // Takes the first value emitted by the settings flow. If that read suspends,
                    // the value comes back later as result.
                    val settingsFlow = (viewModel.settingsRepository as SettingsRepositoryImpl).settingsFlow
                    started = true
                    loaded = qp2.first(settingsFlow, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // Both paths reach this point with the same UserSettings, whether it was read at
                // once or after a resume.
                val settings = loaded as UserSettings
                val manager = viewModel.downloadManager as ModelDownloadManager
                val baseUrl = settings.baseUrl
                val authToken = settings.authToken
                var url = dto.url
                // Relative model URLs are resolved against the configured base URL.
                if (!url.startsWith("http://", ignoreCase = true) && !url.startsWith("https://", ignoreCase = true)) {
                    // Trims whitespace, strips trailing slashes from the base and leading slashes
                    // from the path, then joins them with exactly one slash. For example, base
                    // "srv//" with url "//m.bin" gives "srv/m.bin".
                    url = baseUrl.trim().trimEnd('/') + "/" + url.trim().trimStart('/')
                }
                // These keys and values form the worker's input. The request carries the
                // serialized ModelDto, the resolved URL, the token and the models directory.
                val inputPairs = arrayOf(
                    "model_dto_json" to manager.json.encodeToString(ModelDto.serializer(), dto),
                    "download_url" to url,
                    "auth_token" to authToken,
                    "target_dir" to (manager.storage as LocalModelStorage).modelsDirPath(),
                )
                val inputBuilder = Data.Builder()
                for ((key, value) in inputPairs) {
                    inputBuilder.put(key, value)
                }
                val inputData = inputBuilder.build()
                val triggers = LinkedHashSet<Constraints.ContentUriTrigger>()
                // Only a connected network is required. The four boolean flags are false, both
                // content-trigger delays are -1 and the set of content URI triggers is empty.
                val constraints = Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, triggers.toSet())
                val builder = WorkRequestBuilder(DownloadWorker::class.java)
                val tags = builder.tags
                val workSpec = builder.workSpec
                workSpec.input = inputData
                workSpec.constraints = constraints
                // Requests expedited execution. When the expedited quota is exhausted,
                // OutOfQuotaPolicy makes the request run as ordinary work instead of failing.
                workSpec.expedited = true
                workSpec.outOfQuotaPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                builder.backoffCriteriaSet = true
                workSpec.backoffPolicy = BackoffPolicy.LINEAR
                // Backoff delay in milliseconds, clamped to the allowed range.
                workSpec.backoffDelayDuration = 15000L.coerceIn(10000L, 18000000L)
                // The three tags let this work be found by its size, by the shared download tag or
                // by the model id.
                tags.add("model_size:" + dto.sizeBytes)
                tags.add("model_download")
                tags.add(dto.id)
                val request = builder.build()
                // Naming the unique work per model id with REPLACE means a second download of the
                // same model cancels and replaces the first, so the two never run together. The
                // analytics event below is logged after enqueueing, whatever the outcome of the
                // download.
                manager.workManager.beginUniqueWork("model_download_" + dto.id, ExistingWorkPolicy.REPLACE, listOf(request)).enqueue()
                (viewModel.analytics as AnalyticsTracker).logEvent(
                    "model_downloaded",
                    mapOf(
                        "model_name" to dto.name,
                        "model_id" to dto.id,
                        "backend" to dto.backend,
                    ),
                )
                return Unit
            }

            4 -> {
                val viewModel = first as ModelConfigViewModel
                val found: Any?
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                    found = result
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val loadingState = viewModel.configState
                    // Retries compare-and-set until no other update has changed the state between
                    // the read and the write. The loop sets isLoading and clears any earlier error
                    // before the lookup starts.
                    while (true) {
                        val value = loadingState.value
                        if (loadingState.compareAndSet(value, (value as ModelConfigUiState).copy(isLoading = true, errorMessage = null))) {
                            break
                        }
                    }
                    val repository = viewModel.modelRepository
                    val modelId = second as String?
                    started = true
                    // The id comes from second and may be null.
                    found = (repository as ModelRepositoryImpl).findModel(modelId, this)
                    if (found === suspended) {
                        return suspended
                    }
                }
                // A null result means no model was found for the id. In that case the state stores
                // the error text and clears loading. Otherwise it stores the model, and the error
                // field stays null from the earlier reset.
                val model = found as InstalledModel?
                val state = viewModel.configState
                // Uses the same compare-and-set retry as above, so a concurrent change made during
                // the lookup is kept and not overwritten.
                while (true) {
                    val value = state.value
                    val current = value as ModelConfigUiState
                    val updated = if (model == null) {
                        current.copy(isLoading = false, errorMessage = "Modelo no encontrado en la base de datos.")
                    } else {
                        current.copy(model = model, isLoading = false)
                    }
                    if (state.compareAndSet(value, updated)) {
                        break
                    }
                }
                return Unit
            }

            5 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val flow = first as fw5
                    val collector = xd(second as yz3, 4.toByte())
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                // Reaching this point means collect returned, which this body treats as impossible
                // and ends with throwKotlinNothingValue. invoke reports suspension for kind 5
                // regardless.
                ThrowHelpers.throwKotlinNothingValue()
                return null
            }

            6 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    started = true
                    // Waits 1000 ms before logging and sending. The message logged below refers to
                    // the same fixed delay.
                    if (ct6.delay(1000L, this) === suspended) {
                        return suspended
                    }
                }
                // Runs only after the delay has finished. The value returned by trySend is not
                // checked, so a send that is rejected is silently dropped.
                WorkLoggerHolder.get().debug(
                    NetworkConstraintTag.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms",
                )
                (second as or4).trySend(ConstraintsNotMetName(7))
                return Unit
            }

            7 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val target = (first as ScrollableStateHolder).a
                    val block = second as x62
                    started = true
                    // Runs block on the holder's target at UserInput priority, and the body
                    // completes once that call finishes.
                    if (target.g(MutatePriority.UserInput, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            8 -> {
                val job: kv2
                var value: Any? = null
                if (started) {
                    job = first as kv2
                    try {
                        KotlinChecks.throwOnFailure(result)
                        value = result
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    KotlinChecks.throwOnFailure(result)
                    // Starts a job in the scope passed as the lambda argument before doing
                    // anything else. The job is then cancelled on every exit: after a normal
                    // result, on a throw from action.o, or on a failure delivered at resume.
                    job = fg6.launch(first as uz0, null, null, ig2(2, null), 3)
                    try {
                        val action = second as w40
                        // Replaces the scope with the job before suspending, so the resume branch
                        // can find the job and cancel it.
                        first = job
                        started = true
                        value = action.o(this)
                        if (value === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                job.cancel(null)
                // Returns the value produced by action.o, taken either from the direct return or
                // from the resumed result.
                return value
            }

            9, 10 -> {
                val source = first as su6
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val channel = second as xd0
                    val element = source.b
                    // Clears first before suspending, so the source is not referenced while the
                    // send waits.
                    first = null
                    started = true
                    if (channel.send(element, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            11 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                    // The resumed value from block is returned unchanged. On first entry, the
                    // block's own return value, which may be the suspension marker, is returned
                    // directly.
                    return result
                }
                KotlinChecks.throwOnFailure(result)
                val block = first as x62
                val argument = second as ei4
                started = true
                return block.invoke(argument, this)
            }

            12 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                    return result
                }
                KotlinChecks.throwOnFailure(result)
                val classifier = first as TextClassifier?
                if (classifier != null) {
                    val block = second as x62
                    started = true
                    return block.invoke(classifier, this)
                }
                return null
            }

            13 -> {
                val fetcher = second as RemoteSettings
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val settings = first as JSONObject
                    Log.d("FirebaseSessions", "Fetched settings: $settings")
                    var sessionsEnabled: Boolean? = null
                    var samplingRate: Double? = null
                    var sessionTimeoutSeconds: Int? = null
                    var cacheDuration: Int? = null
                    // Missing keys leave the matching field null. A JSONException is logged and
                    // swallowed, so any fields read before the failing key keep their values and
                    // the configs are still stored.
                    if (settings.has("app_quality")) {
                        val appQuality = settings.get("app_quality") as JSONObject
                        try {
                            sessionsEnabled =
                                if (appQuality.has("sessions_enabled")) appQuality.get("sessions_enabled") as Boolean else null
                            samplingRate =
                                if (appQuality.has("sampling_rate")) appQuality.get("sampling_rate") as Double else null
                            sessionTimeoutSeconds =
                                if (appQuality.has("session_timeout_seconds")) appQuality.get("session_timeout_seconds") as Int else null
                            if (appQuality.has("cache_duration")) {
                                cacheDuration = appQuality.get("cache_duration") as Int
                            }
                        } catch (e: JSONException) {
                            Log.e(
                                "FirebaseSessions",
                                "Error parsing the configs remotely fetched: ",
                                e,
                            )
                        }
                    }
                    val store = fetcher.settingsCache
                    // If the response has no cache duration, RemoteSettings.defaultCacheDurationSeconds is used instead.
                    val cacheDurationSeconds = if (cacheDuration != null) cacheDuration else RemoteSettings.defaultCacheDurationSeconds
                    // The value of h96.a().c is stored in the configs as the fetch time. For
                    // example, {"app_quality":{"sampling_rate":0.5}} gives null enabled, 0.5
                    // sampling, null timeout and the default cache duration.
                    val fetchTime = h96.a().c
                    val configs = SessionConfigs(sessionsEnabled, samplingRate, sessionTimeoutSeconds, cacheDurationSeconds, fetchTime)
                    started = true
                    // Saves the parsed configs through the settings cache, and the body completes
                    // once that update finishes.
                    if (store.updateConfigs(configs, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            14 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                    return result
                }
                KotlinChecks.throwOnFailure(result)
                val block = first as x62
                val argument = second as a55
                started = true
                return block.invoke(argument, this)
            }

            15 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val animatable = (first as of).U
                    val spec = second as AnimationSpec
                    started = true
                    // Animates the animatable of first toward 0 using spec, and the body returns
                    // Unit once the animation call finishes.
                    if (Animatable.a(animatable, 0.0f, spec, null, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            16 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                    return Unit
                }
                KotlinChecks.throwOnFailure(result)
                val scope = first as uz0
                val owner = second as of
                val events = owner.L.a
                val collector = RippleInteractionCollector(owner, scope, 10.toByte())
                started = true
                // The value returned by collect is ignored and the body reports suspension anyway.
                // A later resume only checks the result and returns Unit.
                hn5.collect(events, collector, this)
                return suspended
            }

            17 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val event = first as DragStoppedEvent
                    // A true b flips the direction. The signed offset from DragOffsetHelper.f is
                    // passed to target.c with false.
                    val sign = if (event.b) -1.0f else 1.0f
                    val target = (second as DraggableNodeImpl).o0
                    val offset = DragOffsetHelper.f(event.a, sign)
                    started = true
                    if (target.c(offset, false, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            18 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val sink = first as an0
                    val item = a25.Z(second as oj)
                    // No suspending call is made here. The item is handed to the sink directly and
                    // the body returns Unit in the same step.
                    started = true
                    (sink as sa).a(item)
                }
                return Unit
            }

            19 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val target = first as BringIntoViewRequester
                    val argument = (second as q05).element as RectValue
                    started = true
                    // Asks the requester to bring the rectangle held in the q05 into view.
                    if (target.a(argument, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            20 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val repository = (first as SettingsViewModel).settingsRepository
                    val value = second as String?
                    started = true
                    // Stores the prompt, which may be null.
                    if ((repository as SettingsRepositoryImpl).setSystemPrompt(value, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            21 -> {
                val themeMode = second as ThemeMode
                val viewModel = first as SettingsViewModel
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val repository = viewModel.settingsRepository
                    started = true
                    if ((repository as SettingsRepositoryImpl).setThemeMode(themeMode, this) === suspended) {
                        return suspended
                    }
                }
                (viewModel.analytics as AnalyticsTracker).logEvent("theme_changed", mapOf("theme_mode" to themeMode.name))
                val tracker = viewModel.analytics as AnalyticsTracker
                val measurement = tracker.firebaseAnalytics.measurement
                measurement.execute(MeasurementValueCall(measurement, themeMode.name))
                return Unit
            }

            22 -> {
                val owner = first as ScrollableNode
                if (started) {
                    try {
                        KotlinChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        owner.n.setValue(false)
                        throw e
                    }
                } else {
                    KotlinChecks.throwOnFailure(result)
                    // The flag is true only while the scroll runs. It is set back to false on
                    // every exit: normal completion, a throw before suspending, or a failure at
                    // resume.
                    owner.n.setValue(true)
                    try {
                        val target = owner.s
                        val scope = owner.r
                        val priority = MutatePriority.UserInput
                        val block = second as zd
                        started = true
                        // Runs the scroll block inside coroutineScope through
                        // ScrollableScrollLambda at UserInput priority.
                        if (e11.coroutineScope(ScrollableScrollLambda(priority, target, block, scope, null), this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        owner.n.setValue(false)
                        throw e
                    }
                }
                owner.n.setValue(false)
                return Unit
            }

            23 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val flow = first as Flow<Any?>
                    // Collects the flow into an at5 built from second, and the body ends when that
                    // collection returns.
                    val collector = at5(second as nr4, 1.toByte())
                    started = true
                    if (flow.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            24 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                    return result
                }
                KotlinChecks.throwOnFailure(result)
                val source = first as p70
                val adapter = iy4(second as jy4)
                started = true
                // Passes the source, an adapter wrapping second and Long.MAX_VALUE to zi5.a, and
                // returns whatever that call gives.
                return zi5.a(source, adapter, Long.MAX_VALUE, this)
            }

            25 -> {
                val holder = first as RippleHolder
                if (started) {
                    try {
                        KotlinChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        holder.d()
                        throw e
                    }
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val state = second as RippleAnimationState
                    // Under the holder's lock, an Interrupted status is reset to Unchanged before
                    // the new animation starts.
                    synchronized(holder.n) {
                        if (state.c == RippleAnimationStatus.Interrupted) {
                            state.c = RippleAnimationStatus.Unchanged
                        }
                    }
                    try {
                        val previous = state.b
                        // Reads the current value of the previous animatable and installs a new
                        // one starting at 0. The new one animates to 1, with the old value passed
                        // as the fourth argument.
                        val startValue = (FloatConverter.C.b.invoke(previous.c.z) as Number).toFloat()
                        state.b = Animatables.a(0.0f)
                        val animatable = state.b
                        val spec = state.a
                        started = true
                        if (Animatable.a(animatable, 1.0f, spec, startValue, null, this, 8) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        holder.d()
                        throw e
                    }
                }
                // holder.d runs on every exit: after the animation finishes, on a throw during
                // setup, or on a failure at resume.
                holder.d()
                return Unit
            }

            26 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                    return Unit
                }
                KotlinChecks.throwOnFailure(result)
                val handler = (first as IndicationNode).V
                val scope = second as IndicationScope
                started = true
                val firstRef = ew()
                val secondRef = ew()
                val thirdRef = ew()
                val flags = handler.c
                // Clears flags 1, 2 and 4 on the handler. The three new ew objects are shared with
                // the collector before collection starts.
                flags.a(1, false)
                flags.a(2, false)
                flags.a(4, false)
                hn5.collect(scope.a, rd0(firstRef, handler, secondRef, thirdRef, 4.toByte()), this)
                // Reports suspension whatever collect returned, as kind 16 does.
                return suspended
            }

            27 -> {
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                    return result
                }
                KotlinChecks.throwOnFailure(result)
                val argument = first as ai4
                val target = second as fd6
                started = true
                // Returns target.a's result directly. A resumed value is passed back unchanged.
                return target.a(argument, this)
            }

            28 -> {
                // onDone is invoked on every exit: after source.b completes, on a throw before
                // suspending, or on a failure at resume.
                val onDone = second as NoArgFunction
                if (started) {
                    try {
                        KotlinChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        onDone.invoke()
                        throw e
                    }
                } else {
                    KotlinChecks.throwOnFailure(result)
                    try {
                        val source = first as fd6
                        started = true
                        if (source.b(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        onDone.invoke()
                        throw e
                    }
                }
                onDone.invoke()
                return Unit
            }

            else -> {
                val value = first
                if (started) {
                    KotlinChecks.throwOnFailure(result)
                } else {
                    KotlinChecks.throwOnFailure(result)
                    val collector = second as ContinuationFlowCollector
                    // Emits the lambda argument and then clears first before suspending, so the
                    // emitted value is not kept alive by this lambda.
                    first = null
                    started = true
                    if (collector.emit(value, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
