/*
 * Supplies a fresh array sized to the number of flows, typed as Object when kind is 0 and as
 * ValueSlot for any other kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class ArrayFactory implements Function0 {
   public final Flow[] elements;
   public final byte kind;

   public ArrayFactory(Flow[] elements, byte kind) {
      this.kind = kind;
      this.elements = elements;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Only the length of elements is read, so three flows yield a three-slot array of
            // nulls.
            return new Object[this.elements.length];
         default:
            return new ValueSlot[this.elements.length];
      }
   }
}
