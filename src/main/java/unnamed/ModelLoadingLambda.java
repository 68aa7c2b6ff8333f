/*
 * A two-argument composable function object whose kind byte picks one of five bodies, each of
 * which returns Unit. Kind 0, built by the six-argument constructor, draws a loading overlay: a
 * padded column with a title, the label, a percent figure, a rounded progress track whose fill
 * width follows the progress state, a hint line and a full-width cancel button. Kinds 1, 2 and 3,
 * and any other value, cast the stored Object slots to the types their target expects and forward
 * them, with flags built from percent, to another composable. The slots mean different things per
 * kind, so the constructor and the casts in invoke must agree.
 */
package unnamed;

import kotlin.Unit;

public final class ModelLoadingLambda implements x62 {
    /**
     * Selects the branch in invoke: 0 is the overlay, 1 to 3 are forwarding bodies, and any other
     * value falls to the default branch.
     */
    public final byte kind;
    public final Object payload;
    public final Object callback;
    public final Object state;
    public final Object theme;
    public final Object progress;
    /**
     * For kind 0 this is the number shown as text; for the other kinds it carries the changed
     * flags handed on to the forwarded composable.
     */
    public final int percent;

    // Content of the model loading overlay (kind 0)
    public ModelLoadingLambda(String label, int percent, NoArgFunction onCancel, ComposeMutableState isCancelling, ComposeBrush fillBrush, FloatState progress) {
        this.kind = 0;
        this.payload = label;
        this.percent = percent;
        this.callback = onCancel;
        this.state = isCancelling;
        this.theme = fillBrush;
        this.progress = progress;
    }

