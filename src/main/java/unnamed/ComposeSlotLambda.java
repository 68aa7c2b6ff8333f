/*
 * Holds one captured object and a type byte, and every invoke casts the captured object and
 * whichever arguments its branch uses to that branch's types. The branches cover composable
 * content that runs or skips by its changed flags, and a text selection update that returns
 * whether it applied a change. Others forward a scroll or cancel, build a route argument, serve as
 * two measure policies, or build two composed modifiers that keep remembered state. If the
 * captured object or an argument does not match what the branch casts to, invoke fails with
 * ClassCastException.
 */
package unnamed;

import androidx.navigation.NavType;
import androidx.navigation.serialization.RouteBuilder;

import com.dorlaza.iachat.domain.model.MediaAttachment;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.state.MutableStateHolder;

// Runs one of several captured lambda bodies, chosen by {@code type}.
public final class ComposeSlotLambda implements SuspendFunction2 {
    /**
     * Payload for the selected branch; its runtime type must match that branch's cast, e.g. an
     * ErrorHandler for type 0 or a SelectionController for type 4.
     */
    public final Object captured;
    /**
     * Branch selector: values 0 to 13 pick a dedicated case, and any other value falls into the
     * default branch, which expects a SelectionState.
     */
    public final byte type;


    public ComposeSlotLambda(Object captured, byte type) {
        this.type = type;
        this.captured = captured;
    }


    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        byte type = this.type;
        NodeFactory constructor = ComposeNodes.constructor;
        ModifierCompanion companion = ModifierCompanion.Default;
        EmptyMarker emptyMarker = EmptyHolder.Empty;
        // Shared scratch text: cases 1 and 2 rely on it starting as null so that their fallbacks
        // to a default label apply.
        String label = null;
        // Starts true; case 4 sets it to false on every path that leaves the selection as it was.
        boolean handled = true;
        Unit unit = Unit.INSTANCE;
        int zero = 0;
        Object captured = this.captured;
        switch (type) {
            case 0: {
                ((ErrorHandler) captured).invoke((Throwable) p0);
                return unit;
            }
            case 1: {
                MetricsState metrics = (MetricsState) captured;
                int changed = (Integer) p2;
                // Skip recomposition unless the inputs changed.
                boolean shouldRender = (changed & 0x11) != 16;
                // Worked values: changed 16 masks to 0x10, so shouldRender is false and forceFlag
                // is 0, while changed 17 or 0 gives shouldRender true; cases 2, 3, 6 and 8 use the
                // same test.
                int forceFlag = changed & 1;
                Composer composer = (Composer) p1;
                if (composer.shouldExecute(forceFlag, shouldRender)) {
                    // Row container: weight 1, the theme's content color as background, a
                    // remembered style, then padding of 12 and 8.
                    Modifier rowModifier = ThemeEffects.padding(ModifierChain.applyStyle(ResponseMapper.withBackground(ModifierWeight.weight(companion, 1.0F), ((Theme) composer.consume(ThemeKey.key)).colors.content, CatalogUtil.emptyBlock), ModifierChain.rememberStyle(composer), false), 12.0F, 8.0F);
                    BorderState border = BorderFactory.remember(new BorderStroke(8.0F, new CoroutineLogger((byte) 6)), Alignments.Start, composer, 6);
                    // The version key, composition context and materialized modifier are gathered
                    // before the node exists, so they can be written right after it is created or
                    // reused.
                    int compositeKey = Long.hashCode(composer.key);
                    CompositionContext context = composer.getCompositionContext();
                    Modifier materialized = ModifierComposition.compose(composer, rowModifier);
                    composer.startDefaults();
                    // On first composition a new node is built with the shared constructor; on
                    // later compositions the existing node is reused before the updaters write its
                    // policy, context, key and modifier.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUpdaters.SetNode, border);
                    Updater.set(composer, ComposeUpdaters.SetCompositionContext, context);
                    Updater.set(composer, ComposeUpdaters.SetVersion, Integer.valueOf(compositeKey));
                    Updater.end(composer);
                    Updater.set(composer, ComposeUpdaters.SetModifier, materialized);
                    SystemIcons icons = SystemIcons.instance;
                    // The bolt icon is built once and kept in a static field so later compositions
                    // reuse it; the clock and layers icons below follow the same pattern.
                    IconData iconData = Icons.bolt;
                    if (iconData == null) {
                        iconData = IconFactory.create("Bolt", 12, "M13 2 L3 14 H11 L10 22 21 9 H13 Z");
                        Icons.bolt = iconData;
                    }

                    EngineLoadState kind = metrics.kind;
                    Number contextLimit = metrics.contextLimit;
                    Number contextUsed = metrics.contextUsed;
                    String speedText;
                    // Prefill shows a reading label instead of a rate; otherwise the rate prints
                    // with one decimal and a comma, e.g. 12.34 scales to 123.4, rounds to 123 and
                    // prints 12,3 tok/s, and a null rate prints a dash.
                    switch (kind) {
                        case Prefill:
                            speedText = "Leyendo…";
                            break;
                        default: {
                            Number tokensPerSecond = metrics.tokensPerSecond;
                            if (tokensPerSecond != null) {
                                int rounded = NodeSupport.roundToInt(tokensPerSecond.doubleValue() * 10.0);
                                speedText = (rounded / 10 + "," + rounded % 10).concat(" tok/s");
                                break;
                            }
                            speedText = "— tok/s";
                            break;
                        }
                    }
                    MetricCard.show(iconData, AccentColor.Purple, speedText, "Velocidad", false, composer, 3120, 16);
                    iconData = Icons.clock;

                    if (iconData == null) {
                        iconData = IconFactory.create(
                                "Clock",
                                12,
                                "M22 12 A10 10 0 1 1 2 12 A10 10 0 1 1 22 12 M12 6 V12 L16 14"
                        );
                        Icons.clock = iconData;
                    }

                    Number latency = metrics.latencyMs;
                    String dash = "—";
                    String s;
                    if (latency != null) {
                        long latencyMs = latency.longValue();
                        // Under one second the latency prints as whole milliseconds; otherwise it
                        // prints in tenths of a second with a comma, e.g. 1543 ms becomes 15.43,
                        // rounds to 15 and prints 1,5 s.
                        if (latencyMs < 1000L) {
                            s = latencyMs + " ms";
                        } else {
                            int rounded = NodeSupport.roundToInt(latencyMs / 100.0);
                            s = rounded / 10 + "," + rounded % 10 + " s";
                        }
                    } else {
                        s = "—";
                    }

                    MetricCard.show(iconData, AccentColor.Blue, s, "1.ª palabra", false, composer, 3120, 16);
                    IconData layers1 = ResponseMapper.layers;

                    if (layers1 == null) {
                        layers1 = IconFactory.create(
                                "Layers",
                                12,
                                "M12 2 L22 7 12 12 2 7 Z M2 12 L12 17 22 12 M2 17 L12 22 22 17"
                        );
                        ResponseMapper.layers = layers1;
                    }

                    // Both the percent text and the label tolerate nulls: a null used count, a
                    // null limit or a null ratio result all leave the label as Contexto.
                    Number contextPercent = MetricsCompanion.percentOf(contextUsed, contextLimit);
                    String percentText = contextPercent != null ? contextPercent.intValue() + " %" : "—";
                    if (contextUsed != null) {
                        int used = contextUsed.intValue();
                        if (contextLimit != null) {
                            label = Formatter.formatRatio(used, contextLimit.intValue(), "Contexto · ", "/");
                        }
                        if (label == null) {
                            label = "Contexto";
                        }
                    } else {
                        label = "Contexto";
                    }
                    Integer contextPercentValue = MetricsCompanion.percentOf(contextUsed, contextLimit);
                    // The context card is highlighted from 60 percent up; a null percentage counts
                    // as 0, so it is not highlighted.
                    boolean contextHigh = (contextPercentValue != null ? contextPercentValue.intValue() : 0) >= 60;
                    MetricCard.show(layers1, AccentColor.Teal, percentText, label, contextHigh, composer, 48, 0);
                    IconData memoryIcon = SlateIcons.memory();
                    AccentColor kk = AccentColor.Orange;
                    Number ramPercent = metrics.usagePercent();
                    String ramPercentText = ramPercent != null ? ramPercent.intValue() + " %" : dash;
                    Number ramBytes = metrics.ramBytes;
                    String ramLabel;

                    if (ramBytes != null) {
                        long bytes = ramBytes.longValue();


                        // Bytes become binary megabytes; under 1000 MB the value prints as whole
                        // MB, otherwise as GB with one decimal, e.g. 2147483648 bytes is 2048 MB,
                        // 2048 / 1024 * 10 = 20, printed 2,0 GB.
                        double mb = bytes / 1_048_576.0;


                        String prefix;
                        if (mb < 1000.0) {
                            prefix = NodeSupport.roundToInt(mb) + " MB";
                        } else {
                            int rounded = NodeSupport.roundToInt(mb / 1024.0 * 10.0);
                            prefix = rounded / 10 + "," + rounded % 10 + " GB";
                        }

                        ramLabel = "RAM · app ".concat(prefix);
                    } else {
                        ramLabel = "RAM";
                    }
                    Integer ramPercentValue = metrics.usagePercent();
                    // RAM is highlighted at 85 percent or more, again treating a null percentage
                    // as 0.
                    MetricCard.show(memoryIcon, kk, ramPercentText, ramLabel, (ramPercentValue != null ? ramPercentValue.intValue() : 0) >= 85, composer, 48, 0);
                    String accelerator = metrics.accelerator;
                    // Each branch opens a group under its own key, so the accelerator card's slots
                    // stay apart from the empty branch across recompositions; the next endGroup
                    // closes that group and the one after it ends the row.
                    if (accelerator == null) {
                        composer.startReplaceableGroup(-328870133);
                    } else {
                        composer.startReplaceableGroup(-328870132);
                        IconData acceleratorIcon = SlateIcons.accelerator(icons);
                        AccentColor n = AccentColor.Slate;
                        // Upper-casing with Locale.ROOT keeps the text independent of the device
                        // locale.
                        String acceleratorText = accelerator.toUpperCase(Locale.ROOT);
                        MetricCard.show(acceleratorIcon, n, acceleratorText, "Acelerador", false, composer, 3120, 16);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    // When skipped, the composer jumps to the end of this group and keeps what it
                    // rendered before.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                MediaAttachment item = (MediaAttachment) captured;
                int changed = (Integer) p2;
                boolean shouldRender = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                Composer composer = (Composer) p1;
                if (composer.shouldExecute(forceFlag, shouldRender)) {
                    // Renders one audio attachment: a padded column holding its name and a player
                    // that gets the file path and duration and takes the remaining weight.
                    Modifier columnModifier = ThemeEffects.paddingAll(companion, 8.0F);
                    PainterState policy = PainterFactory.rememberPainter(ContentScales.Fit, Alignments.Center, composer, 0);
                    int compositeKey = Long.hashCode(composer.key);
                    CompositionContext context = composer.getCompositionContext();
                    Modifier materialized = ModifierComposition.compose(composer, columnModifier);
                    composer.startDefaults();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUpdaters.SetNode, policy);
                    Updater.set(composer, ComposeUpdaters.SetCompositionContext, context);
                    Updater.set(composer, ComposeUpdaters.SetVersion, Integer.valueOf(compositeKey));
                    Updater.end(composer);
                    Updater.set(composer, ComposeUpdaters.SetModifier, materialized);
                    // A null or blank display name falls back to Audio, e.g. a name made only of
                    // spaces shows Audio.
                    String displayName = item.getDisplayName();
                    if (displayName != null) {
                        if (!kotlin.text.StringsKt.isBlank(displayName)) {
                            label = displayName;
                        }
                        if (label == null) {
                            label = "Audio";
                        }
                    } else {
                        label = "Audio";
                    }
                    TextComponent.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, ((Theme) composer.consume(ThemeKey.key)).typography.content, composer, 0, 24576, 114686);
                    AudioPlayer.play(item.getPath(), item.getDurationMs(), ModifierWeight.weight(companion, 1.0F), composer, 384);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ComposableBlock block = (ComposableBlock) captured;
                int changed = (Integer) p2;
                int shouldRender = (changed & 0x11) != 16 ? 1 : zero;
                int forceFlag = changed & 1;
                Composer composer = (Composer) p1;
                if (composer.shouldExecute(forceFlag, shouldRender != 0)) {
                    // The captured block gets TRUE and the fixed flags value 54 rather than the
                    // incoming changed value.
                    block.invoke(Boolean.TRUE, composer, Integer.valueOf(54));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                SelectionController controller = (SelectionController) captured;
                // Offsets arrive in original text coordinates and are mapped to transformed ones,
                // unless alreadyMapped is true, in which case they are used as given.
                int start = (Integer) p0;
                int end = (Integer) p1;
                boolean alreadyMapped = (Boolean) p2;
                if (!alreadyMapped) {
                    start = controller.offsetMapping.originalToTransformed(start);
                }
                if (!alreadyMapped) {
                    end = controller.offsetMapping.originalToTransformed(end);
                }
                if (controller.enabled) {
                    long selection = controller.value.selection;
                    int unset = TextRangeDefaults.Unset;
                    // The selection packs its start in the high and its end in the low 32 bits.
                    if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                        // Only a range that differs from the current selection and lies within 0
                        // to the text length is applied; e.g. with a selection packed as (3L <<
                        // 32) | 7, offsets 3 and 7 change nothing and return false.
                        int min = Math.min(start, end);
                        SelectionAdjustment adjustment = SelectionAdjustment.None;
                        if (min >= 0 && Math.max(start, end) <= controller.value.annotatedText.text.length()) {
                            // A non-empty range that needed mapping calls setCollapsed(true); a
                            // mapped or empty range hides the handles and resets adjustment to
                            // None, and then onChange gets a new value with the same text.
                            if (!alreadyMapped && start != end) {
                                controller.selectionState.setCollapsed(true);
                            } else {
                                SelectionState selectionState = controller.selectionState;
                                selectionState.setShowHandles(false);
                                selectionState.setAdjustment(adjustment);
                            }
                            controller.callbacks.onChange.invoke(new TextFieldValue(controller.value.annotatedText, TextRangeFactory.create(start, end), null));
                        } else {
                            // Out-of-range offsets still hide the handles and reset adjustment,
                            // but no value is sent and false is returned.
                            SelectionState selectionState = controller.selectionState;
                            selectionState.setShowHandles(false);
                            selectionState.setAdjustment(adjustment);
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                // The boolean is autoboxed as the Object result.
                return handled;
            }
            case 5: {
                // Forwards only the offset of the change to the host's scroller; p0 and p2 are
                // ignored.
                ScrollHost host = (ScrollHost) captured;
                ScrollState change = (ScrollState) p1;
                long offset = change.offset;
                ScrollScroller sender = host.scroller;
                sender.dispatch(offset, ComposeUpdaters.SetNoop);
                return unit;
            }
            case 6: {
                int changed = (Integer) p2;
                boolean shouldRender = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                Composer composer = (Composer) p1;
                if (composer.shouldExecute(forceFlag, shouldRender)) {
                    // captured must be a List of Pair holding String keys and AccentColor
                    // values; an empty list renders no tags.
                    for (Pair entry : (List<Pair>) captured) {
                        CatalogUtil.ColorChip((String) entry.getFirst(), (AccentColor) entry.getSecond(), composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                // The holder's reference is cleared through its field updater before cancel(null)
                // runs.
                CancellableHolder holder = (CancellableHolder) captured;
                CancellableHolder.updater.set(holder, null);
                holder.cancel(null);
                return unit;
            }
            case 8: {
                Function2 block = (Function2) captured;
                int changed = (Integer) p2;
                boolean shouldRender = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                Composer composer = (Composer) p1;
                if (composer.shouldExecute(forceFlag, shouldRender)) {
                    // The block receives the composer and flags 0.
                    block.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                RouteBuilder builder = (RouteBuilder) captured;
                // Passes the index, name and NavType to the route helper and returns its result
                // unchanged.
                return RouteSerializerKt.d(builder, (Integer) p0, (String) p1, (NavType) p2);
            }
            case 10: {
                // Composes a modifier for a screen. It keeps one remembered mutable counter state,
                // a start callback rebuilt when screenState changes, and a binding rebuilt when
                // the context reference changes, then combines them with the incoming modifier.
                ScreenState screenState = (ScreenState) captured;
                Modifier modifier = (Modifier) p0;
                Composer composer = (Composer) p1;
                composer.startReplaceableGroup(-1914520728);
                AppContext context = (AppContext) composer.consume(CompositionLocals.LocalContext);
                // rememberedValue reads this group's slots in call order, so the three reads must
                // keep this order on every composition; the empty marker means a slot was never
                // filled.
                Object stateSlot = composer.rememberedValue();
                if (stateSlot == emptyMarker) {
                    stateSlot = StateFactory.mutableStateOf(new CounterState(0L));
                    composer.updateRememberedValue(stateSlot);
                }
                MutableStateHolder state = (MutableStateHolder) stateSlot;
                boolean screenChanged = composer.changed(screenState);
                Object startSlot = composer.rememberedValue();
                // An unchanged screenState reuses the stored callback, so the same instance is
                // kept across recompositions.
                if (screenChanged || startSlot == emptyMarker) {
                    startSlot = new InferenceBlock(screenState, state, (byte) 17);
                    composer.updateRememberedValue(startSlot);
                }
                Function0 onStart = (Function0) startSlot;
                boolean contextChanged = composer.changedReference(context);
                Object bindingSlot = composer.rememberedValue();
                if (contextChanged || bindingSlot == emptyMarker) {
                    bindingSlot = new ContextBinding(context, state, (byte) 0);
                    composer.updateRememberedValue(bindingSlot);
                }
                Function1 binding = (Function1) bindingSlot;
                ClipShape shape = ShapeHolder.shape;
                Modifier composed = ModifierComposition.composeModifierWith(modifier, new ComposeLambdaDispatcher(onStart, binding, (byte) 10));

                // Closes the replaceable group opened at the top of this branch.
                composer.endGroup(false);
                return composed;
            }
            case 11: {
                Disposer disposer = (Disposer) captured;
                disposer.dispose();
                return unit;
            }
            case 12: {
                AnalyticsCollector collector = (AnalyticsCollector) captured;
                MeasureScope scope = (MeasureScope) p0;
                // The child is measured with the incoming constraints unchanged, and its size
                // becomes the layout size.
                Placeable placeable = ((Measurable) p1).measure(((Constraints) p2).value);
                // When the equalsFloat check holds, FirstBaseline is half the child's width for
                // vertical orientation and half its height otherwise, e.g. a 40 px wide child in
                // vertical orientation reports 20.
                int baseline = Dimension.equalsFloat(Float.NaN, Float.NaN) ? (collector.orientation == Orientation.Vertical ? (placeable.width / 2) : (placeable.height / 2)) : scope.toPx(Float.NaN);
                Map map = Collections.singletonMap(AlignmentLines.FirstBaseline, baseline);
                return scope.layout(placeable.width, placeable.height, map, new PlacementBlock(placeable, (byte) 10));
            }
            case 13: {
                Function0 sizeProvider = (Function0) captured;
                MeasureScope scope = (MeasureScope) p0;
                Measurable measurable = (Measurable) p1;
                Constraints constraints = (Constraints) p2;
                // The height comes from the provider's Dimension: a NaN size counts as 0 and any
                // other size is converted to pixels, then constrainHeight keeps it within the
                // incoming height bounds before the child is measured.
                float size = ((Dimension) sizeProvider.invoke()).value;
                long constraintsValue = constraints.value;
                int height = ConstraintsUtil.constrainHeight(!Dimension.equalsFloat(size, Float.NaN) ? scope.toPx(size) : zero, constraintsValue);
                Placeable placeable = measurable.measure(Constraints.create(constraints.value, 0, 0, height, 0, 11));
                return scope.layout(placeable.width, placeable.height, EmptyMap.value, new PlacementBlock(placeable, (byte) 12));
            }
            default: {
                // Same remember pattern as case 10, under its own group key, keyed on a
                // SelectionState and built with different InferenceBlock and ContextBinding kinds.
                SelectionState selectionState = (SelectionState) captured;
                Modifier modifier = (Modifier) p0;
                Composer composer = (Composer) p1;
                composer.startReplaceableGroup(1980580247);
                AppContext context = (AppContext) composer.consume(CompositionLocals.LocalContext);
                Object stateSlot = composer.rememberedValue();
                if (stateSlot == emptyMarker) {
                    stateSlot = StateFactory.mutableStateOf(new CounterState(0L));
                    composer.updateRememberedValue(stateSlot);
                }
                MutableStateHolder state = (MutableStateHolder) stateSlot;
                boolean selectionChanged = composer.changed(selectionState);
                Object startSlot = composer.rememberedValue();
                if (selectionChanged || startSlot == emptyMarker) {
                    startSlot = new InferenceBlock(selectionState, state, (byte) 24);
                    composer.updateRememberedValue(startSlot);
                }
                Function0 onStart = (Function0) startSlot;
                boolean contextChanged = composer.changedReference(context);
                Object bindingSlot = composer.rememberedValue();
                if (contextChanged || bindingSlot == emptyMarker) {
                    bindingSlot = new ContextBinding(context, state, (byte) 2);
                    composer.updateRememberedValue(bindingSlot);
                }
                Function1 binding = (Function1) bindingSlot;
                ClipShape clip = ShapeHolder.shape;
                Modifier composed = ModifierComposition.composeModifierWith(modifier, new ComposeLambdaDispatcher(onStart, binding, (byte) 10));

                composer.endGroup(false);
                return composed;
            }
        }
    }


    /**
     * Builds the type-7 instance, which clears and cancels the holder when invoked.
     */
    public ComposeSlotLambda(CancellableHolder captured, Owner owner) {
        this.type = 7;
        this.captured = captured;
    }


}
