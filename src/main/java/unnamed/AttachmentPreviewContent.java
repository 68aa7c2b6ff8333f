/*
 * Draws an attachment preview inside a rounded, bordered sheet. A second pass of the same class
 * draws the sheet's contents. Variant 0 builds the surface and gives it a remembered copy of
 * itself with variant 1, passing on the tint flag, close callback, attachment and both state
 * holders. Variant 1 lays out a header row (file icon, name and subtitle, close button) and a
 * panel that renders PreviewBody from the preview and text states. Below the panel it shows a
 * character count whenever the text state holds a string.
 */
package unnamed;

import com.dorlaza.iachat.domain.model.MediaAttachment;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class AttachmentPreviewContent implements Lambda2 {
    /**
     * Picks the branch in invoke: 0 draws the sheet surface, and any other value draws its
     * contents.
     */
    public final byte variant;
    public final boolean useRedTint;
    public final Lambda0 onClose;
    public final MediaAttachment attachment;
    public final ReadableState previewState;
    public final ReadableState textState;

    public AttachmentPreviewContent(boolean useRedTint, Lambda0 onClose, MediaAttachment attachment, ReadableState previewState, ReadableState textState, byte variant) {
        this.variant = variant;
        this.useRedTint = useRedTint;
        this.onClose = onClose;
        this.attachment = attachment;
        this.previewState = previewState;
        this.textState = textState;
    }

    // Variant 0 draws the surrounding sheet surface, the other variant draws its content.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        switch (variant) {
            case 0: {
                UiComposer composer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                // changedFlag is false only when the low two bits equal 2, so changed = 6 gives
                // false and changed = 1 gives true. shouldRun combines it with bit 0 to decide
                // between emitting and skipping.
                boolean changedFlag = (changed & 3) != 2;
                int force = changed & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldRun(force, changedFlag)) {
                    CornerShape shape = Shapes.rounded(24.0F);
                    long containerColor = ((ThemeSpec) composerImpl.consume(ThemeLocals.CURRENT)).palette.surfaceColor;
                    BorderSpec border = Borders.of(Widgets.outlineColor(composerImpl), 1.0F);
                    // The sheet takes 92% of the available width and at most 640 height units. It
                    // has a 24-unit rounded shape, the theme's surface color and a 1-unit outline
                    // border. Its content is a variant 1 copy of this object, kept by
                    // ComposableLambdas.remember under a fixed key.
                    Surfaces.surface(Sizing.limitHeight(Sizing.fillWidth(modifier, 0.92F), 0.0F, 640.0F, 1), shape, containerColor, 0L, 0.0F, 0.0F, border,
                            ComposableLambdas.remember(-253075404, new AttachmentPreviewContent(this.useRedTint, this.onClose, attachment, previewState, textState, (byte) 1), composerImpl), composerImpl, 12582918, 56);
                } else {
                    // Skips to the end of the group, keeping what was emitted before.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                boolean changedFlag = (changed & 3) != 2;
                int force = changed & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldRun(force, changedFlag)) {
                    // The outer column has 16 units of padding on every side and 12 units between
                    // children, aligned to the start.
                    UiModifier padded = Paddings.all(modifier, 16.0F);
                    SpacedArrangement spacing = new SpacedArrangement(12.0F, new SharedFunction((byte) 6));
                    HorizontalAlign start = Alignments.START;
                    ColumnPolicy columnPolicy = ColumnPolicies.create(spacing, start, composerImpl, 6);
                    int keyHash = Long.hashCode(composerImpl.keyHash);
                    LocalValueMap locals = composerImpl.currentLocals();
                    UiModifier columnModifier = RuntimeHelpers.materialize(composerImpl, padded);
                    UiNode.COMPANION.getClass();
                    // Each node here follows the same sequence: start it, create it when the
                    // composer is inserting or reuse the existing one, then set measure policy,
                    // locals, key hash and modifier in that order. Each startNode is paired with
                    // an endGroup(true) further down.
                    composerImpl.startNode();
                    boolean inserting = composerImpl.inserting;
                    NodeConstructor constructor = NodeFactories.LAYOUT_NODE;
                    if (inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdate setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    Updaters.set(composerImpl, setMeasurePolicy, columnPolicy);
                    NodeAssign setLocals = NodeSetters.SET_LOCALS;
                    Updaters.set(composerImpl, setLocals, locals);
                    Integer boxedKeyHash = keyHash;
                    NodeUpdate setKeyHash = NodeSetters.SET_KEY_HASH;
                    Updaters.set(composerImpl, setKeyHash, boxedKeyHash);
                    Updaters.applyKeyHash(composerImpl);
                    NodeAssign setModifier = NodeSetters.SET_MODIFIER;
                    Updaters.set(composerImpl, setModifier, columnModifier);
                    VerticalAlign centerVertically = Alignments.CENTER_VERTICAL;
                    // The header row spaces its children 12 units apart and centers them
                    // vertically.
                    RowPolicy rowPolicy = RowPolicies.create(new SpacedArrangement(12.0F, new SharedFunction((byte) 6)), centerVertically, composerImpl, 54);
                    int rowKeyHash = Long.hashCode(composerImpl.keyHash);
                    LocalValueMap rowLocals = composerImpl.currentLocals();
                    UiModifier rowModifier = RuntimeHelpers.materialize(composerImpl, modifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updaters.set(composerImpl, setMeasurePolicy, rowPolicy);
                    Updaters.set(composerImpl, setLocals, rowLocals);
                    LayoutHelpers.updateKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
                    Updaters.set(composerImpl, setModifier, rowModifier);
                    RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
                    // The 40-unit file icon is tinted red when useRedTint is set and teal
                    // otherwise.
                    IconViews.tintedIcon(AppIcons.file(), this.useRedTint ? AccentColor.Red : AccentColor.Teal, null, 40.0F, 0.0F, composerImpl, 3072, 20);
                    // Weight 1 with the fill flag set gives the text column the row width that the
                    // icon and close button leave over.
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    ColumnPolicy textColumnPolicy = ColumnPolicies.create(Arrangements.TOP, start, composerImpl, 0);
                    int textKeyHash = Long.hashCode(composerImpl.keyHash);
                    LocalValueMap textLocals = composerImpl.currentLocals();
                    UiModifier textModifier = RuntimeHelpers.materialize(composerImpl, weight);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updaters.set(composerImpl, setMeasurePolicy, textColumnPolicy);
                    Updaters.set(composerImpl, setLocals, textLocals);
                    LayoutHelpers.updateKeyHash(textKeyHash, composerImpl, setKeyHash, composerImpl);
                    Updaters.set(composerImpl, setModifier, textModifier);
                    MediaAttachment attachment = this.attachment;
                    String displayName = attachment.getDisplayName();
                    // Without a display name, the name comes from the path, so "/docs/report.pdf"
                    // gives "report.pdf". A path with no '/' is used whole, because the path is
                    // also passed as the fallback.
                    if (displayName == null) {
                        String path = attachment.getPath();
                        displayName = StringsKt.substringAfterLast(path, '/', path);
                    }
                    TextViews.text(displayName, null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0, UiHelpers.typography(composerImpl).title, composerImpl, 0, 24960,
                            110590);
                    TextStyleSpec bodyStyle = UiHelpers.typography(composerImpl).body;
                    // A fixed subtitle in muted body style sits under the name.
                    TextViews.text("Texto que el modelo puede leer de este archivo", null, UiHelpers.colorScheme(composerImpl).mutedText, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, bodyStyle, composerImpl, 6, 0, 131066);
                    // Closes the text column, so the close button that follows is a sibling inside
                    // the row.
                    composerImpl.endGroup(true);
                    // Close icon button wired to onClose.
                    Widgets.iconButton(Glyphs.close(), "Cerrar", this.onClose, null, 0L, true, false, 0.0F, 0.0F, composerImpl, 196656, 472);
                    // Closes the header row.
                    composerImpl.endGroup(true);
                    CornerShape shape = Shapes.rounded(16.0F);
                    long panelColor = UiHelpers.colorScheme(composerImpl).panel;
                    ReadableState text = textState;
                    // The panel fills the width and takes weight 1 without fill inside the column.
                    // Its content is a remembered PreviewBody built from the preview and text
                    // states.
                    Surfaces.surface(Sizing.fillWidth(modifier, 1.0F).then(new WeightModifier(1.0F, false)), shape, panelColor, 0L, 0.0F, 0.0F, null,
                            ComposableLambdas.remember(-1961280125, new PreviewBody(previewState, text, (byte) 1), composerImpl), composerImpl, 12582912, 120);
                    String value = (String) text.getValue();
                    // A null text shows no count. Each branch opens a group with its own key, so
                    // the composer can tell which branch was emitted on the previous pass.
                    if (value == null) {
                        composerImpl.startGroup(-943833408);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(-943833407);
                        // A 1200-character string yields "1200 caracteres".
                        String characterCount = value.length() + " caracteres";
                        TextStyleSpec captionStyle = UiHelpers.typography(composerImpl).caption;
                        FontWeightSpec fontWeight = FontWeightSpec.MEDIUM;
                        TextViews.text(characterCount, null, UiHelpers.colorScheme(composerImpl).mutedText, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, captionStyle, composerImpl, 1572864, 0, 131002);
                        composerImpl.endGroup(false);
                    }
                    // Closes the outer column opened first in this branch.
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
