/*
 * Function reference object whose single shared instance maps an IterableSource to its iterator.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class IteratorFunction extends FunctionReference implements Function1 {
  public static final IteratorFunction ITERATOR = new IteratorFunction(1, IterableSource.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

  @Override
  public final Object invoke(final Object object) {
    Iterator iterator;
    // An argument that is not an IterableSource fails the cast with ClassCastException; a null one
    // fails at getClass with NullPointerException.
    final IterableSource source = (IterableSource) object;

    source.getClass();
    iterator = source.iterator();
    return iterator;
  }

  public IteratorFunction(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }
}
