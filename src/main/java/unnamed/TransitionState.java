/*
 * Holds the running state of one transition: a converter spec, a progress vector, timing values, a
 * key and a completion callback, plus observable visible and running values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TransitionState {
   public final ValueConverter spec;
   public final long startTime;
   public final Function0 onFinished;
   public final MutableValue running;
   public long lastFrame;
   public long duration;
   public final Object key;
   public final MutableValue visible;
   public VectorValue progress;

   public TransitionState(Object initialValue, ValueConverter spec, VectorValue progress, long duration, Object key, long startTime, Function0 onFinished) {
      this.spec = spec;
      this.key = key;
      this.startTime = startTime;
      this.onFinished = onFinished;
      this.visible = StateFactory.mutableValueOf(initialValue);
      this.progress = VectorOps.copy(progress);
      this.duration = duration;
      this.lastFrame = Long.MIN_VALUE;
      this.running = StateFactory.mutableValueOf(Boolean.TRUE);
   }

   public final void finish() {
      // Marks the state as stopped before calling onFinished, so the callback already sees running
      // as false.
      this.running.setValue(false);
      this.onFinished.invoke();
   }

   public final Object current() {
      // Derives the value from the progress vector through the spec's fromVector, not from
      // visible.
      return this.spec.fromVector.invoke(this.progress);
   }
}
