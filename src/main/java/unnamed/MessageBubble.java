/*
 * Composes one row of a chat message list: invoke takes the item scope, an index into messages,
 * the composer and the caller's changed bits, then emits a column node holding the message
 * content, an action bar for finished assistant messages, and a highlight marker for ids in
 * highlightedIds. The streaming assistant message is shown as a copy whose text comes from
 * placeholderText, the content or fallbackText, with errorText. Each callback handed down is kept
 * in a remembered slot and rebuilt only when its captured inputs change, so remembered reads and
 * changed checks must run in the same order every recomposition.
 */
package unnamed;

import com.dorlaza.iachat.domain.model.MessageRole;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.state.MutableStateHolder;

public final class MessageBubble implements ComposableContent {
    /**
     * Read by the index argument of invoke, so that index must be within its bounds.
     */
    public final List messages;
    /**
     * Matched against each row's id; together with the ASSISTANT role and the partial flag it
     * picks the streaming layout.
     */
    public final String currentMessageId;
    /**
     * Shown instead of the streamed content whenever non-empty.
     */
    public final String placeholderText;
    /**
     * Used only when both placeholderText and the content are empty; null becomes the empty
     * string.
     */
    public final String fallbackText;
    /**
     * Empty means no error is passed to the content.
     */
    public final String errorText;
    public final Function1 contentSlot;
    public final float contentScale;
    public final String selectedMessageId;
    public final Function1 selectedItemSlot;
    public final Function0 onSelectAction;
    public final Function1 onLongPressSlot;
    public final Function2 onCopyAction;
    public final Function1 trailingSlot;
    /**
     * A row is flagged as owner when its id equals this value.
     */
    public final String ownerId;
    public final Function1 footerSlot;
    /**
     * Ids whose rows get a highlight marker after the actions.
     */
    public final Set highlightedIds;
    /**
     * Passed to a remembered StateSetter, kind 0 for the streaming row and 1 otherwise.
     */
    public final MutableStateHolder onRetry;
    /**
     * Captured by the edit action (kind 1) and the stats action (kind 0).
     */
    public final MutableStateHolder onEdit;
    /**
     * Captured by the delete action, rebuilt whenever the message instance changes.
     */
    public final MutableStateHolder onDelete;

    public MessageBubble(
            List messages,
            String currentMessageId,
            String placeholderText,
            String fallbackText,
            String errorText,
            Function1 contentSlot,
            float contentScale,
            String selectedMessageId,
            Function1 selectedItemSlot,
            Function0 onSelectAction,
            Function1 onLongPressSlot,
            Function2 onCopyAction,
            Function1 trailingSlot,
            String ownerId,
            Function1 footerSlot,
            Set highlightedIds,
            MutableStateHolder onRetry,
            MutableStateHolder onEdit,
            MutableStateHolder onDelete
    ) {
        this.messages = messages;
        this.currentMessageId = currentMessageId;
        this.placeholderText = placeholderText;
        this.fallbackText = fallbackText;
        this.errorText = errorText;
        this.contentSlot = contentSlot;
        this.contentScale = contentScale;
        this.selectedMessageId = selectedMessageId;
        this.selectedItemSlot = selectedItemSlot;
        this.onSelectAction = onSelectAction;
        this.onLongPressSlot = onLongPressSlot;
        this.onCopyAction = onCopyAction;
        this.trailingSlot = trailingSlot;
        this.ownerId = ownerId;
        this.footerSlot = footerSlot;
        this.highlightedIds = highlightedIds;
        this.onRetry = onRetry;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
    }

