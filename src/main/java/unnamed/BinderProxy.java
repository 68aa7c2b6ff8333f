/*
 * Final subclass of hw6 passing binder, descriptor and kind straight through.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends hw6
{
    public BinderProxy(final IBinder binder, final String descriptor, final byte kind) {
        super(binder, descriptor, kind);
    }
}
