/*
 * Maps each LifecycleEvent ordinal to a fixed case number from 1 to 7 for switch statements, built
 * once at class load.
 */
package unnamed;

public abstract class LifecycleEventMap {
   public static final int[] $SwitchMap$unnamed$LifecycleEvent;

   static {
      // The array is sized to the enum as it exists at run time, so ordinals not listed stay 0.
      // Each NoSuchFieldError catch lets one missing constant be skipped while the rest are still
      // mapped.
      int[] ordinals = new int[LifecycleEvent.values().length];
      try {
         ordinals[LifecycleEvent.ON_CREATE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[LifecycleEvent.ON_STOP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[LifecycleEvent.ON_START.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[LifecycleEvent.ON_RESUME.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[LifecycleEvent.ON_ANY.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$LifecycleEvent = ordinals;
   }
}
