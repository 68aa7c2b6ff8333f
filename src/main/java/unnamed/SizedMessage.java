/*
 * A SizedMessageBase subclass that only passes its size to the base constructor.
 */
package unnamed;

public final class SizedMessage extends SizedMessageBase {
   public SizedMessage(int size) {
      super(size);
   }
}
