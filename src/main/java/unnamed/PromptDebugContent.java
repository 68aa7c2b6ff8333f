/*
 * Renders a prompt debug panel in Compose, and kind picks one of three pieces: a title, the panel
 * body, or the list of history turns. The body builds a scrollable column with a SYSTEM section, a
 * history section and a user section. The history section draws a Surface whose content is another
 * instance of this class, with kind 2 and the same debug. Every branch first asks the composer
 * whether to run, and each node or group it starts must be closed with the matching end call in
 * reverse order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.dorlaza.iachat.domain.model.DebugTurn;
import com.dorlaza.iachat.domain.model.MessagePromptDebug;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class PromptDebugContent implements x62 {
    /**
     * 0 renders the title, 1 renders the body, and any other value renders the history turns.
     */
    public final byte kind;
    /**
     * Kinds 0 and 1 check for null before reading it.
     */
    public final MessagePromptDebug debug;

    public PromptDebugContent(MessagePromptDebug debug, byte kind) {
        this.kind = kind;
        this.debug = debug;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        byte kind = this.kind;
        // Used as the title of the user section when the turn is not a regenerate.
        String userRole = "USER";
        // Passed to createNode each time the composer is inserting a column node.
        NodeFactoryFunction nodeFactory = LayoutNodeImpl.m0;
        // The base modifier that fill, padding and width modifiers are built on.
        EmptyModifierCompanion modifier = EmptyModifierCompanion.b;
        Unit unit = Unit.INSTANCE;
        MessagePromptDebug debug = this.debug;

        switch (kind) {
            case 0: {
                ComposerApi composer = (ComposerApi) composerObj;
                // Unboxing a null changedObj throws a NullPointerException.
                int changed = (Integer) changedObj;
                StandInComposer composerImpl = (StandInComposer) composer;
                // The low two bits of changed decide whether the body runs. When it does not run,
                // skipToGroupEnd() skips the group.
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A null debug shows the plain title, and so does one that is not a
                    // regenerate.
                    String string = debug != null && debug.isRegenerate() ? "Prompt enviado (Regenerar)" : "Prompt enviado";
                    TextStyleBase titleStyle = ((MaterialThemeValues) composerImpl.consume(MaterialThemeLocal.key)).b.titleMedium;
                    MaterialText.Text(string, null, 0L, 0L, FontWeightValue.SemiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 131006);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ComposerApi composer = (ComposerApi) composerObj;
                int changed = (Integer) changedObj;
                StandInComposer composerImpl = (StandInComposer) composer;
                // Worked example: changed = 2 passes 0 and false, and changed = 3 passes 1 and
                // true.
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // When there is no snapshot, a single message appears in bodySmall with the
                    // onSurfaceVariant colour, and no column node is created.
                    if (debug == null) {
                        // Each branch opens a group with its own key and closes it with end(false).
                        // The keys must stay distinct and the opens and closes must stay balanced.
                        composerImpl.startReplaceGroup(-748180730);
                        CompositionLocalKey themeLocal = MaterialThemeLocal.key;
                        TextStyleBase bodyStyle = ((MaterialThemeValues) composerImpl.consume(themeLocal)).b.bodySmall;
                        MaterialText.Text("No hay snapshot disponible para esta respuesta.", null, ((MaterialThemeValues) composerImpl.consume(themeLocal)).a.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 6, 0, 131066);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-747833716);
                        // The column fills the width and its height is capped at 480. The scroll
                        // state is remembered, so the scroll position survives recomposition.
                        ComposeModifier scrollModifier = u17.scroll(SizeModifierHelpers.heightIn(SizeModifierHelpers.fillMaxWidth(modifier, 1.0f), 0.0f, 480.0f, 1), u17.rememberScrollState(composerImpl), true);
                        // Puts 12 between the SYSTEM, history and user children.
                        on spacing = new on(12.0f, new SpacedByAlignment((byte) 6));
                        AlignmentHorizontal alignment = AlignmentConstants.L;
                        ColumnLayoutPolicy columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(spacing, alignment, composerImpl, 6);
                        // The long compound key hash is folded to an int for SetCompositeKeyHash.
                        int compositeKey = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalValues locals = composerImpl.currentCompositionLocalMap();
                        ComposeModifier materialized = ComposeModifierCalls.materializeModifier(composerImpl, scrollModifier);
                        // While inserting, a new node comes from the factory. Otherwise the
                        // existing node is reused.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        // The node properties are set in this order: measure policy, composition
                        // locals, key hash, then modifier, with UpdaterSteps.d between the key and
                        // the modifier. The history and turn nodes keep the same order.
                        NodeSetterLambda setPolicy = ud2.SetMeasurePolicy;
                        UpdaterSteps.set(composerImpl, setPolicy, columnPolicy);
                        NodePropertySetterLambda setLocals = ud2.SetResolvedCompositionLocals;
                        UpdaterSteps.set(composerImpl, setLocals, locals);
                        Integer keyValue = compositeKey;
                        NodeSetterLambda setKey = ud2.SetCompositeKeyHash;
                        UpdaterSteps.set(composerImpl, setKey, keyValue);
                        UpdaterSteps.d(composerImpl);
                        NodePropertySetterLambda setModifier = ud2.SetModifier;
                        UpdaterSteps.set(composerImpl, setModifier, materialized);
                        // May be null; the checks below cover that case.
                        String systemPrompt = debug.getSystemPrompt();
                        // A null snapshot prompt, or one for which isBlank is true, shows the
                        // placeholder text instead.
                        if (systemPrompt != null) {
                            // Worked example: a prompt of three spaces is turned to null here and
                            // then replaced by the placeholder. A prompt with visible text passes
                            // both checks unchanged.
                            if (StringsKt.isBlank(systemPrompt)) {
                                systemPrompt = null;
                            }
                            if (systemPrompt == null) {
                                systemPrompt = "(sin system prompt)";
                            }
                        } else {
                            systemPrompt = "(sin system prompt)";
                        }
                        sg7.labelledSection("SYSTEM", systemPrompt, composerImpl, 6);
                        // An empty history gets a placeholder section inside its own group, whose
                        // key differs from the non-empty branch.
                        if (debug.getHistoryTurns().isEmpty()) {
                            composerImpl.startReplaceGroup(1033551156);
                            sg7.labelledSection("HISTORIAL", "(sin historial previo)", composerImpl, 54);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceGroup(1033736784);
                            // The inner history column uses a spacing of 6, half of the outer
                            // column's.
                            ColumnLayoutPolicy historyPolicy = ColumnPolicyFactory.columnMeasurePolicy(new on(6.0f, new SpacedByAlignment((byte) 6)), alignment, composerImpl, 6);
                            int historyKey = Long.hashCode(composerImpl.compoundKeyHash);
                            CompositionLocalValues historyLocals = composerImpl.currentCompositionLocalMap();
                            ComposeModifier historyModifier = ComposeModifierCalls.materializeModifier(composerImpl, modifier);
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(nodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            UpdaterSteps.set(composerImpl, setPolicy, historyPolicy);
                            UpdaterSteps.set(composerImpl, setLocals, historyLocals);
                            ae4.setCompositeKeyHash(historyKey, composerImpl, setKey, composerImpl);
                            UpdaterSteps.set(composerImpl, setModifier, historyModifier);
                            // Worked example: one turn gives "HISTORIAL (1 turno)" and three turns
                            // give "HISTORIAL (3 turnos)".
                            String header = "HISTORIAL (" + debug.getHistoryTurns().size() + " turno"
                                    + (debug.getHistoryTurns().size() == 1 ? "" : "s") + ")";
                            CompositionLocalKey themeLocal = MaterialThemeLocal.key;
                            TextStyleBase headerStyle = ((MaterialThemeValues) composerImpl.consume(themeLocal)).b.labelSmall;
                            FontWeightValue fontWeight = FontWeightValue.Medium;
                            MaterialText.Text(header, null, ((MaterialThemeValues) composerImpl.consume(themeLocal)).a.primary, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, headerStyle, composerImpl, 1572864, 0, 131002);
                            // The Surface fills the width, has 10 rounded corners and uses the
                            // surfaceContainerHighest colour. Its content is a remembered lambda
                            // wrapping a kind 2 instance that shares this debug, so the turns list
                            // is drawn inside it.
                            MaterialSurface.Surface(SizeModifierHelpers.fillMaxWidth(modifier, 1.0f), RoundedCornerShapes.a(10.0f), ((MaterialThemeValues) composerImpl.consume(themeLocal)).a.surfaceContainerHighest, 0L, 0.0f, 0.0f, null, e11.rememberComposableLambda(496265351, new PromptDebugContent(debug, (byte) 2), composerImpl), composerImpl, 12582918, 120);
                            // end(true) closes the node started by startReusableNode(). end(false) closes the group
                            // opened by startReplaceGroup.
                            composerImpl.end(true);
                            composerImpl.end(false);
                        }
                        // The title becomes "USER (REGENERATE)" for regenerated prompts and stays
                        // "USER" otherwise. The section body is the user turn text.
                        sg7.labelledSection(debug.isRegenerate() ? "USER (REGENERATE)" : userRole, debug.getUserTurn(), composerImpl, 0);
                        // Closes the outer scrollable column node, and the next call closes the
                        // non-null replace group. Swapping the two would unbalance the composer.
                        composerImpl.end(true);
                        composerImpl.end(false);
                    }
                } else {
                    // The composer skips the whole body, including every node created when it did
                    // run.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // The four setters are read once and reused for the padded column and for every
                // turn column.
                NodePropertySetterLambda setModifier = ud2.SetModifier;
                NodeSetterLambda setKey = ud2.SetCompositeKeyHash;
                NodePropertySetterLambda setLocals = ud2.SetResolvedCompositionLocals;
                NodeSetterLambda setPolicy = ud2.SetMeasurePolicy;
                ComposerApi composer = (ComposerApi) composerObj;
                int changed = (Integer) changedObj;
                AlignmentHorizontal alignment = AlignmentConstants.L;
                StandInComposer composerImpl = (StandInComposer) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Adds 10 of padding around a column whose children are spaced by 8.
                    ComposeModifier paddedModifier = y41.padding(modifier, 10.0f);
                    ColumnLayoutPolicy columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(new on(8.0f, new SpacedByAlignment((byte) 6)), alignment, composerImpl, 6);
                    int compositeKey = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalValues locals = composerImpl.currentCompositionLocalMap();
                    ComposeModifier materialized = ComposeModifierCalls.materializeModifier(composerImpl, paddedModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    UpdaterSteps.set(composerImpl, setPolicy, columnPolicy);
                    UpdaterSteps.set(composerImpl, setLocals, locals);
                    ae4.setCompositeKeyHash(compositeKey, composerImpl, setKey, composerImpl);
                    UpdaterSteps.set(composerImpl, setModifier, materialized);
                    // This group wraps every turn node. It is closed by the end(false) after the
                    // loop, before end(true) closes the padded column.
                    composerImpl.startReplaceGroup(1493065747);
                    // Each turn gets its own column node, which is closed by the end(true) at the
                    // end of each pass. An empty list creates no turn nodes.
                    for (DebugTurn turn : debug.getHistoryTurns()) {
                        ColumnLayoutPolicy turnPolicy = ColumnPolicyFactory.columnMeasurePolicy(ArrangementConstants.c, alignment, composerImpl, 0);
                        int turnKey = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalValues turnLocals = composerImpl.currentCompositionLocalMap();
                        ComposeModifier turnModifier = ComposeModifierCalls.materializeModifier(composerImpl, modifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        UpdaterSteps.set(composerImpl, setPolicy, turnPolicy);
                        UpdaterSteps.set(composerImpl, setLocals, turnLocals);
                        ae4.setCompositeKeyHash(turnKey, composerImpl, setKey, composerImpl);
                        UpdaterSteps.set(composerImpl, setModifier, turnModifier);
                        // Worked example: a role of USER gives the label "[USER]".
                        String roleLabel = "[" + turn.getRole() + "]";
                        CompositionLocalKey themeLocal = MaterialThemeLocal.key;
                        TextStyleBase labelStyle = ((MaterialThemeValues) composerImpl.consume(themeLocal)).b.labelSmall;
                        FontWeightValue fontWeight = FontWeightValue.Medium;
                        long textColor;
                        // The check is exact, so only "USER" gets the primary colour, and any
                        // other role, even "user", gets tertiary. Each colour lookup sits in its
                        // own group with a distinct key.
                        if (Intrinsics.areEqual(turn.getRole(), "USER")) {
                            composerImpl.startReplaceGroup(-702241517);
                            textColor = ((MaterialThemeValues) composerImpl.consume(themeLocal)).a.primary;
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceGroup(-702238732);
                            textColor = ((MaterialThemeValues) composerImpl.consume(themeLocal)).a.tertiary;
                            composerImpl.end(false);
                        }
                        MaterialText.Text(roleLabel, null, textColor, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 1572864, 0, 131002);
                        String content = turn.getContent();
                        TextStyleBase contentStyle = ((MaterialThemeValues) composerImpl.consume(themeLocal)).b.bodySmall;
                        // The turn text uses bodySmall in the onSurface colour under its role
                        // label.
                        MaterialText.Text(content, null, ((MaterialThemeValues) composerImpl.consume(themeLocal)).a.onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, contentStyle, composerImpl, 0, 0, 131066);
                        composerImpl.end(true);
                    }
                    composerImpl.end(false);
                    // Closes the padded column node after its replace group is closed, in reverse
                    // order of opening.
                    composerImpl.end(true);
                } else {
                    // Skipping leaves the padded column and all turn nodes as they were.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
