/*
 * Base for value sources whose subclasses supply provide(); getExtra returns null unless
 * overridden.
 */
package unnamed;

public abstract class BaseProvider implements ValueSource {
   public ProviderExtra getExtra() {
      return null;
   }

   public abstract ProvidedValue provide();
}
