/*
 * Runs one of thirty bodies picked by the variant byte. Each body casts the three untyped
 * arguments to its own types, so passing the wrong types for a variant throws ClassCastException.
 * Variants 1 and 2 are measure bodies that return the result of measureScope.layout; all the
 * others are composable bodies that return Unit. The composable bodies share one pattern: read or
 * fill change bits in the int argument, decide from those bits and bit 0 whether to run, then
 * either emit nodes and text through ComposerImpl or call skipToGroupEnd. The only field is the
 * final variant, so one instance always runs the same body.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;

// One composable lambda class shared by several call sites; the variant picks the body to run.
public final class SwitchableComposable implements SuspendFunction2 {

    /**
     * Selects the switch case: values 0 to 28 have their own case, and every other byte value,
     * negatives included, falls to default.
     */
    public final byte variant;

    public SwitchableComposable(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        // Passed as the third argument to measureScope.layout in variants 1 and 2.
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        // Node factory handed to createNode when the composer is inserting a new node rather than
        // reusing an existing one.
        NodeConstructor constructNode = LayoutNodes.CONSTRUCTOR;
        // Base modifier with no elements; it starts the modifier chains in variants 4 and 27 and
        // is the nested column's modifier in variant 4.
        ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
        // The value OR-ed into the change bits when the composer reports a changed argument; 2 is
        // used instead when it is unchanged.
        int changedFlag = 4;
        Unit unit = Unit.INSTANCE;
        boolean enabled = true;
        boolean disabled = false;
        switch (variant) {
            case 0:
                {
                    // Arguments arrive as scope or value first, then the composer, then the boxed
                    // change-bit int.
                    ContentPadding contentPadding = (ContentPadding) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    // Dereferences the padding so a null value fails here with
                    // NullPointerException before any composer work.
                    contentPadding.getClass();
                    // Bits 1 and 2 both clear means the caller gave no change state for the
                    // padding, so the composer is asked and 4 or 2 is OR-ed in; e.g. intValue 0
                    // with unchanged padding becomes 2.
                    if ((intValue & 6) == 0) {
                        intValue |= !((ComposerImpl) composer).changed(contentPadding) ? 2 : changedFlag;
                    }
                    // Mask 0x13 keeps bits 0, 1 and 4, and only the exact masked value 18 (bits 1
                    // and 4 set, bit 0 clear) makes shouldRun false; so 2 from the example above
                    // runs, while 18 or 50 does not.
                    boolean shouldRun = (intValue & 0x13) != 18;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // shouldExecute receives bit 0 and shouldRun; when it returns false the body
                    // is bypassed with skipToGroupEnd instead of emitting anything.
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        PointerContext pointerContext = (PointerContext) composerImpl.consume(CompositionLocals.LOCAL_CONTEXT);
                        Modifier paddedModifier = ThemeEffects.padding(SizeModifiers.FILL_MAX_SIZE, contentPadding);
                        // The handler lives in the composer's remembered slot and is rebuilt only
                        // when the consumed context is a different instance or the slot still
                        // holds the EMPTY sentinel, so recompositions with the same context reuse
                        // one handler object.
                        boolean contextChanged = composerImpl.changedInstance(pointerContext);
                        Object handler = composerImpl.rememberedValue();
                        if (contextChanged || handler == ComposerConstants.EMPTY) {
                            handler = new PointerHandlers(pointerContext, (byte) 1);
                            composerImpl.updateRememberedValue(handler);
                        }
                        // The constant Unit is passed as the key, so the key itself never differs
                        // between compositions.
                        Modifier inputModifier = PointerInputs.pointerInput(paddedModifier, unit, (PointerInputEventHandler) handler);
                        MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(Alignments.TOP_START, false);
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        // Key hash and local map are captured before the node opens and are then
                        // written to it as properties.
                        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifiers.materialize(composerImpl, inputModifier);
                        // Opens a reusable node: a fresh one is created while inserting, otherwise
                        // the current node is reused; endNode below closes it after its properties
                        // and children are set.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructNode);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
                        Updater.set(composerImpl, NodeSetters.SET_COMPOSITION_LOCAL_MAP, localMap);
                        Integer integer = hashCode;
                        Updater.set(composerImpl, NodeSetters.SET_COMPOSITE_KEY_HASH, integer);
                        Updater.finishHash(composerImpl);
                        Updater.set(composerImpl, NodeSetters.SET_MODIFIER, materialized);
                        // Children are emitted after the properties and before endNode, so they
                        // attach inside this node.
                        InnerContent.Content(composerImpl, 6);
                        composerImpl.endNode(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    // Composable bodies return Unit whether they ran or skipped.
                    return unit;
                }
            case 1:
                {
                    MeasureScope measureScope = (MeasureScope) obj;
                    Measurable measurable = (Measurable) obj2;
                    Constraints constraints = (Constraints) obj3;
                    // Padding is 10 dp rounded to whole pixels; e.g. a density where that rounds
                    // to 25 gives doublePadding 50.
                    int padding = measureScope.roundToPx(10.0F);
                    long value = constraints.value;
                    int doublePadding = padding * 2;
                    // Measures the child with the constraints offset by doublePadding horizontally
                    // and 0 vertically, then reports a width doublePadding narrower than the
                    // child; e.g. child width 300 with doublePadding 50 gives 250, while the
                    // height is passed through.
                    Placeable placeable = measurable.measure(ConstraintOffsets.offset(value, doublePadding, 0));
                    int height = placeable.height;
                    // OffsetPlacement receives the padding and flag 0, where variant 2 passes flag
                    // 1.
                    return measureScope.layout(placeable.width - doublePadding, height, emptyMap, new OffsetPlacement(placeable, padding, (byte) 0));
                }
            case 2:
                {
                    MeasureScope measureScope = (MeasureScope) obj;
                    Measurable measurable = (Measurable) obj2;
                    Constraints constraints = (Constraints) obj3;
                    int padding = measureScope.roundToPx(10.0F);
                    long value = constraints.value;
                    int doublePadding = padding * 2;
                    // Mirrors variant 1 on the other axis: the vertical offset gets doublePadding
                    // and the reported height shrinks by it, e.g. child height 120 minus 50 gives
                    // 70, while the width is unchanged.
                    Placeable placeable = measurable.measure(ConstraintOffsets.offset(value, 0, doublePadding));
                    int height = placeable.height - doublePadding;
                    return measureScope.layout(placeable.width, height, emptyMap, new OffsetPlacement(placeable, padding, (byte) 1));
                }
            case 3:
                {
                    SuspendFunction suspendFunction = (SuspendFunction) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    // Without given change bits, asks whether the lambda is a different instance,
                    // which is a reference comparison rather than equality, and ORs in 4 or 2.
                    if ((intValue & 6) == 0) {
                        intValue |= !((ComposerImpl) composer).changedInstance(suspendFunction) ? 2 : changedFlag;
                    }
                    // Same 0x13 test as variant 0: only the masked value 18 skips.
                    boolean shouldRun = (intValue & 0x13) == 18 ? false : enabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Forwards bits 1 to 3, which hold the 2 or 4 set above, and drops bit 0
                        // and every bit from bit 4 up.
                        suspendFunction.invoke(composerImpl, intValue & 0xe);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    // Null check on the scope only; its value never feeds the change bits.
                    columnScope.getClass();
                    // Mask 0x11 keeps bits 0 and 4, and only the value 16 (bit 4 set, bit 0 clear)
                    // skips; e.g. 17 or 0 both run.
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // The outer node is a row padded 14 and 6 on its two axes, with children
                        // 10 apart and centred vertically.
                        Modifier paddedModifier = ThemeEffects.paddingSymmetric(emptyModifier, 14.0F, 6.0F);
                        VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICALLY;
                        RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(new Spacing(10.0F, new SpacingAlignment((byte) 6)), verticalAlignment, composerImpl, 54);
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifiers.materialize(composerImpl, paddedModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructNode);
                        } else {
                            composerImpl.useNode();
                        }
                        // The setters are held in locals because the same four are applied again
                        // to the nested column below.
                        NodeSetter measurePolicySetter = NodeSetters.SET_MEASURE_POLICY;
                        Updater.set(composerImpl, measurePolicySetter, rowPolicy);
                        NodePropertySetter localMapSetter = NodeSetters.SET_COMPOSITION_LOCAL_MAP;
                        Updater.set(composerImpl, localMapSetter, localMap);
                        Integer integer = hashCode;
                        NodeSetter keyHashSetter = NodeSetters.SET_COMPOSITE_KEY_HASH;
                        Updater.set(composerImpl, keyHashSetter, integer);
                        Updater.finishHash(composerImpl);
                        NodePropertySetter modifierSetter = NodeSetters.SET_MODIFIER;
                        Updater.set(composerImpl, modifierSetter, materialized);
                        // First row child is a purple badge icon with sizes 32 and 18.
                        IconBadges.Badge(IconFactory.create(BadgeIcons.DEFAULT), BadgeColor.Purple, null, 32.0F, 18.0F, composerImpl, 27696, 4);
                        // Second row child is a top-arranged, start-aligned column, opened as a
                        // nested reusable node inside the row.
                        ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0);
                        int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifiers.materialize(composerImpl, emptyModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructNode);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, measurePolicySetter, columnPolicy);
                        Updater.set(composerImpl, localMapSetter, columnLocalMap);
                        // The column's key hash goes through NodeHelpers rather than the
                        // Updater.set and finishHash pair used for the row.
                        NodeHelpers.setCompositeKeyHash(columnHash, composerImpl, keyHashSetter, composerImpl);
                        Updater.set(composerImpl, modifierSetter, columnModifier);
                        CompositionLocal themeLocal = AppThemes.LOCAL_THEME;
                        // The title uses the theme's small title style in bold.
                        TextStyle titleStyle = ((AppTheme) composerImpl.consume(themeLocal)).typography.titleSmall;
                        TextKt.Text("Nuevo: m\u00e9tricas en vivo", null, 0L, 0L, FontWeights.BOLD, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl,
                                1572870, 0, 131006);
                        TextStyle bodyStyle = ((AppTheme) composerImpl.consume(themeLocal)).typography.bodySmallText;
                        // The body line takes the theme's small body style and its secondary text
                        // color.
                        TextKt.Text("Velocidad, contexto y memoria mientras el modelo responde.", null, ((AppTheme) composerImpl.consume(themeLocal)).colors.secondaryText,
                                0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 6, 0, 131066);
                        // The first endNode closes the column and the second closes the row,
                        // matching the two startReusableNode calls in reverse order.
                        composerImpl.endNode(true);
                        composerImpl.endNode(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    // The button bodies from here on use the same 0x11 rule as variant 4: the
                    // ButtonScope is only null-checked, never change-tracked, so bits 0 and 4
                    // alone decide.
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Bold label; the bold labels in this class pass 1572870 and 262078 as
                        // their trailing ints, and the plain ones pass 6 and 262142.
                        TextKt.Text("Crear", null, 0L, 0L, FontWeights.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Plain label with default color and no weight.
                        TextKt.Text("Cancelar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Bold retry label with the same argument shape as variant 5.
                        TextKt.Text("Reintentar carga", null, 0L, 0L, FontWeights.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870,
                                0, 262078);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Plain label for choosing another model.
                        TextKt.Text("Elegir otro modelo", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0,
                                262142);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Bold send label.
                        TextKt.Text("Enviar", null, 0L, 0L, FontWeights.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Same plain cancel label as variants 6, 15 and 24.
                        TextKt.Text("Cancelar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Bold label for downloading a model.
                        TextKt.Text("Descargar un modelo", null, 0L, 0L, FontWeights.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                                1572870, 0, 262078);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Bold close label in the theme accent color; passing a color makes the
                        // last int 262074, which is 4 below the bold 262078.
                        TextKt.Text("Cerrar", null, ((AppTheme) composerImpl.consume(AppThemes.LOCAL_THEME)).colors.accent, 0L, FontWeights.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                                1572870, 0, 262074);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Plain acknowledgement label.
                        TextKt.Text("Entendido", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Delete label in the theme's danger color, not bold; its last int,
                        // 262138, is 4 below the plain 262142.
                        TextKt.Text("Eliminar", null, ((AppTheme) composerImpl.consume(AppThemes.LOCAL_THEME)).colors.danger, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                                6, 0, 262138);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Cancel label identical to variant 10.
                        TextKt.Text("Cancelar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // The only bold cancel label among these variants.
                        TextKt.Text("Cancelar", null, 0L, 0L, FontWeights.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0,
                                262078);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Plain close label; variants 18, 20 and 22 render the same text the same
                        // way.
                        TextKt.Text("Cerrar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Same plain close label as variant 17.
                        TextKt.Text("Cerrar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    ProgressScope progressScope = (ProgressScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    progressScope.getClass();
                    // The progress scope follows the same 0x11 rule as the buttons.
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // When it runs, it shows only a spinner.
                        LoadingIndicators.Spinner(composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Plain close label.
                        TextKt.Text("Cerrar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Plain label for copying everything.
                        TextKt.Text("Copiar todo", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 22:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Plain close label.
                        TextKt.Text("Cerrar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Emits nothing when it runs; the negated test leaves only the skip call.
                    if (!composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Plain cancel label.
                        TextKt.Text("Cancelar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 25:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Stop label in the danger color, with the same argument shape as variant
                        // 14.
                        TextKt.Text("Detener", null, ((AppTheme) composerImpl.consume(AppThemes.LOCAL_THEME)).colors.danger, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                                6, 0, 262138);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 26:
                {
                    ButtonScope buttonScope = (ButtonScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    buttonScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Plain label for continuing.
                        TextKt.Text("Seguir", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 27:
                {
                    ImageSource imageSource = (ImageSource) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    // Change state for the image source comes from the composer's changed check,
                    // as in variant 0.
                    if ((intValue & 6) == 0) {
                        intValue |= !((ComposerImpl) composer).changed(imageSource) ? 2 : changedFlag;
                    }
                    boolean shouldRun = (intValue & 0x13) != 18;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Full-width bar: padding taking 0 and BAR_PADDING is applied first, then
                        // full width, then a fixed BAR_HEIGHT, and finally a background in
                        // imageSource.color clipped to the badge shape.
                        Boxes.Box(Backgrounds.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(ThemeEffects.paddingDefault(emptyModifier, 0.0F, Dimensions.BAR_PADDING, 1), 1.0F), Dimensions.BAR_HEIGHT), imageSource.color, IconBadges.SHAPE), composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 28:
                {
                    ChipScope chipScope = (ChipScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    chipScope.getClass();
                    // Unlike the button bodies, the chip scope is change-tracked with changed, so
                    // 0x13 and the value 18 decide skipping.
                    if ((intValue & 6) == 0) {
                        intValue |= !((ComposerImpl) composer).changed(chipScope) ? 2 : changedFlag;
                    }
                    boolean shouldRun = (intValue & 0x13) != 18 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Draws an indicator offset from the scope's bounds and selection, in the
                        // scope's indicator color.
                        Indicators.Indicator(Indicators.indicatorOffset(chipScope.bounds, chipScope.selection), chipScope.bounds, null, chipScope.colors.indicatorColor, composerImpl, 0, 4);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Handles variant 29 and any other value outside 0 to 28, using the same scope fields
            // as variant 28.
            default:
                {
                    ChipScope chipScope = (ChipScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    chipScope.getClass();
                    if ((intValue & 6) == 0) {
                        intValue |= !((ComposerImpl) composer).changed(chipScope) ? 2 : changedFlag;
                    }
                    boolean shouldRun = (intValue & 0x13) != 18 ? true : disabled;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // Draws a divider from the scope's selection and bounds in its divider
                        // color.
                        Dividers.Divider(chipScope.selection, chipScope.bounds, chipScope.colors.dividerColor, null, null, null, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
