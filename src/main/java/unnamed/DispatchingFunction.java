/*
 * Runs one of twenty behaviours from a single no-argument invoke(), chosen by a byte fixed at
 * construction, each acting on the inherited field n cast to the type that branch expects. Most
 * branches drive view-model state: they swap a copied state into a MutableStateFlow with a
 * compare-and-set loop, launch a coroutine in the view-model scope, or do both. Others check the
 * current thread name, push focus states to a set of event nodes, build a reflective argument
 * array, or shut down a database and its connections. Every Throwable raised in a branch is
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.dorlaza.iachat.ui.catalog.ModelCatalogViewModel;
import com.dorlaza.iachat.ui.chat.ChatViewModel;
import com.dorlaza.iachat.ui.models.ModelsViewModel;

import java.io.Closeable;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;

// Function reference whose body is selected by the kind byte.
public final class DispatchingFunction extends BoundFunctionReference implements NoArgFunction {
    /**
     * Values 0 to 18 each have their own case; any other value, including a negative byte, runs
     * the database shutdown in the default branch.
     */
    public final byte kind;

    /**
     * The first six arguments go to the superclass unchanged, and kind is stored last; invoke()
     * depends on nothing else set here.
     */
    public DispatchingFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * If kind and n do not match, the cast in the chosen branch throws ClassCastException, which
     * the catch rethrows unchanged.
     */
    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // The result is null below API 29, and also when no session is found for the
                    // view.
                    View rootView = (View) this.n;
                    // ContentCaptureViewCompat.g is only called on API 30 and above.
                    if (Build.VERSION.SDK_INT >= 30) {
                        ContentCaptureViewCompat.g(rootView);
                    }
                    // The API 29 check is separate from the API 30 check above, so on API 29 only
                    // the session lookup runs.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentCaptureSession session = ContentCaptureSessions.a(rootView);
                        if (session != null) {
                            return new ContentCaptureSessionCompat(session, rootView, (byte) 11);
                        }
                        return null;
                    }
                    return null;
                case 1: {
                    ChatViewModel viewModel = (ChatViewModel) this.n;
                    // started is already true before the coroutine is launched, so the launched
                    // block and any later caller see the flag set.
                    viewModel.started = true;
                    fg6.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ChatLaunchBlock((byte) 3, null, viewModel), 3);
                    return Unit.INSTANCE;
                }
                // Only sets the stopped flag on the audio store's state; nothing is launched or
                // awaited.
                case 2:
                    ((AudioStore) ((ChatViewModel) this.n).audioStore).state.stopped = true;
                    return Unit.INSTANCE;
                case 3: {
                    ChatViewModel viewModel = (ChatViewModel) this.n;
                    // getClass() on a null view model throws NullPointerException here, before any
                    // coroutine is launched.
                    viewModel.getClass();
                    fg6.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ChatLaunchBlock((byte) 1, null, viewModel), 3);
                    return Unit.INSTANCE;
                }
                case 4: {
                    ChatViewModel viewModel = (ChatViewModel) this.n;
                    MutableStateFlow<Object> stateFlow = viewModel.composerFlow;
                    Object value;
                    // The loop rereads the current value and retries until compareAndSet succeeds,
                    // so a concurrent update between read and write is never overwritten by a
                    // stale copy.
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, ChatUiState.copy((ChatUiState) value,
                        null, null, null, false, false, false,
                        null, null, null, null, null,
                        false, null, 7935)));
                    // The request block is launched only after the new state has been stored, so
                    // it starts from the updated value.
                    fg6.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ChatRequestBlock(viewModel, null, (byte) 0), 3);
                    return Unit.INSTANCE;
                }
                // Cases 5, 6, 7 and 9 use the same retry loop as case 4 and differ from one
                // another only in the last argument passed to ChatUiState.copy; none of them
                // launches anything.
                case 5: {
                    MutableStateFlow<Object> stateFlow = ((ChatViewModel) this.n).composerFlow;
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, ChatUiState.copy((ChatUiState) value,
                        null, null, null, false, false, false,
                        null, null, null, null, null,
                        false, null, 7935)));
                    return Unit.INSTANCE;
                }
                case 6: {
                    MutableStateFlow<Object> stateFlow = ((ChatViewModel) this.n).composerFlow;
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, ChatUiState.copy((ChatUiState) value,
                        null, null, null, false, false, false,
                        null, null, null, null, null,
                        false, null, 7167)));
                    return Unit.INSTANCE;
                }
                case 7: {
                    MutableStateFlow<Object> stateFlow = ((ChatViewModel) this.n).composerFlow;
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, ChatUiState.copy((ChatUiState) value,
                        null, null, null, false, false, false,
                        null, null, null, null, null,
                        false, null, 6143)));
                    return Unit.INSTANCE;
                }
                // The cancel flag on the engine is set before the analytics event is logged, and
                // the method returns without waiting for any load to stop.
                case 8: {
                    ChatViewModel viewModel = (ChatViewModel) this.n;
                    ((LiteRtEngineManager) viewModel.engine).cancelRequested.set(true);
                    AnalyticsLogger.logEvent(viewModel.analytics, "model_load_cancelled");
                    return Unit.INSTANCE;
                }
                case 9: {
                    MutableStateFlow<Object> stateFlow = ((ChatViewModel) this.n).composerFlow;
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, ChatUiState.copy((ChatUiState) value,
                        null, null, null, false, false, false,
                        null, null, null, null, null,
                        false, null, 7679)));
                    return Unit.INSTANCE;
                }
                case 10: {
                    ((ExecutorThreadCheck) this.n).getClass();
                    // The match is case-sensitive because ignoreCase is false; a thread named
                    // "Firebase Background Thread #2" gives true in case 10 and false in case 11.
                    String threadName = Thread.currentThread().getName();
                    threadName.getClass();
                    return StringsKt.contains(threadName, "Firebase Background Thread #", false);
                }
                case 11: {
                    ((ExecutorThreadCheck) this.n).getClass();
                    String threadName = Thread.currentThread().getName();
                    threadName.getClass();
                    return StringsKt.contains(threadName, "Firebase Blocking Thread #", false);
                }
                case 12:
                    // Returns whatever O() yields on the held value, without any conversion.
                    return ((LazyBuiltValue) this.n).O();
                case 13: {
                    FocusStateImpl inactive = FocusStateImpl.Inactive;
                    FocusInvalidationManager manager = (FocusInvalidationManager) this.n;
                    MutableScatterSet focusTargets = manager.c;
                    MutableScatterSet focusEvents = manager.d;
                    FocusOwner owner = manager.a;
                    // With no active target every event node gets the inactive state; otherwise
                    // states are only pushed when the target's K flag is true.
                    FocusTargetNode activeTarget = owner.f();
                    if (activeTarget == null) {
                        // Reset every occupied slot of the set to inactive
                        Object[] slots = focusEvents.b;
                        long[] metadata = focusEvents.a;
                        // With a metadata array of length 1 or 0, lastGroup is negative and no
                        // slot is visited.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // A group whose masked word equals the constant is skipped without
                                // testing its bytes; any other group is read byte by byte.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // For an earlier group, group minus lastGroup is negative, its
                                    // complement is non-negative, the shift gives 0 and count is
                                    // 8; for the last group the difference is 0, the complement is
                                    // -1, the shift gives 1 and count is 7.
                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        // Only a low byte with its high bit clear selects a slot;
                                        // the matching object sits at index group times 8 plus
                                        // slot, so group 2, slot 5 maps to 21.
                                        if ((word & 0xffL) < 128L) {
                                            ((FocusEventNode) slots[(group << 3) + slot]).C(inactive);
                                        }
                                        // Shifting right by 8 brings the next slot's byte into the
                                        // low position for the following test.
                                        word >>= 8;
                                    }
                                    // Only the last group reads fewer than 8 bytes, so a short
                                    // count ends the scan at once.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else if (activeTarget.K) {
                        // a1() runs on the target only when the target set's c() accepts it; the
                        // state sent below is read afterwards through Z0().
                        if (focusTargets.c(activeTarget)) {
                            activeTarget.a1();
                        }
                        FocusStateImpl targetState = activeTarget.Z0();
                        if (!activeTarget.b.K) {
                            ErrorHelpers.b("visitAncestors called on an unattached node");
                        }
                        ModifierNodeBase node = activeTarget.b;
                        LayoutNodeImpl layoutNode = yv6.j0(activeTarget);
                        // The walk starts at the target's own node b and moves outward, first
                        // along the node chain through B and then to each parent layout node.
                        int focusTargetCount = 0;
                        while (layoutNode != null) {
                            // A layout node whose aggregate kind bits share nothing with 0x1400 is
                            // passed over without visiting its nodes.
                            if ((layoutNode.b0.f.A & 0x1400) != 0) {
                                for (; node != null; node = node.B) {
                                    int kindSet = node.z;
                                    if ((kindSet & 0x1400) != 0) {
                                        if ((kindSet & 0x400) != 0) {
                                            focusTargetCount++;
                                        }
                                        // The counter is raised before this test, so a node
                                        // carrying bit 0x400 counts itself; event nodes seen while
                                        // the count is at most 1 get the target's state, and any
                                        // seen after a second such node get ActiveParent.
                                        if (node instanceof FocusEventNode && focusEvents.c(node)) {
                                            if (focusTargetCount <= 1) {
                                                ((FocusEventNode) node).C(targetState);
                                            } else {
                                                ((FocusEventNode) node).C(FocusStateImpl.ActiveParent);
                                            }
                                            // l() is called on each node given a state here, so
                                            // the later pass over the set does not reset that node
                                            // to inactive.
                                            focusEvents.l(node);
                                        }
                                    }
                                }
                            }
                            // At a parent with a node chain, the walk restarts at that chain's
                            // field e; with no parent or no chain, node becomes null and the loop
                            // ends once layoutNode is null.
                            layoutNode = layoutNode.v();
                            if (layoutNode != null) {
                                NodeChain nodeChain = layoutNode.b0;
                                if (nodeChain != null) {
                                    node = nodeChain.e;
                                    continue;
                                }
                            }
                            node = null;
                        }
                        // Reset the remaining slots of the set to inactive
                        Object[] slots = focusEvents.b;
                        long[] metadata = focusEvents.a;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            ((FocusEventNode) slots[(group << 3) + slot]).C(inactive);
                                        }
                                        word >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // owner.c() runs when there is no active target or the owner's own node
                    // reports the inactive state.
                    if (owner.f() == null || owner.c.Z0() == inactive) {
                        owner.c();
                    }
                    // Both sets get b() and the manager's e flag is set false only after every
                    // state has been pushed.
                    focusTargets.b();
                    focusEvents.b();
                    manager.e = false;
                    return Unit.INSTANCE;
                }
                case 14:
                    // Returns the node that c1 builds from the holder's field S, with no further
                    // change.
                    FocusTargetNode unattachedFreeBlock = FocusTargetNode.c1(((FocusOwnerHolder) this.n).S);
                    return unattachedFreeBlock;
                case 15: {
                    // The copy keeps the current query and loading values and passes null as the
                    // second argument, leaving everything else to the copy's own handling.
                    MutableStateFlow<Object> stateFlow = ((ModelCatalogViewModel) this.n).catalogState;
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, ((CatalogInputState) value).copy(((CatalogInputState) value).getQuery(), null, ((CatalogInputState) value).getLoading())));
                    return Unit.INSTANCE;
                }
                case 16: {
                    // As in case 3, getClass() throws on a null view model before the catalog
                    // block is launched.
                    ModelCatalogViewModel viewModel = (ModelCatalogViewModel) this.n;
                    viewModel.getClass();
                    fg6.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CatalogLaunchBlock(viewModel, null, (byte) 10), 3);
                    return Unit.INSTANCE;
                }
                case 17: {
                    // Same retry loop, storing a copy of the models state built from false, null,
                    // null and the number 7.
                    MutableStateFlow<Object> stateFlow = ((ModelsViewModel) this.n).modelsState;
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, ModelsOperationState.copy((ModelsOperationState) value, false, null, null, 7)));
                    return Unit.INSTANCE;
                }
                case 18: {
                    ReflectCallable callable = (CallableImpl) this.n;
                    callable.getClass();
                    List parameters = callable.h();
                    int size = parameters.size();
                    // argumentCount is the parameter count plus one when f() returns true.
                    int argumentCount = (callable.f() ? 1 : 0) + size;
                    int valueCount;
                    if (parameters.isEmpty()) {
                        valueCount = 0;
                    } else {
                        Iterator iterator = parameters.iterator();
                        valueCount = 0;
                        while (iterator.hasNext()) {
                            ReflectParameter parameter = (ReflectParameter) iterator.next();
                            // If the count of VALUE and CONTEXT parameters overflows int, CollectionsKt.throwIndexOverflow()
                            // is called and the method throws.
                            if ((parameter.getKind() == ParameterKind.VALUE || parameter.getKind() == ParameterKind.CONTEXT) && ++valueCount < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                    }
                    // Adding 31 before dividing by 32 rounds up: 0 parameters of those kinds give
                    // 0 mask slots, 1 to 32 give 1, and 33 give 2.
                    valueCount += 31;
                    int maskCount = valueCount / 32;
                    // Slots run as arguments, then mask ints, then one extra left null; with f()
                    // true and three value parameters this is 4 + 1 + 1 = 6 entries.
                    Object[] arguments = new Object[argumentCount + maskCount + 1];
                    for (ReflectParameter parameter : (List<ReflectParameter>) parameters) {
                        // When M() is true and ReflectTypeHelpers.i rejects the type, the slot is
                        // filled from the parameter's Java type; otherwise a default value is
                        // stored only when D() is true.
                        if (parameter.M() && !ReflectTypeHelpers.i(parameter.getType())) {
                            int index = parameter.getIndex();
                            KTypeValue type = parameter.getType();
                            type.getClass();
                            Type javaType;
                            // The provider's Java type is preferred. fg6.javaType is the fallback when
                            // there is no provider or it returns null.
                            if (type instanceof ReflectKType) {
                                JavaTypeProvider javaTypeProvider = ((ReflectKType) type).b;
                                if (javaTypeProvider != null) {
                                    javaType = (Type) javaTypeProvider.invoke();
                                } else {
                                    javaType = null;
                                }
                                if (javaType == null) {
                                    javaType = fg6.javaType(type, false);
                                }
                            } else {
                                javaType = fg6.javaType(type, false);
                            }
                            arguments[index] = ReflectTypeHelpers.f(javaType);
                            continue;
                        }
                        if (parameter.D()) {
                            arguments[parameter.getIndex()] = a25.defaultValue(parameter.getType());
                        }
                    }
                    // Each mask slot is set to Integer 0; the final slot of the array is never
                    // written and stays null.
                    for (int mask = 0; mask < maskCount; mask++) {
                        arguments[argumentCount + mask] = 0;
                    }
                    return arguments;
                }
                default: {
                    // Runs for every kind outside 0 to 18, including negative bytes.
                    d85 database = (d85) this.n;
                    DatabaseScope scope = database.a;
                    // If the scope was never set, Intrinsics.throwUninitializedPropertyAccessException is called with the field name and the
                    // method throws rather than continuing.
                    if (scope == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                        throw null;
                    }
                    // The coroutine scope is cancelled and f() runs before any connection is
                    // closed.
                    CoroutineScopeKt.cancel(scope, null);
                    database.f();
                    RoomConnectionManager connectionManager = database.e;
                    if (connectionManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("connectionManager");
                        throw null;
                    }
                    ((ConnectionPool) connectionManager.g).close();
                    // The connection pool is closed before the open helper, and a null helper is
                    // skipped.
                    Closeable openHelper = (SupportOpenHelper) connectionManager.h;
                    if (openHelper != null) {
                        openHelper.close();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Errors and RuntimeExceptions pass through this call unchanged as well, and the same
            // object is thrown, never a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) and is never
        // produced.
        throw (T) thrown;
    }
}
