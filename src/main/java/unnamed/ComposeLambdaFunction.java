/*
 * Bundles about thirty small two-argument callbacks into one class. Each instance stores a
 * selector byte and two captured objects, and invoke switches on the selector to run the matching
 * body. Most bodies take a composer and change flags. They either forward to a composable function
 * with refreshed flags, or emit layout nodes directly through remembered values and node-creation
 * calls. Other bodies filter list additions, measure subcomposed content, dispatch snapshot
 * records, launch view-model coroutines and register draw observation. The selector and the two
 * objects must be chosen together at construction, because each branch casts them to its own types
 * and a mismatch fails only when invoke runs.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.lifecycle.ViewModelKt;

import com.dorlaza.iachat.domain.model.MediaAttachment;
import com.dorlaza.iachat.domain.model.MessagePromptDebug;
import com.dorlaza.iachat.domain.model.MessageStats;
import com.dorlaza.iachat.ui.catalog.ModelCatalogViewModel;
import com.dorlaza.iachat.ui.chat.ChatViewModel;
import com.dorlaza.iachat.ui.models.ModelsViewModel;
import com.dorlaza.iachat.ui.settings.SettingsViewModel;

import java.util.List;
import kotlin.Unit;

/**
 * No field changes after construction, so one instance can be invoked any number of times with the
 * same captured pair.
 */
public final class ComposeLambdaFunction implements Lambda2 {

    /**
     * Selects the branch in invoke: values 0 through 28 pick a specific case, and any other byte,
     * including negatives, falls to the default settings branch.
     */
    public final byte kind;
    /**
     * Meaning depends on kind; each case casts it to its own type, so it must match what the
     * chosen kind expects.
     */
    public final Object first;
    /**
     * Second captured object, also interpreted per kind; for kind 7 it holds the scope rather than
     * the callback.
     */
    public final Object second;

    /**
     * Builds the kind 7 variant, storing the scope in second and the callback in first to match
     * the casts in case 7; the int argument is not read.
     */
    public ComposeLambdaFunction(Scope scope, Lambda0 callback, int ignored) {
        this.kind = 7;
        this.second = scope;
        this.first = callback;
    }

