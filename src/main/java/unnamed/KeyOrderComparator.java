/*
 * Orders KeyedEntry objects by the index their keys have in the selector, comparing the boxed
 * indexes as Integers.
 */
package unnamed;

import java.util.Comparator;

public final class KeyOrderComparator implements Comparator {
    /**
     * Kinds 0 and 1 sort ascending by index; 2 and any other value sort descending by swapping the
     * operands.
     */
    public final byte kind;
    public final KeySelector selector;

    public KeyOrderComparator(KeySelector keySelector, byte kind) {
        this.kind = kind;
        this.selector = keySelector;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Example: indexes 2 and 5 give a negative result here, so the first entry sorts
                // first; kind 2 would give a positive one.
                return ((Comparable) Integer.valueOf(this.selector.indexOf(((KeyedEntry) first).getKey()))).compareTo(Integer.valueOf(this.selector.indexOf(((KeyedEntry) second).getKey())));
            case 1:
                return ((Comparable) Integer.valueOf(this.selector.indexOf(((KeyedEntry) first).getKey()))).compareTo(Integer.valueOf(this.selector.indexOf(((KeyedEntry) second).getKey())));
            case 2:
                return ((Comparable) Integer.valueOf(this.selector.indexOf(((KeyedEntry) second).getKey()))).compareTo(Integer.valueOf(this.selector.indexOf(((KeyedEntry) first).getKey())));
            default:
                return ((Comparable) Integer.valueOf(this.selector.indexOf(((KeyedEntry) second).getKey()))).compareTo(Integer.valueOf(this.selector.indexOf(((KeyedEntry) first).getKey())));
        }
    }
}
