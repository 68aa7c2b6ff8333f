/*
 * Describes a fixed touch-bounds expansion of 10 start, 40 top, 10 end and 40 bottom, aware of
 * layout direction. It has no fields, so every instance has the same value.
 */
package unnamed;

public final class TouchBoundsExpansion {
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TouchBoundsExpansion)) {
         return false;
      } else {
         // Each check compares a constant with itself, so any two instances are equal.
         if (!DpValues.same(10.0F, 10.0F)) {
            return false;
         } else if (!DpValues.same(40.0F, 40.0F)) {
            return false;
         } else if (!DpValues.same(10.0F, 10.0F)) {
            return false;
         } else if (!DpValues.same(40.0F, 40.0F)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the same four constants and true into the hash, keeping it identical for all
      // instances as equals requires.
      int hash = ObjectHelpers.hashFloat(ObjectHelpers.hashFloat(ObjectHelpers.hashFloat(Float.hashCode(10.0F) * 31, 31, 40.0F), 31, 10.0F), 31, 40.0F);
      return Boolean.hashCode(true) + hash;
   }

   @Override
   public final String toString() {
      String start = DpValues.format(10.0F);
      String top = DpValues.format(40.0F);
      String end = DpValues.format(10.0F);
      String bottom = DpValues.format(40.0F);
      return ObjectHelpers.finish(ObjectHelpers.builderOf("DpTouchBoundsExpansion(start=", start, ", top=", top, ", end="), end, ", bottom=", bottom,
            ", isLayoutDirectionAware=true)");
   }
}
