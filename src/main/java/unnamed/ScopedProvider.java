/*
 * Wraps a ValueProvider so its value is computed at most once and then reused. The unset sentinel
 * marks a value not yet computed, and volatile fields let the fast path skip the lock.
 */
package unnamed;

public final class ScopedProvider implements ValueProvider {
   public volatile Object instance;
   public volatile ValueProvider provider;
   public static final Object unset = new Object();

   public static ValueProvider scoped(ValueProvider provider) {
      // A provider that is already scoped is returned as is, so wrapping twice adds no second
      // cache.
      if (provider instanceof ScopedProvider) {
         return provider;
      }
      ScopedProvider scopedProvider = new ScopedProvider();
      scopedProvider.instance = unset;
      scopedProvider.provider = provider;
      return scopedProvider;
   }

   // Double-checked lazy initialisation of the wrapped provider's value
   @Override
   public final Object get() {
      Object current = this.instance;
      Object marker = ScopedProvider.unset;
      if (current == marker) {
         Object result;
         synchronized (this) {
            result = this.instance;
            if (result == marker) {
               result = this.provider.get();
               Object existing = this.instance;
               // The lock is reentrant, so a recursive get from inside the wrapped provider can
               // store a value first; a different result then signals a cycle.
               if (existing != marker && existing != result) {
                  throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + existing + " & " + result + ". This is likely due to a circular dependency.");
               }

               this.instance = result;
               // The provider is dropped after success so it can be collected; it is never called
               // again.
               this.provider = null;
            }
         }

         return result;
      }
      return current;
   }
}
