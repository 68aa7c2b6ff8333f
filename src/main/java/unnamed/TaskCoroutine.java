/*
 * Packs fifteen unrelated background jobs into one two-argument suspend lambda, selected by the
 * kind byte: zip packing and unpacking, session and readiness checks, job replacement, rank
 * comparison, file clean-up, interruptible and blocking runs, text embedding with normalization,
 * model-name and theme updates, a preferences check and microphone recording. create copies the
 * kind and subject into a fresh instance and, for most kinds, stores the call's first argument as
 * input; invoke calls create and then invokeSuspend with Unit. invokeSuspend switches on kind
 * again, and each branch runs to its result without a suspension point, so every call finishes in
 * one step.
 */
package unnamed;

import android.media.AudioRecord;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.datastore.preferences.core.Preferences;

import com.google.mediapipe.tasks.components.containers.Embedding;
import com.google.mediapipe.tasks.text.textembedder.TextEmbedder;
import com.google.mediapipe.tasks.text.textembedder.TextEmbedderResult;
import com.dorlaza.iachat.IaChatApplication;
import com.dorlaza.iachat.ui.models.ModelConfigViewModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import sun.misc.Unsafe;

public final class TaskCoroutine extends SuspendLambda implements Function2 {
    /**
     * Chooses the job; create passes it on unchanged and invokeSuspend switches on it, with the
     * default branch handling kind 14 and any unlisted value.
     */
    public final byte kind;
    /**
     * Set at construction for kinds 0, 8, 9 and 10 and copied forward by create; for every other
     * kind create overwrites it with the receiver argument, such as a scope, session or
     * preferences holder.
     */
    public Object input;
    /**
     * The fixed object the job works on, such as the files map, zip bytes, config, runner,
     * embedder or audio capture; create hands it to each copy.
     */
    public final Object subject;

    /**
     * Builds the theme-writing job, kind 12, whose subject is the mode to store.
     */
    public TaskCoroutine(Continuation continuation, ThemeMode themeMode) {
        super(2, continuation);
        this.kind = 12;
        this.subject = themeMode;
    }

