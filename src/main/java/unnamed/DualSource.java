/*
 * Lets either an InputEvent or a StoreHandle act as a SchemaProvider and ValueReader. The choice
 * is fixed by kind: 0 selects InputEvent, and any other value selects StoreHandle.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DualSource implements SchemaProvider, ValueReader {
   public final Object source;
   public final byte kind;

   public DualSource(Object source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Schema getSchema() {
      switch (this.kind) {
         case 0:
            return ((InputEvent) this.source).schema;
         default:
            return ((StoreHandle) this.source).schema;
      }
   }

   @Override
   public final Object read(String key, Function1 block, SuspendContinuation completion) {
      // Forwards key, block and continuation unchanged; a source that does not match kind fails
      // with ClassCastException at the cast.
      switch (this.kind) {
         case 0:
            return ((InputEvent) this.source).read(key, block, completion);
         default:
            return ((StoreHandle) this.source).read(key, block, completion);
      }
   }
}
