/*
 * Renders a model picker through one function object whose mode byte picks among three bodies.
 * Mode 2, made by the first constructor with a String title, calls ModelPickerSupport.modelPicker
 * with the stored arguments. Mode 1 draws a rounded 300 by 420 surface, and its content is a new
 * mode 0 instance carrying the same callbacks with the label as the current model. Mode 0 lays out
 * a padded column: a headline, then a loading view, an empty-list view or a scrolling list of
 * models with a count line. Each of these ends in buttons wired to the stored callbacks.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class ModelPickerContent implements TwoArgFunction {
   public final boolean isLoadingModel;
   public final ModelConfig selectedModel;
   public final NoArgFunction onOpenCatalog;
   public final List models;
   public final NoArgFunction onDelete;
   /**
    * Holds a String title in mode 2 and a ModelConfig in modes 0 and 1. invoke casts it by mode,
    * so a mismatched pair throws ClassCastException.
    */
   public final Object label;
   public final OneArgFunction onSelect;
   public final NoArgFunction onRetry;
   /**
    * Takes the values 0, 1 or 2. Any value other than 0 or 1 takes the default branch of invoke.
    */
   public final byte mode;

   /**
    * Always sets mode 2, so label must be the title String.
    */
   public ModelPickerContent(List models, ModelConfig selectedModel, boolean isLoadingModel, String label, OneArgFunction onSelect, NoArgFunction onOpenCatalog, NoArgFunction onDelete, NoArgFunction onRetry, int defaultsMask) {
      this.mode = 2;
      this.models = models;
      this.selectedModel = selectedModel;
      this.isLoadingModel = isLoadingModel;
      this.label = label;
      this.onSelect = onSelect;
      this.onOpenCatalog = onOpenCatalog;
      this.onDelete = onDelete;
      this.onRetry = onRetry;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte mode = this.mode;
      EmptyModifier modifier = EmptyModifier.INSTANCE;
      boolean defaultChanged = false;
      Unit unit = Unit.INSTANCE;
      Object label = this.label;

      switch (mode) {
         case 0:
            {
               ModelConfig current = (ModelConfig) label;
               ComposeScope scope = (ComposeScope) first;
               int changed = (Integer) second;
               VerticalAlignment centerVertically = Alignments.CENTER;
               // Only the low two bits decide changedFlag. For example, changed 2 gives
               // changedFlag false and forceBit 0, while changed 3 gives true and 1; shouldExecute
               // decides from these whether to emit or skip.
               boolean changedFlag = (changed & 3) != 2;
               int forceBit = changed & 1;
               NodeComposer composer = (NodeComposer) scope;
               if (composer.shouldExecute(forceBit, changedFlag)) {
                  UiModifier padded = ComposeUiUtils.padding(modifier, 20.0F, 18.0F);
                  LayoutPolicy columnPolicy = BoxMeasurement.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0);
                  int keyHash = Long.hashCode(composer.compoundKeyHash);
                  LocalsMap locals = composer.currentLocals();
                  UiModifier materialized = Checks.materializeModifier(composer, padded);
                  UiNodes.COMPANION.getClass();
                  // Node emission order: the node must be created or reused before its measure
                  // policy, locals, key hash and modifier are set. The end(true) near the end of
                  // this branch closes it.
                  composer.startReusableNode();
                  boolean inserting = composer.inserting;
                  NodeConstructor constructor = LayoutNodes.CONSTRUCTOR;
                  // inserting is true when this group is composed for the first time, when there
                  // is no existing node to reuse.
                  if (inserting) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }
                  NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
                  NodeUpdates.set(composer, setPolicy, columnPolicy);
                  NodeUpdater setLocals = NodeSetters.SET_LOCALS;
                  NodeUpdates.set(composer, setLocals, locals);
                  Integer hash = keyHash;
                  NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                  NodeUpdates.set(composer, setKeyHash, hash);
                  NodeUpdates.flush(composer);
                  NodeUpdater setModifier = NodeSetters.SET_MODIFIER;
                  NodeUpdates.set(composer, setModifier, materialized);
                  boolean loading = this.isLoadingModel;
                  // The headline switches between loading and selection text, and the same loading
                  // flag picks the branch below.
                  String title = loading ? "Cargando modelo" : "Seleccionar modelo";
                  TextStyleSpec headline = ThemeValues.typography(composer).headline;
                  TextWeight weight = TextWeight.SEMI_BOLD;
                  TextComposable.text(title, null, ThemeValues.colors(composer).onSurface, 0L, weight, 0L, null, 0L, 0, false, 0, 0, headline, composer, 1572864, 0, 131002);
                  SpacerComposable.spacer(composer, SizeModifiers.height(modifier, 4.0F));
                  if (loading) {
                     // Each branch opens its own replace group with a distinct key and closes it
                     // with end(false), so switching branches replaces the old branch's slots
                     // rather than reusing them.
                     composer.startReplaceGroup(-2109181931);
                     ModelConfig selected = this.selectedModel;
                     String fileName;
                     String name;
                     // Falls back to "modelo" when no model is selected, when it has no file name,
                     // or when displayName returns null. For example, a null selectedModel shows
                     // "modelo".
                     if (selected == null || (fileName = selected.fileName) == null || (name = ModelPickerSupport.displayName(fileName)) == null) {
                        name = "modelo";
                     }
                     TextStyleSpec bodyLarge = ThemeValues.typography(composer).bodyLarge;
                     TextComposable.text(name, null, ThemeValues.colors(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyLarge, composer, 0, 0, 131066);
                     SpacerComposable.spacer(composer, SizeModifiers.height(modifier, 20.0F));
                     ModelPickerSupport.loadingIndicator(composer, 0);
                     SpacerComposable.spacer(composer, SizeModifiers.height(modifier, 20.0F));
                     UiModifier buttonModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                     CornerShape shape = DpFactory.rounded(12.0F);
                     ComposableBlock content = PickerContents.loadingButtonContent;
                     // The full-width button with corner radius 12 runs onOpenCatalog when
                     // pressed.
                     ButtonComposable.primaryButton(this.onOpenCatalog, buttonModifier, false, shape, null, null, null, content, composer, 805306416, 500);
                     composer.end(false);
                  } else {
                     List list = this.models;
                     boolean empty = list.isEmpty();
                     NoArgFunction onRetry = this.onRetry;
                     HorizontalArrangement start = Arrangements.START;
                     // Empty list: an explanatory message, then a secondary button that runs
                     // onDelete, then a row holding a text button that runs onRetry.
                     if (empty) {
                        composer.startReplaceGroup(-2108391958);
                        SpacerComposable.spacer(composer, SizeModifiers.height(modifier, 12.0F));
                        TextStyleSpec bodyMedium = ThemeValues.typography(composer).bodyMedium;
                        TextComposable.text("Todav\u00eda no tienes modelos. Descarga uno del cat\u00e1logo para empezar a conversar.",
                              null, ThemeValues.colors(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 6, 0, 131066);
                        SpacerComposable.spacer(composer, SizeModifiers.height(modifier, 18.0F));
                        UiModifier buttonModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        CornerShape shape = DpFactory.rounded(12.0F);
                        ComposableBlock content = PickerContents.catalogButtonContent;
                        ButtonComposable.secondaryButton(this.onDelete, buttonModifier, false, shape, null, null, null, null, content, composer, 805306416, 500);
                        SpacerComposable.spacer(composer, SizeModifiers.height(modifier, 6.0F));
                        UiModifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        // The row node repeats the column's create-or-reuse and setter sequence.
                        // Here ComposeUiNodeSetup.setKeyHash applies the key hash instead of the
                        // boxed set used for the column.
                        RowPolicy rowPolicy = RowPolicies.create(start, centerVertically, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap rowLocals = composer.currentLocals();
                        UiModifier rowMaterialized = Checks.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                           composer.createNode(constructor);
                        } else {
                           composer.useNode();
                        }
                        NodeUpdates.set(composer, setPolicy, rowPolicy);
                        NodeUpdates.set(composer, setLocals, rowLocals);
                        ComposeUiNodeSetup.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                        NodeUpdates.set(composer, setModifier, rowMaterialized);
                        ButtonComposable.textButton(onRetry, null, false, null, null, null, PickerContents.emptyCloseContent, composer, 805306368, 510);
                        // end(true) closes the row node and end(false) closes the replace group,
                        // in that order.
                        composer.end(true);
                        composer.end(false);
                     } else {
                        composer.startReplaceGroup(-2107356837);
                        // Pluralises both words together: 1 model gives "1 modelo disponible" and
                        // 3 give "3 modelos disponibles".
                        String countText = list.size() + " modelo" + (list.size() == 1 ? "" : "s") + " disponible"
                              + (list.size() == 1 ? "" : "s");
                        TextStyleSpec labelMedium = ThemeValues.typography(composer).labelMedium;
                        TextComposable.text(countText, null, ThemeValues.colors(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelMedium, composer, 0, 0, 131066);
                        SpacerComposable.spacer(composer, SizeModifiers.height(modifier, 12.0F));
                        // The list fills the width and is capped at 380 in height, with a
                        // ComposeText built from 6.0 passed as the spacing argument.
                        UiModifier listModifier = SizeModifiers.heightInDefault(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 380.0F, 1);
                        ComposeText spacing = new ComposeText(6.0F, new CoroutineLogger((byte) 6));
                        // Uses | rather than || so every changed check runs and records its
                        // current input, even after an earlier one already reports a change.
                        boolean listChanged = composer.changedInstance(list) | composer.changedInstance(current);
                        OneArgFunction onSelect = this.onSelect;
                        boolean anyChanged = listChanged | composer.changed(onSelect);
                        // Remember the list content until its inputs change.
                        Object remembered = composer.rememberedValue();
                        // EMPTY marks a slot with nothing remembered yet, so the first composition
                        // always builds ModelListContent. After that it is rebuilt only when list,
                        // current or onSelect change.
                        if (anyChanged || remembered == SlotMarkers.EMPTY) {
                           remembered = new ModelListContent(list, current, onSelect, (byte) 3);
                           composer.updateRememberedValue(remembered);
                        }
                        // The remembered ModelListContent is cast to OneArgFunction and supplies
                        // the lazy column's items.
                        ColumnComposable.lazyColumn(listModifier, null, null, spacing, null, null, false, null, (OneArgFunction) remembered, composer, 24582, 494);
                        SpacerComposable.spacer(composer, SizeModifiers.height(modifier, 14.0F));
                        UiModifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        RowPolicy rowPolicy = RowPolicies.create(start, centerVertically, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap rowLocals = composer.currentLocals();
                        UiModifier rowMaterialized = Checks.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                           composer.createNode(constructor);
                        } else {
                           composer.useNode();
                        }
                        NodeUpdates.set(composer, setPolicy, rowPolicy);
                        NodeUpdates.set(composer, setLocals, rowLocals);
                        ComposeUiNodeSetup.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                        NodeUpdates.set(composer, setModifier, rowMaterialized);
                        // This is the same onRetry text button as in the empty branch, but with
                        // list-specific content.
                        ButtonComposable.textButton(onRetry, null, false, null, null, null, PickerContents.listCloseContent, composer, 805306368, 510);
                        composer.end(true);
                        composer.end(false);
                     }
                  }
                  // Closes the column node opened by startReusableNode above.
                  composer.end(true);
               } else {
                  // Skipping leaves this group's previous output untouched.
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 1:
            {
               // Mode 1 treats the label as the current model and forwards it as the label of the
               // mode 0 instance.
               ModelConfig current = (ModelConfig) label;
               ComposeScope scope = (ComposeScope) first;
               int changed = (Integer) second;
               // defaultChanged is false here, so this matches the mode 0 test: changedFlag is
               // false only when the low two bits equal 2.
               boolean changedFlag = (changed & 3) != 2 ? true : defaultChanged;
               int forceBit = 1 & changed;
               NodeComposer composer = (NodeComposer) scope;
               if (composer.shouldExecute(forceBit, changedFlag)) {
                  // The surface is 300 by 420 and padded by 16, with corner radius 20 and the
                  // theme's surface color. A new mode 0 instance is passed to composableLambda on
                  // each run that is not skipped.
                  SurfaceComposable.surface(ComposeUiUtils.paddingDefault(SizeModifiers.size(modifier, 300.0F, 420.0F), 16.0F, 0.0F, 2), DpFactory.rounded(20.0F), ((ColorSchemeHolder) composer.consume(ThemeLocals.COLOR_SCHEME)).scheme.surface,
                        0L, 6.0F, 12.0F, null,
                        ThemeEffects.composableLambda(737246731, new ModelPickerContent(this.isLoadingModel, this.selectedModel, this.onOpenCatalog, this.models, this.onDelete, current, this.onSelect, this.onRetry, (byte) 0), composer), composer, 12804102,
                        72);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         default:
            {
               // Mode 2 passes the title and the stored arguments back into the picker. second
               // must be a non-null Integer.
               String title = (String) label;
               ComposeScope scope = (ComposeScope) first;
               ((Integer) second).getClass();
               int flags = ComposeFlags.updateChangedFlags(12582913);
               ModelPickerSupport.modelPicker(this.models, this.selectedModel, this.isLoadingModel, title, this.onSelect, this.onOpenCatalog, this.onDelete, this.onRetry, scope, flags);
               return unit;
            }
      }
   }

   /**
    * Used for modes 0 and 1, where the label is a ModelConfig and the mode is given explicitly.
    */
   public ModelPickerContent(boolean isLoadingModel, ModelConfig selectedModel, NoArgFunction onOpenCatalog, List models, NoArgFunction onDelete, ModelConfig label, OneArgFunction onSelect, NoArgFunction onRetry, byte mode) {
      this.mode = mode;
      this.isLoadingModel = isLoadingModel;
      this.selectedModel = selectedModel;
      this.onOpenCatalog = onOpenCatalog;
      this.models = models;
      this.onDelete = onDelete;
      this.label = label;
      this.onSelect = onSelect;
      this.onRetry = onRetry;
   }
}
