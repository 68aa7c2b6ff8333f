/*
 * Supplies a value from a ReadableSource on demand: kind 0 resolves FlagHolder.holder with default
 * options, and any other kind returns the values of the CollectionHolder currently held in the
 * source's cache.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.util.Collection;

public final class ReadableSupplier implements Function0 {
    public final byte kind;
    public final ReadableSource source;

    public ReadableSupplier(ReadableSource source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.source.resolve(FlagHolder.holder, ResolveOptions.DEFAULT);
            default:
                ReadableSource readableSource = this.source;
                Collection collection = ((CollectionHolder) readableSource.cache.get()).values();
                return collection;
        }
    }
}
