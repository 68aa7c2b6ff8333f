/*
 * Describes a serialized type of kind yi5.b whose element descriptors come from a lazily held
 * array built by the ym initializer. Two descriptors are equal when their kind, their name and
 * their k6.cachedSerialNames results all match. hashCode combines the name with the element names
 * that j2 iterates.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PluginSerialDescriptor extends gn4 {
    /**
     * The same for every instance. equals requires the other descriptor to report this kind too.
     */
    public final yi5 kind = yi5.b;
    public final u16 elements$delegate;

    public PluginSerialDescriptor(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
        // The initializer gets the element count, the serial name and this descriptor. u16 wraps
        // it, and getElementDescriptor indexes the array it yields.
        ym initializer = new ym(elementsCount, serialName, this);
        this.elements$delegate = new u16(initializer);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && (other instanceof SerialDescriptor)) {
            SerialDescriptor that = (SerialDescriptor) other;
            // Matches only yi5.b descriptors with an equal serial name whose k6.cachedSerialNames results satisfy
            // Intrinsics.areEqual.
            if (that.getKind() == yi5.b && this.a.equals(that.getSerialName()) && Intrinsics.areEqual(k6.cachedSerialNames(this), k6.cachedSerialNames(that))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final zi5 getKind() {
        return this.kind;
    }

    @Override
    public final int hashCode() {
        int result = this.a.hashCode();
        j2 elemNames = new j2(this);
        int namesHash = 1;
        while (elemNames.hasNext()) {
            String name = (String) elemNames.next();
            // Null names count as 0. For example, names "x" (120) and "y" (121) give
            // (1*31+120)*31+121 = 4802, and the result is the name hash times 31 plus 4802.
            namesHash = namesHash * 31 + (name != null ? name.hashCode() : 0);
        }
        return result * 31 + namesHash;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return ((SerialDescriptor[]) this.elements$delegate.getValue())[index];
    }

    @Override
    public final String toString() {
        return ListHelpers.v0(new no(this, (byte) 3), ", ", this.a.concat("("), ")", null, 56);
    }
}
