/*
 * Static pass-throughs to Android platform calls: opening a content URI as an image-typed asset,
 * building a blend-mode color filter, setting a named trace counter and turning off force-dark for
 * one view. The noop method does nothing.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Trace;
import android.view.View;

import java.io.FileNotFoundException;

public abstract class ApiHelper {

    public static AssetFileDescriptor openImageAsset(ContentResolver resolver, Uri uri, Bundle opts) throws FileNotFoundException {
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static void noop() {
    }

    public static void setTraceCounter(long value, String counterName) {
        // The arguments are passed in the opposite order to this method's parameters, because
        // Trace.setCounter takes the name first.
        Trace.setCounter(counterName, value);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}