    /**
     * Makes a fresh copy per call so one instance can be started many times; the copy keeps kind
     * and subject, and obj becomes its input except for kinds 0, 8, 9 and 10, which ignore obj and
     * keep this.input.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TaskCoroutine taskCoroutine;
        Object obj2 = this.subject;
        switch (this.kind) {
            case 0:
                taskCoroutine = new TaskCoroutine((String) this.input, (Map) obj2, continuation, (byte) 0);
                break;
            case 1:
                taskCoroutine = new TaskCoroutine((byte[]) obj2, continuation, (byte) 1);
                taskCoroutine.input = obj;
                return taskCoroutine;
            case 2:
                taskCoroutine = new TaskCoroutine((ModelConfig) obj2, continuation, (byte) 2);
                taskCoroutine.input = obj;
                return taskCoroutine;
            case 3:
                taskCoroutine = new TaskCoroutine((ChannelProducer) obj2, continuation, (byte) 3);
                taskCoroutine.input = obj;
                break;
            case 4:
                taskCoroutine = new TaskCoroutine((SerialJobRunner) obj2, continuation, (byte) 4);
                taskCoroutine.input = obj;
                break;
            case 5:
                taskCoroutine = new TaskCoroutine((RankedItem) obj2, continuation, (byte) 5);
                taskCoroutine.input = obj;
                return taskCoroutine;
            case 6:
                taskCoroutine = new TaskCoroutine((IaChatApplication) obj2, continuation, (byte) 6);
                taskCoroutine.input = obj;
                return taskCoroutine;
            case 7:
                taskCoroutine = new TaskCoroutine((Function0) obj2, continuation, (byte) 7);
                taskCoroutine.input = obj;
                return taskCoroutine;
            case 8:
                return new TaskCoroutine((TextEmbedder) obj2, (String) this.input, continuation, (byte) 8);
            case 9:
                return new TaskCoroutine((ModelConfigViewModel) obj2, (String) this.input, continuation, (byte) 9);
            case 10:
                return new TaskCoroutine((CleanupAction) this.input, (CleanupTarget) obj2, continuation, (byte) 10);
            case 11:
                taskCoroutine = new TaskCoroutine((Function2) obj2, continuation, (byte) 11);
                taskCoroutine.input = obj;
                break;
            case 12:
                taskCoroutine = new TaskCoroutine(continuation, (ThemeMode) obj2);
                taskCoroutine.input = obj;
                break;
            case 13:
                taskCoroutine = new TaskCoroutine((Set) obj2, continuation, (byte) 13);
                taskCoroutine.input = obj;
                return taskCoroutine;
            default:
                taskCoroutine = new TaskCoroutine((AudioCapture) obj2, continuation, (byte) 14);
                taskCoroutine.input = obj;
                break;
        }
        return taskCoroutine;
    }

    /**
     * Creates a copy for the given receiver and continuation and runs invokeSuspend with Unit;
     * kinds 6, 9, 10 and 12 drop that result and return Unit. The casts check the receiver type,
     * so a wrong receiver fails with ClassCastException before any work starts.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((TaskCoroutine) create((ModelSession) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((TaskCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((TaskCoroutine) create((RankedItem) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                TaskCoroutine taskCoroutine = (TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                taskCoroutine.invokeSuspend(unit);
                return unit;
            case 7:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                ((TaskCoroutine) create((ThemeModeHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                return ((TaskCoroutine) create((ThemeModeHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs the selected job to completion; any throwable from a branch, checked or not, leaves
     * through sneakyThrow unchanged.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    // packs the manifest and the given files into a zip archive
                    ResultKt.throwOnFailure(obj);
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    // The manifest entry is written first, then each map entry in the map's
                    // iteration order under its key as name; a key equal to manifest.json makes
                    // ZipOutputStream reject it as a duplicate entry.
                    ZipOutputStream zip = new ZipOutputStream(buffer);
                    String manifest = (String) this.input;
                    Map files = (Map) this.subject;
                    try {
                        zip.putNextEntry(new ZipEntry("manifest.json"));
                        byte[] bytes = manifest.getBytes(Charsets.UTF_8);
                        zip.write(bytes);
                        zip.closeEntry();
                        for (Map.Entry entry : (Set<Map.Entry>) files.entrySet()) {
                            String key = (String) entry.getKey();
                            byte[] value = (byte[]) entry.getValue();
                            zip.putNextEntry(new ZipEntry(key));
                            zip.write(value);
                            zip.closeEntry();
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            // On failure the stream is closed with the original error kept as
                            // primary, any close error added as suppressed, and the original
                            // rethrown.
                            CloseableKt.closeFinally(zip, e);
                        }
                    }
                    // Closing finishes the archive by writing its central directory into the
                    // buffer; bytes taken before this would form an incomplete zip.
                    zip.close();
                    return buffer.toByteArray();
                }
                case 1: {
                    // reads a zip archive back into its manifest and files; null if it can't be read
                    CoroutineScope scope = (CoroutineScope) this.input;
                    ResultKt.throwOnFailure(obj);
                    byte[] data = (byte[]) this.subject;
                    Object result = null;
                    // Bytes that isZipArchive rejects skip parsing and give null.
                    if (ComposerUtils.isZipArchive(data)) {
                        Object parsed;
                        try {
                            // Keeps the non-manifest entries in archive order; a repeated name
                            // keeps the last entry's bytes, and a repeated manifest.json likewise
                            // keeps the last one.
                            LinkedHashMap map = new LinkedHashMap<>();
                            ZipInputStream stream = new ZipInputStream(new ByteArrayInputStream(data));
                            String manifest;
                            try {
                                ZipEntry entry = stream.getNextEntry();
                                manifest = null;
                                for (; entry != null; entry = stream.getNextEntry()) {
                                    // Directory entries carry no data and are skipped; readBytes
                                    // reads only the current entry's data because ZipInputStream
                                    // stops at the end of each entry.
                                    if (!entry.isDirectory()) {
                                        byte[] bytes = ByteStreamsKt.readBytes(stream);
                                        if (Intrinsics.areEqual(entry.getName(), "manifest.json")) {
                                            manifest = new String(bytes, Charsets.UTF_8);
                                        } else {
                                            map.put(entry.getName(), bytes);
                                        }
                                    }
                                    stream.closeEntry();
                                }
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    CloseableKt.closeFinally(stream, e);
                                }
                            }
                            stream.close();
                            // An archive without a manifest.json entry gives null even when it
                            // holds files.
                            if (manifest == null) {
                                parsed = null;
                            } else {
                                parsed = new ManifestArchive(manifest, map);
                            }
                        } catch (Throwable e) {
                            // Any error while reading, such as a corrupt entry, is caught as a
                            // Failure, which the check below turns into null, so callers get null
                            // for every unreadable input.
                            parsed = new Failure(e);
                        }
                        if (!(parsed instanceof Failure)) {
                            result = parsed;
                        }
                    }
                    return result;
                }
                case 2: {
                    ModelSession session = (ModelSession) this.input;
                    ResultKt.throwOnFailure(obj);
                    ModelConfig config = session.config;
                    // True only when the session's config id equals the given config's id and the
                    // session is not busy; a session without a config matches only a config whose
                    // id is null.
                    return Intrinsics.areEqual(config != null ? config.id : null, ((ModelConfig) this.subject).id) && !session.busy;
                }
                case 3: {
                    Object value = this.input;
                    ResultKt.throwOnFailure(obj);
                    // True when a value was received, and otherwise only when the producer reports
                    // ready.
                    return value != null || ((ChannelProducer) this.subject).isReady();
                }
                case 4: {
                    // cancels-and-replaces: launches a new job only if no other job took the slot meanwhile
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.input;
                    SerialJobRunner runner = (SerialJobRunner) this.subject;
                    // Taking the previous job out of the slot before launching lets the
                    // compare-and-set from null below succeed; the new JobTask receives that
                    // previous job, which may be null.
                    Job previous = (Job) runner.activeJob.getAndSet(null);
                    AtomicReference activeJob = runner.activeJob;
                    StandaloneJob job = Coroutines.launchWithDefaults(scope, null, null, new JobTask(previous, runner, null, (byte) 6), 3);
                    // If the swap fails while the slot is empty again, it retries. If another job
                    // already holds the slot, it cancels the new job and gives up with false,
                    // leaving that job in place.
                    while (true) {
                        if (activeJob.compareAndSet(null, job)) {
                            return true;
                        } else if (activeJob.get() == null) {
                            continue;
                        }
                        job.cancel((CancellationException) null);
                        return false;
                    }
                }
                case 5: {
                    ResultKt.throwOnFailure(obj);
                    RankedItem item = (RankedItem) this.input;
                    // True only when the item is a RankedValue whose rank is at most the
                    // subject's; ranks 3 against 3 give true, 4 against 3 false. The subject is
                    // cast only after the instanceof check passes.
                    return item instanceof RankedValue && ((RankedValue) item).rank <= ((RankedValue) (RankedItem) this.subject).rank;
                }
                case 6: {
                    Unit unit = Unit.INSTANCE;
                    CoroutineScope scope = (CoroutineScope) this.input;
                    ResultKt.throwOnFailure(obj);
                    IaChatApplication app = (IaChatApplication) this.subject;
                    try {
                        // Looks up the storage path provider from the dependency container tied to
                        // the application object.
                        PathProvider paths = (PathProvider) KoinAccess.koinOf(app).get(JvmClassMappingKt.getKotlinClass(PathProvider.class), null);
                        File directory = new File(((StoragePaths) paths).directoryPath());
                        // A missing directory means nothing to delete; otherwise the tree is
                        // walked top-down and every file accepted by FilePredicate kind 1 is
                        // deleted, ignoring each delete's result.
                        if (directory.exists()) {
                            FileTreeWalk walk = FilesKt.walk(directory, FileWalkDirection.TOP_DOWN);
                            Function1 predicate = new FilePredicate((byte) 1);
                            Sequence files = SequencesKt.filter(walk, predicate);
                            Iterator iterator = files.iterator();
                            while (iterator.hasNext()) {
                                ((File) iterator.next()).delete();
                            }
                        }
                    } catch (Throwable e) {
                        // clean-up is best effort
                    }
                    return unit;
                }
                case 7: {
                    // runs the block on this thread, interrupting it when the job gets cancelled
                    CoroutineScope scope = (CoroutineScope) this.input;
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext context = scope.getCoroutineContext();
                    Function0 block = (Function0) this.subject;
                    try {
                        // lets the catch below accept an InterruptedException thrown by the block
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // Registering the state as a completion handler on the coroutine's job
                        // before the block runs is what lets a cancellation during the block reach
                        // this thread.
                        InterruptibleState state = new InterruptibleState();
                        state.handle = Jobs.invokeOnCompletion(Jobs.jobOf(context), true, state);
                        while (true) {
                            Unsafe unsafe = UnsafeAccess.UNSAFE;
                            long offset = InterruptibleState.STATE_OFFSET;
                            // State 0 is confirmed by a compare-and-swap to itself and retried if
                            // it changed in between; states 2 and 3 go straight to the block; any
                            // other state is reported through invalidState.
                            int current = unsafe.getIntVolatile(state, offset);
                            if (current != 0) {
                                if (current != 2 && current != 3) {
                                    InterruptibleState.invalidState(current);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(state, offset, current, 0)) {
                                continue;
                            }
                            try {
                                return block.invoke();
                            } finally {
                                // Runs on both return and exception, so no path out of the block
                                // skips clearInterrupt.
                                state.clearInterrupt();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt inside the block surfaces as a CancellationException that
                        // keeps the InterruptedException as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    // Embeds the input text and keeps only the first embedding; an empty list
                    // makes first throw NoSuchElementException.
                    TextEmbedderResult result = ((TextEmbedder) this.subject).embed((String) this.input);
                    List<Embedding> embeddings = result.embeddingResult().embeddings();
                    Object first = CollectionsKt.first(embeddings);
                    float[] vector = ((Embedding) first).floatEmbedding();
                    // scales the embedding to unit length
                    if (vector.length != 0) {
                        int length = vector.length;
                        float sum = 0.0F;
                        for (int i = 0; i < length; i++) {
                            float component = vector[i];
                            sum += component * component;
                        }
                        // An all-zero vector has no length to divide by and is returned as is; for
                        // example [3, 4] gives sum 25, norm 5 and [0.6, 0.8].
                        if (sum != 0.0F) {
                            float norm = (float) Math.sqrt(sum);
                            // Writes into a new array rather than scaling the returned one in
                            // place.
                            float[] normalized = new float[vector.length];
                            int normalizedLength = vector.length;
                            for (int i = 0; i < normalizedLength; i++) {
                                normalized[i] = vector[i] / norm;
                            }
                            vector = normalized;
                        }
                    }
                    return vector;
                }
                case 9: {
                    ResultKt.throwOnFailure(obj);
                    ModelConfigViewModel viewModel = (ModelConfigViewModel) this.subject;
                    String modelName = (String) this.input;
                    // Only a changed name is stored and starts the follow-up MultiSuspendLambda
                    // job in the view model's scope; repeating the current name does nothing.
                    if (!Intrinsics.areEqual(viewModel.modelName, modelName)) {
                        viewModel.modelName = modelName;
                        Coroutines.launchWithDefaults(ViewModelKt.getViewModelScope(viewModel), null, null, new MultiSuspendLambda(viewModel, modelName, null, (byte) 4), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 10:
                    ResultKt.throwOnFailure(obj);
                    // The cleanup runs only when the action's shouldRun returns true; either way
                    // the result is Unit.
                    if (((CleanupAction) this.input).shouldRun()) {
                        CleanupTarget.cleanup((CleanupTarget) this.subject);
                    }
                    return Unit.INSTANCE;
                case 11: {
                    // starts the block on the current dispatcher and blocks this thread until it is done
                    ResultKt.throwOnFailure(obj);
                    ContextElement element = ((CoroutineScope) this.input).getCoroutineContext().get(ContextKeys.INTERCEPTOR);
                    // The scope must carry a dispatcher as its interceptor: getClass fails with
                    // NullPointerException when none is present, and the cast fails for any other
                    // interceptor type.
                    element.getClass();
                    Dispatcher dispatcher = (Dispatcher) element;
                    Deferred deferred = Deferreds.create();
                    // UNDISPATCHED runs BlockTask at once in this thread until its first
                    // suspension; it is handed the deferred that the loop below waits on.
                    Coroutines.launch(Scopes.GLOBAL, dispatcher, CoroutineStart.UNDISPATCHED, new BlockTask(deferred, (Function2) this.subject, null, (byte) 25));
                    Object value;
                    // While the deferred is incomplete it is awaited through runBlocking, and an
                    // interrupt only restarts the wait, so this thread keeps waiting until a value
                    // arrives; an already complete deferred is read with getCompleted.
                    while (deferred.getState() instanceof Incomplete) {
                        try {
                            // lets the catch below accept an InterruptedException thrown while blocking
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            value = Compat.runBlocking(dispatcher, new AwaitTask(deferred, null, (byte) 15));
                        } catch (InterruptedException e) {
                            continue;
                        }
                        return value;
                    }
                    value = deferred.getCompleted();
                    return value;
                }
                case 12: {
                    ThemeModeHolder preferences = (ThemeModeHolder) this.input;
                    ResultKt.throwOnFailure(obj);
                    Preferences.Key themeKey = ThemeKeys.THEME_MODE;
                    // Stores the mode as its enum constant name under the THEME_MODE key.
                    preferences.set(ThemeKeys.THEME_MODE, ((ThemeMode) this.subject).name());
                    return Unit.INSTANCE;
                }
                case 13: {
                    // true when any of the required keys is missing from the stored preferences
                    ResultKt.throwOnFailure(obj);
                    Iterable keys = (Iterable) ((ThemeModeHolder) this.input).asMap().keySet();
                    // Collects the names of the stored keys; the key set's size, or 10 when it is
                    // not a collection, sets the initial capacity.
                    ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                    for (Preferences.Key key : (Iterable<Preferences.Key>) keys) {
                        names.add(key.getName());
                    }
                    Set required = (Set) this.subject;
                    // A reference check: only the shared empty-set instance returns true here,
                    // while any other set, even another empty one, goes through the key check,
                    // where empty gives false. Example: stored a and b, required a and c, so c is
                    // missing and the result is true.
                    if (required != SetsKt.emptySet()) {
                        Iterable requiredKeys = (Iterable) required;
                        if (!(requiredKeys instanceof Collection) || !((Collection) requiredKeys).isEmpty()) {
                            Iterator iterator = requiredKeys.iterator();
                            while (iterator.hasNext()) {
                                if (!names.contains((String) iterator.next())) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                    return true;
                }
                default: {
                    CoroutineScope scope = (CoroutineScope) this.input;
                    ResultKt.throwOnFailure(obj);
                    ResultBox outcome;
                    // Without RECORD_AUDIO granted (0 is PERMISSION_GRANTED) nothing is recorded
                    // and the result box holds a SecurityException failure.
                    if (ContextCompat.checkSelfPermission(((AudioCapture) this.subject).context, "android.permission.RECORD_AUDIO") == 0) {
                        AudioCapture capture = (AudioCapture) this.subject;
                        Object value;
                        try {
                            // 16 kHz, mono, 16-bit PCM from the microphone
                            int bufferSize = AudioRecord.getMinBufferSize(16000, 16, 2) * 4;
                            if (bufferSize < 8192) {
                                bufferSize = 8192;
                            }
                            AudioRecord record = new AudioRecord(1, 16000, 16, 2, bufferSize);
                            // A recorder that failed to initialize is never started; it is released.
                            if (record.getState() != 1) {
                                record.release();
                                throw new IllegalStateException("AudioRecord no se pudo inicializar");
                            }
                            ByteArrayOutputStream recorded = new ByteArrayOutputStream();
                            // Flags are set before recording starts; stopped is reset so an
                            // earlier stop request does not end this run, and setting stopped to
                            // true later ends the loop below.
                            capture.state.stopped = false;
                            capture.state.recording = true;
                            record.startRecording();
                            try {
                                byte[] chunk = new byte[bufferSize];
                                long startedAt = System.currentTimeMillis();
                                // records until stopped or for at most 30 seconds
                                while (!capture.state.stopped && System.currentTimeMillis() - startedAt < 30000L) {
                                    // Each read fills at most one buffer; reads of zero or less
                                    // add nothing and the loop goes on until stop or timeout.
                                    int read = record.read(chunk, 0, bufferSize);
                                    if (read > 0) {
                                        recorded.write(chunk, 0, read);
                                    }
                                }
                            } finally {
                                // Stops and releases the recorder and clears recording even when
                                // reading throws, so the microphone is freed on every path.
                                record.stop();
                                record.release();
                                capture.state.recording = false;
                            }
                            byte[] pcm = recorded.toByteArray();
                            // The collected PCM bytes become the result through encodePcm; an
                            // error anywhere in setup, recording or encoding turns into a Failure
                            // in the result box instead of propagating.
                            value = AudioCapture.encodePcm(pcm);
                        } catch (Throwable e) {
                            value = new Failure(e);
                        }
                        outcome = new ResultBox(value);
                    } else {
                        SecurityException e = new SecurityException("Sin permiso de micr\u00f3fono");
                        Failure failure = new Failure(e);
                        outcome = new ResultBox(failure);
                    }
                    return outcome;
                }
            }
        } catch (Throwable e) {
            // sneakyThrow always throws, so this throw is never reached; it only marks that the
            // path ends here.
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds a job from its subject alone; create sets input afterwards for the kinds that take a
     * receiver.
     */
    public TaskCoroutine(Object obj, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.subject = obj;
    }

    /**
     * Builds a job with input and subject both fixed up front, as kinds 0 and 10 use.
     */
    public TaskCoroutine(Object obj, Object obj2, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.input = obj;
        this.subject = obj2;
    }

    /**
     * Builds a job with a subject and a string input, as kinds 8 and 9 use.
     */
    public TaskCoroutine(Object obj, String str, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.subject = obj;
        this.input = str;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged and the declared
        // RuntimeException is never produced.
        throw (T) thrown;
    }
}
