/*
 * Single-method callback that hands a Play services API Result to its receiver.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

public interface ResultCallback {
    void deliver(Result result);
}
