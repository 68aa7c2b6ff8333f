/*
 * Runs one of several function bodies through a single three-argument invoke, chosen by the kind
 * byte fixed at construction. The two captured values and the three call arguments are cast to
 * different types in each case, so a kind has to be paired with the matching captures. Most cases
 * are composable bodies. They check composer.shouldExecute, either emit their content or call
 * skipToGroupEnd, and use remembered slots so callbacks are rebuilt only when their inputs change.
 * Case 4 checks a message report, builds a ReportPayload from the current conversation and
 * launches it in the view model scope. Case 9 and case 11 serve routes and text spans, while case
 * 10 and the default branch build and return a modifier inside a replace group.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.navigation.NavType;
import androidx.navigation.serialization.RouteBuilder;

import com.dorlaza.iachat.data.remote.ReportPayload;
import com.dorlaza.iachat.domain.model.MessageRole;
import com.dorlaza.iachat.ui.catalog.ModelCatalogViewModel;
import com.dorlaza.iachat.ui.chat.ChatViewModel;
import com.dorlaza.iachat.ui.models.ModelsViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import kotlin.Unit;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;

// Several merged lambda bodies; `kind` selects which one runs.
public final class ComposeLambdaDispatcher implements AnyFunction3 {
    /**
     * First captured value, cast by each case to its own type. For example it is a
     * LayoutDirectionState in case 0, a ChatViewModel in case 4 and a Spannable in case 11.
     */
    public final Object first;
    /**
     * Second captured value, cast per case like first. In case 4 it is the id of the reported
     * message group.
     */
    public final Object second;
    /**
     * Values 0 to 11 each have a case in invoke. Any other value runs the default branch, which
     * expects a PointerInputEndpoint and an IndicationScope as the captures.
     */
    public final byte kind;

    /**
     * Stores the values without checking them. A kind that does not match the captured types shows
     * up only as a ClassCastException once invoke reaches that case.
     */
    public ComposeLambdaDispatcher(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The meaning of the arguments depends on kind. In composable cases arg1 is a scope, arg2 the
     * composer and arg3 the Integer change flags, case 4 takes three strings, and case 11 takes a
     * span with start and end offsets.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Column arrangement shared by cases 3 and 8.
        VerticalArrangement verticalArrangement = ArrangementConstants.c;
        // Given to composer.createNode in cases 3, 6 and 8 when the composer is inserting a new
        // node.
        NodeFactoryFunction nodeFactory = LayoutNodeImpl.m0;
        // Base modifier. Case 3 materializes it unchanged, cases 6 and 8 pad it first, and the
        // default branch builds its result on it.
        EmptyModifierCompanion modifier = EmptyModifierCompanion.b;
        // Results of composer.rememberedValue() are compared by identity with this value to detect a slot with
        // nothing stored yet. Each such check is followed by composer.updateRememberedValue storing the new object.
        EmptySlot empty = ComposerEmpty.a;
        // Returned by every case except 9, 10 and the default branch, which return the value they
        // compute.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                LayoutDirectionState cardState = (LayoutDirectionState) this.first;
                ComposableLambdaImpl variant = (ComposableLambdaImpl) this.second;
                CardContentScope scope = (CardContentScope) arg1;
                int flags = (Integer) arg3;
                StandInComposer composer = (StandInComposer) arg2;
                // The body runs only when composer.shouldExecute returns true. Flags whose 0x11 bits equal
                // exactly 16 (for example 16 or 0x30) pass false as its second argument. Otherwise
                // composer.skipToGroupEnd() is called instead.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    k6.compositionLocalProvider(NodeLocals.n.a(cardState), variant, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                AnyFunction1 onRetry = (AnyFunction1) this.first;
                Throwable cause = (Throwable) arg1;
                // Passes onRetry, the captured second value and arg3 on, then returns Unit. The
                // Throwable in arg1 is not passed along.
                bs2.callUndeliveredElement(onRetry, this.second, (lz0) arg3);
                return unit;
            }
            case 2: {
                DictationUiState uiState = (DictationUiState) this.first;
                NoArgFunction onToggle = (NoArgFunction) this.second;
                ui scope = (ui) arg1;
                int flags = (Integer) arg3;
                // Throws NullPointerException for a null scope before the composer is touched.
                // Cases 3, 6, 7 and 8 do the same check.
                scope.getClass();
                StandInComposer composer = (StandInComposer) arg2;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // active ends up equal to uiState.listening.
                    boolean active = true;
                    if (!uiState.listening) {
                        active = false;
                    }
                    float level = uiState.level;
                    // The toggle wrapper is rebuilt only when composer.changed reports a changed
                    // onToggle or the slot is empty. On other passes the stored instance is passed
                    // again.
                    boolean changed = composer.changed(onToggle);
                    Object callback = composer.rememberedValue();
                    if (changed || callback == empty) {
                        callback = new CallbackLambda(onToggle, (byte) 0);
                        composer.updateRememberedValue(callback);
                    }
                    // Receives the remembered callback, so the same wrapper instance is passed on
                    // every pass while onToggle is unchanged.
                    AppUtils.MicIcon(active, level, (NoArgFunction) callback, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                List blocks = (List) this.first;
                AnyFunction1 onBlockAction = (AnyFunction1) this.second;
                ui scope = (ui) arg1;
                int flags = (Integer) arg3;
                scope.getClass();
                StandInComposer composer = (StandInComposer) arg2;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // The same policy call is used in case 8, with arrangement verticalArrangement
                    // and AlignmentConstants.L.
                    ColumnLayoutPolicy measurePolicy = ColumnPolicyFactory.columnMeasurePolicy(verticalArrangement, AlignmentConstants.L, composer, 0);
                    // Folds the 64-bit composer.compoundKeyHash into an int as high word XOR low word. For
                    // example, 0x100000002 gives 1 ^ 2 = 3.
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalValues localMap = composer.currentCompositionLocalMap();
                    ComposeModifier materialized = ComposeModifierCalls.materializeModifier(composer, modifier);
                    ComposeUiNodeType.h.getClass();
                    // This call is paired with composer.end(true) after the children. The block list
                    // and the SizeModifierHelpers.heightIn element are emitted between the two calls.
                    composer.startReusableNode();
                    // A true inserting flag means the node does not exist yet in this composition,
                    // so it is built from nodeFactory. Otherwise useNode takes over the node
                    // already in place.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    // These four UpdaterSteps.set keys and the UpdaterSteps.d call follow the same order in cases 3, 6
                    // and 8. Keep them aligned when editing one.
                    UpdaterSteps.set(composer, ud2.SetMeasurePolicy, measurePolicy);
                    UpdaterSteps.set(composer, ud2.SetResolvedCompositionLocals, localMap);
                    UpdaterSteps.set(composer, ud2.SetCompositeKeyHash, compositeKeyHash);
                    UpdaterSteps.d(composer);
                    UpdaterSteps.set(composer, ud2.SetModifier, materialized);
                    // The column's children, in order: the block list and then a spacer.
                    MessageBlocks.BlockList(blocks, onBlockAction, composer, 0);
                    // The spacer gets 8.0F as its first height bound and sits below the blocks.
                    Spacer.a(composer, SizeModifierHelpers.heightIn(modifier, 8.0F, 0.0F, 2));
                    // Closes the node opened by startReusableNode. It must come after every child,
                    // or the children would be attached to the parent group.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ChatViewModel viewModel = (ChatViewModel) this.first;
                String msgId = (String) this.second;
                // reason may be null and is checked below. notes must be non-null, and details may
                // be null.
                String reason = (String) arg1;
                String notes = (String) arg2;
                String details = (String) arg3;
                // A null notes or msgId throws NullPointerException before any state is read or
                // changed.
                notes.getClass();
                // Flow updated by both compareAndSet loops below.
                MutableStateFlow<Object> uiState = viewModel.composerFlow;
                msgId.getClass();
                // The conversation is read once. Both searches and the prompt lookup use this same
                // snapshot, so they agree even if the conversation changes meanwhile.
                ConversationState state = (ConversationState) viewModel.conversation.b.getValue();
                // Finds the first group whose id matches msgId by Intrinsics.areEqual. When none matches, the
                // case returns unit with no state change.
                Iterator iterator = state.messages.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!Intrinsics.areEqual(((MessageGroup) found).id, msgId));

                MessageGroup target = (MessageGroup) found;
                // When no group has msgId, the case returns Unit with no report and no error
                // message.
                if (target != null) {
                    // Messages before the reported one, used to find the prompt that led to it.
                    ArrayList before = new ArrayList<>();
                    // Stops at the first group with msgId, so only groups before the first match
                    // are collected.
                    for (Object item : state.messages) {
                        if (Intrinsics.areEqual(((MessageGroup) item).id, msgId)) {
                            break;
                        }
                        before.add(item);
                    }
                    // Starting at the end makes previous() walk from the nearest earlier group
                    // outward.
                    ListIterator backwards = before.listIterator(before.size());
                    Object previous;
                    // Picks the closest earlier USER group. For example, groups USER a, ASSISTANT
                    // b, USER c and then the target give before = [a, b, c], and c is chosen. With
                    // no USER group before the target, previous is null.
                    do {
                        if (!backwards.hasPrevious()) {
                            previous = null;
                            break;
                        }
                        previous = backwards.previous();
                    } while (((MessageGroup) previous).role != MessageRole.USER);

                    MessageGroup prompt = (MessageGroup) previous;
                    // promptText is null when no user message comes before the target.
                    String promptText = prompt != null ? prompt.content : null;
                    ModelInfo model = state.model;
                    // notes trimmed. For example "  slow  " becomes "slow".
                    String description = StringsKt.trim(notes).toString();
                    // A report needs either a category or a description.
                    if (StringsKt.isBlank(description) && (reason == null || StringsKt.isBlank(reason))) {
                        Object current;
                        // Retries until no other writer changed the value between getValue and
                        // compareAndSet, so concurrent updates are not lost. The copy carries the
                        // Spanish message with mask 7167, and the case returns without sending
                        // anything.
                        while (!uiState.compareAndSet(current = uiState.getValue(),
                                ChatUiState.copyWith((ChatUiState) current, null, null, null, false, false, false, null,
                                null, null, null, "Indica una categor\u00eda o describe el problema.", false, null,
                                7167))) {}
                        return unit;
                    }
                    // Both are null when the conversation has no model.
                    String modelId = model != null ? model.id : null;
                    String modelName = model != null ? model.name : null;
                    String answer = target.content;
                    // When isBlank holds for the description, reason is used instead, or "" when
                    // reason is null. category holds the same reason text only if it fails isBlank.
                    if (StringsKt.isBlank(description)) {
                        if (reason == null) {
                            description = "";
                        } else {
                            description = reason;
                        }
                    }
                    String category = reason != null && !StringsKt.isBlank(reason) ? reason : null;
                    String extra;
                    // extra stays null when details is null or isBlank holds for its trim form.
                    if (details == null || (extra = StringsKt.trim(details).toString()) == null || StringsKt.isBlank(extra)) {
                        extra = null;
                    }
                    // "android" and the two nulls are fixed. The other fields come from the model,
                    // the prompt, the reported answer and the user's input.
                    ReportPayload payload = new ReportPayload(modelId, modelName, promptText, answer, description,
                            category, extra, null, "android", null);
                    Object current;
                    // Same retry loop as the error path, this time with mask 7679. It runs before
                    // the launch, so the state is updated before the report is sent.
                    while (!uiState.compareAndSet(current = uiState.getValue(),
                            ChatUiState.copyWith((ChatUiState) current, null, null, null, false, false, false, null,
                            null, null, null, null, false, null, 7679))) {}
                    // The report runs asynchronously in the view model's scope, and invoke returns
                    // Unit without waiting for it to finish.
                    fg6.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ChatLambdaContinuation(viewModel, payload, null, (byte) 13), 3);
                    return unit;
                }
                return unit;
            }
            case 5: {
                AnyFunction1 content = (AnyFunction1) this.first;
                ContextMenuColors menuItems = (ContextMenuColors) this.second;
                ColumnScopeType column = (ColumnScopeType) arg1;
                int flags = (Integer) arg3;
                StandInComposer composer = (StandInComposer) arg2;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // One ContextMenuScope is created per slot and reused on later passes.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ContextMenuScope();
                        composer.updateRememberedValue(remembered);
                    }

                    ContextMenuScope menuScope = (ContextMenuScope) remembered;
                    menuScope.a.clear();
                    // content fills the remembered scope, and that scope is then given menuItems
                    // and the composer.
                    content.invoke(menuScope);
                    menuScope.a(menuItems, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ModelCatalogViewModel viewModel = (ModelCatalogViewModel) this.first;
                // Holds a ModelCatalogUiState, which is read below for its error text.
                StateValue errorMessage = (ComposeMutableState) this.second;
                ColumnScopeType column = (ColumnScopeType) arg1;
                int flags = (Integer) arg3;
                column.getClass();
                StandInComposer composer = (StandInComposer) arg2;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    ComposeModifier padded = y41.padding(modifier, 10.0F);
                    AlignmentVertical alignment = AlignmentConstants.J;
                    // Row policy using ArrangementConstants.a, alignment and the flag value 48.
                    RowLayoutPolicy rowPolicy = RowPolicyFactory.rowMeasurePolicy(ArrangementConstants.a, alignment, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalValues localMap = composer.currentCompositionLocalMap();
                    ComposeModifier materialized = ComposeModifierCalls.materializeModifier(composer, padded);
                    ComposeUiNodeType.h.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    UpdaterSteps.set(composer, ud2.SetMeasurePolicy, rowPolicy);
                    UpdaterSteps.set(composer, ud2.SetResolvedCompositionLocals, localMap);
                    UpdaterSteps.set(composer, ud2.SetCompositeKeyHash, compositeKeyHash);
                    UpdaterSteps.d(composer);
                    UpdaterSteps.set(composer, ud2.SetModifier, materialized);
                    String error = ((ModelCatalogUiState) errorMessage.getValue()).error;
                    // A null error throws NullPointerException here, after the row node has been
                    // started but before its content is emitted.
                    error.getClass();
                    // Weight 1 with fill true, so the text takes the row space left over by the
                    // button.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    CompositionLocalKey theme = MaterialThemeLocal.key;
                    // Text style is bodySmall and color is onErrorContainer, both read from the
                    // theme local.
                    TextStyleBase style = ((MaterialThemeValues) composer.consume(theme)).b.bodySmall;
                    MaterialText.Text(error, weight, ((MaterialThemeValues) composer.consume(theme)).a.onErrorContainer, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            style, composer, 0, 0, 131064);
                    // The clearError reference is rebuilt only when composer.changedInstance reports a different
                    // viewModel. Otherwise the stored one is reused.
                    boolean changed = composer.changedInstance(viewModel);
                    Object onDismiss = composer.rememberedValue();
                    if (changed || onDismiss == empty) {
                        DispatchingFunction reference = new DispatchingFunction(0, viewModel,
                                ModelCatalogViewModel.class, "clearError", "clearError()V", 0, (byte) 15);
                        composer.updateRememberedValue(reference);
                        onDismiss = reference;
                    }

                    // Takes the remembered clearError reference together with
                    // CatalogComposables.dismissLabel.
                    MaterialButtons.g((NoArgFunction) (KFunctionMarker) onDismiss, null, false, null, null, null, CatalogComposables.dismissLabel,
                            composer, 805306368, 510);
                    // Closes the row started by startReusableNode, after the text and the button.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                String error = (String) this.first;
                ModelsViewModel viewModel = (ModelsViewModel) this.second;
                LazyItemScope item = (LazyItemScope) arg1;
                int flags = (Integer) arg3;
                // A null item throws NullPointerException before the composer is read.
                item.getClass();
                StandInComposer composer = (StandInComposer) arg2;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Same identity-based rebuild rule as case 6, with ModelsViewModel and tag 17.
                    boolean changed = composer.changedInstance(viewModel);
                    Object onDismiss = composer.rememberedValue();
                    if (changed || onDismiss == empty) {
                        DispatchingFunction reference = new DispatchingFunction(0, viewModel,
                                ModelsViewModel.class, "clearError", "clearError()V", 0, (byte) 17);
                        composer.updateRememberedValue(reference);
                        onDismiss = reference;
                    }

                    // The banner receives the error text and the reference that calls clearError
                    // on viewModel.
                    DelayHelper.ErrorBanner(error, (NoArgFunction) (KFunctionMarker) onDismiss, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                String content = (String) this.first;
                NoArgFunction copy = (NoArgFunction) this.second;
                ColumnScopeType column = (ColumnScopeType) arg1;
                int flags = (Integer) arg3;
                column.getClass();
                StandInComposer composer = (StandInComposer) arg2;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Column padded by 12.0F, against 10.0F for the row in case 6.
                    ComposeModifier padded = y41.padding(modifier, 12.0F);
                    ColumnLayoutPolicy measurePolicy = ColumnPolicyFactory.columnMeasurePolicy(verticalArrangement, AlignmentConstants.L, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalValues localMap = composer.currentCompositionLocalMap();
                    ComposeModifier materialized = ComposeModifierCalls.materializeModifier(composer, padded);
                    ComposeUiNodeType.h.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    UpdaterSteps.set(composer, ud2.SetMeasurePolicy, measurePolicy);
                    UpdaterSteps.set(composer, ud2.SetResolvedCompositionLocals, localMap);
                    UpdaterSteps.set(composer, ud2.SetCompositeKeyHash, compositeKeyHash);
                    UpdaterSteps.d(composer);
                    UpdaterSteps.set(composer, ud2.SetModifier, materialized);
                    CompositionLocalKey theme = MaterialThemeLocal.key;
                    // Uses bodyMedium instead of the bodySmall used in case 6, in the same
                    // onErrorContainer color.
                    TextStyleBase style = ((MaterialThemeValues) composer.consume(theme)).b.bodyMedium;
                    MaterialText.Text(content, null, ((MaterialThemeValues) composer.consume(theme)).a.onErrorContainer, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            style, composer, 0, 0, 131066);
                    // Placed between the text and the action, before composer.end(true).
                    Spacer.a(composer, SizeModifierHelpers.height(modifier, 4.0F));
                    // copy is passed in the same position as the dismiss reference in case 6,
                    // together with CardComposables.actionLabel.
                    MaterialButtons.g(copy, null, false, null, null, null, CardComposables.actionLabel, composer, 805306368, 510);
                    // Closes the column node after the text, the spacer and the button.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9:
                // Forwards the captured map and builder with the Integer, String and NavType
                // arguments, and returns that call's result unchanged.
                return RouteSerializerKt.a((Map) this.first
                    , (RouteBuilder) this.second
                    , (Integer) arg1
                    , (String) arg2
                    , (NavType) arg3);
            case 10: {
                NoArgFunction valueProvider = (NoArgFunction) this.first;
                AnyFunction1 transitionSpec = (AnyFunction1) this.second;
                ComposeModifier receiver = (ComposeModifier) arg1;
                ((Integer) arg3).getClass();
                // arg3 is only null-checked. There is no shouldExecute test, so this body runs on
                // every call.
                StandInComposer composer = (StandInComposer) arg2;
                // Paired with composer.end(false) just before the return. Any new exit path has to
                // reach it too.
                composer.startReplaceGroup(759876635);
                // First slot: a state built from valueProvider once and kept for later passes.
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = DerivedStates.b(valueProvider);
                    composer.updateRememberedValue(remembered);
                }

                StateValue targetState = (StateValue) remembered;
                // Second slot: an Animatable that starts at the value targetState holds the first
                // time. Later changes reach it only through the effect below.
                Object animatable = composer.rememberedValue();
                if (animatable == empty) {
                    PackedOffset initialValue = (PackedOffset) targetState.getValue();
                    long packedValue = initialValue.a;
                    OffsetConverter converter = OffsetAnimationDefaults.b;
                    long threshold = OffsetAnimationDefaults.c;
                    // Threshold wrapped in the same PackedOffset type as the animated value.
                    PackedOffset visibilityThreshold = new PackedOffset(threshold);
                    animatable = new Animatable(initialValue, converter, visibilityThreshold, 8);
                    composer.updateRememberedValue(animatable);
                }

                Animatable animation = (Animatable) animatable;
                // The effect is rebuilt only when composer.changedInstance reports a different animation.
                boolean animationChanged = composer.changedInstance(animation);
                Object effect = composer.rememberedValue();
                if (animationChanged || effect == empty) {
                    // The effect captures targetState and animation. It is passed with unit as its
                    // key.
                    effect = new a1(targetState, animation, null, (byte) 28);
                    composer.updateRememberedValue(effect);
                }

                bs2.launchedEffect(composer, (x62) effect, unit);
                FloatAnimationState animationState = animation.c;
                // A new animationState, compared by changed, replaces the remembered provider.
                boolean stateChanged = composer.changed(animationState);
                Object provider = composer.rememberedValue();
                if (stateChanged || provider == empty) {
                    provider = new MagnifierPositionProvider(animationState, (byte) 1);
                    composer.updateRememberedValue(provider);
                }

                // transitionSpec turns the provider into the modifier this case returns.
                ComposeModifier result = (ComposeModifier) transitionSpec.invoke((NoArgFunction) provider);
                composer.end(false);
                return result;
            }
            case 11: {
                Spannable spannable = (Spannable) this.first;
                SpanStyleApplier resolver = (SpanStyleApplier) this.second;
                SpanStyle span = (SpanStyle) arg1;
                int start = (Integer) arg2;
                int end = (Integer) arg3;
                FontFamily family = span.f;
                FontWeightValue spanWeight = span.c;
                // Missing span attributes fall back as follows: weight to FontWeightValue.Bold, style to 0 and
                // synthesis to 65535.
                FontWeightValue weight = spanWeight == null ? FontWeightValue.Bold : spanWeight;
                FontStyle style = span.d;
                // Example: a span with no style passes 0, and one with no synthesis passes 65535.
                int styleValue = style != null ? style.a : 0;
                FontSynthesis synthesis = span.e;
                int synthesisValue = synthesis != null ? synthesis.a : 65535;
                re paint = (re) resolver.n;
                // Resolved from the span's family, weight, style and synthesis values.
                ResolvedTypeface resolved = ((FontFamilyResolver) paint.B).b(family, weight, styleValue, synthesisValue);
                Typeface typeface;
                if (!(resolved instanceof ResolvedTypeface)) {
                    TypefaceResult previous = paint.G;
                    Object value = (paint.G = new TypefaceResult(resolved, previous)).A;
                    value.getClass();
                    typeface = (Typeface) value;
                } else {
                    Object value = resolved.b;
                    value.getClass();
                    typeface = (Typeface) value;
                }

                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted exactly at start or end
                // does not pick up the typeface.
                spannable.setSpan(new ResolvedTypefaceSpan(typeface, (byte) 1), start, end, 33);
                return unit;
            }
            default: {
                PointerInputEndpoint endpoint = (PointerInputEndpoint) this.first;
                IndicationScope request = (IndicationScope) this.second;
                ComposeModifier receiver = (ComposeModifier) arg1;
                ((Integer) arg3).getClass();
                // As in case 10, there is no shouldExecute check and arg3 is only null-checked.
                StandInComposer composer = (StandInComposer) arg2;
                // Paired with composer.end(false) before the return, as in case 10.
                composer.startReplaceGroup(-102778667);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    // The coroutine scope is created once and kept for later passes, so the
                    // handler below can launch work in it.
                    remembered = bs2.rememberCoroutineScope(composer);
                    composer.updateRememberedValue(remembered);
                }

                uz0 scope = (uz0) remembered;
                Object holder = composer.rememberedValue();
                // pending is created once from StateFactories.mutableStateOf(null), while StateFactories.rememberUpdatedState reads endpoint again on
                // every pass.
                if (holder == empty) {
                    holder = StateFactories.mutableStateOf(null);
                    composer.updateRememberedValue(holder);
                }

                // Created with null and shared by the disposer and the handler.
                ComposeMutableState pending = (ComposeMutableState) holder;
                ComposeMutableState currentEndpoint = StateFactories.rememberUpdatedState(endpoint, composer);
                boolean requestChanged = composer.changed(request);
                Object disposable = composer.rememberedValue();
                // A changed request replaces the disposer, and request is also the effect key.
                if (requestChanged || disposable == empty) {
                    disposable = new PointerInputDisposer(pending, request, (byte) 3);
                    composer.updateRememberedValue(disposable);
                }

                bs2.disposableEffect(request, (AnyFunction1) disposable, composer);
                // Uses | instead of ||, so all three change checks run on every pass.
                // Short-circuiting would skip later checks and leave their remembered comparison
                // values out of step.
                boolean changed = composer.changedInstance(scope) | composer.changed(request) | composer.changed(currentEndpoint);
                Object handler = composer.rememberedValue();
                if (changed || handler == empty) {
                    // Captures scope, pending, request and the updated endpoint state, so it can
                    // read the latest endpoint without being rebuilt for it.
                    handler = new PointerInputHandler(scope, pending, request, currentEndpoint);
                    composer.updateRememberedValue(handler);
                }

                // Built on the base modifier with request and the remembered handler, then
                // returned after the group is closed.
                ComposeModifier result = PointerSemanticsModifiers.a(modifier, request, (PointerInputEventHandler) handler);
                composer.end(false);
                return result;
            }
        }
    }
}
