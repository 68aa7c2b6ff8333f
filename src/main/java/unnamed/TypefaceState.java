/*
 * Exposes a fixed Typeface as a ValueHolder. getValue always returns it, and the holder is marked
 * cacheable.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceState implements ValueHolder {
    public final Object value;
    public final boolean cacheable;

    public TypefaceState(Typeface typeface) {
        super();
        this.value = typeface;
        this.cacheable = true;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
