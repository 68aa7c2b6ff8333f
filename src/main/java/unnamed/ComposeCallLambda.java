/*
 * Captures the arguments of one messageGroupItem call so that call can be re-run later as a
 * two-argument function of a composer and a changed value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda implements Function2 {
   public final String label;
   public final Function0 scope;
   public final MessageGroup owner;
   public final Function1 onLongClick;
   public final float weight;
   public final Function1 onClick;
   public final int flags;

   public ComposeCallLambda(MessageGroup owner, String label, Function0 scope, Function1 onClick, Function1 onLongClick, float weight, int flags) {
      this.owner = owner;
      this.label = label;
      this.scope = scope;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.weight = weight;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The changed argument is only checked for null; the flags passed on come from the captured
      // field instead.
      Composer composerValue = (Composer) composer;
      ((Integer) changed).getClass();
      // Bit 0 is set on the captured flags before updateChangedFlags, so every re-run carries that
      // bit whatever was recorded at capture.
      int updatedFlags = ComposeFlags.updateChangedFlags(this.flags | 1);
      ChatComposables.messageGroupItem(this.owner, this.label, this.scope, this.onClick, this.onLongClick, this.weight, composerValue, updatedFlags);
      return Unit.INSTANCE;
   }
}
