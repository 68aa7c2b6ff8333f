/*
 * A StateRegistry that forwards lookup, contains, entries and get unchanged to the wrapped
 * StateRegistryStore, so it returns exactly the delegate's results and passes on the delegate's
 * exceptions.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class DelegatingRegistry implements StateRegistry {
   public final StateRegistryStore delegate;
   public final RegistryScope scope;

   public DelegatingRegistry(StateRegistryStore delegate, RegistryScope scope) {
      this.delegate = delegate;
      this.scope = scope;
   }

   @Override
   public final RegistryEntry lookup(String name, Function0 factory) {
      // The factory is passed through untouched; whether and when it runs is up to the delegate.
      return this.delegate.lookup(name, factory);
   }

   @Override
   public final boolean contains(Object node) {
      return this.delegate.contains(node);
   }

   @Override
   public final Map entries() {
      return this.delegate.entries();
   }

   @Override
   public final Object get(String key) {
      return this.delegate.get(key);
   }
}
