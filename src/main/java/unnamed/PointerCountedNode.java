/*
 * Node in a linked list whose removal depends on one packed int that counts pointers and cleaned
 * slots. tryAddPointer adds pointers and releasePointer drops them. cleanupIfLast counts a cleaned
 * slot and removes the node once the packed value reaches getPointerLimit(). isRemovable,
 * releasePointer and tryAddPointer treat a node with no next node as not removable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class PointerCountedNode extends LinkedListNode implements RemovalAware {
   public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater;
   public static final long cleanedAndPointersOffset;
   public final long key;
   // Pointer count lives in the upper 16 bits, cleaned slot count in the lower bits.
   private volatile int cleanedAndPointers$volatile;

   static {
      // The updater and the Unsafe offset address the same field. If the field lookup fails, the
      // error is rethrown unchecked.
      cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(PointerCountedNode.class, "cleanedAndPointers$volatile");

      try {
         cleanedAndPointersOffset = UnsafeAccess.unsafe.objectFieldOffset(PointerCountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public PointerCountedNode(long key, PointerCountedNode prev, int pointers) {
      super(prev);
      this.key = key;
      this.cleanedAndPointers$volatile = pointers << 16;
   }

   public abstract int getPointerLimit();

   @Override
   public final boolean isRemovable() {
      // With a limit of 32, zero pointers and 32 cleaned slots give 32, which counts as removable.
      // One more pointer makes the value 65568.
      return UnsafeAccess.unsafe.getIntVolatile(this, cleanedAndPointersOffset) == this.getPointerLimit() && this.nextNode() != null;
   }

   public final boolean releasePointer() {
      // Subtracting 65536 drops exactly one pointer and leaves the cleaned count in the low bits
      // unchanged.
      return cleanedAndPointersUpdater.addAndGet(this, -65536) == this.getPointerLimit() && this.nextNode() != null;
   }

   public final void cleanupIfLast() {
      if (cleanedAndPointersUpdater.incrementAndGet(this) == this.getPointerLimit()) {
         this.remove();
      }
   }

   public final boolean tryAddPointer() {
      Unsafe unsafe = UnsafeAccess.unsafe;
      long offset = cleanedAndPointersOffset;

      while(true) {
         int current = unsafe.getIntVolatile(this, offset);
         if (current == this.getPointerLimit() && this.nextNode() != null) {
            break;
         }

         // Retries until the CAS succeeds. If the node became removable in the meantime, the loop
         // stops and returns false, so no pointer is added to it.
         if (unsafe.compareAndSwapInt(this, offset, current, current + 65536)) {
            return true;
         }
      }

      return false;
   }

   public abstract void process(int index, ExecutionContext context);

   /**
    * Throws the given throwable unchanged, checked or not, by an unchecked generic cast.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
   }
}
