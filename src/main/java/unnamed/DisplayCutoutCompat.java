/*
 * Wraps a platform DisplayCutout, exposing its safe insets and handing equality, hashing and the
 * text form to the wrapped cutout.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    public final Insets getSafeInsets() {
        // Below API 30 no cutout insets are read and Insets.NONE is returned; from 30 on they come
        // from PlatformInsets.fromCutout.
        if (Build.VERSION.SDK_INT >= 30) {
            return Insets.of(PlatformInsets.fromCutout(cutout));
        }
        return Insets.NONE;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || DisplayCutoutCompat.class != object.getClass()) {
            return false;
        }
        return cutout.equals(((DisplayCutoutCompat) object).cutout);
    }

    @Override
    public final int hashCode() {
        return cutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + cutout + "}";
    }
}
