package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoListUtil extends ProtoBase {
  /** Runtime class of the lists returned by {@link Collections#unmodifiableList}. */
  public static final Class unmodifiableListClass =
      Collections.unmodifiableList(Collections.emptyList()).getClass();

  /**
   * Makes the list stored at the given offset of the message mutable, with room for
   * {@code amount} more elements, and returns it.
   */
  public static List mutableCopy(Object message, long offset, int amount) {
    List list = (List) MemoryAccess.getObject(offset, message);
    if (list.isEmpty()) {
      // Begin building a new list
      List newList;
      if (list instanceof ProtoListInterface) {
        newList = new GrowableList(amount);
      } else if ((list instanceof RandomAccessMarker) && (list instanceof MutableProtoList)) {
        newList = ((MutableProtoList) list).mutableCopyWithCapacity(amount);
      } else {
        newList = new ArrayList(amount);
      }
      MemoryAccess.putObject(offset, message, newList);
      return newList;
    } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
      // Copy an unmodifiable list into a mutable one
      ArrayList newList = new ArrayList(list.size() + amount);
      newList.addAll(list);
      MemoryAccess.putObject(offset, message, newList);
      return newList;
    } else if (list instanceof SizedCollection) {
      GrowableList newList = new GrowableList(((SizedCollection) list).size() + amount);
      newList.addAll(list);
      MemoryAccess.putObject(offset, message, newList);
      return newList;
    } else if ((list instanceof RandomAccessMarker) && (list instanceof MutableProtoList)) {
      MutableProtoList protoList = (MutableProtoList) list;
      if (!((ProtoListBase) protoList).mutable) {
        // Copy and create a mutable list
        protoList = protoList.mutableCopyWithCapacity(list.size() + amount);
        MemoryAccess.putObject(offset, message, protoList);
      }
      return protoList;
    } else {
      return list;
    }
  }
}
