/*
 * Keeps a binary min-heap of long keys in which every entry has a stable handle. heapIndices maps
 * a heap position to its handle, and freeLinks maps a handle back to its position. Unused handles
 * form a free chain through that same array, starting at freeListHead. insert places a key, sifts
 * it up with swap and returns its handle. The other methods read a color or float attribute from a
 * TypedArray when the named attribute is present, and pass the array's changing configurations to
 * addChangingConfigurations.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class ResourceHeap {
    public Object keys;
    public int[] heapIndices;
    public Object freeLinks;
    public int freeListHead;
    public int size;

    /**
     * Returns the handle of the new key. The heap arrays double when full; for example, capacity 8
     * holding 8 keys grows to 16.
     */
    public int insert(long key) {
        int idx;
        int targetSize = this.size + 1;
        long[] currentKeys = (long[]) this.keys;
        int currentCapacity = currentKeys.length;

        if (targetSize > currentCapacity) {
            int newCapacity = currentCapacity * 2;
            long[] newKeys = new long[newCapacity];
            int[] newHeapIndices = new int[newCapacity];
            CharArrayUtils.copyLongs(currentKeys, newKeys, 0, 0, currentKeys.length);
            CharArrayUtils.copyInts(0, 0, 14, this.heapIndices, newHeapIndices);
            this.keys = newKeys;
            this.heapIndices = newHeapIndices;
        }

        idx = this.size;
        this.size = idx + 1;

        int[] freeArray = (int[]) this.freeLinks;
        int freeCapacity = freeArray.length;

        // When the free chain has run past the end of its array, a doubled array is filled with
        // i+1 links so each new handle points to the next one. The old contents are then copied
        // over.
        if (this.freeListHead >= freeCapacity) {
            int newFreeCapacity = freeCapacity * 2;
            freeArray = new int[newFreeCapacity];
            for (int i = 0; i < newFreeCapacity; i++) {
                freeArray[i] = i + 1;
            }
            int[] oldFreeArray = (int[]) this.freeLinks;
            CharArrayUtils.copyInts(0, 0, 14, oldFreeArray, freeArray);
            this.freeLinks = freeArray;
        }

        int freeIdx = this.freeListHead;
        this.freeListHead = freeArray[freeIdx]; // Consume free index
        int backIndex = freeIdx;

        long[] heapKeys = (long[]) this.keys;
        heapKeys[idx] = key;
        this.heapIndices[idx] = backIndex;
        // The handle's slot now stores the key's heap position, because the free chain no longer
        // needs it.
        freeArray[backIndex] = idx;

        int childIdx;
        // The parent of position c is (c+1>>1)-1; for example, both 5 and 6 map to 2. The loop
        // stops at the root or at a parent not greater than the key, so an equal key stays below
        // the older one.
        for (childIdx = idx; childIdx > 0; childIdx = (childIdx + 1 >> 1) - 1) {
            int parentIdx = (childIdx + 1 >> 1) - 1;
            long parentKey = heapKeys[parentIdx];
            if (Long.compare(parentKey, key) <= 0) {
                break;
            }
            this.swap(parentIdx, childIdx);
        }

        return backIndex;
    }

    /**
     * Returns a plain color for color-int values and an inflated ComplexColor for other resource
     * values. It returns a ComplexColor with color 0 when the attribute is absent, or when
     * inflation fails or yields null.
     */
    public ComplexColor getComplexColor(TypedArray typedArray, Resources.Theme theme, String attrName, int localIndex) {
        ComplexColor result;
        XmlPullParser parser = (XmlPullParser) this.keys;
        if (XmlResources.hasAttribute(parser, attrName)) {
            TypedValue value = new TypedValue();
            typedArray.getValue(localIndex, value);

            int type = value.type;
            int dataValue;
            // Types outside the color-int range are treated as a resource reference, and resource
            // id 0 is passed when the array holds none.
            if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
                Resources res = typedArray.getResources();
                int resId = typedArray.getResourceId(localIndex, 0);
                try {
                    result = ComplexColor.inflate(res, resId, theme);
                } catch (Exception e) {
                    // Inflation errors are logged, and the method falls through to the zero color
                    // below.
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                    result = null;
                }

                if (result != null) {
                    int changingConfigs = typedArray.getChangingConfigurations();
                    this.addChangingConfigurations(changingConfigs);
                    return result;
                }
            } else {
                dataValue = value.data;
                ComplexColor color = new ComplexColor(null, dataValue, (byte) 0);
                int changingConfigs = typedArray.getChangingConfigurations();
                this.addChangingConfigurations(changingConfigs);
                return color;
            }
        }

        ComplexColor color = new ComplexColor(null, 0, (byte) 0);
        int changingConfigs = typedArray.getChangingConfigurations();
        this.addChangingConfigurations(changingConfigs);
        return color;
    }

    /**
     * Returns defaultValue unless the attribute is present. The changing configurations are
     * recorded either way.
     */
    public float getFloat(TypedArray typedArray, String attrName, int index, float defaultValue) {
        float value = defaultValue;
        XmlPullParser parser = (XmlPullParser) this.keys;
        if (XmlResources.hasAttribute(parser, attrName)) {
            value = typedArray.getFloat(index, defaultValue);
        }
        int changingConfigs = typedArray.getChangingConfigurations();
        this.addChangingConfigurations(changingConfigs);
        return value;
    }

    /**
     * Swaps two heap positions and rewrites both handles' back-links, so freeLinks[handle] still
     * gives each key's position.
     */
    public void swap(int idx1, int idx2) {
        long[] keys = (long[]) this.keys;
        int[] indices = this.heapIndices;
        int[] links = (int[]) this.freeLinks;

        long tempKey = keys[idx1];
        keys[idx1] = keys[idx2];
        keys[idx2] = tempKey;

        int container1 = indices[idx1];
        int container2 = indices[idx2];

        indices[idx1] = container2;
        indices[idx2] = container1;

        links[container2] = idx1;
        links[container1] = idx2;
    }

    public void addChangingConfigurations(int configs) {
        this.size = configs | this.size;
    }
}
