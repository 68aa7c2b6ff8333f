/*
 * An immutable path command holding a relative move by dx and dy, compared and hashed by value.
 */
package unnamed;

public final class RelativeMoveTo extends PathCommand {
   public final float dx;
   public final float dy;

   public RelativeMoveTo(float dx, float dy) {
      super(3);
      this.dx = dx;
      this.dy = dy;
   }

   @Override
   public final boolean equals(Object other) {
      // Float.compare treats NaN as equal to NaN and treats 0.0f as different from -0.0f, which
      // matches the Float.hashCode values used below.
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeMoveTo)) {
         return false;
      } else if (Float.compare(this.dx, ((RelativeMoveTo) other).dx) != 0) {
         return false;
      } else {
         return Float.compare(this.dy, ((RelativeMoveTo) other).dy) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.dx) * 31 + Float.hashCode(this.dy);
   }

   @Override
   public final String toString() {
      return "RelativeMoveTo(dx=" + this.dx + ", dy=" + this.dy + ")";
   }
}
