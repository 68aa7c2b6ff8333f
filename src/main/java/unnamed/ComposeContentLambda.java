/*
 * Composes one item of an animated content switch. From the shared transition state it picks the
 * item's enter transform and exit spec, tracks whether the item is current or leaving, and passes
 * everything to AnimatedItems.item. The onAction callback is the only source of ContentTransform
 * values; it receives the caller's options, a new segment or the defaults, depending on where the
 * item sits in the segment. Each result is cached in remembered slots and rebuilt only when its
 * inputs change.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeContentLambda extends Lambda implements Function2 {
   public final ContentDefaults defaultsSource;
   public final Function1 onAction;
   public final ComposableLambda theme;
   public final Object value;
   public final TransitionSegment options;
   public final ContentTools tools;
   public final ContentTransitionState state;

   public ComposeContentLambda(Object value, ContentTransitionState state, TransitionSegment options, Function1 onAction, ContentDefaults defaultsSource, ContentTools tools, ComposableLambda theme) {
      super(2);
      this.value = value;
      this.state = state;
      this.options = options;
      this.onAction = onAction;
      this.defaultsSource = defaultsSource;
      this.tools = tools;
      this.theme = theme;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer composerValue = (Composer) composer;
      int changedFlags = ((Number) changed).intValue();
      boolean leaving = true;
      // Low bits equal to 2 mean nothing changed; any other pattern, such as 0 or 1, counts as a
      // parameter change.
      boolean parametersChanged = (changedFlags & 3) != 2;
      int forceFlag = changedFlags & 1;
      ActiveComposer active = (ActiveComposer) composerValue;
      // Runs the body only when inputs changed or recomposition is forced
      if (active.shouldExecute(forceFlag, parametersChanged)) {
         ContentTransitionState transitionState = this.state;
         MutableValue target = transitionState.targetValue;
         MutableValue current = transitionState.currentValue;
         Object targetKey = target.getValue();
         Object item = this.value;
         // The transform cache is keyed on whether this item equals the target, so it is rebuilt
         // when that equality flips, not on every change of target.
         boolean targetChanged = active.changed(Intrinsics.areEqual(item, targetKey));
         // Each rememberedValue call reads the next cached slot, so the reads in this body must
         // keep their order and count; EMPTY marks a slot that is not yet filled.
         Object transform = active.rememberedValue();
         Function1 action = this.onAction;
         TransitionSegment segmentOptions = this.options;
         EmptyMarker empty = ComposerConstants.EMPTY;
         ContentDefaults defaults = this.defaultsSource;
         if (targetChanged || transform == empty) {
            // An item equal to the target with non-null options uses those options; an item that
            // is neither end of the segment gets a new segment from the initial state to the item;
            // any other item uses the defaults.
            if (Intrinsics.areEqual(item, target.getValue()) && segmentOptions != null) {
               transform = (ContentTransform) action.invoke(segmentOptions);
            } else if (!Intrinsics.areEqual(item, transitionState.segment().initialState())
                  && !Intrinsics.areEqual(item, transitionState.segment().targetState())) {
               transform = (ContentTransform) action.invoke(new TransitionSegment(defaults, transitionState.segment().initialState(), item));
            } else {
               transform = (ContentTransform) action.invoke(defaults);
            }
            active.updateRememberedValue(transform);
         }

         ContentTransform contentTransform = (ContentTransform) transform;
         boolean isSegmentTarget = Intrinsics.areEqual(transitionState.segment().targetState(), item);
         boolean isCurrentTarget = Intrinsics.areEqual(item, target.getValue());
         // The non-short-circuit | runs both changed calls on every pass, so the slot bookkeeping
         // is the same whichever flag changed.
         boolean exitChanged = active.changed(isSegmentTarget) | active.changed(isCurrentTarget);
         Object exit = active.rememberedValue();
         if (exitChanged || exit == empty) {
            // The segment target, or an item equal to the target while options are present, gets
            // ExitSpec.NONE. Other items take the exit half of a transform; when the item is
            // neither end of the segment, that transform comes from a segment running from the
            // item back to the initial state.
            exit = !Intrinsics.areEqual(transitionState.segment().targetState(), item)
                  && (!Intrinsics.areEqual(item, target.getValue()) || segmentOptions == null)
                  ? !Intrinsics.areEqual(item, transitionState.segment().initialState())
                        && !Intrinsics.areEqual(item, transitionState.segment().targetState())
                  ? ((ContentTransform) action.invoke(new TransitionSegment(defaults, item, transitionState.segment().initialState()))).exit
                  : ((ContentTransform) action.invoke(defaults)).exit
                  : ExitSpec.NONE;
            active.updateRememberedValue(exit);
         }

         ExitSpec exitSpec = (ExitSpec) exit;
         Object visibility = active.rememberedValue();
         // Created once from the item's current status; later runs only update its two state
         // values below.
         if (visibility == empty) {
            visibility = new ItemVisibility(Intrinsics.areEqual(item, current.getValue()));
            active.updateRememberedValue(visibility);
         }

         ItemVisibility itemVisibility = (ItemVisibility) visibility;
         EnterSpec enter = contentTransform.enter;
         UiModifier modifier = new ZIndexedModifier(contentTransform.zIndexState.floatValue(), item);
         boolean isCurrent = Intrinsics.areEqual(item, current.getValue());
         itemVisibility.isCurrent.setValue(isCurrent);
         // True only when the item equals the target value and is neither the current value nor
         // the transition's settled value.
         boolean isLeaving = !Intrinsics.areEqual(item, target.getValue())
               || Intrinsics.areEqual(item, current.getValue())
               || Intrinsics.areEqual(item, transitionState.transition.settledValue()) ? false : leaving;
         itemVisibility.isLeaving.setValue(isLeaving);
         UiModifier itemModifier = modifier.then(itemVisibility);
         // The key and exit callbacks are rebuilt only when the item instance or the exit spec
         // changes, so AnimatedItems.item receives the same lambdas across runs.
         boolean keyChanged = active.changedInstance(item);
         Object keyLambda = active.rememberedValue();
         if (keyChanged || keyLambda == empty) {
            keyLambda = new KeyLambda(item, (byte) 0);
            active.updateRememberedValue(keyLambda);
         }

         Function1 keyFunction = (Function1) keyLambda;
         boolean exitSpecChanged = active.changedValue(exitSpec);
         Object exitLambda = active.rememberedValue();
         if (exitSpecChanged || exitLambda == empty) {
            exitLambda = new ExitLambda(exitSpec, (byte) 0);
            active.updateRememberedValue(exitLambda);
         }

         Function2 exitFunction = (Function2) exitLambda;
         ComposableLambda content = ComposableLambdas.remember(1831990167, new ItemContentLambda(item, this.tools, defaults, this.theme), active);
         AnimatedItems.item(this.state, keyFunction, itemModifier, enter, exitSpec, exitFunction, content, active, 100663296);
      } else {
         active.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
