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
      byte sourceKind = this.kind;
      Object target = this.source;
      switch (sourceKind) {
         case 0:
            return ((InputEvent) target).schema;
         default:
            return ((StoreHandle) target).schema;
      }
   }

   @Override
   public final Object read(String key, Function1 block, SuspendContinuation completion) {
      byte sourceKind = this.kind;
      Object target = this.source;
      switch (sourceKind) {
         case 0:
            return ((InputEvent) target).read(key, block, completion);
         default:
            return ((StoreHandle) target).read(key, block, completion);
      }
   }
}
