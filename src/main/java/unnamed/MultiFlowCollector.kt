/*
 * Dispatches each emitted value on `kind`, with `primary` and `secondary` holding whatever that
 * kind needs, usually the downstream collector and the object supplying a Json, storage or
 * callback. Kinds 0, 1, 2, 3, 7, 12 and 13 convert a list or preferences and emit the result.
 * Kinds 4 and 5 gate or tap a flow, and 8 and 9 write import progress into the Models view model.
 * The rest react to interactions, offsets, folds and constraint changes without emitting. A
 * collector built with the wrong pair for its kind fails with a `ClassCastException` on its first
 * value.
 */
package unnamed

import android.net.Uri
import android.provider.DocumentsContract
import androidx.datastore.preferences.core.Preferences
import androidx.work.WorkInfo
import com.dorlaza.iachat.data.remote.dto.CatalogModelDto
import com.dorlaza.iachat.data.remote.dto.DefaultConfigDto
import com.dorlaza.iachat.domain.model.MediaAttachment
import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.domain.model.MessageStats
import com.dorlaza.iachat.domain.model.SamplerDefaults
import com.dorlaza.iachat.download.DownloadWorker
import com.dorlaza.iachat.ui.models.ModelsViewModel
import com.dorlaza.iachat.ui.settings.SettingsViewModel
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** Flow collector shared by several flows; [kind] selects what each emitted value is turned into. */
class MultiFlowCollector(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val kind: Byte
) : FlowCollector<Any?> {

    /** Passes values downstream while [predicate] holds and aborts the flow otherwise. */
    constructor(predicate: suspend (Any?) -> Boolean, downstream: FlowCollector<Any?>) :
        this(downstream, predicate, 4)

    /** Tracks the copy of a model file picked by the user, either as a new model or as a replacement file. */
    @Suppress("UNCHECKED_CAST")
    suspend fun onImportProgress(progress: ImportProgress) {
        // Both kinds expect `primary` to be the `ModelsViewModel` and its `modelsState` to be a
        // `MutableStateFlow` of `ModelsOperationState`; this collector writes that flow directly.
        val viewModel = primary as ModelsViewModel
        val state = viewModel.modelsState as MutableStateFlow<ModelsOperationState>
        // Kind 8 imports a new model and treats secondary as its display name. Kind 9 replaces the
        // file of the InstalledModel held in secondary.
        if (kind.toInt() == 8) {
            val error = progress.error
            val total = progress.totalBytes
            val path = progress.filePath
            // An error ends handling before progress or insertion, so a failed copy never produces
            // a model row.
            if (error != null) {
                // `importProgress` is cleared as well, so the progress indicator goes away while
                // the message stays in `importError`.
                state.update { it.copy(isImporting = false, importProgress = null, importError = progress.error) }
                return
            }
            // When the total is unknown (0 or less), progress is left untouched, which also avoids
            // dividing by zero. For example, 50 of 200 bytes gives 0.25. Overshooting counts are
            // clamped to 1.0.
            if (total > 0L) {
                state.update {
                    it.copy(importProgress = (progress.copiedBytes.toDouble() / total).toFloat().coerceIn(0.0f, 1.0f))
                }
            }
            // Intermediate reports stop here. A finished copy without a path is not recorded.
            if (!progress.finished || path == null) {
                return
            }
            // Reached only for a finished copy with a path. For example, a blank display name with
            // path /files/imports/m.bin names the model m.bin, while "My model" is kept as typed.
            val displayName = secondary as String
            // A blank display name falls back to the file name. A path with no '/' is used whole.
            val name = if (displayName.isBlank()) path.substringAfterLast('/', path) else displayName
            // The id uses the signed hex form of the random long, so a negative value produces an
            // id like "imp_-1a2b".
            val id = "imp_" + Random.nextLong().toString(16)
            // The row stores the full path and the copied byte count from the last report, and its
            // final argument stamps the current time.
            val imported = InstalledModel(
                id,
                name,
                "local",
                path.substringAfterLast('/', path),
                path,
                progress.copiedBytes,
                ModelSource.IMPORT,
                null,
                ModelBackend.CPU,
                20000,
                SamplerDefaults(),
                false,
                false,
                null,
                null,
                System.currentTimeMillis()
            )
            // The casts expect the repository to be a `ModelQuery` whose `dao` is the
            // `ModelEntityDaoImpl`. The insert runs before the analytics event and the state
            // reset, so an insert that throws leaves `isImporting` set.
            val repository = viewModel.repository as ModelRepositoryImpl
            (repository.dao as ModelDaoImpl).insert(imported.toEntity(repository.json))
            (viewModel.analytics as AnalyticsLoggerImpl).logEvent(
                "model_imported",
                mapOf("model_name" to imported.name, "source" to "user_file")
            )
            // Only the importing fields are reset here; `importError` keeps whatever it held.
            state.update { it.copy(isImporting = false, importProgress = null) }
        } else {
            // Replacement branch: `secondary` must be the `InstalledModel` whose file is being
            // replaced.
            val engine = viewModel.engine
            val error = progress.error
            val total = progress.totalBytes
            // Errors and progress are handled exactly as in kind 8; only the finishing step
            // differs.
            if (error != null) {
                state.update { it.copy(isImporting = false, importProgress = null, importError = progress.error) }
                return
            }
            if (total > 0L) {
                state.update {
                    it.copy(importProgress = (progress.copiedBytes.toDouble() / total).toFloat().coerceIn(0.0f, 1.0f))
                }
            }
            if (!progress.finished) {
                return
            }
            // A finished copy without a path ends here without replacing anything.
            val path = progress.filePath ?: return
            // For example, /files/imports/m.bin gives m.bin as the stored file name.
            val fileName = path.substringAfterLast('/', path)
            // Failures come back as a `Result` instead of a throw, so both outcomes are handled
            // below and the importing flags are still cleared.
            val result = (viewModel.repository as ModelRepositoryImpl).replaceModelFile(
                secondary as InstalledModel,
                path,
                fileName,
                progress.copiedBytes
            )
            result.onSuccess { updated ->
                // The loaded copy points at the old file, so it has to be unloaded
                val loaded = (engine as ModelEngineImpl).loadedModel
                // Only the engine's currently loaded model is compared. Other models are left
                // loaded.
                if (loaded?.id == updated.id) {
                    (engine as ModelEngineImpl).unloadModel()
                }
            }
            // Only one of `onSuccess` and this failure check ever acts on a given result.
            val failure = result.exceptionOrNull()
            if (failure != null) {
                // The failure's message is appended to a fixed Spanish prefix; a null message is
                // concatenated as the text "null".
                state.update { it.copy(importError = "No se pudo reemplazar el archivo: " + failure.message) }
            }
            // This runs after both success and failure, so the importing flags are cleared in
            // either case, and the error set just before is kept.
            state.update { it.copy(isImporting = false, importProgress = null) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            // Kind 0: turns each `WorkInfo` list from the download tag into one map by model id.
            // `primary` is the downstream and `secondary` is the `ModelDownloadManager` whose
            // storage locates partial files.
            0 -> {
                val downstream = primary as FlowCollector<Any?>
                val manager = secondary as ModelDownloadManager
                // Entries are collected in list order, which the last-wins rule of `toMap` below
                // depends on.
                val entries = ArrayList<Pair<String, Any>>()
                // Work items with no tag left after filtering are dropped rather than keyed by an
                // empty id.
                for (info in value as List<WorkInfo>) {
                    // The model id is the tag that neither WorkManager (its own and the worker class
                    // name) nor the download bookkeeping added
                    val modelId = info.tags.firstOrNull { tag ->
                        !(tag == "model_download" || tag.startsWith("androidx.work.") || tag.startsWith("model_size:") ||
                            tag == DownloadWorker::class.java.name)
                    }
                    val entry = if (modelId == null) {
                        null
                    } else {
                        // Each work state maps to exactly one status. RUNNING reads the worker's
                        // progress keys, each defaulting to 0, so a running download that has not
                        // reported yet shows 0 of 0 bytes.
                        val downloadState: Any = when (info.state) {
                            WorkInfo.State.RUNNING -> {
                                val workProgress = info.progress
                                DownloadInProgress(
                                    modelId,
                                    workProgress.getLong("p_bytes_downloaded", 0L),
                                    workProgress.getLong("p_total_bytes", 0L),
                                    workProgress.getLong("p_rate_bps", 0L),
                                    workProgress.getLong("p_eta_ms", 0L),
                                    false
                                )
                            }
                            WorkInfo.State.SUCCEEDED -> DownloadCompleted(modelId)
                            // The message comes from the worker's output data and is null when
                            // that key was never written.
                            WorkInfo.State.FAILED ->
                                DownloadFailed(modelId, info.outputData.getString("out_error_message"))
                            WorkInfo.State.CANCELLED -> DownloadCancelled(modelId)
                            WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED -> {
                                // A run count above zero means the work is waiting for a retry.
                                // The entry reports the bytes already on disk with zero rate and
                                // ETA, and its last flag is set to true, instead of showing it as
                                // freshly queued.
                                if (info.runAttemptCount > 0) {
                                    // A retried download reports what is already on disk
                                    val modelsDir = (manager.storage as ModelStorageImpl).modelsDirectory()
                                    // listFiles returns null when the model folder does not exist,
                                    // which yields 0. When several files match, the largest length
                                    // is taken.
                                    val downloaded = File(modelsDir, modelId)
                                        .listFiles(DownloadFileFilter())
                                        ?.maxOfOrNull { it.length() } ?: 0L
                                    // The expected size comes from a tag such as
                                    // "model_size:1048576", which gives 1048576. A tag with an
                                    // unparsable number is skipped in favour of the next one, and
                                    // with no usable tag the total is 0.
                                    val expected = info.tags.firstNotNullOfOrNull { tag ->
                                        if (tag.startsWith("model_size:")) {
                                            tag.removePrefix("model_size:").toLongOrNull()
                                        } else {
                                            null
                                        }
                                    } ?: 0L
                                    DownloadInProgress(modelId, downloaded, expected, 0L, 0L, true)
                                } else {
                                    DownloadQueued(modelId)
                                }
                            }
                        }
                        modelId to downloadState
                    }
                    if (entry != null) {
                        entries.add(entry)
                    }
                }
                // toMap keeps the last entry for a model id, so if two work items share an id, the
                // later one in the list wins.
                downstream.emit(entries.toMap())
            }
            // Kind 1: cached catalog rows become `CatalogModelDto` values, with `secondary` the
            // `CatalogCacheDataSource` whose `json` decodes the list columns.
            1 -> {
                val downstream = primary as FlowCollector<Any?>
                val catalog = (value as List<CatalogModelEntity>).map { entity ->
                    val json = (secondary as CatalogCacheDataSource).json
                    // The row's context size, temperature, topP, topK and system prompt fill the
                    // DTO's default config positionally, in that order.
                    val config = DefaultConfigDto(
                        entity.contextSize,
                        entity.temperature,
                        entity.topP,
                        entity.topK,
                        entity.systemPrompt
                    )
                    // A malformed tags or capabilities string becomes an empty list, so one bad
                    // row does not fail the whole catalog emission.
                    val tags = runCatching {
                        // For example, a tagsJson of ["chat","code"] gives both strings, while
                        // text that is not a JSON string array gives an empty list.
                        json.decodeFromString(ListSerializer(String.serializer()), entity.tagsJson)
                    }.getOrDefault(emptyList())
                    val capabilities = runCatching {
                        json.decodeFromString(ListSerializer(String.serializer()), entity.capabilitiesJson)
                    }.getOrDefault(emptyList())
                    // Several fields change name on the way: quantization fills `commitHash`,
                    // `recommended` fills `llmSupportImage`, `multimodal` fills `llmSupportAudio`,
                    // tags fill `taskTypes` and capabilities fill `bestForTaskTypes`. `minRamMb`
                    // is divided by 1024, so 3072 gives 3.
                    CatalogModelDto(
                        name = entity.name,
                        modelId = entity.id,
                        modelFile = entity.downloadUrl,
                        description = entity.description,
                        sizeInBytes = entity.sizeBytes,
                        minDeviceMemoryInGb = entity.minRamMb / 1024,
                        commitHash = entity.quantization,
                        llmSupportImage = entity.recommended,
                        llmSupportAudio = entity.multimodal,
                        defaultConfig = config,
                        taskTypes = tags,
                        bestForTaskTypes = capabilities
                    )
                }
                downstream.emit(catalog)
            }
            // Kind 2: stored message rows become `ChatMessage` values, with `secondary` the
            // `ChatRepositoryImpl` supplying the Json.
            2 -> {
                val downstream = primary as FlowCollector<Any?>
                val messages = (value as List<MessageEntity>).map { entity ->
                    val json = (secondary as ChatRepositoryImpl).json
                    // A role name that no longer matches an enum constant is read as SYSTEM
                    // instead of throwing.
                    val role = runCatching { MessageRole.valueOf(entity.role) }.getOrDefault(MessageRole.SYSTEM)
                    // Missing and malformed attachment or variant JSON both become empty lists, so
                    // every message carries non-null lists.
                    val attachments = entity.attachmentsJson?.let { text ->
                        runCatching {
                            json.decodeFromString(ListSerializer(MediaAttachment.serializer()), text)
                        }.getOrDefault(emptyList())
                    } ?: emptyList()
                    val variants = entity.variantsJson?.let { text ->
                        runCatching {
                            json.decodeFromString(ListSerializer(String.serializer()), text)
                        }.getOrDefault(emptyList())
                    } ?: emptyList()
                    // Stats are null both when absent and when the stored JSON cannot be decoded.
                    val stats = entity.statsJson?.let { text ->
                        runCatching { json.decodeFromString(MessageStats.serializer(), text) }.getOrNull()
                    }
                    ChatMessage(
                        entity.id,
                        entity.conversationId,
                        role,
                        entity.content,
                        attachments,
                        entity.isPartial,
                        entity.errorMessage,
                        variants,
                        entity.selectedVariantIndex,
                        entity.createdAt,
                        stats
                    )
                }
                downstream.emit(messages)
            }
            // Kind 3: picks the conversation whose id equals the string in `secondary` out of each
            // list. Every list produces one emission, even when the match is unchanged, and
            // elements that are not `Conversation` fail the cast.
            3 -> {
                val downstream = primary as FlowCollector<Any?>
                // Null is emitted when no conversation has the id held in secondary.
                val match = (value as List<Any?>).firstOrNull { (it as Conversation).id == secondary as String }
                downstream.emit(match)
            }
            // Kind 4: `primary` is the downstream and `secondary` the predicate, as the secondary
            // constructor arranges; values are forwarded only while the predicate returns true.
            4 -> {
                // A value failing the predicate is not passed on. The throw carries this collector
                // so the abort can be told apart from other failures.
                if (!(secondary as suspend (Any?) -> Boolean)(value)) {
                    throw i0(this)
                }
                (primary as FlowCollector<Any?>).emit(value)
            }
            // Kind 5: runs the callback in `secondary` on each value before forwarding it, so
            // downstream sees the value only after the callback returns, and a callback that
            // throws stops the flow before the emission.
            5 -> {
                val downstream = primary as FlowCollector<Any?>
                (secondary as suspend (Any?) -> Unit)(value)
                downstream.emit(value)
            }
            // Kind 6: updates the active-interaction list in `primary` for each start or end
            // event, then recomputes flag bits from the whole list and hands them to the holder in
            // `secondary`.
            6 -> {
                val interaction = value as Interaction
                val holder = secondary as InteractionFlags
                val active = primary as MutableObjectList
                when (interaction) {
                    is HoverInteractionEnter, is FocusInteractionFocus, is PressInteractionPress -> active.a(interaction)
                    is HoverInteractionExit -> active.k(interaction.a)
                    is FocusInteractionUnfocus -> active.k(interaction.a)
                    is PressInteractionRelease -> active.k(interaction.a)
                    is PressInteractionCancel -> active.k(interaction.a)
                }
                val items = active.a
                val size = active.b
                // Bits accumulate over all active items, so a HoverInteractionEnter and a FocusInteractionFocus present together give
                // 3. With no active items the flags are 0.
                var flags = 0
                for (index in 0 until size) {
                    // For example, a press alone gives 4, and hover, focus and press together give
                    // 7.
                    when (items[index] as Interaction) {
                        is HoverInteractionEnter -> flags = flags or 2
                        is FocusInteractionFocus -> flags = flags or 1
                        is PressInteractionPress -> flags = flags or 4
                        else -> {}
                    }
                }
                holder.b.h(flags)
            }
            7 -> {
                val downstream = primary as FlowCollector<Any?>
                val models = (value as List<ModelEntity>).map { it.toDomain((secondary as ModelRepositoryImpl).json) }
                downstream.emit(models)
            }
            // Kinds 8 and 9 emit nothing downstream; they only update the view model's operation
            // state.
            8, 9 -> onImportProgress(value as ImportProgress)
            // Kind 10: tracks hover, focus and drag interactions for the node in `primary` and
            // animates toward an alpha target taken from `RippleAlpha`, launching work in the
            // scope held in `secondary`.
            10 -> {
                val scope = secondary as CoroutineScope
                val interaction = value as Interaction
                val node = primary as of
                val focusState = node.Y
                // Press events are passed on here, and they never enter the list below: no branch
                // of the following `when` matches them, so they return there.
                if (interaction is PressInteraction) {
                    if (node.S) {
                        node.U0(interaction)
                    } else {
                        node.T.a(interaction)
                    }
                }
                val interactions = node.V
                when (interaction) {
                    is HoverInteractionEnter -> interactions.add(interaction)
                    is HoverInteractionExit -> interactions.remove(interaction.a)
                    is FocusInteractionFocus -> {
                        interactions.add(interaction)
                        focusState.value = true
                    }
                    is FocusInteractionUnfocus -> {
                        interactions.remove(interaction.a)
                        // Focus is cleared only once no FocusInteractionFocus entry remains, since several can be
                        // active at once.
                        if (interactions.none { it is FocusInteractionFocus }) {
                            focusState.value = false
                        }
                    }
                    is DragInteractionStart -> interactions.add(interaction)
                    is DragInteractionStop -> interactions.remove(interaction.a)
                    is DragInteractionCancel -> interactions.remove(interaction.a)
                    else -> return
                }
                // The most recently added interaction decides the target, and an empty list fades
                // out instead.
                val newest = interactions.lastOrNull() as Interaction?
                val alpha = node.P.invoke() as RippleAlpha
                // Animations are launched only when the newest interaction changes, so repeated
                // events with the same result start nothing.
                if (node.W != newest) {
                    if (newest != null) {
                        val isHover = newest is HoverInteractionEnter
                        // The target stays 0 unless the matching alpha entry in RippleAlpha has the
                        // expected type.
                        var target = 0.0f
                        // For example, a newest `HoverInteractionEnter` with a `HoveredAlphaPart`
                        // gives 0.08, `FocusInteractionFocus` with a `FocusedAlphaPart` gives 0.1,
                        // and `DragInteractionStart` with a `DraggedAlphaPart` gives 0.16.
                        if (isHover) {
                            if (alpha.c is HoveredAlphaPart) {
                                target = 0.08f
                            }
                        } else if (newest is FocusInteractionFocus) {
                            if (alpha.b is FocusedAlphaPart) {
                                target = 0.1f
                            }
                        } else if (newest is DragInteractionStart && alpha.d is DraggedAlphaPart) {
                            target = 0.16f
                        }
                        // Hover keeps the default tween, while focus and drag both use a
                        // `TweenSpec` of 45 with `Easings.b`.
                        var spec = TweenDefaults.a
                        if (!isHover) {
                            if (newest is FocusInteractionFocus) {
                                spec = TweenSpec(45, easing = Easings.b)
                            } else if (newest is DragInteractionStart) {
                                spec = TweenSpec(45, easing = Easings.b)
                            }
                        }
                        // The launch gets the node, the chosen target and the chosen spec.
                        scope.launch(block = h75(node, target, spec, null))
                    } else {
                        val previous = node.W
                        var spec = TweenDefaults.a
                        // This reads the previous newest value, because W is updated only after
                        // the launches below.
                        if (previous !is HoverInteractionEnter && previous !is FocusInteractionFocus && previous is DragInteractionStart) {
                            // Fading out after a drag uses a `TweenSpec` of 150; after any other
                            // interaction the default tween is used.
                            spec = TweenSpec(150, easing = Easings.b)
                        }
                        scope.launch(block = vf3(node, spec, null, 15.toByte()))
                    }
                    // This launch runs on every change of the newest interaction, whether a new
                    // one arrived or the list emptied.
                    scope.launch(block = d70(node, null, 14.toByte()))
                    node.W = newest
                }
            }
            // Kind 11: `primary` is the `Animatable` holding the current `PackedOffset`, and
            // `secondary` is the scope for animated changes.
            11 -> {
                val offset = value as PackedOffset
                val packed = offset.a
                val animatable = primary as Animatable
                // The mask clears the top bit of each 32-bit half before comparing against the
                // constant. The change is animated only when neither the current nor the new value
                // matches it and their low halves differ. Otherwise the value is applied at once.
                if (((animatable.d() as PackedOffset).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.d() as PackedOffset).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    (secondary as CoroutineScope).launch(block = l3(animatable, packed, null, 4.toByte()))
                } else {
                    animatable.f(offset)
                }
            }
            // Kind 12: turns each preferences snapshot into one `AppSettings` emission, with
            // `secondary` the `SettingsRepositoryImpl` whose defaults fill any missing key.
            12 -> {
                val defaults = (secondary as SettingsRepositoryImpl).defaults
                val downstream = primary as FlowCollector<Any?>
                val prefs = value as Preferences
                // Matching is by exact constant name, so a stored value that differs only in case
                // also falls back to SYSTEM.
                val themeName = prefs[SettingsKeys.themeMode]
                // A missing or unknown theme name falls back to SYSTEM.
                val themeMode = ThemeMode.entries.firstOrNull { it.name == themeName } ?: ThemeMode.SYSTEM
                val systemPrompt = prefs[SettingsKeys.systemPrompt]
                // A blank stored system prompt is emitted as null. Every other missing key takes
                // the repository default.
                val settings = AppSettings(
                    themeMode,
                    prefs[SettingsKeys.languageCode] ?: defaults.languageCode,
                    prefs[SettingsKeys.selectedModelId] ?: defaults.selectedModelId,
                    prefs[SettingsKeys.modelsDirUri] ?: defaults.modelsDirUri,
                    if (systemPrompt != null && !systemPrompt.isBlank()) systemPrompt else null,
                    prefs[SettingsKeys.contextSize] ?: defaults.contextSize,
                    prefs[SettingsKeys.temperature] ?: defaults.temperature,
                    prefs[SettingsKeys.maxTokens] ?: defaults.maxTokens,
                    prefs[SettingsKeys.topP] ?: defaults.topP,
                    prefs[SettingsKeys.threads] ?: defaults.threads,
                    prefs[SettingsKeys.streamResponses] ?: defaults.streamResponses,
                    prefs[SettingsKeys.hapticFeedback] ?: defaults.hapticFeedback,
                    prefs[SettingsKeys.keepScreenOn] ?: defaults.keepScreenOn,
                    prefs[SettingsKeys.analyticsEnabled] ?: defaults.analyticsEnabled,
                    prefs[SettingsKeys.autoLoadLastModel] ?: defaults.autoLoadLastModel
                )
                downstream.emit(settings)
            }
            // Kind 13: turns settings into the storage location text, with `secondary` the
            // `SettingsViewModel` whose `modelStorage` supplies the default folder.
            13 -> {
                val downstream = primary as FlowCollector<Any?>
                val settings = value as AppSettings
                val storage = (secondary as SettingsViewModel).modelStorage
                val dirUri = settings.modelsDirUri
                // A blank `modelsDirUri` counts as unset, so the default models folder path is
                // shown instead.
                val uri = if (!dirUri.isBlank()) dirUri else null
                val storageImpl = storage as ModelStorageImpl
                // A picked tree URI is shown by its document id, falling back to the raw URI
                val location = if (uri != null && !uri.isBlank()) {
                    runCatching { DocumentsContract.getTreeDocumentId(Uri.parse(uri)) }.getOrDefault(uri)
                } else {
                    storageImpl.modelsDirectory()
                }
                // The emission is a plain string: the tree's document id, the raw URI, or the
                // default folder path.
                downstream.emit(location)
            }
            // Kind 14: keeps a press count in `primary` and updates the pressed flag of the node
            // in `secondary`.
            14 -> {
                val interaction = value as Interaction
                val pressCount = primary as o05
                if (interaction is PressInteractionPress) {
                    // The count goes up on PressInteractionPress and down on PressInteractionRelease or PressInteractionCancel. The node counts as pressed
                    // while it is above zero.
                    pressCount.element++
                } else if (interaction is PressInteractionRelease) {
                    // Release and cancel both decrement, so a press ended by either one returns
                    // the count to where it started.
                    pressCount.element--
                } else if (interaction is PressInteractionCancel) {
                    pressCount.element--
                }
                // For example, two presses and one release leave a count of 1, so the node stays
                // pressed.
                val pressed = pressCount.element > 0
                val node = secondary as PressCounterNode
                // The node is updated and ps3.Y is called only when the pressed state actually
                // flips.
                if (node.O != pressed) {
                    node.O = pressed
                    ps3.Y(node)
                }
            }
            // Kind 15: turns window layout info into a `FoldInfo` for the state in `secondary`,
            // passing each edge of the fold's bounds through the density in `primary`.
            15 -> {
                val features = (value as WindowLayoutInfo).a
                // Only the first HardwareFoldingFeature feature is used. With none, the state is set to null.
                val fold = features.filterIsInstance<HardwareFoldingFeature>().firstOrNull()
                val state = secondary as ComposeMutableState
                var result: FoldInfo? = null
                if (fold != null) {
                    val bounds = fold.a
                    val orientation = fold.c
                    val density = primary as Density
                    val left = density.N(bounds.c().left)
                    val top = density.N(bounds.c().top)
                    val right = density.N(bounds.c().right)
                    val bottom = density.N(bounds.c().bottom)
                    // Unlike the edges, width and height are not passed through the density before
                    // they are compared, so a 10 by 2000 fold counts as vertical and a 2000 by 10
                    // one does not.
                    val width = bounds.b()
                    val height = bounds.a()
                    // A fold whose width does not exceed its height counts as vertical, and this
                    // includes a square fold.
                    val isVertical = (if (width > height) FoldOrientation.A else FoldOrientation.z) == FoldOrientation.z
                    val foldState = fold.b
                    // Because && binds tighter than ||, this reads as "fold.b is FoldingFeatureType.A, or fold.b
                    // is FoldingFeatureType.z and the orientation is y32.A". The orientation check never applies
                    // to the FoldingFeatureType.A case.
                    val isSeparating = foldState == FoldingFeatureType.A || foldState == FoldingFeatureType.z && orientation == y32.A
                    // The last flag is true exactly when the orientation is `y32.A`, whatever the
                    // fold state.
                    result = FoldInfo(left, top, right, bottom, isVertical, isSeparating, orientation == y32.A)
                }
                state.value = result
            }
            else -> (primary as ConstraintsChangedListener).onConstraintsStateChanged(secondary as WorkSpecFields, value as ConstraintsStateName)
        }
    }
}