    /**
     * General constructor with the selector first; the int argument is not read.
     */
    public ComposeLambdaFunction(byte kind, int ignored, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Constructor with the selector last; case 3 uses it to build the kind 4 closure around a
     * composable block and a scope wrapper.
     */
    public ComposeLambdaFunction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Full-screen image viewer: a dark clickable backdrop box holds the
            // gesture-transformed image and a bottom caption row with a name and a close button.
            case 0: {
                Lambda0 function0 = (Lambda0) this.first;
                MediaAttachment mediaAttachment = (MediaAttachment) this.second;
                ComposeWriterImpl composer = (ComposeWriterImpl) obj;
                int changedFlags = (Integer) obj2;
                // shouldExecute receives the low flag bit and whether the low two bits differ from
                // 2; for example, flags 2 pass false as the second argument. When it returns
                // false, the whole group is skipped instead of re-emitted.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Remembered slots are read in a fixed order: scale, offset x, offset y,
                    // tracker, zoom action, press handler, gesture handler. Each rememberedValue
                    // call takes the next slot, so reordering them or skipping one conditionally
                    // would hand a stored object to the wrong variable.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == ComposerDefaults.EMPTY) {
                        // Scale starts at 1.0 and both offsets start at 0, the untransformed state
                        // that the gesture and press handlers move away from.
                        rememberedValue = new FloatHolderImpl(1.0F);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableFloatHolder scale = (MutableFloatHolder) rememberedValue;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == ComposerDefaults.EMPTY) {
                        rememberedValue2 = new FloatHolderImpl(0.0F);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    MutableFloatHolder offsetX = (MutableFloatHolder) rememberedValue2;
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == ComposerDefaults.EMPTY) {
                        rememberedValue3 = new FloatHolderImpl(0.0F);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    MutableFloatHolder offsetY = (MutableFloatHolder) rememberedValue3;
                    // The same fill-max-size modifier is the base for both the backdrop and the
                    // padded image.
                    FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                    // Backdrop is black at 0.96 alpha, drawn with a rectangular shape over the
                    // full size.
                    UiModifier background = Surfaces.background(fillMaxSize, ColorValues.withAlpha(ColorValues.BLACK, 0.96F), CommonFunctions.RECTANGLE);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == ComposerDefaults.EMPTY) {
                        rememberedValue4 = new InteractionTracker();
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    InteractionTracker interactionTracker = (InteractionTracker) rememberedValue4;
                    Object rememberedValue5 = composer.rememberedValue();
                    if (rememberedValue5 == ComposerDefaults.EMPTY) {
                        // Created only on first composition and never refreshed, since it captures
                        // nothing but the three remembered holders, which keep their identity.
                        rememberedValue5 = new ZoomStateAction(scale, offsetX, offsetY, (byte) 6);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    Lambda0 function02 = (Lambda0) rememberedValue5;
                    // The press handler captures the close callback, so it is rebuilt whenever
                    // that callback changes; the holders it also captures stay the same objects.
                    boolean changed = composer.changed(function0);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changed || rememberedValue6 == ComposerDefaults.EMPTY) {
                        rememberedValue6 = new PressHandler(function0, scale, offsetX, offsetY);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    // The backdrop becomes clickable with the remembered tracker, the zoom action
                    // and the press handler.
                    UiModifier clickable = Clickables.clickable(background, interactionTracker, function02, (Lambda0) rememberedValue6, 380);
                    MeasureRule boxRule = BoxLayouts.measureRule(Alignments.TOP_START, false);
                    // Node emission order: take the key hash and local map, materialize the
                    // modifier, start a reusable node, then create it while inserting or reuse the
                    // existing one. After that, set measure policy, locals, key hash and modifier.
                    // The caption row and the later rows repeat this order.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, clickable);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutTreeNode.FACTORY);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, UiNodeOps.SET_MEASURE_POLICY, boxRule);
                    NodeUpdater.set(composer, UiNodeOps.SET_LOCAL_MAP, localMap);
                    NodeUpdater.set(composer, UiNodeOps.SET_KEY_HASH, Integer.valueOf(keyHash));
                    NodeUpdater.finishKeyHash(composer);
                    NodeUpdater.set(composer, UiNodeOps.SET_MODIFIER, materialized);
                    UiNodeOps boxScope = UiNodeOps.BOX_SCOPE;
                    // The path is passed straight to the image; only the description gets a
                    // fallback.
                    String path = mediaAttachment.getPath();
                    String displayName = mediaAttachment.getDisplayName();
                    // With no display name, the image description becomes the fixed literal label.
                    if (displayName == null) {
                        displayName = "Imagen";
                    }
                    UiModifier padded = Paddings.all(fillMaxSize, 16.0F);
                    Object rememberedValue7 = composer.rememberedValue();
                    if (rememberedValue7 == ComposerDefaults.EMPTY) {
                        // Gesture handler mutates the same three holders that the layer below
                        // reads, so gestures change the rendered transform.
                        rememberedValue7 = new GestureHandler(scale, offsetX, offsetY);
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    // The pointer-input key is the constant Unit.INSTANCE, which is identical on
                    // every composition.
                    UiModifier gestures = PointerInputs.pointerInput(padded, Unit.INSTANCE, (PointerInputEventHandler) rememberedValue7);
                    // The current scale is passed as both of the first two layer parameters, and
                    // the two offsets follow the zero after them. Reading the holders here ties
                    // the layer to their latest values.
                    FloatHolderImpl scaleHolder = (FloatHolderImpl) scale;
                    ImageTile.render(path, displayName,
                            GraphicsLayers.layer(gestures, scaleHolder.get(), scaleHolder.get(), 0.0F, ((FloatHolderImpl) offsetX).get(), ((FloatHolderImpl) offsetY).get(), 0.0F, null, false, 1048548),
                            ScaleModes.FIT, composer, 1572864);
                    // Caption row is aligned to the bottom centre of the box, fills the full width
                    // and has 12 padding on both axes.
                    UiModifier captionModifier = Paddings.symmetric(SizeModifiers.fillWidth(boxScope.align(Alignments.BOTTOM_CENTER), 1.0F), 12.0F, 12.0F);
                    RowMeasureRule rowRule = RowLayouts.measureRule(Arrangements.START, Alignments.CENTER_VERTICAL, composer, 48);
                    int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap2 = composer.currentLocalMap();
                    UiModifier materialized2 = ModifierMaterializer.materialize(composer, captionModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutTreeNode.FACTORY);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, UiNodeOps.SET_MEASURE_POLICY, rowRule);
                    NodeUpdater.set(composer, UiNodeOps.SET_LOCAL_MAP, localMap2);
                    // The key hash is set through a helper here rather than the set-then-finish
                    // pair used for the outer box.
                    NodeKeyHelper.setKeyHash(keyHash2, composer, UiNodeOps.SET_KEY_HASH, composer);
                    NodeUpdater.set(composer, UiNodeOps.SET_MODIFIER, materialized2);
                    String displayName2 = mediaAttachment.getDisplayName();
                    // Without a display name, the caption is derived from the path with afterLast
                    // on '/', and the path is passed again as the third argument.
                    if (displayName2 == null) {
                        String path2 = mediaAttachment.getPath();
                        displayName2 = TextFunctions.afterLast('/', path2, path2);
                    }
                    long white = ColorValues.WHITE;
                    TextLook labelStyle = ((ThemeHolder) composer.consume(ThemeLocal.CURRENT)).typography.labelStyle;
                    // The caption text is white, uses the theme label style, has weight 1 and a 4
                    // start padding, and sits before the close button.
                    TextBlock.show(displayName2, Paddings.only(new WeightElement(1.0F, true), 4.0F, 0.0F, 0.0F, 0.0F, 14), white, 0L, null, 0L,
                            null, 0L, 0, false, 1, 0, labelStyle, composer, 384, 24576, 114680);
                    // The close button invokes the same captured callback that the backdrop press
                    // handler holds.
                    IconButtons.iconButton(function0, null, false, null, null, ChatComposables.CLOSE_ICON, composer, 1572864, 62);
                    // Two ends close the caption row and then the box, pairing with the two
                    // startReusableNode calls above.
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Adds an item at the given index only when its key is not in the filtered set.
                // After an addition it emits Unit on the updates flow so listeners learn of it;
                // filtered keys cause no emission.
                FilteredItems filteredItems = (FilteredItems) this.first;
                ResultCollector resultCollector = (ResultCollector) this.second;
                int intValue = (Integer) obj;
                ItemInfo itemInfo = (ItemInfo) obj2;
                if (!filteredItems.filteredKeys.contains(itemInfo.key)) {
                    resultCollector.add(intValue, itemInfo);
                    resultCollector.updates.emit(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Forwards the captured modifier and content to ScreenContents.wrap. obj2 is
                // ignored, and ChangedFlags.update(1) replaces the caller's flags. Kinds 6, 7, 9,
                // 12, 14, 15, 17, 23, 24, 25, 28 and the default branch follow the same forwarding
                // shape.
                UiModifier modifier = (UiModifier) this.first;
                Lambda2 content = (Lambda2) this.second;
                ComposeWriter composer2 = (ComposeWriter) obj;
                ScreenContents.wrap(modifier, content, composer2, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 3: {
                // Measure step for subcomposed content: the scope and incoming constraints are
                // wrapped together, and the kind 4 block is subcomposed. The resulting measurables
                // go to the captured measure rule with the same constraints.
                MeasureRule measureRule = (MeasureRule) this.first;
                ComposableBlock composableBlock = (ComposableBlock) this.second;
                SubcomposeScope subcomposeScope = (SubcomposeScope) obj;
                ConstraintsBox constraints = (ConstraintsBox) obj2;
                // The wrapper holds the constraint value, so the subcomposed block can read the
                // constraints it is being measured under.
                ScopeWrapper scopeWrapper = new ScopeWrapper(subcomposeScope, constraints.value);
                ComposeLambdaFunction inner = new ComposeLambdaFunction(composableBlock, scopeWrapper, (byte) 4);
                // Subcomposition uses the constant slot id Unit.INSTANCE, so every measure pass
                // addresses the same slot.
                return measureRule.measure(subcomposeScope, subcomposeScope.subcompose(new ComposableBlock(-431986394, true, inner), Unit.INSTANCE), constraints.value);
            }
            case 4: {
                // Content body built by kind 3: it runs the captured block with the scope wrapper
                // and zero flags, or skips the group when shouldExecute is false.
                ComposableBlock composableBlock2 = (ComposableBlock) this.first;
                ScopeWrapper scopeWrapper2 = (ScopeWrapper) this.second;
                ComposeWriterImpl composer3 = (ComposeWriterImpl) obj;
                int changedFlags = (Integer) obj2;
                if (composer3.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composableBlock2.invoke(scopeWrapper2, composer3, Integer.valueOf(0));
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Emits a centred row padded by the captured spec, then runs the captured row
                // content inside that row node.
                PaddingSpec paddingSpec = (PaddingSpec) this.first;
                Lambda3 rowContent = (Lambda3) this.second;
                ComposeWriterImpl composer4 = (ComposeWriterImpl) obj;
                int changedFlags = (Integer) obj2;
                if (composer4.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // CompactMode.STATE is read on every execution of this body and picks a height
                    // bound of 36 when true or 40 when false.
                    UiModifier rowModifier = Paddings.padding(SizeModifiers.heightIn(EmptyModifier.INSTANCE, Dimensions.UNSPECIFIED, ((Boolean) CompactMode.STATE.getValue()).booleanValue() ? 36.0F : 40.0F),
                            paddingSpec);
                    RowMeasureRule rowRule = RowLayouts.measureRule(Arrangements.CENTER, Alignments.CENTER_VERTICAL, composer4, 54);
                    int keyHash = Long.hashCode(composer4.compoundKeyHash);
                    LocalValueMap localMap = composer4.currentLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer4, rowModifier);
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(LayoutTreeNode.FACTORY);
                    } else {
                        composer4.useNode();
                    }
                    NodeUpdater.set(composer4, UiNodeOps.SET_MEASURE_POLICY, rowRule);
                    NodeUpdater.set(composer4, UiNodeOps.SET_LOCAL_MAP, localMap);
                    NodeUpdater.set(composer4, UiNodeOps.SET_KEY_HASH, Integer.valueOf(keyHash));
                    NodeUpdater.finishKeyHash(composer4);
                    NodeUpdater.set(composer4, UiNodeOps.SET_MODIFIER, materialized);
                    // Row content receives the shared row scope instance and flags 6.
                    rowContent.invoke(RowContentScope.INSTANCE, composer4, 6);
                    // A single end closes the single row node started above.
                    composer4.end(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Forwards the captured modifier and draw callback to the canvas composable with
                // refreshed flags.
                UiModifier canvasModifier = (UiModifier) this.first;
                Lambda1 onDraw = (Lambda1) this.second;
                ComposeWriter composer5 = (ComposeWriter) obj;
                Surfaces.canvas(canvasModifier, onDraw, composer5, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 7: {
                // Casts match the dedicated constructor, which put the scope into second and the
                // callback into first.
                Scope storage = (Scope) this.second;
                Lambda0 function03 = (Lambda0) this.first;
                ComposeWriter composer6 = (ComposeWriter) obj;
                ScreenContents.show(storage, function03, composer6, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 8: {
                // Action icon whose click handler captures the view model and the chat state
                // holder.
                ChatViewModel chatViewModel = (ChatViewModel) this.first;
                MutableValue chatState = (MutableValue) this.second;
                ComposeWriterImpl composer7 = (ComposeWriterImpl) obj;
                int changedFlags = (Integer) obj2;
                if (composer7.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The handler is rebuilt only when changedInstance reports a different view
                    // model. It captures the state holder itself, not its current value, so value
                    // changes need no rebuild.
                    boolean changed3 = composer7.changedInstance(chatViewModel);
                    Object rememberedValue8 = composer7.rememberedValue();
                    if (changed3 || rememberedValue8 == ComposerDefaults.EMPTY) {
                        rememberedValue8 = new ChatRequest(chatViewModel, chatState, (byte) 19);
                        composer7.updateRememberedValue(rememberedValue8);
                    }
                    Clickables.iconButton((Lambda0) rememberedValue8, null, false, null, null, null, ChatComposables.ACTION_ICON, composer7, 805306368, 510);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Lambda0 function04 = (Lambda0) this.first;
                // Forwards the dismiss callback and sheet content to the sheet composable with
                // refreshed flags.
                Lambda3 sheetContent = (Lambda3) this.second;
                ComposeWriter composer8 = (ComposeWriter) obj;
                ChatScreenParts.sheet(function04, sheetContent, composer8, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 10: {
                // Statistics panel: a column with 8 spacing lists the available stats for one
                // reply, then an attachment count and an optional footnote taken from the second
                // captured object.
                MessageStats messageStats = (MessageStats) this.first;
                MessageGroup ig = (MessageGroup) this.second;
                List elements = ig.attachments;
                ComposeWriterImpl element = (ComposeWriterImpl) obj;
                int changedFlags = (Integer) obj2;
                if (element.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    ColumnMeasureRule ep = ColumnLayouts.measureRule(new SpacedArrangement(8.0F, new AlignmentLambda((byte) 6)), Alignments.START, element, 6);
                    int keyHash = Long.hashCode(element.compoundKeyHash);
                    LocalValueMap localMap = element.currentLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(element, EmptyModifier.INSTANCE);
                    element.startReusableNode();
                    if (element.inserting) {
                        element.createNode(LayoutTreeNode.FACTORY);
                    } else {
                        element.useNode();
                    }
                    NodeUpdater.set(element, UiNodeOps.SET_MEASURE_POLICY, ep);
                    NodeUpdater.set(element, UiNodeOps.SET_LOCAL_MAP, localMap);
                    NodeUpdater.set(element, UiNodeOps.SET_KEY_HASH, Integer.valueOf(keyHash));
                    NodeUpdater.finishKeyHash(element);
                    NodeUpdater.set(element, UiNodeOps.SET_MODIFIER, materialized);
                    // With no stats, a single muted line replaces the whole stats list, while the
                    // attachment and footnote sections below still run.
                    if (messageStats == null) {
                        // Every conditional branch opens its own replace group with a distinct key
                        // and closes it, even when empty, so the group structure stays aligned
                        // whichever branch runs.
                        element.startReplaceGroup(1775406108);
                        LocalKey themeKey = ThemeLocal.CURRENT;
                        TextLook bodyStyle = ((ThemeHolder) element.consume(themeKey)).typography.bodyStyle;
                        TextBlock.show("No hay estad\u00edsticas disponibles para esta respuesta.", null, ((ThemeHolder) element.consume(themeKey)).colors.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, element, 6, 0, 131066);
                        element.end(false);
                    } else {
                        element.startReplaceGroup(1775697229);
                        // The model label prefers the name, then the id, and falls back to a dash.
                        // For example, a null name with id set shows the id, and both null shows
                        // the dash.
                        String modelLabel = "\u2014";
                        String modelName = messageStats.getModelName();
                        if (modelName == null) {
                            String modelId = messageStats.getModelId();
                            if (modelId != null) {
                                modelLabel = modelId;
                            }
                        } else {
                            modelLabel = modelName;
                        }
                        ChatScreenParts.statRow("Modelo", modelLabel, element, 6);
                        // The backend group is opened in either branch but closed once after the
                        // if, unlike the later rows, which close inside each branch.
                        if (messageStats.getBackend() != null) {
                            element.startReplaceGroup(1442757164);
                            ChatScreenParts.statRow("Backend", messageStats.getBackend(), element, 6);
                        } else {
                            element.startReplaceGroup(1775830839);
                        }
                        element.end(false);
                        // Each optional stat gets a row only when its value is non-null; durations
                        // are formatted through formatMs.
                        if (messageStats.getFirstTokenLatencyMs() != null) {
                            element.startReplaceGroup(1775894048);
                            ChatScreenParts.statRow("Primer token (TTFT)", ChatScreenParts.formatMs(messageStats.getFirstTokenLatencyMs()), element, 6);
                            element.end(false);
                        } else {
                            element.startReplaceGroup(1776008407);
                            element.end(false);
                        }
                        if (messageStats.getTotalDurationMs() != null) {
                            element.startReplaceGroup(1776067369);
                            ChatScreenParts.statRow("Duraci\u00f3n total", ChatScreenParts.formatMs(messageStats.getTotalDurationMs()), element, 6);
                            element.end(false);
                        } else {
                            element.startReplaceGroup(1776173079);
                            element.end(false);
                        }
                        if (messageStats.getTokensGenerated() != null) {
                            element.startReplaceGroup(1776231855);
                            // The token count is prefixed with a tilde by string concatenation, so
                            // 120 shows as ~120.
                            ChatScreenParts.statRow("Tokens generados", "~" + messageStats.getTokensGenerated(), element, 6);
                            element.end(false);
                        } else {
                            element.startReplaceGroup(1776331799);
                            element.end(false);
                        }
                        if (messageStats.getTokensPerSecond() != null) {
                            element.startReplaceGroup(1776390513);
                            // Speed is the value's string form followed by " tok/s".
                            ChatScreenParts.statRow("Velocidad", messageStats.getTokensPerSecond() + " tok/s", element, 6);
                            element.end(false);
                        } else {
                            element.startReplaceGroup(1776488535);
                            element.end(false);
                        }
                        // Closes the outer stats group opened at the start of the non-null branch.
                        element.end(false);
                    }
                    // The attachment row appears only for a non-empty list, after a 4-high spacer
                    // and a divider, and shows the list size. For example, three attachments show
                    // "3".
                    if (!elements.isEmpty()) {
                        element.startReplaceGroup(1776568019);
                        Spacers.space(element, SizeModifiers.height(EmptyModifier.INSTANCE, 4.0F));
                        Dividers.horizontal(0.0F, 0, 3, ((ThemeHolder) element.consume(ThemeLocal.CURRENT)).colors.dividerColor, element, null);
                        ChatScreenParts.statRow("Adjuntos", String.valueOf(elements.size()), element, 6);
                        element.end(false);
                    } else {
                        element.startReplaceGroup(1776787127);
                        element.end(false);
                    }
                    // The footnote is shown in the theme accent colour after a 4-high spacer, only
                    // when it is non-null.
                    if (ig.footnote != null) {
                        element.startReplaceGroup(1776846895);
                        Spacers.space(element, SizeModifiers.height(EmptyModifier.INSTANCE, 4.0F));
                        String footnote = ig.footnote;
                        LocalKey themeKey = ThemeLocal.CURRENT;
                        TextLook bodyStyle = ((ThemeHolder) element.consume(themeKey)).typography.bodyStyle;
                        TextBlock.show(footnote, null, ((ThemeHolder) element.consume(themeKey)).colors.accentText, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, element, 0, 0, 131066);
                        element.end(false);
                    } else {
                        element.startReplaceGroup(1777131351);
                        element.end(false);
                    }
                    // Closes the column node emitted at the start of this branch.
                    element.end(true);
                } else {
                    element.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // Debug icon shown only when a prompt snapshot exists; otherwise an empty replace
                // group keeps the structure.
                MessagePromptDebug snapshot = (MessagePromptDebug) this.first;
                Lambda1 function1 = (Lambda1) this.second;
                ComposeWriterImpl composer9 = (ComposeWriterImpl) obj;
                int changedFlags = (Integer) obj2;
                if (composer9.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    if (snapshot != null) {
                        composer9.startReplaceGroup(667354647);
                        // The non-short-circuit | runs both comparisons every time. The handler,
                        // which captures the callback and the snapshot, is rebuilt if either
                        // differs.
                        boolean changed4 = composer9.changed(function1) | composer9.changedInstance(snapshot);
                        Object rememberedValue9 = composer9.rememberedValue();
                        if (changed4 || rememberedValue9 == ComposerDefaults.EMPTY) {
                            rememberedValue9 = new ChatRequest(function1, snapshot, (byte) 18);
                            composer9.updateRememberedValue(rememberedValue9);
                        }
                        Clickables.iconButton((Lambda0) rememberedValue9, null, false, null, null, null, ChatComposables.DEBUG_ICON, composer9, 805306368, 510);
                        composer9.end(false);
                    } else {
                        composer9.startReplaceGroup(667556457);
                        composer9.end(false);
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Forwards the provider list and selection callback to the list section with
                // refreshed flags.
                List providers = (List) this.first;
                Lambda1 onSelect = (Lambda1) this.second;
                ComposeWriter composer10 = (ComposeWriter) obj;
                ChatScreenParts.listSection(providers, onSelect, composer10, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 13: {
                // Same icon-button shape as kind 8, but keyed with changed on the callback. The
                // captured item state holder does not trigger a rebuild.
                Lambda0 function05 = (Lambda0) this.first;
                MutableValue itemState = (MutableValue) this.second;
                ComposeWriterImpl composer11 = (ComposeWriterImpl) obj;
                int changedFlags = (Integer) obj2;
                if (composer11.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    boolean changed5 = composer11.changed(function05);
                    Object rememberedValue10 = composer11.rememberedValue();
                    if (changed5 || rememberedValue10 == ComposerDefaults.EMPTY) {
                        rememberedValue10 = new ReactionHandler(function05, itemState, (byte) 7);
                        composer11.updateRememberedValue(rememberedValue10);
                    }
                    Clickables.iconButton((Lambda0) rememberedValue10, null, false, null, null, null, ListComposables.ACTION_ICON, composer11, 805306368, 510);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                // Delegates to the captured state's own render method with the holder and
                // refreshed flags.
                ViewportState viewportState = (ViewportState) this.first;
                ViewportHolder viewportHolder = (ViewportHolder) this.second;
                ComposeWriter composer12 = (ComposeWriter) obj;
                viewportState.render(viewportHolder, composer12, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 15: {
                // Delegates to the captured renderer with the host and refreshed flags.
                FieldRenderer fieldRenderer = (FieldRenderer) this.first;
                FieldHost fieldHost = (FieldHost) this.second;
                ComposeWriter composer13 = (ComposeWriter) obj;
                fieldRenderer.render(fieldHost, composer13, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 16: {
                // The derived state over the context menu data is remembered and recreated only
                // when the state object changes. Its current value goes to the popup with zero
                // flags.
                ContextMenuState contextMenuState = (ContextMenuState) this.first;
                ContextMenuHolder contextMenuHolder = (ContextMenuHolder) this.second;
                ComposeWriterImpl composer14 = (ComposeWriterImpl) obj;
                int changedFlags = (Integer) obj2;
                if (composer14.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    boolean changed6 = composer14.changed(contextMenuState);
                    Object rememberedValue11 = composer14.rememberedValue();
                    if (changed6 || rememberedValue11 == ComposerDefaults.EMPTY) {
                        // The string arguments name the accessor that the derived state reads from
                        // the context menu state.
                        rememberedValue11 = StateFactory.derive(new DerivedState(0, contextMenuState, ContextMenuState.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 12));
                        composer14.updateRememberedValue(rememberedValue11);
                    }
                    ContextMenuPopup.show(contextMenuHolder, (ContextMenuData) ((ObservableState) rememberedValue11).getValue(), composer14, 0);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                // Forwards an already resolved holder and data pair to the popup with refreshed
                // flags.
                ContextMenuHolder contextMenuHolder2 = (ContextMenuHolder) this.first;
                ContextMenuData contextMenuData = (ContextMenuData) this.second;
                ComposeWriter composer15 = (ComposeWriter) obj;
                ContextMenuPopup.show(contextMenuHolder2, contextMenuData, composer15, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 18: {
                // Dispatches a slot record by runtime type. SnapshotRecord goes to the holder's
                // node callbacks and Unused is ignored. Applied is stored at the slot index and
                // then applied, and Pending is stored and then released. Any other type is dropped
                // without effect.
                SnapshotHolder snapshotHolder = (SnapshotHolder) this.first;
                SnapshotEntry snapshotEntry = (SnapshotEntry) this.second;
                // obj is the slot index that Applied and Pending records are stored under in the
                // captured entry.
                int slotIndex = (Integer) obj;
                if (obj2 instanceof SnapshotRecord) {
                    SnapshotRecord snapshotRecord = (SnapshotRecord) obj2;
                    snapshotHolder.nodeCallbacks.add(snapshotRecord);
                } else if (!(obj2 instanceof Unused)) {
                    if (obj2 instanceof Applied) {
                        CommonFunctions.recordAt(snapshotEntry, slotIndex, obj2);
                        snapshotHolder.apply((Applied) obj2);
                    } else if (obj2 instanceof Pending) {
                        CommonFunctions.recordAt(snapshotEntry, slotIndex, obj2);
                        ((Pending) obj2).release();
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                // Runs the captured content only while visibleState is true. When it is false on
                // an existing composition, it either skips the group unchanged or deactivates it.
                ObservableHolder observableHolder = (ObservableHolder) this.first;
                Lambda2 content = (Lambda2) this.second;
                ComposeWriterImpl composer16 = (ComposeWriterImpl) obj;
                int changedFlags = (Integer) obj2;
                if (composer16.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Boolean value = (Boolean) observableHolder.visibleState.getValue();
                    boolean booleanValue = value;
                    // The value is stored and then compared through changedBoolean; that result
                    // decides below between a plain skip and a deactivation.
                    composer16.updateValue(value);
                    boolean changedBoolean = composer16.changedBoolean(booleanValue);
                    if (booleanValue) {
                        content.invoke(composer16, 0);
                    } else {
                        // Deactivation needs an empty group so far, so a nonzero groupNodeCount
                        // raises an error first.
                        if (composer16.groupNodeCount != 0) {
                            RuntimeErrors.raise("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        // While inserting there is no existing group, so hidden content is simply
                        // not emitted.
                        if (!composer16.inserting) {
                            if (!changedBoolean) {
                                // Still hidden since last time: the reader jumps past the group
                                // without recording changes.
                                composer16.skipReaderToGroupEnd();
                            } else {
                                // Deactivate the current group and drop its pending invalidations
                                SlotTableReader reader = composer16.reader;
                                // The reader's current group and end bound both the invalidation
                                // removal and the skip below.
                                int start = reader.currentGroup;
                                int end = reader.currentEnd;
                                ChangeRecorder changeRecorder = composer16.changeRecorder;
                                changeRecorder.flushPending(false);
                                changeRecorder.changes.operations.push(OperationCodes.DEACTIVATE_GROUP);
                                CommonFunctions.removeRange(composer16.invalidations, start, end);
                                composer16.reader.skipToGroupEnd();
                            }
                        }
                    }
                    // Reuse mode ends once the reader's parent is the group where reuse began:
                    // reuseKey resets to -1 and the flag is cleared.
                    if (composer16.reusing && composer16.reader.parent == composer16.reuseKey) {
                        composer16.reuseKey = -1;
                        composer16.reusing = false;
                    }
                    // Closes the group for both the shown and hidden paths.
                    composer16.end(false);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                // Renders one lazy-list item by key, using the holder's cached index when it still
                // matches the source.
                ItemsProvider itemsProvider = (ItemsProvider) this.first;
                ItemsHolder itemsHolder = (ItemsHolder) this.second;
                ComposeWriterImpl composer17 = (ComposeWriterImpl) obj;
                int changedFlags = (Integer) obj2;
                if (composer17.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    ItemsSource itemsSource = (ItemsSource) itemsProvider.source.invoke();
                    int indexOf = itemsHolder.lastIndex;
                    Object item = itemsHolder.key;
                    // Re-resolve the index when the cached one no longer points at this key
                    if (indexOf >= itemsSource.count() || !itemsSource.keyAt(indexOf).equals(item)) {
                        indexOf = itemsSource.indexOf(item);
                        // A -1 lookup leaves the old cached index untouched and renders nothing
                        // for this key.
                        if (indexOf != -1) {
                            itemsHolder.lastIndex = indexOf;
                        }
                    }
                    if (indexOf != -1) {
                        composer17.startReplaceGroup(-1664741271);
                        ChatScreenParts.lazyItem(itemsSource, itemsProvider.itemState, indexOf, itemsHolder.key, composer17, 0);
                        composer17.end(false);
                    } else {
                        composer17.startReplaceGroup(-1664505826);
                        composer17.end(false);
                    }
                    // The disposable effect is keyed on the item key. Its callback captures the
                    // holder and is rebuilt when the holder instance changes.
                    boolean changedValue = composer17.changedInstance(itemsHolder);
                    Object rememberedValue12 = composer17.rememberedValue();
                    if (changedValue || rememberedValue12 == ComposerDefaults.EMPTY) {
                        rememberedValue12 = new ItemsCallback(itemsHolder, (byte) 9);
                        composer17.updateRememberedValue(rememberedValue12);
                    }
                    Effects.disposable(item, (Lambda1) rememberedValue12, composer17);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                // Lazy layout measure step: wraps the provider and subcompose scope in an
                // ItemsScope and returns whatever the holder's create produces for the
                // constraints.
                ItemsProvider provider = (ItemsProvider) this.first;
                ItemsSourceHolder items = (ItemsSourceHolder) this.second;
                SubcomposeScope scope = (SubcomposeScope) obj;
                ConstraintsBox result = (ConstraintsBox) obj2;
                return items.create(new ItemsScope(provider, scope), result.value);
            }
            case 22: {
                // Same shape as kind 4, but it invokes the block with the captured holder and zero
                // flags.
                ComposableBlock composableBlock3 = (ComposableBlock) this.first;
                ComposableHolder composableHolder = (ComposableHolder) this.second;
                ComposeWriterImpl composer18 = (ComposeWriterImpl) obj;
                int changedFlags = (Integer) obj2;
                if (composer18.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composableBlock3.invoke(composableHolder, composer18, Integer.valueOf(0));
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                // Forwards the callback and catalog view model to the catalog content with
                // refreshed flags.
                Lambda0 function06 = (Lambda0) this.first;
                ModelCatalogViewModel modelCatalogViewModel = (ModelCatalogViewModel) this.second;
                ComposeWriter composer19 = (ComposeWriter) obj;
                CommonFunctions.modelCatalogContent(function06, modelCatalogViewModel, composer19, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 24: {
                // Forwards the label and glyph to the labeled item with refreshed flags.
                String label = (String) this.first;
                Glyph glyph = (Glyph) this.second;
                ComposeWriter composer20 = (ComposeWriter) obj;
                CommonFunctions.labeledItem(label, glyph, composer20, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 25: {
                // Forwards the layer host and draw-behind callback with refreshed flags.
                LayerHost layerHost = (LayerHost) this.first;
                Lambda1 drawBehind = (Lambda1) this.second;
                ComposeWriter composer21 = (ComposeWriter) obj;
                GraphicsLayers.content(layerHost, drawBehind, composer21, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 26: {
                // Receives two id strings. Both paths launch on the view model's scope, so the
                // work is cancelled when that scope ends.
                ModelsViewModel modelsViewModel = (ModelsViewModel) this.first;
                MutableValue pendingState = (MutableValue) this.second;
                String id = (String) obj;
                String secondId = (String) obj2;
                ModelConfig pending = (ModelConfig) pendingState.getValue();
                // With a pending config, a task gets both ids and the config, and the pending
                // value is cleared right after. A later call then takes the load path unless a new
                // config is set.
                if (pending != null) {
                    CommonFunctions.launch(ViewModelKt.getViewModelScope(modelsViewModel), null, null, new SuspendTask(modelsViewModel, id, secondId, pending, null, (byte) 11), 3);
                    pendingState.setValue(null);
                } else {
                    // Without a pending config, the load coroutine receives only the two ids.
                    CommonFunctions.launch(ViewModelKt.getViewModelScope(modelsViewModel), null, null, new LoadDataCoroutine(modelsViewModel, id, secondId, null, (byte) 18), 3);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                // Registers draw and invalidate callbacks for a drawing node, depending on whether
                // its layout node is attached.
                DrawingNode drawingNode = (DrawingNode) this.first;
                LayoutHolder drawParams = (LayoutHolder) this.second;
                DrawCallback drawCallback = (DrawCallback) obj;
                InvalidateCallback invalidateCallback = (InvalidateCallback) obj2;
                LayoutTreeNode layoutNode = drawingNode.layoutNode;
                // When attached, the callbacks are stored and reads are observed under the node
                // with ON_CHANGE and the captured params, clearing pendingDraw.
                if (layoutNode.isAttached()) {
                    drawingNode.drawBlock = drawCallback;
                    drawingNode.invalidateBlock = invalidateCallback;
                    SnapshotWatcher snapshotObserver = ((ObserverOwner) NodeOwners.require(layoutNode)).getSnapshotObserver();
                    ReadCallback onChange = DrawingNode.ON_CHANGE;
                    snapshotObserver.observer.observeReads(drawingNode, onChange, drawParams);
                    drawingNode.pendingDraw = false;
                } else {
                    // When detached, the callbacks are not stored; only pendingDraw is set, and
                    // the node keeps its previous callbacks.
                    drawingNode.pendingDraw = true;
                }
                return Unit.INSTANCE;
            }
            case 28: {
                // Forwards the input state and send callback to the input bar with refreshed
                // flags.
                InputState inputState = (InputState) this.first;
                Lambda1 onSend = (Lambda1) this.second;
                ComposeWriter composer22 = (ComposeWriter) obj;
                SettingsParts.inputBar(inputState, onSend, composer22, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            default: {
                // Any kind outside 0 to 28 reaches this branch and casts to a callback and
                // settings view model, so such a kind must carry that pair.
                Lambda0 function07 = (Lambda0) this.first;
                SettingsViewModel viewModel = (SettingsViewModel) this.second;
                ComposeWriter composer23 = (ComposeWriter) obj;
                SettingsParts.settingsContent(function07, viewModel, composer23, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
        }
    }
}
