package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lays out the children of a list node in a column, numbering ordered items as it goes.
 */
public final class ItemListContent implements AnyFunction3 {

    public final float minHeight;
    public final MarkdownNode items;
    public final ContentSlot categoryContent;
    public final ContentSlot actionContent;
    public final String label;
    public final TextStyleBase style;


    public ItemListContent(
            float minHeight,
            MarkdownNode items,
            ContentSlot categoryContent,
            String label,
            TextStyleBase style,
            ContentSlot actionContent
    ) {
        this.minHeight = minHeight;
        this.items = items;
        this.categoryContent = categoryContent;
        this.label = label;
        this.style = style;
        this.actionContent = actionContent;
    }

    /**
     * scopeArg must be a MaxWidthScope and flagsArg an Integer. Bits 2 or 4 are filled in only when both are clear, and
     * children are emitted only when shouldExecute returns true.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        MaxWidthScope self = (MaxWidthScope) scopeArg;
        ComposerApi compose = (ComposerApi) composerArg;
        int flags = (int) flagsArg;
        self.getClass();
        if ((flags & 6) == 0) {
            flags |= ((StandInComposer) compose).changed(self) ? 4 : 2;
        }

        boolean cmp = (flags & 0x13) != 18;
        int mask = flags & 1;
        StandInComposer composer = (StandInComposer) compose;

        if (composer.shouldExecute(mask, cmp)) {
            float marginEnd = self.b();
            float marginTop = this.minHeight;
            // The sign of this result picks the layout. Zero or below takes the first branch,
            // which also applies minHeight.
            int outerAlignment = DpValue.a(marginEnd, marginTop);

            EmptyModifierCompanion builder = EmptyModifierCompanion.b;
            ComposeModifier padding;
            // Scroll horizontally when the available width does not exceed the minimum width
            if (outerAlignment <= 0) {
                // Both branches open with startReplaceGroup and close with end(false), even the one that emits
                // nothing in between.
                composer.startReplaceGroup(1329022680);
                padding = SizeModifierHelpers.requiredWidth(u17.scroll(builder, u17.rememberScrollState(composer), false), marginTop);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1342597842);
                composer.end(false);
                padding = SizeModifierHelpers.fillMaxWidth(builder, 1.0F);
            }
            ColumnLayoutPolicy blockAlignment = ColumnPolicyFactory.columnMeasurePolicy(
                    ArrangementConstants.c,
                    AlignmentConstants.L,
                    composer,
                    0
            );
            // Long.hashCode folds the long into an int by XOR of its two halves. For example,
            // 0x1_0000_0002L gives 1 ^ 2 = 3.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalValues groupParent = composer.currentCompositionLocalMap();
            ComposeModifier listmargin = Checks.materializeComposeModifier(
                    composer,
                    padding
            );
            ComposeUiNodeType.h.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeImpl.m0);
            } else {
                composer.useNode();
            }
            UpdaterSteps.set(
                    composer,
                    ud2.SetMeasurePolicy,
                    blockAlignment
            );
            UpdaterSteps.set(
                    composer,
                    ud2.SetResolvedCompositionLocals,
                    groupParent
            );
            UpdaterSteps.set(
                    composer,
                    ud2.SetCompositeKeyHash,
                    hashCode
            );
            UpdaterSteps.d(composer);
            UpdaterSteps.set(
                    composer,
                    ud2.SetModifier,
                    listmargin
            );
            composer.startReplaceGroup(-1525566363);
            Iterator iterator = this.items.a().iterator();
            // Numbering starts at 1 and advances only for oe6.ROW children. Other children leave the
            // count as it is, so the children h, g, h receive 1 and 2.
            int base = 1;
            while (iterator.hasNext()) {
                MarkdownNode node = (MarkdownNode) iterator.next();
                NodeType innerType = node.a;
                boolean isCategory = kotlin.jvm.internal.Intrinsics.areEqual(innerType, oe6.HEADER);
                String labelText = this.label;
                TextStyleBase category = this.style;
                if (isCategory) {
                    composer.startReplaceGroup(-395680056);
                    DpValue width = new DpValue(marginTop);
                    Integer changedFlags = 0;
                    this.categoryContent.B(labelText, node, width, category, composer, changedFlags);
                    composer.end(false);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(innerType, oe6.ROW)) {
                    composer.startReplaceGroup(618896755);
                    k6.compositionLocalProvider(
                            TableRowIndexLocal.a.a(base),
                            e11.rememberComposableLambda(-1304294596, new TableBodyRow(this.actionContent, labelText, node, marginTop, category), composer),
                            composer,
                            56
                    );
                    // The count is incremented after the call, so each item receives the value it
                    // had before the step.
                    base++;
                    composer.end(false);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(innerType, NodeKind.b)) {
                    composer.startReplaceGroup(-395668786);
                    SurfaceDividers.horizontal(0.0F, 0, 7, 0L, composer, null);
                    composer.end(false);
                } else {
                    // Children of any other type emit nothing but still open and close a group, so
                    // every child keeps the startReplaceGroup and end(false) pairing.
                    composer.startReplaceGroup(619203717);
                    composer.end(false);
                }
            }
            // This closes the group opened with startReplaceGroup(-1525566363) before end(true) ends the block.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