    /**
     * When a bit pair of changed is zero the composer is asked directly: scope sets 4 if changed
     * and 2 if not, index sets 32 or 16. For example changed 0 with a new scope and the same index
     * gives dirty 4 | 16 = 20.
     */
    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        ItemScope scope = (ItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((ComposerImpl) composer).changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // The row is skipped only when dirty masked with 0x93 equals 146, that is bits 0x02, 0x10
        // and 0x80 set and bit 0x01 clear; dirty 20 masks to 16, so it composes.
        boolean shouldCompose = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldCompose)) {
            MessageGroup message = (MessageGroup) this.messages.get(index);
            impl.startReplaceGroup(-52935016);
            String id = message.id;
            String content = message.content;
            boolean isPartial = message.isPartial;
            MessageRole role = message.role;
            // The assistant message currently being streamed
            boolean isStreaming = Intrinsics.areEqual(id, currentMessageId) && role == MessageRole.ASSISTANT && isPartial;
            LayoutPolicy policy = ColumnPolicies.measurePolicy(new SpacedArrangement(2.0F, new Aligner((byte) 6)), Alignments.start, impl, 6);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            LocalValues locals = impl.currentCompositionLocalMap();
            UiModifier modifier = Checks.materializeModifier(impl, EmptyModifier.INSTANCE);
            // A layout node is created on first insertion and reused afterwards; the measure
            // policy, locals, compound hash and modifier are then written into it in this order.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(NodeFactories.layoutNode);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, UiKeys.setMeasurePolicy, policy);
            NodeUpdater.set(impl, UiKeys.setLocals, locals);
            Integer compositeHash = hashCode;
            NodeUpdater.set(impl, UiKeys.setCompositeHash, compositeHash);
            NodeUpdater.finishHash(impl);
            NodeUpdater.set(impl, UiKeys.setModifier, modifier);
            MutableStateHolder editHolder = onEdit;
            MutableStateHolder retryHolder = onRetry;
            SlotMarker empty = SlotMarkers.empty;
            Function0 statsAction = null;
            // Streaming row: placeholderText wins when non-empty; otherwise the content is used,
            // and an empty content falls back to fallbackText or "" if that is null. For example
            // placeholder "" and content "Hi" show "Hi".
            if (isStreaming) {
                impl.startReplaceGroup(1945540968);
                String text = this.placeholderText;
                if (text.length() <= 0) {
                    if (content.length() <= 0) {
                        content = this.fallbackText;
                        if (content == null) {
                            content = "";
                        }
                    }
                    text = content;
                }
                // Copies every field but the text, leaving the stored message unchanged.
                MessageGroup streamed = new MessageGroup(id, message.conversationId, role, text, message.parts,
                        message.isPartial, message.errorMessage, message.variants, message.selectedVariantIndex,
                        message.timestamp, message.stats);
                String error = this.errorText;
                if (error.length() <= 0) {
                    error = null;
                }
                Object slot = impl.rememberedValue();
                // Created only when the slot is empty, so the first StateSetter stays for the life
                // of the slot and a later holder is not picked up.
                if (slot == empty) {
                    slot = new StateSetter(retryHolder, (byte) 0);
                    impl.updateRememberedValue(slot);
                }
                Function1 setter = (Function1) slot;
                float scale = this.contentScale;
                ChatComposables.MessageContent(streamed, error, null, setter, this.contentSlot, scale, impl, 3456);
                impl.end(false);
            } else {
                impl.startReplaceGroup(1946529899);
                Function0 editAction;
                // Only a finished assistant message gets an edit action, rebuilt when the message
                // instance changes; other roles and partial messages pass null.
                if (role == MessageRole.ASSISTANT && !isPartial) {
                    impl.startReplaceGroup(1946949081);
                    boolean messageChanged = impl.changedInstance(message);
                    Object slot = impl.rememberedValue();
                    if (messageChanged || slot == empty) {
                        slot = new MessageStateAction(message, editHolder, (byte) 1);
                        impl.updateRememberedValue(slot);
                    }
                    editAction = (Function0) slot;
                    impl.end(false);
                } else {
                    // The empty group still gives this branch its own group key, so switching
                    // branches replaces the group rather than reading the other branch's slots.
                    impl.startReplaceGroup(1947036841);
                    impl.end(false);
                    editAction = null;
                }
                Object slot = impl.rememberedValue();
                if (slot == empty) {
                    slot = new StateSetter(retryHolder, (byte) 1);
                    impl.updateRememberedValue(slot);
                }
                Function1 setter = (Function1) slot;
                float scale = this.contentScale;
                ChatComposables.MessageContent(message, null, editAction, setter, this.contentSlot, scale, impl, 3120);
                impl.end(false);
            }
            // The action bar appears for finished assistant messages only; each of its callbacks
            // is remembered under its own slot.
            if (role == MessageRole.ASSISTANT && !isPartial) {
                impl.startReplaceGroup(1947930603);
                boolean isSelected = kotlin.jvm.internal.Intrinsics.areEqual(id, selectedMessageId);
                Function1 selectSlot = selectedItemSlot;
                // The checks are joined with | rather than || so that every changed call runs;
                // each records its input in a slot, and skipping one would shift the slots read
                // afterwards.
                boolean selectChanged = impl.changed(selectSlot) | impl.changedInstance(message);
                Object selectSlotValue = impl.rememberedValue();
                if (selectChanged || selectSlotValue == empty) {
                    selectSlotValue = new MessageCallback(selectSlot, message, (byte) 2);
                    impl.updateRememberedValue(selectSlotValue);
                }
                Function0 selectAction = (Function0) selectSlotValue;
                Function0 dismiss = onSelectAction;
                boolean dismissChanged = impl.changed(dismiss);
                Function1 longPress = onLongPressSlot;
                boolean longPressChanged = dismissChanged | impl.changed(longPress) | impl.changedInstance(message);
                Object longPressSlotValue = impl.rememberedValue();
                if (longPressChanged || longPressSlotValue == empty) {
                    longPressSlotValue = new DismissAndNotify(dismiss, longPress, message, (byte) 0);
                    impl.updateRememberedValue(longPressSlotValue);
                }
                Function0 longPressAction = (Function0) longPressSlotValue;
                // dismiss is checked again for each callback that captures it, because every
                // changed call consumes a slot of its own.
                boolean dismissChangedAgain = impl.changed(dismiss);
                Function2 copy = onCopyAction;
                boolean copyChanged = dismissChangedAgain | impl.changed(copy) | impl.changedInstance(message);
                Object copySlotValue = impl.rememberedValue();
                if (copyChanged || copySlotValue == empty) {
                    copySlotValue = new DismissAndCopy(dismiss, copy, message, (byte) 0);
                    impl.updateRememberedValue(copySlotValue);
                }
                Function0 copyAction = (Function0) copySlotValue;
                boolean alternateChanged = impl.changed(dismiss) | impl.changed(copy) | impl.changedInstance(message);
                Object alternateSlotValue = impl.rememberedValue();
                if (alternateChanged || alternateSlotValue == empty) {
                    // A second DismissAndCopy over the same inputs, differing only in kind 1.
                    alternateSlotValue = new DismissAndCopy(dismiss, copy, message, (byte) 1);
                    impl.updateRememberedValue(alternateSlotValue);
                }
                Function0 copyAlternateAction = (Function0) alternateSlotValue;
                boolean deleteChanged = impl.changedInstance(message);
                Object deleteSlotValue = impl.rememberedValue();
                if (deleteChanged || deleteSlotValue == empty) {
                    deleteSlotValue = new MessageStateAction(message, onDelete, (byte) 2);
                    impl.updateRememberedValue(deleteSlotValue);
                }
                Function0 deleteAction = (Function0) deleteSlotValue;
                Function1 trailing = trailingSlot;
                boolean trailingChanged = impl.changed(trailing) | impl.changedInstance(message);
                Object trailingSlotValue = impl.rememberedValue();
                if (trailingChanged || trailingSlotValue == empty) {
                    trailingSlotValue = new MessageCallback(trailing, message, (byte) 0);
                    impl.updateRememberedValue(trailingSlotValue);
                }
                Function0 trailingAction = (Function0) trailingSlotValue;
                // True when ownerId equals the message id.
                boolean isOwner = Intrinsics.areEqual(ownerId, id);
                Function1 footer = footerSlot;
                boolean footerChanged = impl.changed(footer) | impl.changedInstance(message);
                Object footerSlotValue = impl.rememberedValue();
                if (footerChanged || footerSlotValue == empty) {
                    footerSlotValue = new MessageCallback(footer, message, (byte) 1);
                    impl.updateRememberedValue(footerSlotValue);
                }
                Function0 footerAction = (Function0) footerSlotValue;
                // The stats action exists only when the message carries stats, and it reuses the
                // edit holder with kind 0; otherwise null is passed.
                if (message.stats != null) {
                    impl.startReplaceGroup(1948992601);
                    boolean statsChanged = impl.changedInstance(message);
                    Object statsSlotValue = impl.rememberedValue();
                    if (statsChanged || statsSlotValue == empty) {
                        statsSlotValue = new MessageStateAction(message, editHolder, (byte) 0);
                        impl.updateRememberedValue(statsSlotValue);
                    }
                    statsAction = (Function0) statsSlotValue;
                    impl.end(false);
                } else {
                    impl.startReplaceGroup(1949080361);
                    impl.end(false);
                }
                ChatComposables.MessageActions(message, isSelected, selectAction, longPressAction, copyAction,
                        copyAlternateAction, deleteAction, trailingAction, isOwner, footerAction, statsAction, impl, 0);
                impl.end(false);
            } else {
                impl.startReplaceGroup(1949132814);
                impl.end(false);
            }
            // Both branches open a group that the following end closes.
            if (this.highlightedIds.contains(id)) {
                impl.startReplaceGroup(62876903);
                Indicators.HighlightMarker(impl, 0);
            } else {
                impl.startReplaceGroup(1949202254);
            }
            impl.end(false);
            // end(true) closes the layout node started by startReusableNode, and the last end
            // closes the replace group opened for the row.
            impl.end(true);
            impl.end(false);
        } else {
            // Nothing changed: the composer skips this row's group and keeps what it emitted
            // before.
            impl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
