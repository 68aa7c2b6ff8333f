/*
 * Packs unrelated one-argument callbacks into one Function1: kind picks the branch of invoke, the
 * four arg fields hold what that branch captured, and the invoke argument is the per-call input.
 * Each constructor fixes kind together with the field order its branch casts back, so a mismatch
 * surfaces only as a ClassCastException inside invoke. Branches clamp or decay animations, tick
 * frame-driven animations, launch coroutines, start a transport, sum item sizes, install a header
 * config, update a message row, forward a navigation entry and read a channel.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavControllerImpl;

import com.dorlaza.iachat.ui.chat.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import unnamed.state.MutableStateHolder;
import unnamed.state.CoroutineScope;

import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.List;

/** Single-argument callback whose behaviour is selected by {@code kind}. */
public final class ChatTask implements Function1 {
    /**
     * Cases 0 to 9 are handled directly; any other value, such as the 10 set by the channel
     * constructor, runs the default branch.
     */
    public final byte kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Stores the holder in arg3 and the rest in arg0 to arg2, the fields case 9 reads back before
     * adding the back stack entry.
     */
    public ChatTask(NavStateHolder holder, NavControllerImpl controller, NavDestination destination, Bundle args) {
        this.kind = 9;
        this.arg3 = holder;
        this.arg0 = controller;
        this.arg1 = destination;
        this.arg2 = args;
    }

