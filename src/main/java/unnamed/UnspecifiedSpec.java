/*
 * A singleton AnimSpec marker whose resolve always throws IllegalStateException, so it must be
 * replaced before any spec is resolved.
 */
package unnamed;

public final class UnspecifiedSpec implements AnimSpec {
   public static final UnspecifiedSpec INSTANCE = new UnspecifiedSpec();

   @Override
   public final VectorizedAnimSpec resolve(ValueConverter converter) {
      throw new IllegalStateException("UnspecifiedSpec should never be used as a spec");
   }
}
