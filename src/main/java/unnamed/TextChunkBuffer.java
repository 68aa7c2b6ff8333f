package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps a linked history of chunk records, newest first, and drops the oldest entry
 * once the accumulated text length passes the limit.
 */
public final class TextChunkBuffer {
  public MessageCallback head;
  public MessageCallback tail;
  public int totalLength;
  public boolean changed;
  public Long lastId;

  /**
   * Records a new value. A value whose path matches the newest entry replaces that entry in place.
   */
  public final void append(ChunkRecord newValue) {
    ModelFile file = newValue.file;

    changed = false;
    if (!newValue.equals(head != null ? (ChunkRecord) head.value : null)) {
      if (Intrinsics.areEqual(file.path, head != null ? ((ChunkRecord) head.value).file.path : null)) {
        if (head != null) {
          head.value = newValue; // Update existing node value
        }
        return;
      }

      // Push as the newest entry
      head = new MessageCallback(head, newValue, (byte) 23);
      tail = null;
      totalLength = (totalLength + file.path.length());

      if (totalLength > 100000) {
        MessageCallback node = head;
        if ((node != null ? (MessageCallback) node.next : null) != null) {
          while (true) {
            MessageCallback next = node != null ? (MessageCallback) node.next : null;
            if ((next != null ? (MessageCallback) next.next : null) == null) {
              break;
            }
            node = (MessageCallback) node.next;
          }
          if (node != null) {
            totalLength -= ((ChunkRecord) ((MessageCallback) node.next).value).file.path.length();
            node.next = null; // Drop the oldest entry once the limit is exceeded
          }
          return;
        }
      }
    }
  }
}