    /**
     * The argument's type depends on kind, and cases 3 and 6 ignore it; the whole switch sits in
     * one try so checked exceptions leave through rethrowUnchecked unwrapped.
     */
    @Override
    public final Object invoke(Object object) {
        try {
            switch (this.kind) {
                // If animator.clamp changes the scope's current value, the clamped value is
                // written to both the animator and the external state, the callback runs, the
                // scope is cancelled and changed.flag is set; otherwise only the callback runs,
                // with the value left as is.
                case 0: {
                    ProgressAnimator animator = (ProgressAnimator) this.arg0;
                    AnimatedState state = (AnimatedState) this.arg1;
                    Function1 callback = (Function1) this.arg2;
                    NavStateHolder changed = (NavStateHolder) this.arg3;
                    AnimationScope scope = (AnimationScope) object;
                    AnimationUtils.syncState(scope, animator.internalState);
                    AnimatedProperty property = scope.valueState;
                    Object clamped = animator.clamp(property.getValue());
                    if (!Intrinsics.areEqual(clamped, property.getValue())) {
                        animator.internalState.value.setValue(clamped);
                        state.value.setValue(clamped);
                        if (callback != null) {
                            callback.invoke(animator);
                        }
                        // Cancelling halts the animation at the clamped value, and changed.flag
                        // records that clamping ended it.
                        scope.cancel();
                        changed.flag = true;
                    } else if (callback != null) {
                        callback.invoke(animator);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Launches the export of this conversation in scope and returns without waiting
                    // for it.
                    CoroutineScope scope = (CoroutineScope) this.arg0;
                    ChatViewModel model = (ChatViewModel) this.arg1;
                    Lambda1 callback = (Lambda1) this.arg2;
                    MutableValueHolder state = (MutableValueHolder) this.arg3;
                    Conversation transition = (Conversation) object;
                    CatalogUtil.launchCoroutineDefault(scope, null, null,
                            new SuspendTask(model, transition, callback, state, null), 3);
                    return Unit.INSTANCE;
                }
                // Choosing the already selected model only sets dismissState to false; a different
                // id is stored in selectedState at once and SelectModelCoroutine is launched in
                // the view model's scope to apply it.
                case 2: {
                    ChatViewModel model = (ChatViewModel) this.arg0;
                    MutableStateHolder chatState = (MutableStateHolder) this.arg1;
                    MutableStateHolder dismissState = (MutableStateHolder) this.arg2;
                    MutableStateHolder selectedState = (MutableStateHolder) this.arg3;
                    String modelId = (String) object;
                    ModelConfig current = ((ChatState) chatState.getValue()).selectedModel;
                    // With no selected model this is modelId.equals(null), which is false, so the
                    // id is applied; with current id "a", modelId "a" only dismisses while "b"
                    // selects.
                    if (modelId.equals(current != null ? current.id : null)) {
                        dismissState.setValue(Boolean.FALSE);
                    } else {
                        selectedState.setValue(modelId);
                        CatalogUtil.launchCoroutineDefault(ScopeProvider.scopeOf(model), null, null,
                                new SelectModelCoroutine(model, modelId, null, (byte) 1), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    RetryOwner owner = (RetryOwner) this.arg0;
                    ResponseHolder holder = (ResponseHolder) this.arg1;
                    ResultHolder result = (ResultHolder) this.arg2;
                    Listener listener = (Listener) this.arg3;
                    // Starts the transport only while the owner is active; either way the branch
                    // returns a new Failure of kind 1.
                    if (owner.isActive()) {
                        Scope scope = owner.scope;
                        Callback onUpdate = owner.onUpdate;
                        Callback onAction = owner.onAction;
                        // The reference is still null while transport.start runs and receives the
                        // handle only afterwards, so the calculator cannot reach the handle during
                        // start.
                        Ref.ObjectRef request = new Ref.ObjectRef();
                        BackoffDelayCalculator calculator = new BackoffDelayCalculator(scope, onUpdate, request, (byte) 20);
                        Transport transport = holder.transport;
                        transport.start(result, listener, calculator, onAction);
                        RetryHandle handle = new RetryHandle(holder, transport);
                        holder.activeHandle.set(handle);
                        request.element = handle;
                        owner.session = handle;
                    }
                    return new Failure((byte) 1);
                }
                // The invoke argument is the frame time; each unfinished item's value is set from
                // its animation at the item's own elapsed play time, and timer.running ends true
                // while any item is unfinished.
                case 4: {
                    MutableStateHolder frameSource = (MutableStateHolder) this.arg0;
                    TimerState timer = (TimerState) this.arg1;
                    ProgressHolder scale = (ProgressHolder) this.arg2;
                    CoroutineScope scope = (CoroutineScope) this.arg3;
                    long frameTime = (Long) object;
                    ValueHolder override = (ValueHolder) frameSource.getValue();
                    // An override clock, when present, drives play time, but restarts still anchor
                    // startTime to the real frameTime.
                    long time = override != null ? ((Number) override.getValue()).longValue() : frameTime;
                    long startTime = timer.startTime;
                    ItemVector items = timer.items;
                    // Restart every animation when the clock was reset or the duration scale changed
                    if (startTime == Long.MIN_VALUE || scale.value != AnimationUtils.durationScale(scope.getCoroutineContext())) {
                        timer.startTime = frameTime;
                        Object[] content = items.content;
                        int size = items.size;
                        for (int i = 0; i < size; i++) {
                            ((AnimatedItem) content[i]).needsRestart = true;
                        }
                        scale.value = AnimationUtils.durationScale(scope.getCoroutineContext());
                    }
                    float durationScale = scale.value;
                    // A zero scale never reaches the division below, and this path leaves
                    // timer.running as it was.
                    if (durationScale == 0.0F) {
                        // Animations are disabled: jump straight to the target values
                        Object[] content = items.content;
                        int size = items.size;
                        for (int i = 0; i < size; i++) {
                            AnimatedItem item = (AnimatedItem) content[i];
                            Object target = item.animation.targetValue;
                            item.valueState.setValue(target);
                            item.needsRestart = true;
                        }
                    } else {
                        // For example time 1500, startTime 1000 and durationScale 2.0 give a play
                        // time of 500 / 2.0 = 250.
                        long playTime = (long) ((time - timer.startTime) / durationScale);
                        Object[] content = items.content;
                        int size = items.size;
                        boolean allFinished = true;
                        for (int i = 0; i < size; i++) {
                            AnimatedItem item = (AnimatedItem) content[i];
                            boolean finished = item.finished;
                            if (!finished) {
                                item.parent.pendingState.setValue(Boolean.FALSE);
                                if (item.needsRestart) {
                                    item.needsRestart = false;
                                    // Anchoring at the current play time makes a restarted item's
                                    // elapsed time zero on this frame.
                                    item.startOffset = playTime;
                                }
                                long elapsed = playTime - item.startOffset;
                                Object value = item.animation.valueAt(elapsed);
                                item.valueState.setValue(value);
                                finished = item.animation.isFinishedAt(elapsed);
                                item.finished = finished;
                            }
                            if (!finished) {
                                allFinished = false;
                            }
                        }
                        timer.running.setValue(!allFinished);
                    }
                    return Unit.INSTANCE;
                }
                // Sums the low halves when the filter is Vertical, otherwise the high halves; the
                // total is appended when results is non-null, and counter.count is incremented
                // unless it already equals expected.size().
                case 5: {
                    List results = (List) this.arg0;
                    ItemCounter counter = (ItemCounter) this.arg1;
                    List expected = (List) this.arg2;
                    FilterState filter = (FilterState) this.arg3;
                    ItemSizes itemSizes = (ItemSizes) object;
                    SizeList sizes = itemSizes.sizes;
                    // With no size list the loop is skipped and a total of zero is still appended.
                    int count = sizes != null ? sizes.count() : 0;
                    int total = 0;
                    // Sizes are packed as width in the high and height in the low 32 bits
                    for (int i = 0; i < count; i++) {
                        Orientation orientation = filter.orientation;
                        SizeList current = itemSizes.sizes;
                        // For example 0x0000006400000032 adds 50 when vertical and 100 otherwise;
                        // the high half is taken with an arithmetic shift before the int cast.
                        total += (int) (orientation == Orientation.Vertical
                                ? (current != null ? current.packedSizeAt(i) : 0L) & 0xffffffffL
                                : (current != null ? current.packedSizeAt(i) : 0L) >> 32);
                    }
                    if (results != null) {
                        results.add(Integer.valueOf(total));
                    }
                    if (counter.count != expected.size()) {
                        counter.count++;
                    }
                    return Unit.INSTANCE;
                }
                // A new active HeaderConfig built from source, builder and columns replaces
                // header.config, and the header is returned inside a WorkRequestHolder of kind 8.
                case 6: {
                    HeaderState header = (HeaderState) this.arg0;
                    RowSource source = (RowSource) this.arg1;
                    RowBuilder builder = (RowBuilder) this.arg2;
                    ColumnState columns = (ColumnState) this.arg3;
                    HeaderConfig config = new HeaderConfig();
                    config.rowSource = source;
                    config.rowBuilder = builder;
                    config.columnState = columns;
                    config.active = true;
                    header.config = config;
                    return new WorkRequestHolder(header, (byte) 8);
                }
                // The invoke argument is the database helper; the prepared statement is closed in
                // finally even when a bind or step throws.
                case 7: {
                    String content = (String) this.arg0;
                    String errorMessage = (String) this.arg1;
                    String statsJson = (String) this.arg2;
                    String id = (String) this.arg3;
                    DatabaseHelper db = (DatabaseHelper) object;
                    StatementHolder statement = db.prepare("UPDATE messages SET content = ?, isPartial = ?, errorMessage = ?, statsJson = ? WHERE id = ?");
                    try {
                        statement.bindText(1, content);
                        // isPartial is always bound as 0, so this update marks the message
                        // complete.
                        statement.bindLong(2, 0L);
                        // Null error and stats become SQL NULL; indexes 1 to 5 follow the
                        // placeholder order, with the id last for the WHERE clause.
                        if (errorMessage == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindText(3, errorMessage);
                        }
                        if (statsJson == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindText(4, statsJson);
                        }
                        statement.bindText(5, id);
                        statement.step();
                    }
                    finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                // consumed holds how much of the animated value has been fed to decay so far, and
                // delta is the part not yet fed; an approximately zero delta skips consumption but
                // still reaches the predicate.
                case 8: {
                    ProgressHolder consumed = (ProgressHolder) this.arg0;
                    Decay decay = (Decay) this.arg1;
                    FloatSpec spec = (FloatSpec) this.arg2;
                    Predicate predicate = (Predicate) this.arg3;
                    AnimationScope scope = (AnimationScope) object;
                    float delta = ((Number) scope.valueState.getValue()).floatValue() - consumed.value;
                    if (!CommonUtils.isApproximatelyZero(delta)) {
                        // Stop when the delta could not be fully consumed
                        if (!CommonUtils.isApproximatelyZero(delta - decay.consume(spec, delta))) {
                            scope.cancel();
                            return Unit.INSTANCE;
                        }
                        consumed.value += delta;
                    }
                    if ((Boolean) predicate.invoke(consumed.value)) {
                        scope.cancel();
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    // Passes the four captured values and the back stack entry on, returning that
                    // call's result.
                    return NavControllerNames.a((NavStateHolder) this.arg3, (NavControllerImpl) this.arg0, (NavDestination) this.arg1, (Bundle) this.arg2, (NavBackStackEntry) object);
                }
                // Reads once into the buffer passed to invoke and stores the count in
                // counter.count; socket timeouts are converted using the request.
                default: {
                    ItemCounter counter = (ItemCounter) this.arg0;
                    ReadableByteChannel channel = (ReadChannel) this.arg1;
                    RequestData request = (RequestData) this.arg2;
                    CoroutineContext context = (CoroutineContext) this.arg3;
                    ByteBuffer buffer = (ByteBuffer) object;
                    int read;
                    try {
                        read = channel.read(buffer);
                    } catch (Throwable e) {
                        // Prefer the job's cancellation cause over the read failure
                        Object cause;
                        try {
                            cause = ChatComposables.jobOf(context).getCancellationException();
                        } catch (Throwable failure) {
                            // If even the cancellation lookup throws, the ResultFailure marker
                            // makes the read exception e the one rethrown.
                            cause = new ResultFailure(failure);
                        }
                        Throwable error = (Throwable) (!(cause instanceof ResultFailure) ? cause : e);
                        throw error instanceof SocketTimeoutException ? Timeouts.toTimeoutException(request, error) : error;
                    }
                    // ReadableByteChannel.read returns -1 at end of stream, and that is stored as
                    // is.
                    counter.count = read;
                    return Unit.INSTANCE;
                }
            }
        }
        catch (Throwable throwable) {
            // Rethrows the original throwable itself; the throw keyword only lets the catch end
            // without a return, since rethrowUnchecked never returns normally.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Kind 10 routes invoke to the default branch, which reads the request from arg2.
     */
    public ChatTask(ItemCounter counter, ReadChannel channel, RequestOptions options, RequestData request, CoroutineContext context) {
        this.kind = 10;
        this.arg0 = counter;
        this.arg1 = channel;
        this.arg2 = request;
        this.arg3 = context;
    }

    /**
     * The caller must supply the values in the field order that kind's branch casts.
     */
    public ChatTask(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
        this.arg3 = fourth;
    }

    /**
     * arrayList may be null; case 5 checks before appending.
     */
    public ChatTask(ArrayList arrayList, ItemCounter itemCounter, List list, int n, FilterState filterState) {
        this.kind = 5;
        this.arg0 = arrayList;
        this.arg1 = itemCounter;
        this.arg2 = list;
        this.arg3 = filterState;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it never fails; T is inferred as an unchecked type
        // at the call site, letting checked throwables pass without a throws clause.
        throw (T) thrown;
    }
}