    /**
     * Generic constructor that stores the slots as given; a slot of the wrong type only fails
     * later, with a ClassCastException, when invoke casts it for that kind.
     */
    public ModelLoadingLambda(Object payload, Object callback, Object state, Object theme, Object progress, int percent, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.callback = callback;
        this.state = state;
        this.theme = theme;
        this.progress = progress;
        this.percent = percent;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte kind = this.kind;
        Object theme = this.theme;
        Object state = this.state;
        Object progress = this.progress;
        Object callback = this.callback;
        Unit unitInstance = Unit.INSTANCE;
        int percent = this.percent;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                final String label = (String) payload;
                final NoArgFunction onCancel = (NoArgFunction) callback;
                final ComposeMutableState isCancelling = (ComposeMutableState) state;
                final ComposeBrush fillBrush = (ComposeBrush) theme;
                final FloatState progressState = (FloatState) progress;
                final ComposerApi composerScope = (ComposerApi) composer;
                final int changedFlags = (Integer) changed;
                // shouldExecute is false only when the low two bits of changedFlags equal 2. shouldExecute
                // decides, and skipToGroupEnd is called on the skip path.
                final boolean shouldExecute = (changedFlags & 3) != 2;
                final StandInComposer composerImpl = (StandInComposer) composerScope;
                if (!composerImpl.shouldExecute(changedFlags & 1, shouldExecute)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    final EmptyModifierCompanion baseModifier = EmptyModifierCompanion.b;
                    // Base modifier padded by 22 on both axes; baseModifier itself stays unpadded
                    // and is reused below for the spacers and the button.
                    final ComposeModifier paddedModifier = y41.padding(baseModifier, 22.0F, 22.0F);
                    final AlignmentHorizontal startAlignment = AlignmentConstants.M;
                    final ColumnLayoutPolicy columnMeasurePolicy = ColumnPolicyFactory.columnMeasurePolicy(ArrangementConstants.c, startAlignment, composerImpl, 48);
                    // Key hash, composition locals and materialized modifier are all read before
                    // the node starts and then written into it by the UpdaterSteps.set calls that
                    // follow.
                    final int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    final CompositionLocalValues columnLocalMap = composerImpl.currentCompositionLocalMap();
                    final ComposeModifier columnModifier = ComposeModifierCalls.materializeModifier(composerImpl, paddedModifier);
                    // The column node is started here and closed by the last end(true). The box
                    // below repeats the same emit sequence in the same order.
                    composerImpl.startReusableNode();
                    final NodeFactoryFunction nodeFactory = LayoutNodeImpl.m0;
                    // While inserting, the composer is building new nodes, so one is created from
                    // nodeFactory; otherwise the node already in this slot is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    final NodeSetterLambda setMeasurePolicy = ud2.SetMeasurePolicy;
                    UpdaterSteps.set(composerImpl, setMeasurePolicy, columnMeasurePolicy);
                    final NodePropertySetterLambda setLocalMap = ud2.SetResolvedCompositionLocals;
                    UpdaterSteps.set(composerImpl, setLocalMap, columnLocalMap);
                    final Integer columnKeyHashValue = columnKeyHash;
                    final NodeSetterLambda setKeyHash = ud2.SetCompositeKeyHash;
                    UpdaterSteps.set(composerImpl, setKeyHash, columnKeyHashValue);
                    UpdaterSteps.d(composerImpl);
                    final NodePropertySetterLambda setModifier = ud2.SetModifier;
                    UpdaterSteps.set(composerImpl, setModifier, columnModifier);
                    // The title and later the hint read isCancelling during composition, so both
                    // switch text when that state flips to true.
                    final String title = ((Boolean) isCancelling.getValue()).booleanValue()
                            ? "Cancelando\u2026"
                            : "Cargando modelo";
                    final TextStyleBase titleStyle = u17.typography(composerImpl).titleMedium;
                    final FontWeightValue titleWeight = FontWeightValue.SemiBold;
                    MaterialText.Text(title, null, u17.colorScheme(composerImpl).onSurface, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                            composerImpl, 1572864, 0, 131002);
                    Spacer.a(composerImpl, SizeModifierHelpers.height(baseModifier, 4.0F));
                    final TextStyleBase labelStyle = u17.typography(composerImpl).bodySmall;
                    MaterialText.Text(label, null, u17.colorScheme(composerImpl).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 1, 0, labelStyle,
                            composerImpl, 0, 24576, 114682);
                    Spacer.a(composerImpl, SizeModifierHelpers.height(baseModifier, 18.0F));
                    // Built without clamping, so 42 shows as "42%" and out-of-range values appear
                    // as they are.
                    final String percentText = percent + "%";
                    final TextStyleBase percentStyle = u17.typography(composerImpl).displaySmall;
                    final FontWeightValue percentWeight = FontWeightValue.Medium;
                    MaterialText.Text(percentText, null, u17.colorScheme(composerImpl).primary, 0L, percentWeight, 0L, null, 0L, 0, false, 0, 0,
                            percentStyle, composerImpl, 1572864, 0, 131002);
                    Spacer.a(composerImpl, SizeModifierHelpers.height(baseModifier, 12.0F));
                    // Track: full width, 8 high, clipped to a corner radius of 999 so the ends are
                    // fully round, and painted with surfaceContainerHighest.
                    final ComposeModifier trackModifier = a25.background(vx4.clip(SizeModifierHelpers.height(SizeModifierHelpers.fillMaxWidth(baseModifier, 1.0F), 8.0F), RoundedCornerShapes.a(999.0F)),
                            u17.colorScheme(composerImpl).surfaceContainerHighest, fg6.rectangleShape);
                    final BoxLayoutPolicy boxMeasurePolicy = BoxComposable.maybeCachedBoxMeasurePolicy(AlignmentConstants.z, false);
                    final int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    final CompositionLocalValues boxLocalMap = composerImpl.currentCompositionLocalMap();
                    final ComposeModifier boxModifier = ComposeModifierCalls.materializeModifier(composerImpl, trackModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    UpdaterSteps.set(composerImpl, setMeasurePolicy, boxMeasurePolicy);
                    UpdaterSteps.set(composerImpl, setLocalMap, boxLocalMap);
                    // Sets the box's key hash through ae4 rather than UpdaterSteps.set, filling
                    // the same role as the column's key-hash step.
                    ae4.setCompositeKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl);
                    UpdaterSteps.set(composerImpl, setModifier, boxModifier);
                    final FillElement fillWidth = SizeModifierHelpers.FillWholeMaxWidth;
                    // The fill width is this fraction raised to at least 0.01, so 0.004 draws 1%
                    // of the track while 0.37 draws 37%; no upper limit is applied here.
                    final float fraction = ((FloatReadState) progressState).g();
                    // Keep a visible sliver of the bar even at zero progress
                    BoxComposable.Box(a25.background(vx4.clip(SizeModifierHelpers.fillMaxWidth(fillWidth, fraction < 0.01F ? 0.01F : fraction), RoundedCornerShapes.a(999.0F)), fillBrush),
                            composerImpl, 0);
                    // Closes the box node. The final end(true) closes the column.
                    composerImpl.end(true);
                    Spacer.a(composerImpl, SizeModifierHelpers.height(baseModifier, 8.0F));
                    final String hintText = ((Boolean) isCancelling.getValue()).booleanValue()
                            ? "Liberando recursos cuando la inicializaci\u00f3n nativa termine\u2026"
                            : "Esto puede tardar unos segundos seg\u00fan el tama\u00f1o del modelo.";
                    final TextStyleBase hintStyle = u17.typography(composerImpl).labelSmall;
                    MaterialText.Text(hintText, null, u17.colorScheme(composerImpl).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle,
                            composerImpl, 0, 0, 131066);
                    Spacer.a(composerImpl, SizeModifierHelpers.height(baseModifier, 18.0F));
                    // The button is disabled while isCancelling is true, so a cancel cannot be
                    // issued twice.
                    final boolean enabled = !(Boolean) isCancelling.getValue();
                    final RoundedCornerShape buttonShape = RoundedCornerShapes.a(12.0F);
                    final ComposeModifier buttonModifier = SizeModifierHelpers.fillMaxWidth(baseModifier, 1.0F);
                    // The click handler is cached in the composer and rebuilt only when onCancel
                    // changed or nothing was stored yet (ComposerEmpty.a).
                    final boolean callbackChanged = composerImpl.changed(onCancel);
                    Object onClick = composerImpl.rememberedValue();
                    if (callbackChanged || onClick == ComposerEmpty.a) {
                        // The cached handler holds both onCancel and isCancelling, so reusing it
                        // is only correct while those are the same objects.
                        onClick = new LoadingCancelClick(onCancel, isCancelling, (byte) 5);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    // The button label is a remembered composable lambda that receives
                    // isCancelling, so it can follow the same state as the title.
                    MaterialButtons.e((NoArgFunction) onClick, buttonModifier, enabled, buttonShape, null, null, null,
                            e11.rememberComposableLambda(988226563, new LoadingCancelLabel(isCancelling, (byte) 0), composerImpl), composerImpl,
                            805306416, 496);
                    composerImpl.end(true);
                }
                break;
            }
            case 1: {
                // Kind 1: payload is a composable lambda called with the other four slots as its
                // arguments.
                final ComposableLambdaImpl content = (ComposableLambdaImpl) payload;
                final ComposerApi composerScope = (ComposerApi) composer;
                ((Integer) changed).intValue();
                // Here bit 0 is set on the result of oe6.updateChangedFlags. The other kinds set it on percent
                // before calling c0.
                final int flags = oe6.updateChangedFlags(percent) | 1;
                content.l(callback, state, theme, progress, composerScope, flags);
                break;
            }
            case 2: {
                final ComposeModifier modifier = (ComposeModifier) payload;
                final FlowHorizontalArrangement arrangement = (FlowHorizontalArrangement) callback;
                final FlowVerticalArrangement secondArrangement = (FlowVerticalArrangement) state;
                final AlignmentConstants alignment = (AlignmentConstants) theme;
                final ComposableLambdaImpl content = (ComposableLambdaImpl) progress;
                final ComposerApi composerScope = (ComposerApi) composer;
                ((Integer) changed).intValue();
                // Kind 2: a FlowRow with the stored modifier, two arrangements, alignment and
                // content lambda.
                FlowRow.e(modifier, arrangement, secondArrangement, alignment, content, composerScope,
                        oe6.updateChangedFlags(percent | 1));
                break;
            }
            case 3: {
                final String text = (String) payload;
                final AstNode source = (AstNode) callback;
                final MarkdownStateHolder stateHolder = (MarkdownStateHolder) state;
                final Density density = (Density) theme;
                final AnyFunction1 onChange = (AnyFunction1) progress;
                final ComposerApi composerScope = (ComposerApi) composer;
                ((Integer) changed).intValue();
                // Kind 3: forwards a text, an AstNode, a MarkdownStateHolder, a Density and a
                // change callback.
                yv6.g(text, source, stateHolder, density, onChange, composerScope, oe6.updateChangedFlags(percent | 1));
                break;
            }
            default: {
                // Default branch for any kind outside 0 to 3; state and theme are passed through
                // without a cast.
                final RestartValues primary = (RestartValues) payload;
                final vb6 secondary = (vb6) callback;
                final ly1 extra = (ly1) progress;
                final ComposerApi composerScope = (ComposerApi) composer;
                ((Integer) changed).intValue();
                final int flags = oe6.updateChangedFlags(percent | 1);
                sg7.J(primary, secondary, state, theme, extra, composerScope, flags);
                break;
            }
        }
        // Every kind returns Unit.INSTANCE.
        return unitInstance;
    }
}
